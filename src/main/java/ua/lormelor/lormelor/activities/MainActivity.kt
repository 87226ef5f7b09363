package ua.lormelor.lormelor.activities

import android.os.Bundle
import app.repo.UserSession
import ua.lormelor.lormelor.R
import javax.inject.Inject

/** The launcher: the player above and the main screen's tabs (MainFragment) below. */
class MainActivity : MainBaseActivity() {

    @Inject lateinit var userSession: UserSession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
