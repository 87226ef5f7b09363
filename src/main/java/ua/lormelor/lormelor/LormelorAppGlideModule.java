/*
 * Final, empty subclass of Glide's a class that adds no members.
 */
package ua.lormelor.lormelor;

import com.bumptech.glide.o.a;

public final class LormelorAppGlideModule extends a {
}
