/*
 * Turns the callback-based ApiClient card-payment requests into suspend functions that return
 * State values, or a Boolean for checkPhone. Each function starts one request inside
 * suspendCoroutine and resumes from onFailure or onResponse, turning network failures and non-2xx
 * replies into error states. The object has no fields, so calls share no state. check and
 * postOtpVerification read the raw response text with org.json and branch on server-defined status
 * strings, while addCard and getPay use typed response models.
 */
package app.vod.provider

import android.util.Base64
import app.network.ApiClient
import app.network.ErrorUtils
import okhttp3.ResponseBody
import app.state.AppUtils
import app.state.State
import logging.Logger
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.IpayAddCardResponse
import ua.lormelor.common.models.IpayOtpVerificationBody
import ua.lormelor.common.models.IpayPay
import ua.lormelor.common.models.IpayPayResponse
import ua.lormelor.common.models.PaymentCard
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object IpayProvider {
    data class IpayCheckData(val status: CheckStatus, val cards: List<PaymentCard>, val link: String)
    /**
     * Any status string other than the three matched in check maps to BLOCKED, including a missing
     * or unexpected value.
     */
    enum class CheckStatus {
        EXIST, NOTEXIST, INVITE, BLOCKED
    }

    /**
     * On success this resumes with the nested data.data.response string. Error states from
     * AppUtils.toResult pass through unchanged, and any other State variant becomes the default
     * error.
     */
    suspend fun addCard(): State<String> = suspendCoroutine { cont ->
        ApiClient.addIpayCard(object : Callback<IpayAddCardResponse> {
            override fun onFailure(call: Call<IpayAddCardResponse>, t: Throwable) {
                cont.resume(State.defaultError())
            }

            override fun onResponse(
                call: Call<IpayAddCardResponse>,
                response: Response<IpayAddCardResponse>
            ) {
                val result = AppUtils.toResult(response)
                when (result) {
                    is State.Success -> cont.resume(State.success(result.data.data.response))
                    is State.Error -> cont.resume(result)
                    else -> cont.resume(State.defaultError())
                }
            }
        })
    }

    /**
     * Works in two phases: it suspends until the raw body or an error state arrives, then parses
     * the JSON on the resumed coroutine.
     */
    suspend fun check(): State<IpayCheckData> {
        val state = suspendCoroutine<State<ResponseBody>> { cont ->
            ApiClient.getIpayCheck(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Logger.error(t, "check onFailure")
                    cont.resume(State.defaultError())
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    Logger.log("check onResponse %s", response)
                    // A 2xx reply with a null body counts as failure and goes to the error branch.
                    if (response.isSuccessful && response.body() != null)
                        cont.resume(State.success(response.body()!!))
                    else {
                        // Failures while parsing the error body are swallowed so the coroutine
                        // still resumes. A missing status becomes -1 and a missing message becomes
                        // an empty string.
                        val error: ApiError? = try {
                            ErrorUtils.parseApiError(response)
                        } catch (e: Exception) {
                            null
                        }
                        cont.resume(State.error(error?.status ?: -1, error?.message ?: ""))
                    }
                }
            })
        }
        Logger.log("check %s", state)
        val jsonString: String
        if (state is State.Error)
            return state
        else {
            val healthResponse = (state as State.Success).data
            // string() consumes the response body, so this is its only read.
            jsonString = healthResponse.string()
        }
        Logger.log("jsonString: %s", jsonString)
        val jsonObject = try {
            JSONObject(jsonString)
        } catch (e: Exception) {
            // An unparsable body becomes error code 0, with the raw text kept in the message for
            // logging.
            return State.error(0, "parse error: $jsonString")
        }
        Logger.log("jsonObject: %s", jsonObject)
        val data = jsonObject.getJSONObject("data")
        // Example: "invate" gives INVITE, "exists" gives EXIST and "closed" gives BLOCKED. The
        // match is exact and case-sensitive.
        val status = when (jsonObject.getJSONObject("data").getString("status")) {
            "exists" -> CheckStatus.EXIST
            "notexists" -> CheckStatus.NOTEXIST
            "invate" -> CheckStatus.INVITE
            else -> CheckStatus.BLOCKED
        }
        Logger.log("status %s", status.toString())
        // For EXIST, data.response must be an array of objects. Each object needs card_alias,
        // mask, is_expired and is_corporate, otherwise getString or getInt throws. A two-element
        // array yields two cards in server order, each with an empty third field.
        val cards = if (status == CheckStatus.EXIST) {
            val response = data.getJSONArray("response")
            val list = ArrayList<PaymentCard>()
            for (i in 0 until response.length()) {
                val card = response.getJSONObject(i)
                val alias = card.getString("card_alias")
                val mask = card.getString("mask")
                val isExpired = card.getInt("is_expired")
                val isCorporate = card.getInt("is_corporate")
                list.add(PaymentCard(alias, mask, "", isExpired, isCorporate))
            }
            list
        } else emptyList()
        Logger.log("cards %s", cards)
        // only a card check that found cards comes without a link
        val link = if (status != CheckStatus.EXIST) data.getString("response") else ""
        return State.success(IpayCheckData(status, cards, link))
    }

    /**
     * Sends the mask through ApiClient.deleteIpayCard and returns true only when data.status
     * equals "OK" exactly. Network failure, a non-2xx reply, a missing body or malformed JSON all
     * give false.
     */
    suspend fun checkPhone(mask: String): Boolean =
        suspendCoroutine {
            ApiClient.deleteIpayCard(mask, object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    it.resume(false)
                }


                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // The body is read before the success check, so s is null whenever the
                    // response has no body.
                    val s = response.body()?.string()
                    if (response.isSuccessful && s != null) {
                        it.resume(
                            try {
                                "OK" == JSONObject(s).getJSONObject("data").getString("status")
                            } catch (e: Exception) {
                                false
                            }
                        )
                    } else
                        it.resume(false)
                }
            })
        }

    /**
     * Unwraps the data field of IpayPayResponse on success. On failure the status falls back to -1
     * and the message to an empty string when the parsed error lacks them.
     */
    suspend fun getPay(id: Int, sig: String) = suspendCoroutine<State<IpayPay>> { cont ->
        ApiClient.getIpayPay(id, sig, object : Callback<IpayPayResponse> {
            override fun onFailure(call: Call<IpayPayResponse>, t: Throwable) {
                cont.resume(State.defaultError())
            }

            override fun onResponse(
                call: Call<IpayPayResponse>,
                response: Response<IpayPayResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    cont.resume(State.success(response.body()!!.data))
                } else {
                    val error = ErrorUtils.parseApiError(response)
                    cont.resume(State.error(error?.status ?: -1, error?.message ?: ""))
                }
            }
        })
    }

    suspend fun postOtpVerification(body: IpayOtpVerificationBody) =
        suspendCoroutine<State<Unit>> { cont ->
            Logger.log("postOtpVerification")
            // The body is serialized with AppUtils.toJson2, encoded as UTF-8 and then Base64.
            // NO_WRAP keeps line breaks out of the single string that is sent.
            val json = AppUtils.toJson2(body).toByteArray(Charsets.UTF_8)
            val base64 = Base64.encodeToString(json, Base64.NO_WRAP)
            ApiClient.postIpayOtpVerification(base64, object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Logger.error(t, "postOtpVerification onFailure")
                    cont.resume(State.defaultError())
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    Logger.log("postOtpVerification onResponse")
                    val responseBody = response.body()?.string()
                    Logger.log("responseBody $responseBody")
                    // An empty body is treated the same as a failed request.
                    if (response.isSuccessful && responseBody != null && !responseBody.isEmpty()) {
                        val jsonObj = try {
                            JSONObject(responseBody)
                        } catch (e: Exception) {
                            null
                        }
                        Logger.log("jsonObj $jsonObj")
                        // jsonObj is null when parsing failed, and optJSONObject returns null
                        // instead of throwing when data is absent or not an object. Both cases
                        // lead to the default error.
                        val data = jsonObj?.optJSONObject("data")
                        if (data == null) {
                            cont.resume(State.defaultError())
                            // Returning here ends onResponse after the single resume, and lets
                            // data be treated as non-null below.
                            return
                        }
                        when {
                            // An error key wins over status when both are present. A string error
                            // becomes error code 0 with that text, an object error needs a message
                            // field, and any other type gives the default error.
                            data.has("error") -> {
                                Logger.log("has Error")
                                when (val error = data.get("error")) {
                                    is String -> {
                                        cont.resume(State.error(0, error))
                                    }
                                    is JSONObject -> {
                                        if (error.has("message")) {
                                            val message = data.getJSONObject("error")
                                                .getString("message")
                                            cont.resume(State.error(0, message))
                                        } else {
                                            cont.resume(State.defaultError())
                                        }
                                    }
                                    else -> {
                                        cont.resume(State.defaultError())
                                    }
                                }
                            }
                            // org.json's getString also turns a numeric status into text, so 5 and
                            // "5" both match. Example: {"status":"4","message":"bad code"} gives
                            // error code 4 with message "bad code".
                            data.has("status") -> {
                                Logger.log("has Status")
                                val status = data.getString("status")
                                Logger.log("status $status")
                                when (status) {
                                    "5" -> {
                                        cont.resume(State.success(Unit))
                                    }
                                    "4" -> {
                                        // A non-string message under status 4 falls back to the
                                        // default error rather than being converted.
                                        if (data.has("message") && data.get("message") is String) {
                                            val message = data.getString("message")
                                            cont.resume(State.error(4, message))
                                        } else {
                                            cont.resume(State.defaultError())
                                        }
                                    }
                                    else -> {
                                        cont.resume(State.defaultError())
                                    }
                                }
                            }
                            else -> {
                                // A data object with neither error nor status is treated as an
                                // unknown outcome.
                                Logger.log("else")
                                cont.resume(State.defaultError())
                            }
                        }
                    } else {
                        cont.resume(State.defaultError())
                    }
                }
            })
        }
}
