/*
 * Holds a referral program's terms as a data class that Gson fills from JSON, with three Date
 * fields for when the program starts, ends and stops being shown. Its companion builds one
 * instance from literals plus times read from the device clock during the call. As a result the
 * dates differ between calls, while every other value stays the same.
 */
package ua.lormelor.common.models.promotions

import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

/**
 * Referral program shown to a user, mapped from JSON keys named in the SerializedName annotations; the three
 * times are parsed as Date values.
 */
data class PromoUserReferrerProgram(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("condition")
    val condition: String,
    @SerializedName("start_time")
    val startTime: Date,
    @SerializedName("end_time")
    val endTime: Date,
    @SerializedName("show_until")
    val showUntil: Date,
    @SerializedName("friends_count")
    val friendsCount: Int,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("link")
    val link: String,
    @SerializedName("referrer_plan")
    val referrerPlan: String,
    @SerializedName("referrer_plan_days_count")
    val referrerPlanDaysCount: Int,
    @SerializedName("referral_plan")
    val referralPlan: String,
    @SerializedName("referral_plan_days_count")
    val referralPlanDaysCount: Int,
    @SerializedName("full_condition")
    val fullCondition: String
) {
    companion object {
        /**
         * Returns a program that is already running: startTime is the moment of the call, and
         * endTime and showUntil both fall one day later.
         */
        fun getMock(): PromoUserReferrerProgram {
            // Calendar.getInstance starts from the current time in the default time zone. Adding 1
            // to DAY_OF_YEAR rolls over month and year ends, so the last day of a year moves to
            // the first day of the next.
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_YEAR, 1)
            // cal.time is read once, and the same Date object goes to both endTime and showUntil,
            // so the two always hold equal values. The Date() for startTime is created afterwards,
            // so the gap from startTime to endTime is at most one day.
            val endDate = cal.time

            // The two day counts give the referrer 90 days and the referred user 30 days, under
            // the same plan name.
            return PromoUserReferrerProgram(
                id = 1,
                title = "Приведи 3 друга та отримай",
                name = "3 місяці FREE",
                condition = "Порадьте сервіс трьом друзям, і ви отримаєте додатково 3 місяці пакету Основний.",
                startTime = Date(),
                endTime = endDate,
                showUntil = endDate,
                friendsCount = 3,
                limit = 1,
                link = "https://streaming.example/base-greatgift.html?code=FR%2BNU37MD45",
                referrerPlan = "Основний",
                referrerPlanDaysCount = 90,
                referralPlan = "Основний",
                referralPlanDaysCount = 30,
                fullCondition = "Тут повинні бути довгі та нудні юридичні умови розширеної програми приведи друга. Оскільки фіналізованого погодженого тесту немає, то поки буде так :) "
            )
        }
    }
}
