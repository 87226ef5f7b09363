package app.util

import app.network.DeviceInfo

/** True when the app runs as the TV build (device type "tv"). */
val isTv: Boolean
    get() = DeviceInfo.isTv()
