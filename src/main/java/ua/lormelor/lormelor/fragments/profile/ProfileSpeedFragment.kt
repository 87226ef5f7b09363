/*
 * Shows a dialog that runs a download speed test and displays its progress and a speed rating.
 * startTest resets the shared Compose state and wraps SpeedTest's progress callbacks in a
 * channelFlow that is collected in lifecycleScope. Each forwarded sample goes through applyResult.
 * applyResult animates the progress bar and, at 100 percent, averages the samples into speedValue
 * and statusText. SpeedTestScreen only reads that state and calls back into startTest and dismiss.
 */
package ua.lormelor.lormelor.fragments.profile

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.compose.auth.SpeedTestScreen
import app.network.Hosts
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import speedtest.ProgressModel
import speedtest.SpeedTest
import ua.lormelor.lormelor.R

class ProfileSpeedFragment : DialogFragment() {
    /**
     * Holds the latest progress animator so the next result or onDestroyView can cancel it.
     */
    private var currentAnimator: ValueAnimator = ValueAnimator()
    /**
     * Time of the last forwarded progress event, used for throttling. It is not reset between
     * runs.
     */
    private var lastUpdateMillis: Long = 0

    override fun getTheme(): Int {
        return R.style.AppDialogFragment
    }

    private val progress = mutableStateOf(0f)
    private val statusText = mutableStateOf("")
    /**
     * -1 marks that no result exists yet. startTest restores it.
     */
    private val speedValue = mutableStateOf(-1)
    private val speeds = mutableListOf<Int>()

    data class TestResult(val speed: Int, val progress: Float)

    private fun applyResult(res: TestResult) {
        currentAnimator.cancel()

        speeds.add(res.speed)

        // Percent arrives as 0..100 and the bar uses 0..1, so 50 becomes 0.5. Starting from the
        // current value lets a cancelled animation continue smoothly.
        val progressAnimator = ValueAnimator.ofFloat(progress.value, res.progress / 100)
        progressAnimator.addUpdateListener { progress.value = it.animatedValue as Float }
        progressAnimator.duration = 200
        progressAnimator.start()
        currentAnimator = progressAnimator

        // This is an exact float match, so only an event reporting exactly 100 produces a rating.
        if (res.progress == 100f) {
            speeds.sort()
            speeds.sort()
            // This takes the truncated mean of every sample, e.g. 1, 3 and 8 give 4.
            val speedValueMB = speeds.average().toInt()
            speedValue.value = speedValueMB

            // Below 2 is low, above 6 is high, and 2 through 6 inclusive is medium.
            val text = if (speedValueMB < 2)
                getString(R.string.profile_speed_low)
            else if (speedValueMB > 6)
                getString(R.string.profile_speed_high)
            else getString(R.string.profile_speed_medium)
            statusText.value = text
        }
    }

    private fun startTest() {
        progress.value = 0f
        statusText.value = ""
        speedValue.value = -1
        speeds.clear()

        val test = SpeedTest(requireActivity())
        lifecycleScope.launch {
            channelFlow<TestResult> {
                test.progressListener = object : SpeedTest.ProgressListener {
                    override fun onStart(index: Int, progressModel: ProgressModel) {
                    }

                    override fun onProgress(index: Int, progressModel: ProgressModel) {
                        val bytes = progressModel.bytes
                        // Integer division truncates, e.g. 3,500,000 bytes gives 3417 KB, then 3
                        // MB.
                        val kb = bytes / 1024
                        val mb = kb / 1024
                        val now = System.currentTimeMillis()
                        // Throttle updates, but always deliver the final one
                        if (now - lastUpdateMillis > 200 || progressModel.percent == 100f) {
                            lastUpdateMillis = now
                            // trySend does not suspend, and its result is ignored.
                            trySend(TestResult(mb, progressModel.percent))
                        }
                    }

                    override fun onFinish(index: Int, progressModel: ProgressModel) {
                    }
                }
                // Keeps the flow open until the collecting coroutine is cancelled with the
                // lifecycle scope.
                awaitClose {}
            }.collectLatest { result ->
                Logger.log("speed ${result.speed}, progress ${result.progress}")
                applyResult(result)
            }
        }

        // The download starts only after the collector is launched. The URL is Hosts.hostOr's
        // base, with a fallback, plus the fixed file path.
        test.start(Hosts.hostOr("http://static.media-cdn.example/") + "images/speed/test10Mb.db", 1)
    }

    private companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SpeedTestScreen(progress, statusText, speedValue,
                    onStart = { startTest() }, onClose = { dismiss() })
            }
        }
    }

    override fun onDestroyView() {
        // Stops the animator so it writes no further progress after the view is gone.
        currentAnimator.cancel()
        super.onDestroyView()
    }
}
