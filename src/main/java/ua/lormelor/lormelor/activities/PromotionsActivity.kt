package ua.lormelor.lormelor.activities

/** The bonus programme, offers and referral screens (Compose). */
class PromotionsActivity : PromotionsBaseActivity() {

    data class PromoTab(val id: Int, val title: String)

    enum class ShareTarget { COPY, INSTAGRAM, TWITTER, LINKEDIN, TELEGRAM, VIBER, MESSAGER }
}
