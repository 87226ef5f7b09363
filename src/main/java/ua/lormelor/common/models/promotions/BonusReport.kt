/*
 * Holds one bonus report read through Gson and turns its nested table JSON into flat rows.
 * getTable reads table as an object of objects. Each inner entry becomes a BonusReportTableItem:
 * the outer key goes into date with dashes turned into slashes, the inner key goes into body and
 * the inner value goes into count.
 */
package ua.lormelor.common.models.promotions

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class BonusReport(
    @SerializedName("userID") val userId: Long,
    @SerializedName("reportDate") val reportDate: String,
    @SerializedName("balance") val balance: Float,
    @SerializedName("received") val received: Float,
    @SerializedName("spent") val spent: Int,
    @SerializedName("burned") val burned: Int,
    @SerializedName("bought") val bought: Int,
    @SerializedName("table") val table: JsonObject
) {

    companion object {

        val mock: BonusReport
            get() = BonusReport(100, "", 100f, 1f, 10, 5, 3, JsonObject())
    }

    fun getTable() = kotlin.run {
        val tableItems = mutableListOf<BonusReportTableItem>()

        try {
            // Each table key maps to an object whose entries hold the counts
            val tableKeys = table.keySet()
            for (tKey in tableKeys) {
                val tableItem = table.getAsJsonObject(tKey)
                val itemKeys = tableItem.keySet()
                for (iKey in itemKeys) {
                    // The value is read as a double and truncated toward zero, so 2.9 becomes "2".
                    val value = tableItem.get(iKey).asDouble.toInt().toString()
                    tableItems.add(
                        BonusReportTableItem(
                            tKey.replace("-", "/"),
                            iKey,
                            value
                        )
                    )
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // If any entry is not an object or a number, the loop stops, rows added so far stay,
            // and one more row carries the exception message in its date field.
            tableItems.add(BonusReportTableItem(e.message ?: "", "", ""))
        }
        tableItems
    }
}
