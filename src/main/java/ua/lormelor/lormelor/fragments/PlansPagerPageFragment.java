/*
 * Shows one subscription plan as a page, with its title, subtitle, subscribe button and a grid of
 * its channels split under group headings. The plan id travels in the fragment arguments from
 * newInstance to onCreate, which loads the plan. onResume binds the plan to the views each time
 * the page comes back. The subscribe button opens a price selection bottom sheet, and so does
 * reaching the end of the channel list while the plan can be bought; a guard keeps the sheet from
 * showing twice.
 */
package ua.lormelor.lormelor.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import l.a.a;

import ua.lormelor.common.repository.PlanRepository;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.plans.ChannelGroup;
import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.adapters.PlanChannelsListAdapter;
import ua.lormelor.lormelor.views.AutofitRecyclerView;

public class PlansPagerPageFragment extends Fragment {

    @BindView(R.id.root)
    View rootView;
    @BindView(R.id.planTitle)
    TextView planTitle;
    @BindView(R.id.planSubtitle)
    TextView planSubtitle;
    @BindView(R.id.subscribe)
    Button subscribeButton;
    @BindView(R.id.channels)
    AutofitRecyclerView channelsList;

    /**
     * Loaded in onCreate; null when the repository has no plan for the id, and then bindPlan and
     * the preview animation do nothing.
     */
    private Plan plan;
    private PlanChannelsListAdapter channelsAdapter;

    PriceSelectionBottomSheetFragment priceSelectionSheet;
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * The id is stored under the "planid" argument key, which onCreate reads back; fragment
     * arguments are kept when the fragment is re-created.
     */
    public static PlansPagerPageFragment newInstance(int planId) {
        PlansPagerPageFragment f = new PlansPagerPageFragment();
        Bundle args = new Bundle();
        args.putInt("planid", planId);
        f.setArguments(args);
        a.a("newInstance");
        return f;
    }

    /**
     * Turns the groups into one list for the adapter. Each named group contributes its name as a
     * String followed by its channels, and an unnamed group only its channels. Example: [A: c1,
     * c2] and [no name: c3] become ["A", c1, c2, c3].
     */
    private ArrayList<?> flattenGroups(ArrayList<ChannelGroup> groups) {
        ArrayList<Object> flatList = new ArrayList<>();
        for (ChannelGroup group : groups) {
            if (group.getName() != null) {
                flatList.add(group.getName());
            }
            flatList.addAll(group.getChannels());
        }
        return flatList;
    }

    private void bindPlan() {
        if (plan != null) {
            planTitle.setText(plan.getName());
            planSubtitle.setText(plan.getSubtitle());
            subscribeButton.setText(plan.getButton());

            // A plan that can be bought gets an enabled button and full opacity; otherwise the
            // button is disabled and grey and the whole page is dimmed to 70%.
            if (plan.isCanBuy()) {
                subscribeButton.setEnabled(true);
                subscribeButton.setBackgroundColor(com.mikepenz.materialize.e.a.l(getActivity(), 2130969346));
                rootView.setAlpha(1f);
            } else {
                subscribeButton.setEnabled(false);
                subscribeButton.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bug_grey));
                rootView.setAlpha(0.7f);
            }

            final ArrayList<?> planChannels = flattenGroups(plan.getChannels());
            channelsAdapter = new PlanChannelsListAdapter(getActivity(), planChannels);
            channelsList.setAdapter(channelsAdapter);
            // bindPlan runs on every onResume, so the previous listener is removed before adding
            // the new one.
            channelsList.removeOnScrollListener(scrollListener);
            channelsList.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
                // Opens the price sheet when scrolling stops at the bottom edge and the plan can
                // be bought. The bottom edge is reached when offset plus visible extent is at
                // least the full range, for example 900 + 600 >= 1500.
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    int vert = recyclerView.computeVerticalScrollOffset();
                    int height = recyclerView.computeVerticalScrollExtent();
                    int fullRange = recyclerView.computeVerticalScrollRange();
                    if (vert + height >= fullRange &&
                            newState == RecyclerView.SCROLL_STATE_IDLE &&
                            plan.isCanBuy()) {
                        showBottomSheetDialog();
                    }
                }
            });
            updateSpanSizeLookup(planChannels);
        }
    }

    /**
     * Channels take one cell, and anything else, here the group name strings from flattenGroups,
     * spans the full row. For ["A", c1, c2, c3], position 0 is full width and positions 1 to 3 are
     * single cells.
     */
    private void updateSpanSizeLookup(final ArrayList<?> items) {
        final GridLayoutManager layoutManager = (GridLayoutManager) channelsList.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (items.get(position) instanceof Channel) ? 1 : layoutManager.getSpanCount();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a.a("onCreate");
        // The id defaults to 0 when the fragment has no arguments.
        plan = PlanRepository.getPlan(getArguments() != null ? getArguments().getInt("planid") : 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        a.a("onCreateView");
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.plan_fragment, container, false);
        ButterKnife.bind(this, v);
        channelsList.setHasFixedSize(true);
        channelsList.setNestedScrollingEnabled(false);
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (channelsList != null) {
            // Halts any running scroll, including the preview animation, when the page leaves the
            // foreground.
            channelsList.stopScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        a.a("onResume");
        bindPlan();
    }

    /**
     * Nudges the channel grid down 300 pixels and, 800 ms later, back up 300 to hint that the list
     * scrolls; skipped until the plan has been loaded and bound.
     */
    public void playPreviewAnimation() {
        // A null plan is logged as null and the animation is skipped.
        a.a("preview! %s", plan != null ? plan.getName() : null);
        if (plan != null && channelsAdapter != null && channelsList != null) {
            channelsList.smoothScrollBy(0, 300, new AccelerateDecelerateInterpolator());

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    channelsList.smoothScrollBy(0, -300, new AccelerateDecelerateInterpolator());
                }
            }, 800);
        }
    }

    /**
     * Reached from the subscribe button and from the scroll listener. A new sheet is created only
     * when none exists or the previous one is no longer added, so repeated triggers don't stack
     * sheets; nothing opens without a plan.
     */
    @OnClick(R.id.subscribe)
    public void showBottomSheetDialog() {
        if (priceSelectionSheet == null || !priceSelectionSheet.isAdded()) {
            if (plan != null) {
                a.a("showBottomSheetDialog 2: %s", plan);
                priceSelectionSheet = PriceSelectionBottomSheetFragment.newInstance(plan.getId());
                priceSelectionSheet.show(getActivity().getSupportFragmentManager(),
                        "Custom Bottom Sheet");
            }
        }
    }
}
