/*
 * Binds the second onboarding layout: four frames that must be present, then a fifth frame and a
 * guideline that are looked up without checks. bind walks the four required lookups in order and
 * leaves the labeled block at the first missing one, so the exception names that view alone. The
 * unchecked lookups run only after all required ones succeed, and the result holds every view as a
 * public final field next to the ConstraintLayout root.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import ua.lormelor.lormelor.R;

public final class FragmentSecongOnboardingBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout firstLayout;

    public final FrameLayout secondLayout;

    public final FrameLayout thirdLayout;

    public final FrameLayout fourthLayout;

    public final FrameLayout fifthLayout;

    public final Guideline guideline;

    private FragmentSecongOnboardingBinding(ConstraintLayout rootView, FrameLayout firstLayout,
            FrameLayout secondLayout, FrameLayout thirdLayout, FrameLayout fourthLayout,
            FrameLayout fifthLayout, Guideline guideline) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.guideline = guideline;
    }

    public static FragmentSecongOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params during inflation; the root is attached only when
     * attachToParent is true, and parent must then be non-null.
     */
    public static FragmentSecongOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ua.lormelor.lormelor.R.layout.fragment_secong_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSecongOnboardingBinding bind(View rootView) {
        int id;
        missingId: {
            // Setting id before each required lookup keeps it equal to the id that failed; if
            // circle_center is absent, the block exits with id equal to R.id.circle_center.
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
            FrameLayout thirdLayout = rootView.findViewById(id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.clamp;
            FrameLayout fourthLayout = rootView.findViewById(id);
            if (fourthLayout == null) {
                break missingId;
            }

            // The last layout and the guideline are optional and may be null
            FrameLayout fifthLayout = rootView.findViewById(R.id.clear);

            // Not assigned to id, because a null result here never leads to the error path.
            Guideline guideline = rootView.findViewById(R.id.exo_extra_controls);

            // The cast demands a ConstraintLayout root; any other root type throws
            // ClassCastException here.
            return new FragmentSecongOnboardingBinding((ConstraintLayout) rootView, firstLayout,
                    secondLayout, thirdLayout, fourthLayout, fifthLayout, guideline);
        }
        // Reached only via break, with id naming the first required view that findViewById did not
        // return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
