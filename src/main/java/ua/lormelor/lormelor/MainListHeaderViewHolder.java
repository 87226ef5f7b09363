/*
 * Holds a list's header row: an auto-scrolling banner pager, a horizontal strip of top channels
 * and a horizontal category list, each filled from the repositories for the selected category. The
 * constructor binds the views, records the pager's height and fills all three sections;
 * setCategory refreshes them later with animation. The pager is shown or hidden by a pair of
 * height and alpha animators. Each show or hide first cancels running animators and pending
 * delayed hides, so the latest request wins.
 */
package ua.lormelor.lormelor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import ua.lormelor.common.data.BannerRepository;
import ua.lormelor.common.data.ChannelRepository;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.TopBanner;
import ua.lormelor.lormelor.adapters.CategoriesListAdapter;
import ua.lormelor.lormelor.adapters.CenterLayoutManager;
import ua.lormelor.lormelor.adapters.MainListAdapter;
import ua.lormelor.lormelor.adapters.TopChannelsListAdapter;
import ua.lormelor.lormelor.adapters.TopProgramsPagerAdapter;
import ua.lormelor.lormelor.decorations.SpacingItemDecoration;
import ua.lormelor.lormelor.effects.ShadowItemDecoration;

public class MainListHeaderViewHolder extends RecyclerView.c0 {
    private androidx.fragment.app.k_2 fragmentManager;
    private Context context;
    private int topProgramsHeight;
    /**
     * These start as empty animators rather than null, so stopTopProgramsAnimators can cancel them
     * before any show or hide has run; each show or hide replaces both.
     */
    private ValueAnimator heightAnimator = new ValueAnimator();
    private ValueAnimator alphaAnimator = new ValueAnimator();
    /**
     * Only carries the delayed hide, and stopTopProgramsAnimators drops everything queued on it. A
     * hide posted less than 100 ms earlier is therefore discarded when another request arrives.
     */
    private Handler handler = new Handler();
    private MainListAdapter.MainListListener listener;
    private CategoriesListAdapter.Listener categoryListener;

    @BindView(R.id.top_programs)
    AutoScrollViewPager topProgramsPager;
    private TopProgramsPagerAdapter topProgramsAdapter;

    @BindView(R.id.top_slider)
    RecyclerView topChannelsSlider;
    private TopChannelsListAdapter topChannelsAdapter;

    @BindView(R.id.cats)
    RecyclerView catsListView;
    private CategoriesListAdapter categoriesAdapter;
    /**
     * Null until setCategory is called; while it is null, updateCategories does nothing and the
     * repositories are queried with null.
     */
    private ChannelCategory selectedCategory;

    private void hideTopProgramsAnimated() {
        // Fade first, collapse after: the alpha runs from 0 to 300 ms and the height starts after
        // a 300 ms delay, so the pager is transparent before it shrinks from its recorded height
        // to 0.
        heightAnimator = ValueAnimator.ofInt(topProgramsHeight, 0);
        alphaAnimator = ValueAnimator.ofFloat(1f, 0f);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Writes the animated height into the layout params, then requests a layout pass
                // through topChannelsSlider so the new height is applied.
                topProgramsPager.getLayoutParams().height = (Integer) valueAnimator.getAnimatedValue();
                topChannelsSlider.requestLayout();
            }
        });
        heightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set only here, at the end. Cancelling a started hide also runs this
                // listener, because an Android animator reports end after cancel.
                topProgramsPager.setVisibility(View.GONE);

                super.onAnimationEnd(animation);
            }
        });
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                topProgramsPager.setAlpha((Float)valueAnimator.getAnimatedValue());
            }
        });
        heightAnimator.setDuration(300);
        heightAnimator.setStartDelay(300);
        alphaAnimator.setDuration(300);
        heightAnimator.start();
        alphaAnimator.start();
    }

    private void showTopProgramsAnimated() {
        topProgramsPager.setVisibility(View.VISIBLE);
        // Height is zeroed first so the pager grows from nothing instead of appearing at full
        // size.
        topProgramsPager.getLayoutParams().height = 0;
        heightAnimator = ValueAnimator.ofInt(0, topProgramsHeight);
        alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                topProgramsPager.getLayoutParams().height = (Integer) valueAnimator.getAnimatedValue();
                topChannelsSlider.requestLayout();
            }
        });
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                topProgramsPager.setAlpha((Float)valueAnimator.getAnimatedValue());
            }
        });
        heightAnimator.setDuration(300);
        // Reverse of the hide: the height grows over the first 300 ms, then the alpha fades in
        // over the next 300 ms.
        alphaAnimator.setDuration(300);
        alphaAnimator.setStartDelay(300);
        heightAnimator.start();
        alphaAnimator.start();
    }

    private void stopTopProgramsAnimators() {
        if (heightAnimator != null) {
            heightAnimator.cancel();
        }
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        // The null token removes every callback on this handler, including a queued
        // hideTopProgramsAnimated.
        handler.removeCallbacksAndMessages(null);
    }

    private void hideTopPrograms(boolean animation) {
        stopTopProgramsAnimators();
        // An animated hide is skipped if the pager is already GONE. Otherwise it is posted 100 ms
        // later, so a following call can still cancel it through the handler.
        if (animation && topProgramsPager.getVisibility() != View.GONE) {
            handler.postDelayed(() -> MainListHeaderViewHolder.this.hideTopProgramsAnimated(), 100);
        } else {
            topProgramsPager.setVisibility(View.GONE);
        }
    }

    private void showTopPrograms(boolean animation) {
        stopTopProgramsAnimators();
        if (animation && topProgramsPager.getVisibility() != View.VISIBLE) {
            showTopProgramsAnimated();
        } else {
            // The instant path also restores full alpha and the recorded height, undoing whatever
            // a cancelled animation left behind.
            topProgramsPager.setVisibility(View.VISIBLE);
            topProgramsPager.setAlpha(1f);
            topProgramsPager.getLayoutParams().height = topProgramsHeight;
        }
    }

    private void setupCategories() {
        LinearLayoutManager horizontalLayoutManager
                = new CenterLayoutManager(context);
        horizontalLayoutManager.D2(LinearLayoutManager.HORIZONTAL);
        catsListView.setLayoutManager(horizontalLayoutManager);
        categoriesAdapter = new CategoriesListAdapter(categoryListener);
        catsListView.setAdapter(categoriesAdapter);
        updateCategories();
    }

    private void updateCategories() {
        ArrayList<ChannelCategory> cats = ChannelRepository.getCategories();
        if (cats != null && cats.size() > 0
                && selectedCategory != null) {
            // The adapter receives the list only while it holds none, so later calls keep the
            // first list and only move the selection.
            if (categoriesAdapter.getCategories() == null) {
                categoriesAdapter.setCategories(cats);
            }
            categoriesAdapter.setSelectedCategory(selectedCategory);
            // indexOf depends on ChannelCategory equality; a category not in the list gives -1,
            // and then no scroll is posted.
            int index = cats.indexOf(selectedCategory);
            if (index >= 0) {
                // Posted on a fresh Handler, so stopTopProgramsAnimators does not remove it; the
                // index reaches u1 after 300 ms.
                new Handler().postDelayed(() -> catsListView.u1(index), 300);
            }
        }
    }

    private void captureTopProgramsHeight() {
        // Read before any animation rewrites the layout params. Both show paths restore this
        // value, so it must be captured before updateTopPrograms first runs.
        topProgramsHeight = topProgramsPager.getLayoutParams().height;
    }

    public MainListHeaderViewHolder(androidx.fragment.app.k_2 fragmentManager, View itemView, Context context, MainListAdapter.MainListListener listener, CategoriesListAdapter.Listener categoryListener) {
        super(itemView);
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.listener = listener;
        this.categoryListener = categoryListener;
        // Must stay ahead of every use of the @BindView fields below.
        ButterKnife.b(this, itemView);

        topProgramsPager.setInterval(context.getResources().getInteger(R.integer.top_programs_autoscroll_interval));
        topProgramsPager.setStopScrollWhenTouch(true);
        topChannelsSlider.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        topChannelsSlider.i(new SpacingItemDecoration(30));

        // The initial fill is not animated. setupCategories runs last and, with no category
        // selected yet, gives the category adapter no categories.
        captureTopProgramsHeight();
        updateTopPrograms(false);
        updateTopChannels();
        setupCategories();
    }

    public void resetScroll() {
        if (topProgramsPager != null && topProgramsAdapter != null) {
            topProgramsPager.setCurrentItem(0);
        }
        if (topChannelsSlider != null && topChannelsAdapter != null) {
            topChannelsSlider.o1(0);
        }
    }

    public void startTopProgramsAutoScroll() {
        // Auto-scroll starts only when an adapter exists, that is, when the last update found at
        // least one banner.
        if (topProgramsPager != null && topProgramsAdapter != null) {
            topProgramsPager.startAutoScroll();
        }
    }

    public void stopTopProgramsAutoScroll() {
        if (topProgramsPager != null) {
            topProgramsPager.stopAutoScroll();
        }
    }

    public void setCategory(ChannelCategory category) {
        selectedCategory = category;
        updateCategories();
        // Passing true makes the pager show or hide with animation on a category switch, unlike
        // the constructor's initial fill.
        updateTopPrograms(true);
        updateTopChannels();
    }

    public void updateTopChannels() {
        l.a.a.a("updateTopChannels");
        ArrayList<Channel> favoriteChannels = ChannelRepository.getTopChannels(selectedCategory, context);
        // The strip needs more than 8 channels: 9 shows it, while 8 or fewer hides it and drops
        // the adapter, so the next qualifying update builds a new adapter.
        if (favoriteChannels == null || favoriteChannels.size() <= 8) {
            topChannelsAdapter = null;
            topChannelsSlider.setVisibility(View.GONE);
        } else {
            l.a.a.a("updateTopChannels redraw");
            // A new adapter is created only when none is held; otherwise the existing one gets the
            // new list and m() is called on it.
            if (topChannelsAdapter == null) {
                topChannelsAdapter = new TopChannelsListAdapter(context, favoriteChannels, listener);
                topChannelsSlider.setAdapter(topChannelsAdapter);

                if (Build.VERSION.SDK_INT < 21) {
                    topChannelsSlider.m(new ShadowItemDecoration(context));
                }
            } else {
                l.a.a.a("updateTopChannels updating existing top channels");
                topChannelsAdapter.setChannels(favoriteChannels);
                topChannelsAdapter.m();
            }
            topChannelsSlider.setVisibility(View.VISIBLE);
        }
    }

    public void updateTopPrograms(boolean updatedChannels) {
        List<TopBanner> programs = BannerRepository.getTopBanners(selectedCategory, context);
        // With no banners, auto-scroll is stopped and the adapter dropped before the hide, so
        // resetScroll and startTopProgramsAutoScroll then leave the pager alone.
        if (programs == null || programs.size() <= 0) {
            l.a.a.a("updateTopPrograms no top programs");
            topProgramsPager.stopAutoScroll();
            topProgramsAdapter = null;
            hideTopPrograms(updatedChannels);
        } else {
            // The pager is made visible before its adapter is set or updated, and auto-scroll
            // restarts after every update that has banners.
            showTopPrograms(updatedChannels);
            if (topProgramsAdapter == null) {
                l.a.a.a("updateTopPrograms creating new adapter");
                topProgramsAdapter = new TopProgramsPagerAdapter(this.fragmentManager, programs, listener);
                topProgramsPager.setAdapter(topProgramsAdapter);
            } else {
                l.a.a.a("updateTopPrograms updating old adapter");
                topProgramsAdapter.setBanners(programs);
            }
            topProgramsPager.startAutoScroll();
        }
    }
}
