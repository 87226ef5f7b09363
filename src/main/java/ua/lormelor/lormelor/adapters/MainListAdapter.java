/*
 * Drives the main channel list: a header, a body of channels mixed with native ads, and a footer.
 * The overrides U, V, W and X bind body items and create the footer, one cached header, and
 * channel or ad rows. getItemViewType gives body positions 0 for channels and 1 for anything else,
 * and X uses that value to choose the holder. items is the list last passed to d0, and drag moves
 * swap entries in it. Channel holders are remembered in holders, so selection changes can redraw
 * their text and highlight without reloading images.
 */
package ua.lormelor.lormelor.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import g.g.a.t;
import g.g.a.x;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.Program;
import ua.lormelor.common.models.TopBanner;
import ua.lormelor.common.utils.ProgramUtils;
import ua.lormelor.lormelor.FooterViewHolder;
import ua.lormelor.lormelor.HeaderViewHolder;
import ua.lormelor.lormelor.MainListHeaderViewHolder;
import ua.lormelor.lormelor.touch.ItemTouchAdapter;
import ua.lormelor.lormelor.touch.ItemTouchViewHolder;
import ua.lormelor.lormelor.utils.DisplayUtils;

public class MainListAdapter extends g.d.a.a<RecyclerView.ViewHolder, HeaderViewHolder, Object, Object> implements ItemTouchAdapter {

    public interface OnItemMovedListener {
        void onItemMoved();
    }

    /**
     * Created by the first W call and returned on every later call; until then it is null and the
     * header methods below do nothing.
     */
    private MainListHeaderViewHolder headerViewHolder;

    private List<Object> items = new ArrayList<>();
    private t glideRequests;
    private MainListListener listener;
    private CategoriesListAdapter.Listener headerCallback;
    private androidx.fragment.app.k_2 fragmentManager;
    /**
     * Channel holders keyed by U's item argument. Entries are overwritten but never removed, and
     * each redraw uses whatever channel the holder holds at that moment.
     */
    private SparseArray<ViewHolder> holders;

    private Channel selectedChannel;
    private ChannelCategory selectedCategory;
    private Context context;
    private DateFormat timeFormat;
    /**
     * Theme color used as the row background while a row is being dragged.
     */
    private final int highlightColor;
    private final OnItemMovedListener itemMovedListener;

    public MainListAdapter(Context context,
                           androidx.fragment.app.k_2 fragmentManager,
                           MainListListener listener,
                           CategoriesListAdapter.Listener headerCallback,
                           OnItemMovedListener itemMovedListener) {

        this.context = context;
        this.glideRequests = t.r(context);
        this.fragmentManager = fragmentManager;
        this.timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        this.holders = new SparseArray<>();
        this.listener = listener;
        this.headerCallback = headerCallback;
        this.itemMovedListener = itemMovedListener;

        // resolveAttribute with resolveRefs set to true follows references, so typedValue.data
        // holds the final resolved value.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(2130968966, typedValue, true);
        highlightColor = typedValue.data;

        context.getResources().getColor(2131099701);

        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{android.R.attr.textColorSecondary});
        a.getColor(0, Color.WHITE);
        a.recycle();
    }

    @Override
    protected void S(RecyclerView.ViewHolder holder, int position) {
        super.S(holder, position);
    }

    @Override
    protected void T(RecyclerView.ViewHolder holder, int whichList) {
    }

    @Override
    protected void U(RecyclerView.ViewHolder holder, int item) {
        // Anything K returns that is not a Channel is cast to UnifiedNativeAd, so the holder must
        // be the AdViewHolder that X built for type 1.
        Object channelOrAd = K(item);
        if (channelOrAd instanceof Channel){
            Channel channel = ((Channel) channelOrAd);

            ((ViewHolder) holder).bind(channel);
            holders.put(item, (ViewHolder) holder);
        } else {
            UnifiedNativeAd ad = (UnifiedNativeAd) channelOrAd;
            AdViewHolder adViewHolder = (AdViewHolder) holder;

            adViewHolder.bindAd(ad);
        }
    }

    @Override
    protected RecyclerView.ViewHolder V(ViewGroup parent, int whichList) {
        l.a.a.a("onCreateFooterViewHolder viewType %s", whichList);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131492953, parent, false);

        // The footer is drawn at 20% opacity under a dark theme and fully opaque otherwise.
        if (DisplayUtils.isDarkTheme(context)){
            view.setAlpha(0.2f);
        } else {
            view.setAlpha(1.0f);
        }

        return new FooterViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder W(ViewGroup parent, int viewType) {
        // Only the first call inflates; later calls get the same instance, so header state
        // survives and the adapter never holds more than one header.
        if (headerViewHolder == null) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(2131492954, parent, false);

            headerViewHolder = new MainListHeaderViewHolder(fragmentManager, view, context,
                    listener, headerCallback);

            // Applies a category that setCategory stored before the header existed.
            if (selectedCategory != null) {
                headerViewHolder.setCategory(selectedCategory);
            }
        }

        return headerViewHolder;
    }

    @Override
    protected RecyclerView.ViewHolder X(ViewGroup parent, int viewType) {
        // 1 is the value getItemViewType returns for non-channel body items; every other type gets
        // a channel row.
        if (viewType == 1){ // create AdViewHolder
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(2131492905, parent, false);

            return new AdViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131492952, parent, false);

        return new ViewHolder(view, listener);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener,
            ItemTouchViewHolder {

        private View itemView;

        private MainListListener listener;
        public Channel channel;

        @BindView(2131296386)
        ImageView icon;
        @BindView(2131296388)
        TextView channelName;
        @BindView(2131296426)
        TextView currentProgram;
        @BindView(2131296427)
        TextView currentProgramTime;
        @BindView(2131296557)
        IconicsImageView inFavorites;
        @BindView(2131296339)
        IconicsImageView archive;

        public ViewHolder(View itemView, MainListListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.listener = listener;
            itemView.setOnClickListener(this);

            // The lambda reads channel when tapped, so it reports the channel bound at that
            // moment.
            inFavorites.setOnClickListener(view -> listener.onFavoriteClick(channel));

            this.itemView = itemView;
        }

        /**
         * Redraws everything except the image, which lets refreshVisibleHolders call it on its
         * own.
         */
        private void bindDetails() {
            if (channel != null) {
                channelName.setText(channel.getName());

                if (!channel.isHasArchive()) {
                    archive.setVisibility(View.GONE);
                } else {
                    archive.setVisibility(View.VISIBLE);
                }

                Program program = ProgramUtils.getCurrentProgram(channel);
                // The program line appears only when a current program exists and the channel is
                // available, e.g. "18:00 - 19:30" under a 24-hour format. Otherwise the first
                // category name takes its place and the time row is hidden.
                if (program != null && channel.isAvailable()) {
                    currentProgram.setText(program.getTitle());
                    currentProgram.setVisibility(View.VISIBLE);
                    currentProgramTime.setText(timeFormat.format(program.getStart()) + " - " + timeFormat.format(program.getStop()));
                    currentProgramTime.setVisibility(View.VISIBLE);
                } else {
                    if (channel.getCategories() != null && channel.getCategories().size() > 0) {
                        currentProgram.setText(channel.getCategories().get(0).getName());
                        currentProgram.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the view's space reserved in the row.
                        currentProgram.setVisibility(View.INVISIBLE);
                    }
                    currentProgramTime.setVisibility(View.INVISIBLE);
                }

                // The row whose channel id equals the selected one gets the themed background and
                // focus; every other row gets a transparent background, which clears a highlight
                // left by an earlier bind.
                if (selectedChannel != null && selectedChannel.getId() == channel.getId()) {
                    int color = com.mikepenz.materialize.e.a.l(context, 2130968609);
                    itemView.setBackgroundColor(color);
                    itemView.requestFocus();
                } else {
                    itemView.setBackgroundColor(0);
                }

                // Both states use the same bookmark icon; only the tint attribute differs.
                if (channel.isFavorite()) {
                    inFavorites.setIcon(new g.e.a.b(context)
                            .o(GoogleMaterial.a.gmd_bookmark_border)
                            .h(com.mikepenz.materialize.e.a.l(context, 2130968965)));
                } else {
                    inFavorites.setIcon(new g.e.a.b(context)
                            .o(GoogleMaterial.a.gmd_bookmark_border)
                            .h(com.mikepenz.materialize.e.a.l(context, 2130968966)));
                }
            }
        }

        public void bind(Channel channel) {
            this.channel = channel;

            // The image request is set up first, then bindDetails fills the text, markers and
            // highlight.
            x request = glideRequests.k(this.channel.getImage());
            request.i(2131230972);
            request.c(2131230972);
            request.f(icon);

            bindDetails();
        }

        /**
         * Ends drag feedback by restoring a transparent background and full opacity.
         */
        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
            itemView.setAlpha(1.0f);
        }

        /**
         * Drag feedback: highlightColor background at 80% opacity.
         */
        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(highlightColor);
            itemView.setAlpha(0.8f);
        }

        @Override
        public void onClick(View v) {
            listener.onChannelClick(channel);
        }
    }

    /**
     * The constructor registers the headline, body, icon and call-to-action views with the
     * UnifiedNativeAdView once; bindAd fills them for each ad.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        private UnifiedNativeAdView adView;

        AdViewHolder(View view) {
            super(view);

            adView = view.findViewById(2131296327);
            adView.setHeadlineView(adView.findViewById(2131296325));
            adView.setBodyView(adView.findViewById(2131296323));
            adView.setIconView(adView.findViewById(2131296326));
            adView.setCallToActionView(adView.findViewById(2131296324));
        }

        public void bindAd(UnifiedNativeAd ad) {
            ((AppCompatTextView) adView.getHeadlineView()).setText(ad.getHeadline());
            ((AppCompatTextView) adView.getBodyView()).setText(ad.getBody());

            NativeAd.Image icon = ad.getIcon();
            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());

            // Called after the asset views are filled, so the ad is attached to views that already
            // show its content.
            adView.setNativeAd(ad);
        }
    }

    @Override
    public void d0(List<Object> items) {
        this.items = items;
        super.d0(items);
    }

    @Override
    public boolean itemShouldStartDrag(RecyclerView.ViewHolder viewHolder) {
        l.a.a.a("itemShouldStartDrag: " + String.valueOf(viewHolder.getClass()));
        return !(viewHolder instanceof MainListHeaderViewHolder) && !(viewHolder instanceof FooterViewHolder);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        l.a.a.a("onItemMove, fromPosition: %d, toPosition: %d", fromPosition, toPosition);
        // Position 0 is the header, so list indices are one less than positions; e.g. a move from
        // 3 to 4 swaps items[2] and items[3].
        Collections.swap(items, fromPosition - 1, toPosition - 1);
        d0(items);
        notifyItemMoved(fromPosition, toPosition);

        if (itemMovedListener != null) {
            itemMovedListener.onItemMoved();
        }

        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 and positions past items.size() go to the base adapter's types (header
        // and footer).
        if (position > 0 && position <= items.size()) {
            // With 3 items, positions 1 to 3 get 0 or 1 here, while positions 0 and 4 fall through
            // to the base type.
            if (K(position) instanceof Channel) {
                return 0;
            } else {
                return 1;
            }
        }

        return super.getItemViewType(position);
    }

    public void setSelectedChannel(Channel selectedChannel) {
        this.selectedChannel = selectedChannel;
        // Only remembered holders are redrawn; rows bound later pick up the selection in
        // bindDetails.
        refreshVisibleHolders();
    }

    public void clearSelectedChannel() {
        selectedChannel = null;
        refreshVisibleHolders();
    }

    public List<Object> getItems(){
        return items;
    }

    public void removeChannel(Channel channel) {
        // contains and remove use equals, and d0 runs only when a channel was actually removed.
        if (items.contains(channel)){
            items.remove(channel);
            d0(items);
        }
    }

    public void pauseHeader() {
        if (headerViewHolder != null) {
            headerViewHolder.pause();
        }
    }

    public void resumeHeader() {
        if (headerViewHolder != null) {
            headerViewHolder.resume();
        }
    }

    public void stopHeader() {
        if (headerViewHolder != null) {
            headerViewHolder.stop();
        }
    }

    public void setCategory(ChannelCategory category) {
        // Stored even when there is no header yet, so W can apply it once the header is created.
        this.selectedCategory = category;

        if (headerViewHolder != null) {
            headerViewHolder.setCategory(category);
        }
    }

    public void refreshHeader() {
        if (headerViewHolder != null) {
            headerViewHolder.refresh();
        }
    }

    public void clearHeaderLoading() {
        if (headerViewHolder != null) {
            headerViewHolder.setLoading(false);
        }
    }

    public void refreshVisibleHolders() {
        // Walks the remembered holders by key and redraws each one with its current channel,
        // without reloading images.
        for (int i = 0; i < holders.size(); i++) {
            int key = holders.keyAt(i);
            holders.get(key).bindDetails();
        }
    }

    public interface MainListListener {
        void onChannelClick(Channel channel);

        void onFavoriteClick(Channel channel);

        void onBannerClick(TopBanner banner);

        void onChannelLongClick(Channel channel);
    }
}
