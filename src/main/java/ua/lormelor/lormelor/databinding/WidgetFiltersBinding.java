/*
 * Binds the widget_filters layout, inflated into a caller-supplied parent that becomes the root,
 * to an icon, a nested scroll host, three RecyclerViews and five text views. inflate rejects a
 * null parent, inflates into it and binds the parent. bind looks up ten ids in a fixed order and
 * throws a NullPointerException naming the first absent one. Field names do not follow the id
 * names, so the pairing in bind is the reference for which view each field holds.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.NestedScrollableHost;
import ua.lormelor.lormelor.R;

public final class WidgetFiltersBinding {
    @NonNull
    private final View rootView;

    /**
     * Holds the view with id fw_back.
     */
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelText;
    /**
     * Holds wf_filter_detail; recyclerView2 holds wf_filters and recyclerView3 holds wf_sort.
     */
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final RecyclerView recyclerView3;
    /**
     * Holds the view with id scroll_host, cast to the project's NestedScrollableHost.
     */
    @NonNull
    public final NestedScrollableHost scrollHost;
    @NonNull
    public final TextView subtitleText;
    /**
     * Holds wf_apply, while subtitleText holds wf_clear and labelText holds wf_filters_title.
     */
    @NonNull
    public final TextView titleText;
    /**
     * footerText1 holds wf_sort_title and footerText2 holds wf_title.
     */
    @NonNull
    public final TextView footerText1;
    @NonNull
    public final TextView footerText2;

    /**
     * Parameters arrive in the lookup order used by bind.
     */
    private WidgetFiltersBinding(@NonNull View rootView, @NonNull ImageView iconView,
            @NonNull NestedScrollableHost scrollHost, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull RecyclerView recyclerView1,
            @NonNull RecyclerView recyclerView2, @NonNull TextView labelText,
            @NonNull RecyclerView recyclerView3, @NonNull TextView footerText1,
            @NonNull TextView footerText2) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.scrollHost = scrollHost;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.labelText = labelText;
        this.recyclerView3 = recyclerView3;
        this.footerText1 = footerText1;
        this.footerText2 = footerText2;
    }

    @NonNull
    public static WidgetFiltersBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Guards the parent that both receives the inflated views and is bound as root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attached inflate places the views under parent, which is then searched by bind.
        inflater.inflate(R.layout.widget_filters, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetFiltersBinding bind(@NonNull View rootView) {
        int id;
        // Each id is saved before its lookup so a break reports it; if fw_back, scroll_host and
        // wf_apply are found but wf_clear is missing, id names wf_clear.
        missingId:

        {
            id = R.id.fw_back;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.scroll_host;
            // A view of another type carrying scroll_host fails this cast with ClassCastException
            // instead of the missing-id error.
            NestedScrollableHost scrollHost = (NestedScrollableHost) ViewBindings.findChildViewById(rootView, id);
            if (scrollHost == null) {
                break missingId;
            }

            id = R.id.wf_apply;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.wf_clear;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.wf_filter_detail;
            RecyclerView recyclerView1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView1 == null) {
                break missingId;
            }

            id = R.id.wf_filters;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }

            id = R.id.wf_filters_title;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.wf_sort;
            RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView3 == null) {
                break missingId;
            }

            id = R.id.wf_sort_title;
            TextView footerText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText1 == null) {
                break missingId;
            }

            id = R.id.wf_title;
            TextView footerText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText2 == null) {
                break missingId;
            }

            // Reached only once all ten views are found; the root is passed through without a
            // cast.
            return new WidgetFiltersBinding(rootView, iconView, scrollHost, titleText, subtitleText,
                    recyclerView1, recyclerView2, labelText, recyclerView3, footerText1, footerText2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
