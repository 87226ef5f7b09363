/*
 * Gives Gson the generic type List<Long> for decoding stored video id lists.
 */
package app.domain.repository

import com.google.gson.reflect.TypeToken

class LongListTypeToken : TypeToken<List<Long>>()
