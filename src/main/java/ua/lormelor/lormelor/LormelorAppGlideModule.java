package ua.lormelor.lormelor;

import com.bumptech.glide.module.AppGlideModule;

/**
 * The class is empty; the base class defaults apply.
 */
public final class LormelorAppGlideModule extends AppGlideModule {
}
