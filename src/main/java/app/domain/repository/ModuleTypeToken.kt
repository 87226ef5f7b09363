/*
 * Captures the Module type so Gson can deserialize a stored module.
 */
package app.domain.repository

import com.google.gson.reflect.TypeToken
import ua.lormelor.common.models.vod.Module

class ModuleTypeToken : TypeToken<Module>()
