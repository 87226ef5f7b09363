package ua.lormelor.lormelor.util;

import com.bumptech.glide.module.AppGlideModule;

// Application-wide Glide module.
public final class LormelorAppGlideModule extends AppGlideModule {}
