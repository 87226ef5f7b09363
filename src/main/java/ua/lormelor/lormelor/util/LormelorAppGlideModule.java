package ua.lormelor.lormelor.util;

import o6.a_2;

// Application-wide Glide module.
public final class LormelorAppGlideModule extends a_2 {}
