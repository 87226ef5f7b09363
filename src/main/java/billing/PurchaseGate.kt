package billing

import app.network.DeviceInfo

/**
 * Purchases are not made on TV devices, the same rule BaseVideoActivity.openPlanPurchase applies
 * to plans; the TVOD buy on the details screen asks this first.
 */
fun isPurchaseBlocked(): Boolean = DeviceInfo.isTv()
