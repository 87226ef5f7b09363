package app.repo

import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.Program

/** Listener for channel and program list callbacks. */
interface EpgListener {
    fun onChannelChanged(channel: Channel)

    /**
     * The channel is passed along with the programs that were loaded for it.
     */
    fun onProgramsLoaded(programs: List<Program>, channel: Channel)
}
