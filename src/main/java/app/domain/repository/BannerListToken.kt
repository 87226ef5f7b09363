/*
 * Captures the generic List<TopBanner> type so Gson can deserialize banner lists.
 */
package app.domain.repository

import com.google.gson.reflect.TypeToken
import ua.lormelor.common.models.TopBanner

class BannerListToken : TypeToken<List<TopBanner>>()
