/*
 * Gives Gson the full generic type List<CollectionCollection> so each element deserializes as a
 * collection.
 */
package app.domain.repository

import com.google.gson.reflect.TypeToken
import ua.lormelor.common.models.vod.CollectionCollection

class CollectionListTypeToken : TypeToken<List<CollectionCollection>>()
