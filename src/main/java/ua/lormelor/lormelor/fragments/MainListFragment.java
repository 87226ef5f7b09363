/*
 * Shows the channels of a category in a grid RecyclerView, with a full-width header row at
 * position 0, and keeps the list current from broadcasts, lifecycle callbacks and adapter
 * callbacks. onActivityCreated builds the adapter through reloadList and registers a receiver.
 * Depending on the broadcast action, the receiver rebuilds the items, refreshes only the visible
 * rows, or touches only the header; onDestroyView unregisters it. Item lists come from buildItems,
 * and after each rebuild the span lookup is replaced so positions match the new item count.
 * Pausing stamps the time, and resuming after more than three minutes rewinds the list. Play,
 * info, banner and reorder events from the adapter are passed on to the hosting MainActivity when
 * the host is one.
 */
package ua.lormelor.lormelor.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import l.a.a;

import ua.lormelor.common.repository.ChannelRepository;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.TopBanner;
import ua.lormelor.lormelor.GridLayoutManager;
import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.activities.MainActivity;
import ua.lormelor.lormelor.adapters.CategoriesListAdapter;
import ua.lormelor.lormelor.adapters.MainListAdapter;
import ua.lormelor.lormelor.ListItemDecoration;
import ua.lormelor.lormelor.ListItemAnimator;
import ua.lormelor.lormelor.helpers.DragCallback;

public class MainListFragment extends BaseFragment implements MainListAdapter.MainListListener, MainListAdapter.OnItemMovedListener {

    /**
     * Three minutes, or 180000 ms; a pause longer than this makes onResume rewind the list through
     * reloadIfStale.
     */
    private static final long refreshIntervalMs = TimeUnit.MINUTES.toMillis(3);

    /**
     * Remembered by selectChannel so that setupAdapter can reapply the selection to an adapter
     * created later; cleared by clearSelectedChannel.
     */
    Channel selectedChannel;

    @BindView(R.id.list)
    RecyclerView listView;
    /**
     * Created by setupAdapter and then reused by later reloads; many methods here do nothing while
     * it is still null.
     */
    MainListAdapter adapter;

    /**
     * Wall-clock time of the last onPause. It stays 0 until the first pause, which keeps
     * reloadIfStale from firing on the first resume.
     */
    private long pausedAtMillis = 0;

    /**
     * Attached through an ItemTouchHelper in setupAdapter; reloadList turns dragging on only while
     * isFavoritesCategorySelected holds.
     */
    private DragCallback dragCallback;

    //if the list has been paused longer than the refresh interval, reset it
    private void reloadIfStale() {
        // Example: paused at T and resumed at T + 200000 ms gives 200000 > 180000, so the list is
        // reset; a resume at T + 60000 leaves it alone.
        if (pausedAtMillis > 0
                && System.currentTimeMillis() - pausedAtMillis > refreshIntervalMs) {
            resetList();
        }
    }

    //remove channel from the lsit
    private void removeChannelFromList(Channel channel) {
        if (adapter == null) {
            return;
        }
        List<Object> items = adapter.getItems();
        // index stays -1 when no channel has a matching id, and then nothing is removed or
        // notified.
        int index = -1;
        // Adapter positions run one ahead of item indexes because the header sits at position 0,
        // so a channel found at index 4 is removed at position 5.
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof Channel && ((Channel)item).getId() == channel.getId()) {
                index = i + 1; //Account the header
                break;
            }
        }
        a.a("removeChannel: %s, %s", channel, index);
        if (index > -1) {
            // The adapter drops the channel from its data before the removal is announced, so the
            // RecyclerView animates out just that row instead of redrawing everything.
            adapter.removeChannel(channel);
            adapter.notifyItemRemoved(index);
            adapter.notifyItemRangeChanged(index, 1);
        }
    }

    /**
     * Pauses the header through the adapter and jumps straight back to the first position; reached
     * only from reloadIfStale after a long pause.
     */
    private void resetList() {
        if (adapter != null) {
            adapter.pauseHeader();
        }
        listView.scrollToPosition(0);
    }

    /**
     * Gives the row at position 0 and the row at position items.size() + 1 the full span count,
     * and every other row one cell. With 10 items, positions 0 and 11 are full width and positions
     * 1 to 10 are single cells. The lookup captures this particular list, so every rebuild must
     * install a new one.
     */
    private void updateSpanSizeLookup(ArrayList<Object> items) {
        final GridLayoutManager layoutManager = (GridLayoutManager) listView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position == 0 || position == (items.size() + 1)) ?
                        layoutManager.getSpanCount() : 1;
            }
        });
    }

    private void refreshTopChannels() {
        if (adapter != null) {
            adapter.refreshHeader();
        }
    }

    /**
     * Clears the adapter's header loading state when top banners change or the fragment resumes.
     */
    private void refreshTopBanners() {
        if (adapter != null) {
            adapter.clearHeaderLoading();
        }
    }

    /**
     * Copies the category currently chosen in MainActivity into the adapter; does nothing under
     * another host or before the adapter exists.
     */
    private void updateCurrentCategory() {
        if (getActivity() instanceof MainActivity) {
            ChannelCategory category = ((MainActivity)getActivity()).getCurrentCategory();
            if (adapter != null) {
                adapter.setCategory(category);
            }
        }
    }

    /**
     * True only when there is an activity, this fragment has a category, and that category equals
     * the one ChannelRepository reports as current. This gates dragging and decides whether
     * favorite changes rebuild the list or only refresh it.
     */
    private boolean isFavoritesCategorySelected() {
        FragmentActivity activity = getActivity();
        ChannelCategory category = getCategory();
        return activity != null && category != null && category.equals(ChannelRepository.getCurrentCategory(activity));
    }

    /**
     * Nothing is created when buildItems returns null, so later reloadList calls keep landing here
     * until items are available. Items and category are set before the adapter is attached to the
     * list. A pending selection is applied afterwards, and the span lookup and drag helper are
     * wired to the same items and adapter.
     */
    private void setupAdapter() {
        ArrayList<Object> items = buildItems();
        if (items != null) {
            // Category tiles look the clicked category up again in ChannelRepository by id and
            // open it only if the repository still has it.
            CategoriesListAdapter.Listener categoriesListener = new CategoriesListAdapter.Listener() {
                @Override
                public void onCategoryClick(ChannelCategory category) {
                    ChannelCategory loadedCategory = ChannelRepository.getCategoryById(category.getId());
                    if (loadedCategory != null) {
                        a.a("Category clicked");
                        ((MainActivity)requireActivity()).openCategory(loadedCategory);
                    }
                }
            };
            adapter = new MainListAdapter(getActivity(), getContext(), this, categoriesListener, this);
            adapter.setItemAnimator(new ListItemAnimator());
            adapter.addItemDecoration(new ListItemDecoration());
            adapter.setItems(items);
            updateCurrentCategory();
            listView.setAdapter(adapter);
            if (selectedChannel != null) {
                adapter.setSelectedChannel(selectedChannel);
            }
            updateSpanSizeLookup(items);
            // setupAdapter is only called from reloadList, which switches dragging on or off right
            // after this returns.
            dragCallback = new DragCallback(adapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
            itemTouchHelper.attachToRecyclerView(listView);
        }
    }

    private void reloadListScrollingTop() {
        reloadList(true);
    }

    /**
     * Rebuilds the items in place when both the view and the adapter exist, and otherwise falls
     * back to setupAdapter. In either case the drag state is then recomputed for the current
     * category.
     */
    private void reloadList(boolean scrollToTop) {
        if (listView != null && adapter != null) {
            ArrayList<Object> items = buildItems();
            if (items != null) {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                updateSpanSizeLookup(items);
                if (scrollToTop) {
                    // The scroll is posted so it runs after the RecyclerView has handled the
                    // data-set change, not against the old layout.
                    listView.post(new Runnable() {
                        @Override
                        public void run() {
                            listView.scrollToPosition(0);
                        }
                    });
                }
            }
        } else {
            setupAdapter();
        }
        if (dragCallback != null) {
            dragCallback.setDragEnabled(isFavoritesCategorySelected());
        }
    }

    /**
     * Stops the header through the adapter, and showTopBanners resumes it; both do nothing before
     * the adapter exists.
     */
    public void hideTopBanners() {
        if (adapter != null) {
            adapter.stopHeader();
        }
    }

    public void showTopBanners() {
        if (adapter != null) {
            adapter.resumeHeader();
        }
    }

    /**
     * Compares the fresh item count with the adapter's count. Equal sizes mean only row contents
     * changed, so only the visible holders are rebound and the scroll position is kept. A
     * different size, such as after a channel was added, triggers a full reload that scrolls to
     * the top. Nothing happens while the adapter or the items are null.
     */
    public void refreshListItems() {
        ArrayList<Object> items = buildItems();
        if (adapter != null && items != null) {
            if (adapter.getItems() != null && adapter.getItems().size() == items.size()) {
                adapter.refreshVisibleHolders();
            } else {
                reloadListScrollingTop();
            }
        }
    }

    /**
     * Registered in onActivityCreated and unregistered in onDestroyView. The system minute tick
     * and program updates only refresh rows, and channel updates rebuild the list and scroll to
     * the top. Banner and top-channel updates touch only the header, and favorite changes rebuild
     * the list only when the shown category is the current one.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case Intent.ACTION_TIME_TICK:
                    a.a("ACTION_TIME_TICK");
                    refreshListItems();
                    break;
                case "li.mytv.Broadcast.ChannelsUpdated":
                    a.a("CHANNELS_UPDATED");
                    reloadListScrollingTop();
                    break;
                case "li.mytv.MainActivity.Broadcast.CurrentCategoryChanged":
                    a.a("EVENT_CURRENT_CATEGORY_CHANGED");
                    // The list is rebuilt without the immediate scroll and the new category is
                    // pushed to the adapter; a smooth scroll to the top starts 300 ms later.
                    reloadList(false);
                    updateCurrentCategory();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.smoothScrollToPosition(0);
                        }
                    }, 300);
                    break;
                case "li.mytv.Broadcast.TopBannersUpdated":
                    a.a("TOP_BANNERS_UPDATED");
                    refreshTopBanners();
                    break;
                case "li.mytv.Broadcast.TopChannelsUpdated":
                    a.a("TOP_CHANNELS_UPDATED");
                    refreshTopChannels();
                    break;
                case "li.mytv.Broadcast.LiteProgramUpdated":
                    a.a("LITE_PROGRAMS_UPDATED");
                    refreshListItems();
                    break;
                case "li.mytv.Broadcast.ChannelAddedToFavorites":
                    // With the current category on screen, an added channel changes the item
                    // count, so the list is rebuilt; otherwise only the rows are refreshed.
                    if (isFavoritesCategorySelected()) {
                        reloadListScrollingTop();
                    } else {
                        refreshListItems();
                    }
                    break;
                case "li.mytv.Broadcast.ChannelRemovedFromFavorites":
                    if (isFavoritesCategorySelected()) {
                        // The channel id comes from the intent extra, -1 when it is missing, and
                        // is looked up in ChannelRepository so the row can be removed with an
                        // animation instead of a full rebuild.
                        int channelId = intent.getIntExtra("li.mytv.Broadcast.Extra.ChannelID", -1);
                        Channel channel = ChannelRepository.getChannelById(channelId);
                        removeChannelFromList(channel);
                        // The span lookup is rebuilt from a fresh item list, so the full-width
                        // position after the last item follows the new item count.
                        ArrayList<Object> items = buildItems();
                        if (items != null) {
                            updateSpanSizeLookup(items);
                        }
                    } else {
                        refreshListItems();
                    }
                    break;
            }
        }
    };

    /**
     * reloadListScrollingTop lands in setupAdapter here because the adapter is still null. Then
     * updateReceiver is registered on the activity for the system minute tick and the app's update
     * broadcasts.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        reloadListScrollingTop();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction("li.mytv.Broadcast.ChannelsUpdated");
        intentFilter.addAction("li.mytv.Broadcast.TopBannersUpdated");
        intentFilter.addAction("li.mytv.Broadcast.TopChannelsUpdated");
        intentFilter.addAction("li.mytv.Broadcast.LiteProgramUpdated");
        intentFilter.addAction("li.mytv.Broadcast.ChannelAddedToFavorites");
        intentFilter.addAction("li.mytv.Broadcast.ChannelRemovedFromFavorites");
        intentFilter.addAction("li.mytv.MainActivity.Broadcast.CurrentCategoryChanged");

        getActivity().registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the list layout and binds listView through ButterKnife; the adapter is attached
        // later, in onActivityCreated.
        View v = inflater.inflate(R.layout.list, container, false);
        ButterKnife.bind(this, v);

        listView.setHasFixedSize(false);
        listView.setNestedScrollingEnabled(false);
        listView.setFocusableInTouchMode(true);
        listView.setFocusable(true);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver registered in onActivityCreated, so broadcasts stop reaching a
        // list whose view is gone.
        getActivity().unregisterReceiver(updateReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read by reloadIfStale on the next resume.
        pausedAtMillis = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows, banners and top channels are refreshed first; reloadIfStale then rewinds the list
        // only if the pause lasted over three minutes.
        refreshListItems();
        refreshTopBanners();
        refreshTopChannels();
        reloadIfStale();
    }

    @Override
    public void onChannelPlay(Channel channel) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openChannel(channel);
        }
    }

    @Override
    public void onChannelsReordered() {
        // Collects only the Channel entries from the adapter's items, in their new order, and
        // skips other item types. It then saves that order and lets MainActivity refresh. Does
        // nothing before the adapter exists.
        if (adapter != null) {
            List<Object> items = adapter.getItems();
            ArrayList<Channel> channels = new ArrayList<>();
            for (Object item : items) {
                if (item instanceof Channel) {
                    channels.add((Channel)item);
                }
            }
            ChannelRepository.saveChannelsOrder(getActivity(), channels);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity)getActivity()).refreshAfterReorder();
            }
        }
    }

    @Override
    public void onChannelInfoClick(Channel channel) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showChannelInfo(channel);
        }
    }

    @Override
    public void onTopBannerClick(TopBanner topBanner) {
        a.a("onTopBannerClick");
        // Ignored for a null banner or for a host other than MainActivity; the banner is reported
        // to the activity before it is acted on.
        if (getActivity() instanceof MainActivity && topBanner != null) {
            MainActivity activity = (MainActivity) getActivity();
            activity.onBannerShown(topBanner);
            //Handle launch channel action
            if (topBanner.getType() == 2 || topBanner.getChannelId() > 0) {
                // Reached for type 2 or for any positive channel id; a channel id the repository
                // doesn't know leaves the click without effect.
                Channel channel = ChannelRepository.getChannelById(topBanner.getChannelId());
                if (channel != null) {
                    activity.openChannel(channel);
                }
            } else {
                //Open url externally or in the app
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The banner's action string becomes the intent's data URI; type 0 starts the
                // activity directly, and any other type goes to openInApp.
                intent.setData(Uri.parse(topBanner.getAction()));
                if (topBanner.getType() == 0) {
                    activity.startActivity(intent);
                } else {
                    activity.openInApp(intent);
                }
            }
        }
    }

    /**
     * Stores the selection even without an adapter, so setupAdapter can apply it later.
     */
    public void selectChannel(Channel channel) {
        selectedChannel = channel;
        if (adapter != null) {
            adapter.setSelectedChannel(channel);
        }
    }

    public void clearSelectedChannel() {
        selectedChannel = null;
        if (adapter != null) {
            adapter.clearSelectedChannel();
        }
    }

    /**
     * A null channel is ignored; otherwise the channel is played through onChannelPlay and then
     * reported to MainActivity.
     */
    @Override
    public void onChannelSelected(Channel channel) {
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            if (channel != null) {
                onChannelPlay(channel);
                activity.notifyChannelSelected(channel);
            }
        }
    }
}
