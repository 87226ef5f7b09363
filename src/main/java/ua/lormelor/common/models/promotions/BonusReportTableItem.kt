/*
 * One flat row of a bonus report table, as built by BonusReport.getTable.
 */
package ua.lormelor.common.models.promotions

data class BonusReportTableItem(
    val date: String,
    val body: String,
    val count: String
)
