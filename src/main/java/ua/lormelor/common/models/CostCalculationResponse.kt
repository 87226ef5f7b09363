/*
 * Wraps a string map of cost-related values.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class CostCalculationResponse(
    @SerializedName("data")
    val data: Map<String, String>
) {
    /**
     * Missing key or non-numeric text such as "abc" yields 0f.
     */
    val cost: Float
        get() = data["cost"]?.toFloatOrNull() ?: 0f
}
