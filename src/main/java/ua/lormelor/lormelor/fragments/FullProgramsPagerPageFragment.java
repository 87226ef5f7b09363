/*
 * Shows one page of programs in a RecyclerView, scrolls it to the selected or currently airing
 * program, and lets the user open a program or toggle a reminder for it. programs and
 * selectedProgram are package-visible fields that this class only reads. onViewCreated fetches the
 * activity-scoped TvViewModel, and onActivityCreated, which runs after it, builds the
 * FullProgramsPageListAdapter with that model. While resumed, a time-tick receiver redraws the
 * adapter each minute. onReminderClick either schedules a ReminderNotifier reminder, with the
 * channel banner bitmap when it loads and is small enough, or cancels one; the first scheduled
 * reminder also shows a one-time dialog.
 */
package ua.lormelor.lormelor.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialogs.ActionDialog;

import java.util.ArrayList;
import java.util.Date;

import logging.Logger;

import app.player.ReminderNotifier;

import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.Program;
import ua.lormelor.common.viewmodels.TvViewModel;
import ua.lormelor.lormelor.activities.MainActivity;
import ua.lormelor.lormelor.adapters.FullProgramsPageListAdapter;

import app.state.AppUtils;
import ua.lormelor.lormelor.R;

public class FullProgramsPagerPageFragment extends Fragment implements FullProgramsPageListAdapter.OnProgramActionListener {
    /**
     * Filled by the binding class during ButterKnife.bind in onCreateView.
     */
    @BindView(R.id.full_program)
    RecyclerView recyclerView;

    /**
     * When null, no adapter is created, findSelectedPosition returns 0 and refreshes do nothing.
     */
    ArrayList<Program> programs;
    /**
     * When null, the scroll target falls back to the program airing right now; a match is by id,
     * not by reference.
     */
    Program selectedProgram;
    /**
     * Stays null when programs was null, which turns refreshAdapter and the configuration-change
     * scroll into no-ops.
     */
    FullProgramsPageListAdapter adapter;

    private TvViewModel viewModel;
    /**
     * Created in onActivityCreated; both the schedule and the cancel paths of onReminderClick go
     * through it.
     */
    private ReminderNotifier reminderScheduler;
    /**
     * Set only in onCreateView when a context exists; showEpgReminderAlert skips the dialog while
     * it is null.
     */
    private SharedPreferences preferences;

    /**
     * Registered in onResume and unregistered in onPause; each minute tick redraws every row
     * through notifyDataSetChanged.
     */
    private BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case Intent.ACTION_TIME_TICK:
                    refreshAdapter();
                    break;
            }
        }
    };

    /**
     * Returns the row to scroll to: the index of the program whose id matches selectedProgram, or,
     * with no selection, of the first program airing now, shifted back by one when the index is
     * above 1. Example: a match at index 5 gives 4, at 1 gives 1, at 0 gives 0; a null list or no
     * match gives 0.
     */
    private int findSelectedPosition() {
        if (programs != null) {
            int position = 0;
            if (selectedProgram != null) {
                for (Program p : programs) {
                    if (p.getId() == selectedProgram.getId()) {
                        if (position > 1) {
                            position --;
                        }
                        return position;
                    }
                    position ++;
                }
            } else {
                Date now = new Date();
                for (Program p : programs) {
                    // Both comparisons are strict, so a program starting or ending exactly now
                    // does not match.
                    if (p.getStart().before(now) && p.getStop().after(now)) {
                        if (position > 1) {
                            position --;
                        }
                        return position;
                    }
                    position ++;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // viewModel was set in onViewCreated, which runs before this callback, so the adapter
        // receives a non-null model.
        if (programs != null) {
            adapter = new FullProgramsPageListAdapter(getContext(), viewModel, programs, this);
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(findSelectedPosition());
        }
        reminderScheduler = new ReminderNotifier(getActivity());
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = (ViewGroup) inflater.inflate(R.layout.full_programs_pager_page, container, false);
        // Must run before the next line, because it is what assigns recyclerView from the inflated
        // view.
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getContext() != null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        }
        return view;
    }

    /**
     * Pairs with onResume: the receiver is only registered while this fragment is in that state, so time
     * ticks never refresh a hidden page.
     */
    @Override
    public void onPause() {
        super.onPause();

        AppUtils.unregisterReceiverSafely(requireActivity(), timeTickReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);

        AppUtils.registerReceiverCompat(requireActivity(), timeTickReceiver, intentFilter);

        // Redraws at once on resume, because ticks that arrived while paused were not received.
        refreshAdapter();
    }

    /**
     * No-op until onActivityCreated has built an adapter.
     */
    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(TvViewModel.class);
        // Sets the list's bottom padding to the system-bar bottom inset so the last rows can
        // scroll clear of the bars; left, top and right padding stay as they were.
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
                androidx.core.graphics.Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                Logger.log("insets botton %s", systemBars.bottom);

                recyclerView.setPadding(recyclerView.getPaddingLeft(),
                        recyclerView.getPaddingTop(),
                        recyclerView.getPaddingRight(),
                        systemBars.bottom);
                // The insets are returned unchanged.
                return insets;
            }
        });
    }

    @Override
    public void onProgramClick(Program program) {
        // Clicks are ignored while detached; the cast requires the host activity to be a
        // MainActivity.
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            ((MainActivity)activity).showProgramDetail(program);
        }
    }

    @Override
    public void onReminderClick(final Program program) {
        // Captured once, so the future-start check and deltaStart use the same instant.
        Date now = new Date();

        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Only programs that have not started yet are handled; a null or already started program
        // leaves everything unchanged.
        if (program != null && program.getStart().after(now)) {
            Channel channel = viewModel.getChannelById(program.getChannelId());
            // A missing channel or channel name ends the click with no reminder change.
            if (channel == null || channel.getName() == null) {
                return;
            }
            final String channelName = channel.getName();

            long creationTime = System.currentTimeMillis();

            Logger.log("onProgramClick: %d", program.getId());
            Intent playIntent = new Intent(activity, MainActivity.class);
            // The reminder's intent reopens MainActivity with a play URI built from the channel
            // URL.
            playIntent.setData(Uri.parse("lormelor://play/" + channel.getUrl()));

            // show preemptive notification at 15 mins before start or exact notification
            final long preemptiveTime = 900_000;
            final long deltaStart = program.getStart().getTime() - now.getTime();
            // The lead time is 900,000 ms (15 minutes) only when the start is further away than
            // that, otherwise 0 for an exact-time reminder. Example: a start in 40 minutes gives
            // 900,000; a start in 10 minutes, or in exactly 15, gives 0.
            long showPreemptiveTimes = deltaStart > preemptiveTime ? preemptiveTime : 0;

            if (showPreemptiveTimes > 0) {
                Logger.log("onProgramClick setting preemptive notification");
            } else {
                Logger.log("onProgramClick setting exact notification");
            }

            // isArchiveAvailable picks the branch: false schedules a new reminder, true cancels
            // one.
            if (!viewModel.isArchiveAvailable(program)) { // reminder
                Logger.log("onProgramClick: will set reminder");
                // Copied into a final local so the anonymous Glide target below can read it.
                final long finalShowPreemptiveTimes = showPreemptiveTimes;

                // The banner load is asynchronous: scheduling happens later in a callback, while
                // toggleReminder and the dialog below run right away.
                com.bumptech.glide.Glide.with(activity)
                        .asBitmap()
                        .load(channel.getBanner())
                        .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // A failed banner load still schedules the reminder, only without
                                // a picture.
                                setReminderWithoutImage(activity, program, finalShowPreemptiveTimes, channelName, playIntent);
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                // Bitmaps of 1,000,000 bytes or more are not attached. Example: a
                                // 400x400 ARGB_8888 bitmap is 400*400*4 = 640,000 bytes and is
                                // attached; a 600x600 one is 1,440,000 bytes and is not.
                                if (resource.getByteCount() < 1_000_000) {
                                    reminderScheduler.scheduleReminder(activity, program.getStart().getTime(), finalShowPreemptiveTimes, program.getTitle(), channelName, program.getId(), playIntent, resource);
                                    Logger.log("onProgramClick: reminder set with image");
                                } else {
                                    setReminderWithoutImage(activity, program, finalShowPreemptiveTimes, channelName, playIntent);
                                }
                            }
                        });

                viewModel.toggleReminder(program);
                showEpgReminderAlert(activity);
            } else { // cancel reminder
                // Cancels with the same start time, title, channel name, id and play intent that
                // scheduling uses, and no image.
                reminderScheduler.cancelReminder(getActivity(), program.getStart().getTime(), program.getTitle(), channelName, program.getId(), playIntent, null);
                viewModel.resetProgram(program);
            }
        }
    }

    /**
     * Shared fallback for a failed or oversized banner load; schedules with a null bitmap.
     */
    private void setReminderWithoutImage(Activity activity, Program program, long showPreemptiveTimes, String channelName, Intent playIntent) {
        reminderScheduler.scheduleReminder(activity, program.getStart().getTime(), showPreemptiveTimes, program.getTitle(), channelName, program.getId(), playIntent, null);
        Logger.log("onProgramClick: reminder set without image");
    }

    /**
     * Shows the first-reminder dialog only while a boolean preference under a fixed key is unset,
     * then sets it to true, so later reminders show nothing.
     */
    private void showEpgReminderAlert(Context context) {
        if (preferences != null) {
            boolean userHasSeenEpgReminderAlertPref = preferences.getBoolean("li.mytv.MainActivity.user_seen_epg_reminder_alert_pref_key.lormelor", false);

            if (!userHasSeenEpgReminderAlertPref) {
                new ActionDialog(requireContext())
                        .setTitleRes(R.string.dialog_first_reminder_set_title)
                        .setMessageRes(R.string.dialog_first_reminder_set_instructions)
                        .setPositiveButton(R.string.button_ok, null)
                        .show();

                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("li.mytv.MainActivity.user_seen_epg_reminder_alert_pref_key.lormelor", true);
                editor.apply();
            }
        }
    }

    /**
     * Scrolls back to the selected or airing program after a configuration change; skipped before
     * the view or the adapter exists.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (recyclerView != null && adapter != null) {
            recyclerView.scrollToPosition(findSelectedPosition());
        }
    }
}
