/*
 * Binds the third onboarding layout: three required frames and a required divider, followed by a
 * frame and a guideline that are looked up without checks. bind checks the required views in the
 * order first frame, second frame, divider, third frame. It exits at the first gap with an
 * exception that names the missing view, and the unchecked lookups follow only after that.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import ua.lormelor.lormelor.R;

public final class FragmentThirdOnboardingBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout firstLayout;

    public final FrameLayout secondLayout;

    /**
     * Typed as plain View, so bind only requires that a view with this id exists, whatever its
     * class.
     */
    public final View divider;

    public final FrameLayout thirdLayout;

    public final FrameLayout fourthLayout;

    public final Guideline guideline;

    private FragmentThirdOnboardingBinding(ConstraintLayout rootView, FrameLayout firstLayout,
            FrameLayout secondLayout, View divider, FrameLayout thirdLayout,
            FrameLayout fourthLayout, Guideline guideline) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.divider = divider;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.guideline = guideline;
    }

    public static FragmentThirdOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated without attaching; when attachToParent is true the root is added to parent
     * afterwards, which must then be non-null.
     */
    public static FragmentThirdOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ua.lormelor.lormelor.R.layout.fragment_third_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentThirdOnboardingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.circle_3;
            FrameLayout firstLayout = rootView.findViewById(id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.circle_center;
            FrameLayout secondLayout = rootView.findViewById(id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.circular;
            // The divider sits between the second and third frames in the check order, so a
            // missing divider is the one reported even when later frames are also missing.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.clamp;
            FrameLayout thirdLayout = rootView.findViewById(id);
            if (thirdLayout == null) {
                break missingId;
            }

            // The last layout and the guideline are optional and may be null
            FrameLayout fourthLayout = rootView.findViewById(R.id.clear);

            Guideline guideline = rootView.findViewById(R.id.exo_extra_controls);

            // Throws ClassCastException here if the root is not a ConstraintLayout.
            return new FragmentThirdOnboardingBinding((ConstraintLayout) rootView, firstLayout,
                    secondLayout, divider, thirdLayout, fourthLayout, guideline);
        }
        // The id left by the break is resolved to a resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
