/*
 * Lists a plan's channels in titled sections. items holds Channel objects and section title
 * strings side by side, and getItemViewType maps channels to 0 and everything else to 1. Creation
 * and binding follow that split to build channel rows or section rows. A channel row loads the
 * channel's banner into its icon and shows the channel name in a toast when tapped. A section row
 * shows its title and hides its content when the title is empty.
 */
package ua.lormelor.lormelor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.r.d.z;

import java.util.ArrayList;

import ua.lormelor.common.DimensionUtils;
import ua.lormelor.common.models.Channel;
import ua.lormelor.lormelor.ImageLoader;
import ua.lormelor.lormelor.utils.DisplayUtils;

public class PlanChannelsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<?> items;
    private int placeholderRes;

    public PlanChannelsListAdapter(Context context, ArrayList<?> items) {
        this.context = context;
        this.items = items;
        // The placeholder drawable is picked once from the theme at construction time.
        this.placeholderRes = DisplayUtils.isDarkTheme(context) ? 2131230971 : 2131230970;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(2131493015, parent, false);

            return new ChannelViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131493016, parent, false);

        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every non-Channel item is cast to String, so items may hold only Channel objects and
        // String titles.
        if (items.get(position) instanceof  Channel){
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
            channelViewHolder.bind((Channel) items.get(position));
        } else {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            sectionViewHolder.bindTitle((String) items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof  Channel){
            return 0;
        }

        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView
        ImageView channelIcon;

        private Channel channel;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The toast shows the name of whichever channel is bound when the icon is tapped.
            channelIcon.setOnClickListener(v -> {
                Toast.makeText(context, channel.getName(), Toast.LENGTH_SHORT).show();
            });
        }

        private void loadIcon() {

            String imagePath = "http://";

            // Without a channel or banner, the initial path string is used as is.
            if (channel != null && channel.getBanner() != null) {
                imagePath = channel.getBanner();
            }

            // When canLoadImages is false nothing is loaded, and the icon keeps whatever drawable
            // it had, which after recycling may belong to another channel.
            if (DimensionUtils.canLoadImages(context)) {
                ImageLoader.with(context)
                        .p(imagePath)
                        .d0(placeholderRes)
                        .f1(new com.bumptech.glide.load.r.d.i_2(),
                                new z(DimensionUtils.dpToPx(context, 5)))
                        .j(placeholderRes)
                        .D0(channelIcon);
            }
        }

        public void bind(Channel channel) {
            this.channel = channel;

            loadIcon();
        }
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {

        @BindView
        View content;
        @BindView
        TextView title;

        SectionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindTitle(String titleString) {
            this.title.setText(titleString);
            // An empty title hides content with GONE, so the section takes no space; titleString
            // must be non-null.
            if (titleString.equals("")){
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
            }
        }
    }

}
