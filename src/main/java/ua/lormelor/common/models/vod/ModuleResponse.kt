/*
 * Reply envelope: Gson puts a result string and code beside the Module under data.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class ModuleResponse(
    @SerializedName("result" ) val result : String,
    @SerializedName("code"   ) val code   : Int,
    @SerializedName("data"   ) val data   : Module
)
