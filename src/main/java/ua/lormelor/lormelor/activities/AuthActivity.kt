package ua.lormelor.lormelor.activities

/** Sign-in by phone, SMS code and password (Compose). */
class AuthActivity : AuthBaseActivity()
