/*
 * Shows one slide of a top-banner carousel: an image and a title, plus a channel icon, a watch
 * control and a time line for banners of type 2 or with a positive channel id. A click anywhere on
 * the root forwards the banner to listener. e1 registers a minute-tick receiver and Z0 unregisters
 * it; each tick reruns updateTimeText, which for type-2 banners shows the start time before the
 * start and a fixed string with a red dot after it. When banner is null, D0 leaves the views
 * untouched and updateTimeText does nothing.
 */
package ua.lormelor.lormelor.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import formatting.TimeFormatter;

import providers.ChannelProvider;

import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.TopBanner;

import app.state.AppUtils;

public class TopProgramsSliderPageFragment extends Fragment {

    @BindView(com.appsflyer.R.id.image)
    ImageView image;
    @BindView(2131362574)
    TextView title;
    @BindView(butterknife.R.id.time)
    TextView time;
    @BindView(2131362020)
    ImageView channelIcon;
    @BindView(2131363026)
    LinearLayout watch;
    @BindView(2131362940)
    LinearLayout timeContainer;
    @BindView(2131362379)
    ImageView redDot;

    private TopBanner banner;
    /**
     * Must be set before the slide is clicked, since onBannerClicked calls it without a null
     * check.
     */
    MainFragment.ContentSelectionListener listener;

    private BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case Intent.ACTION_TIME_TICK:
                    updateTimeText();
                    break;
            }
        }
    };

    private TimeFormatter timeFormatter = new TimeFormatter();

    private void onBannerClicked(View view) {
        listener.onBannerSelected(banner);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(2131558740, container, false);
        // The listener sits on the whole root, so a tap anywhere on the slide selects the banner.
        view.setOnClickListener(this::onBannerClicked);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void Z0() {
        super.Z0();

        AppUtils.unregisterReceiverSafely(L1(), timeTickReceiver);
    }

    @Override
    public void e1() {
        super.e1();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);

        AppUtils.registerReceiverCompat(L1(), timeTickReceiver, intentFilter);

        // Updates the time line at once instead of waiting up to a minute for the next tick.
        updateTimeText();
    }

    private void updateTimeText() {
        // Only type-2 banners with a start time get this update; other banners keep whatever text
        // the layout gives.
        if (banner != null && banner.getType() == 2 && banner.getStart() != null) {
            // Strictly after start: a start one minute ago selects the fixed string and shows the
            // dot; a start one minute ahead shows its formatted time and hides the dot.
            if (System.currentTimeMillis() > banner.getStart().getTime()) {
                time.setText(y().getResources().getString(2131952234));
                redDot.setVisibility(View.VISIBLE);
            } else {
                time.setText(timeFormatter.formatTime(banner.getStart()));
                redDot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void D0(Bundle savedInstanceState) {
        super.D0(savedInstanceState);
        if (banner == null) {
            return;
        }
        title.setText(banner.getTitle());
        // Type 2 or any positive channel id selects the rich layout with getBanner as the image;
        // other banners use getImage.
        if (banner.getType() == 2 || banner.getChannelId() > 0) {
            com.bumptech.glide.Glide.with(M1()).s(banner.getBanner()).c().C0(image);

            updateTimeText();

            // The icon shows only when ChannelProvider returns a channel for the id; otherwise it
            // is hidden.
            Channel channel = ChannelProvider.getChannel(banner.getChannelId());
            if (channel != null) {
                channelIcon.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(M1()).s(channel.getImage()).c().C0(channelIcon);
            } else {
                channelIcon.setVisibility(View.GONE);
            }

            watch.setVisibility(View.VISIBLE);
            timeContainer.setVisibility(View.VISIBLE);
        } else {
            com.bumptech.glide.Glide.with(M1()).s(banner.getImage()).c().C0(image);
            channelIcon.setVisibility(View.GONE);
            timeContainer.setVisibility(View.GONE);
            watch.setVisibility(View.GONE);
        }
    }
}
