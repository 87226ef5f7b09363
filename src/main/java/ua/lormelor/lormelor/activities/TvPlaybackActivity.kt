package ua.lormelor.lormelor.activities

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.analytics.FirebaseAnalytics
import ua.lormelor.common.data.ChannelRepository
import ua.lormelor.common.data.ProgramNavigator
import ua.lormelor.common.models.Channel
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.ActivityTvPlaybackBinding
import ua.lormelor.lormelor.fragments.BelowPlayerFragment
import ua.lormelor.lormelor.fragments.PlayerFragment

class TvPlaybackActivity : AppCompatActivity() {
    private var channel: Channel? = null
    private lateinit var binding: ActivityTvPlaybackBinding
    private lateinit var belowPlayerFragment: BelowPlayerFragment
    private lateinit var playerFragment: PlayerFragment

    /**
     * Reapplies the layout for the current orientation; any orientation other than portrait, such
     * as landscape or undefined, gets the landscape layout.
     */
    private fun updateForOrientation() {
        k.a.a.a("updateForOrientation")
        val isPortrait =
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> true
                else -> false
            }

        val belowLp = binding.playerFragmentContainer.layoutParams as ConstraintLayout.LayoutParams
        // An empty ratio removes the ratio constraint, so in landscape the container is sized only
        // by its other constraints.
        belowLp.dimensionRatio = if (isPortrait) "16:9" else ""
        // Reassigning the params makes the view take the changed ratio.
        binding.playerFragmentContainer.layoutParams = belowLp

        binding.belowPlayerFragment.visibility = if (isPortrait) View.VISIBLE else View.GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateForOrientation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(R.style.Theme_TV)
        binding = ActivityTvPlaybackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        playerFragment = PlayerFragment()
        belowPlayerFragment = BelowPlayerFragment()

        FirebaseAnalytics.getInstance(this)

        // A missing intent or extra gives -1 for each id, and that value is passed on as is.
        channel = ChannelRepository.findChannel(intent?.getIntExtra("channel_id", -1) ?: -1)

        ChannelRepository.selectCategory(intent?.getLongExtra("cat_id", -1L) ?: -1L)
        ProgramNavigator.selectProgram(channel, intent?.getIntExtra("program_id", -1) ?: -1)

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.player_fragment, playerFragment)
            commit()
        }

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.below_player_fragment, belowPlayerFragment)
            commit()
        }

        updateForOrientation()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        if (isInPictureInPictureMode) {
            playerFragment.onPictureInPictureEntered()
        }
    }

    override fun onStart() {
        super.onStart()
        playerFragment.onActivityStart()
    }

    override fun onStop() {
        super.onStop()
        playerFragment.onActivityStop()
    }
}
