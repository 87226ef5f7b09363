/*
 * Binds a card-shaped list item with two IconicsImageView icons, an image and two texts, all of
 * them required. inflate produces the CardView root, and bind resolves the five children in order,
 * throwing for the first one that findViewById does not return. The icon, image and title lookups
 * use numeric ids directly, while the subtitle uses R.id.text2.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.R;

import com.mikepenz.iconics.view.IconicsImageView;

public final class FullProgramsListItemLightBinding {
    private final CardView rootView;

    public final IconicsImageView primaryIcon;

    public final ImageView image;

    public final IconicsImageView secondaryIcon;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Called only from bind, after all five views have been found.
     */
    private FullProgramsListItemLightBinding(CardView rootView, IconicsImageView primaryIcon,
            ImageView image, IconicsImageView secondaryIcon, TextView titleText,
            TextView subtitleText) {
        this.rootView = rootView;
        this.primaryIcon = primaryIcon;
        this.image = image;
        this.secondaryIcon = secondaryIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static FullProgramsListItemLightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the root; it is added to parent only when attachToParent is true,
     * so a null parent is allowed only with false.
     */
    public static FullProgramsListItemLightBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ua.lormelor.lormelor.R.layout.full_programs_list_item_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FullProgramsListItemLightBinding bind(View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup, so if the secondary icon is missing, the exception
            // names the resource for the id set just before that lookup.
            id = 2131361909;
            IconicsImageView primaryIcon = rootView.findViewById(id);
            if (primaryIcon == null) {
                break missingId;
            }

            id = 2131362000;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = 2131362284;
            // findViewById is generic, so a view with this id that is not an IconicsImageView
            // fails with ClassCastException at this assignment rather than with the missing-view
            // error.
            IconicsImageView secondaryIcon = rootView.findViewById(id);
            if (secondaryIcon == null) {
                break missingId;
            }

            id = 2131362769;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root must be a CardView for this cast to succeed.
            return new FullProgramsListItemLightBinding((CardView) rootView, primaryIcon, image,
                    secondaryIcon, titleText, subtitleText);
        }
        // Only a break gets here; the name of the failing id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
