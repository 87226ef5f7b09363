/*
 * Binds a FrameLayout-rooted page holding a back ImageView, a LinearLayout header and a
 * RecyclerView list, all required. bind checks them in that order and throws naming the first one
 * absent. This binding also exposes its root through getRoot.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class ItemTvPageBinding {
    public final ImageView fragmentTvBack;
    public final LinearLayout fragmentTvHeader;
    public final RecyclerView fragmentTvList;
    private final FrameLayout rootView;

    private ItemTvPageBinding(FrameLayout rootView, ImageView fragmentTvBack,
            LinearLayout fragmentTvHeader, RecyclerView fragmentTvList) {
    this.rootView = rootView;
    this.fragmentTvBack = fragmentTvBack;
    this.fragmentTvHeader = fragmentTvHeader;
    this.fragmentTvList = fragmentTvList;
    }

    /**
     * Returns the same FrameLayout that bind cast and stored, so callers can attach or return the
     * whole inflated tree.
     */
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemTvPageBinding bind(View rootView) {
        int id;
        missingId: {
            // fragmentTvBack comes from bookmark_icon, fragmentTvHeader from empty_fav and
            // fragmentTvList from recycler_view. A missing empty_fav, for example, leaves id at
            // R.id.empty_fav and skips the list lookup.
            id = R.id.bookmark_icon;
            ImageView fragmentTvBack = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTvBack != null) {
                id = R.id.empty_fav;
                LinearLayout fragmentTvHeader = ViewBindings.findChildViewById(rootView, id);
                if (fragmentTvHeader != null) {
                    id = R.id.recycler_view;
                    RecyclerView fragmentTvList = ViewBindings.findChildViewById(rootView, id);
                    if (fragmentTvList != null) {

                        return new ItemTvPageBinding((FrameLayout) rootView, fragmentTvBack, fragmentTvHeader, fragmentTvList);
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemTvPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTvPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates item_tv_page with attach set to false, then adds it to the parent only when
        // asked.
        View root = inflater.inflate(R.layout.item_tv_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
