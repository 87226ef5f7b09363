/*
 * Shows the phone login screen by inflating the fragment_login_phone layout directly as the
 * activity's content.
 */
package ua.lormelor.lormelor.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ua.lormelor.lormelor.R

class LoginPhoneActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_login_phone)
    }
}
