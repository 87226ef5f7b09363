/*
 * Shows channel search results. getFilter's Filter matches the query against each channel's search
 * text, puts favorites first and hands the list to showResults. showResults swaps in the new list
 * and sends change, insert and remove notifications sized from the old and new lengths.
 * allChannels is what filtering reads, searchResults is what the rows display, and lastQuery keeps
 * the lowercased query between runs. Each row shows a channel's name, image and favorite marker,
 * and reports taps to the listener set with setOnChannelClickListener.
 */
package ua.lormelor.lormelor.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lapism.searchview.SearchView;
import com.lapism.searchview.a;
import com.mikepenz.iconics.view.IconicsImageView;

import g.g.a.t;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import ua.lormelor.common.models.Channel;
import ua.lormelor.lormelor.ChannelItem;

public class ChannelSearchAdapter extends a implements Filterable {
    private List<ChannelItem> searchResults;
    private List<ChannelItem> allChannels;
    /**
     * Lowercased text of the last non-empty constraint; it is set back to a single space whenever
     * the filter gets an empty one.
     */
    private String lastQuery = " ";
    private t glideRequests;

    private OnChannelClickListener clickListener;

    public interface OnChannelClickListener {
        void onChannelClick(Channel channel);
    }

    /**
     * allChannels keeps the caller's list object, not a copy, so items the caller adds later are
     * seen by the next filter run.
     */
    public ChannelSearchAdapter(Context context, List<ChannelItem> allChannels) {
        super(context, new ArrayList<>());
        searchResults = new ArrayList<>();
        this.allChannels = new ArrayList<>();
        this.allChannels = allChannels;
        glideRequests = t.r(context);
    }

    @Override
    public void onBindViewHolder(a.b holder, int position) {
        // Binding is skipped when there are no results or the item or its channel is null, so such
        // a holder keeps whatever it showed before.
        if (searchResults != null && searchResults.size() > 0) {
            ChannelItem channelItem = searchResults.get(position);
            if (channelItem != null) {
                Channel channel = channelItem.getChannel();
                if (channel != null) ((ChannelResultViewHolder) holder).bindChannel(channel);
            }
        }
    }

    @Override
    public a.b onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create the ViewHolder using the search result layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131492910, parent, false);
        // viewType is ignored, so every position inflates the same result layout even though
        // getItemViewType gives each position its own type.
        return new ChannelResultViewHolder(view);
    }

    /**
     * Keeps channels by reference and reports only length differences: the shared leading range as
     * changed, and the surplus as inserted or removed.
     */
    public void showResults(List<ChannelItem> channels) {
        // With no previous list there is no old length to compare, so the whole data set is
        // reported as changed.
        if (searchResults == null) {
            searchResults = channels;
            notifyDataSetChanged();
            return;
        }

        int previousLength = searchResults.size();
        int newLength = channels.size();
        searchResults = channels;

        // Same non-zero length, e.g. 4 to 4: all four rows are reported as changed and nothing is
        // inserted or removed.
        if ((previousLength == newLength) && (searchResults.size() != 0)) {
            notifyItemRangeChanged(0, previousLength);
        } else if (previousLength > newLength) {
            if (newLength == 0) { // All previous search results are no longer accurate
                notifyItemRangeRemoved(0, previousLength);
            } else {
                int overlapRange = newLength; // Amount of overlap in new and previous search results
                // For example, 5 to 3 marks rows 0 to 2 as changed and removes 2 rows starting at
                // index 3.
                notifyItemRangeChanged(0, overlapRange);
                notifyItemRangeRemoved(overlapRange, previousLength - overlapRange);
            }
        } else {
            // Growth and the 0-to-0 case land here; e.g. 2 to 4 changes rows 0 and 1 and inserts 2
            // rows at index 2, while 0 to 0 reports empty ranges.
            int preexistingRange = previousLength; // Amount of overlap in new and previous search results
            notifyItemRangeChanged(0, preexistingRange);
            notifyItemRangeInserted(preexistingRange, newLength - previousLength);
        }
    }

    public void setAllChannels(List<ChannelItem> allChannels) {
        this.allChannels = allChannels;
    }

    public void setOnChannelClickListener(OnChannelClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return searchResults.size();
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ChannelResultViewHolder extends a.b {
        @BindView(2131296557)
        IconicsImageView inFavorites;

        private Channel channel;

        public ChannelResultViewHolder(View view) {
            super(view);
            // Views are bound against the base holder's f, and z takes the search view's text
            // color once here rather than on every bind.
            ButterKnife.bind(this, f);
            z.setTextColor(SearchView.getTextColor());
        }

        public void bindChannel(Channel channel) {
            this.channel = channel;
            z.setText(channel.getName());
            glideRequests.k(channel.getImage()).f(y);

            if (channel.isFavorite()){
                inFavorites.setVisibility(View.VISIBLE);
            } else {
                inFavorites.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null){
                clickListener.onChannelClick(channel);
            }
        }
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs on a worker thread and publishResults on the main thread, where
        // showResults and its notifications run.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                // For an empty or null constraint results.values stays null, so publishResults
                // passes an empty list and showResults removes every row.
                if (!TextUtils.isEmpty(constraint)) {

                    // The query and each channel's search text are both lowercased with the
                    // default locale, which makes the contains test case-insensitive.
                    lastQuery = constraint.toString().toLowerCase(Locale.getDefault());
                    List<ChannelItem> filteredChannels = new ArrayList<>();

                    List<ChannelItem> channelsCopy = new ArrayList<>();

                    // The loop runs over a snapshot, so a later change to allChannels does not
                    // disturb this pass.
                    channelsCopy.addAll(allChannels);

                    for (ChannelItem channelItem : channelsCopy) {
                        Channel channel = channelItem.getChannel();
                        if (channel.getSearchHelp().toLowerCase(Locale.getDefault()).contains(lastQuery)) {
                            filteredChannels.add(channelItem);
                        }
                    }

                    // Collections.sort is stable, so favorites move to the front while each group
                    // keeps its order from allChannels.
                    Collections.sort(filteredChannels, new ChannelFavoriteComparator());

                    results.values = filteredChannels;
                    results.count = filteredChannels.size();

                } else {
                    lastQuery = " ";
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                List<ChannelItem> filtered = new ArrayList<>();

                if (results.values != null) {
                    for (Object object : ((List) results.values)) {
                        if (object instanceof ChannelItem) {
                            filtered.add((ChannelItem) object);
                        }
                    }
                }

                showResults(filtered);
            }
        };
    }

    private class ChannelFavoriteComparator implements Comparator<ChannelItem> {
        @Override
        public int compare(ChannelItem o1, ChannelItem o2) {
            // For example, if o1 is a favorite and o2 is not, this gives 0 - 1 = -1 and o1 comes
            // first; equal flags give 0.
            return (o2.getChannel().isFavorite() ? 1 : 0) - (o1.getChannel().isFavorite() ? 1 : 0);
        }
    }
}
