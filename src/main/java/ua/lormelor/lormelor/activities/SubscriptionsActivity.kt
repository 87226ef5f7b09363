package ua.lormelor.lormelor.activities

import android.os.Bundle
import ua.lormelor.lormelor.databinding.ActivitySubscriptionsBinding

/** Plans and payment: the subscription screens in a navigation host; extra `plans_id` names the plans offered. */
class SubscriptionsActivity : SubscriptionsBaseActivity() {

    private lateinit var binding: ActivitySubscriptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionsBinding.inflate(layoutInflater, findViewById(android.R.id.content), true)
    }
}
