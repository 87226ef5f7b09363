package ua.lormelor.common.models

/** The answer to `auth/sms/send`: the code went out; the app reads nothing from it. */
class AuthSmsSendResponse
