/*
 * Shows programs as RecyclerView rows, each with a start time, a title, an archive icon with a
 * circle, and a reminder badge. The adapter constructor reads the colors and the reminder-badge
 * counter once, and every ViewHolder shares them along with the measured time-column width. Each
 * new ViewHolder binds its views, fixes the time column width and wires its tap handlers. bind
 * then has updateView style the row by comparing the program's start and stop with the current
 * time, and taps reach the caller through OnProgramActionListener.
 */
package ua.lormelor.lormelor.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import app.state.AppSettings;

import ua.lormelor.common.models.Program;
import ua.lormelor.common.viewmodels.TvViewModel;

import logging.Logger;
import ua.lormelor.lormelor.R;

public class FullProgramsPageListAdapter extends RecyclerView.Adapter<FullProgramsPageListAdapter.ViewHolder> {

    /**
     * Row taps arrive here: onProgramClick for the row of a program that has started,
     * onReminderClick for the reminder badge. Neither is called while the listener is null.
     */
    public interface OnProgramActionListener {
        void onProgramClick(Program program);

        void onReminderClick(Program program);
    }

    private OnProgramActionListener listener;
    private Context context;
    private TvViewModel tvViewModel;
    private ArrayList<Program> programs;
    private Calendar calendar;
    private final DateFormat timeFormat;
    /**
     * Pixel width given to every time column. It is 0 until the first ViewHolder created measures
     * it, and later rows reuse that value.
     */
    private int timeWidth = 0;
    private int activeColor;
    private int textColor;
    private int archiveColor;

    /**
     * Number of recorded badge showings at which the reminder hint stops appearing. It also scales
     * the hint's fade in updateView, and because it is static all adapters share it.
     */
    public static int reminderBadgeLimit = 500;
    private Program currentProgram;
    private Boolean showReminderBadge = false;
    private int seenReminderBadgeTimes = 0;
    private boolean highlightFuture = false;

    public FullProgramsPageListAdapter(Context context, TvViewModel tvViewModel, ArrayList<Program> programs, OnProgramActionListener listener) {
        this.context = context;
        this.tvViewModel = tvViewModel;
        this.programs = programs;
        this.timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        this.listener = listener;

        // A time of 12:12 has two digits in both hour and minute, in 12-hour and 24-hour formats
        // alike. The ViewHolder formats it to measure the time column.
        calendar = new GregorianCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 12);

        // Бадж напоминаний показываем, пока число его показов меньше reminderBadgeLimit
        int seenReminderBadgeTimes = PreferenceManager.getDefaultSharedPreferences(context).getInt("li.mytv.MainActivity.user_seen_epg_reminder_badge_times_pref_key.lormelor", 0);
        // The local read shadows the field. Copying it lets updateView fade the hint according to
        // how often it has been seen.
        this.seenReminderBadgeTimes = seenReminderBadgeTimes;
        // This is fixed for the adapter's lifetime. With the limit at 500, a stored count of 499
        // still shows the hint and 500 hides it, and a missing preference counts as 0.
        showReminderBadge = (seenReminderBadgeTimes < reminderBadgeLimit);

        setupColors();
    }

    private void setupColors() {
        activeColor = context.getResources().getColor(R.color.program_active);
        archiveColor = context.getResources().getColor(R.color.program_archive);

        TypedValue textColorTypedValue = new TypedValue();
        TypedArray textColorTypedArray = context.obtainStyledAttributes(textColorTypedValue.data, new int[]{android.R.attr.textColorPrimary});
        // Falls back to -1, which is opaque white, when the theme gives no textColorPrimary. The
        // TypedArray must be recycled after reading.
        textColor = textColorTypedArray.getColor(0, -1);
        textColorTypedArray.recycle();
    }

    @Override
    public void onBindViewHolder (FullProgramsPageListAdapter.ViewHolder holder, int position){
        holder.bind(programs.get(position));
    }

    @Override
    public FullProgramsPageListAdapter.ViewHolder onCreateViewHolder (ViewGroup parent,int viewType){
        // attachToParent is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.full_programs_list_item_light, parent, false);
        return new FullProgramsPageListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount () {
        return programs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Program last bound to this row, read by both tap handlers and by updateView. It is
         * separate from the adapter's field of the same name, which updateView reaches through
         * FullProgramsPageListAdapter.this.
         */
        private Program currentProgram;

        @BindView(R.id.text1)
        TextView timeText;

        @BindView(2131362914)
        TextView titleText;

        @BindView(R.id.in_reminders)
        ImageView inRemidersBadge;

        @BindView(R.id.arhive)
        ImageView archive;

        @BindView(R.id.circle)
        ImageView circle;

        public ViewHolder(final View itemView) {
            super(itemView);
            // Binding must run first so that timeText and the other view fields are set before
            // they are measured or given listeners.
            ButterKnife.bind(this, itemView);

            // The width is measured only once per adapter, since every row inflates the same
            // layout and uses the same time format.
            if (timeWidth == 0) {
                Rect textRect = new Rect();
                Paint textPaint = timeText.getPaint();
                // The trailing underscore adds one character of slack, because getTextBounds
                // returns only the tight bounds of the drawn glyphs.
                String maxTimeString = timeFormat.format(calendar.getTime()) + "_";
                textPaint.getTextBounds(maxTimeString, 0, maxTimeString.length(), textRect);
                timeWidth = textRect.width();
            }
            // Every row's time column gets the same width so the titles line up.
            ViewGroup.LayoutParams layoutParams = timeText.getLayoutParams();
            layoutParams.width = timeWidth;
            timeText.setLayoutParams(layoutParams);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Date now = new Date();
                    // Taps are ignored for programs that have not started yet, and before the
                    // first bind while currentProgram is still null.
                    if (listener != null && currentProgram != null && currentProgram.getStart().before(now)) {
                        listener.onProgramClick(currentProgram);
                    }
                }
            });
            inRemidersBadge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && currentProgram != null) {
                        listener.onReminderClick(currentProgram);
                        // Redraws the row after the listener runs, so the badge can show any
                        // reminder state the listener changed.
                        updateView();
                    }
                }
            });
        }

        public void bind(Program program) {
            // Must be set before updateView, which reads it, and before any tap, which forwards
            // it.
            this.currentProgram = program;

            timeText.setText(timeFormat.format(program.getStart()));
            titleText.setText(program.getTitle());

            updateView();
        }

        /**
         * Styles the row in three time cases: ended when stop is before now, current when now lies
         * between start and stop, and future when start is after now. A final block then overrides
         * the styling for the row whose id matches the adapter's currentProgram.
         */
        void updateView() {
            int primaryColor = AppSettings.getPrimaryColor();
            Date now = new Date();

            boolean hasArchive = this.currentProgram.isHasArchive();
            Logger.debug("updateView: progeram %s hasArchive %s", this.currentProgram.getTitle(), hasArchive);

            // Архив
            if (hasArchive) {
                // INVISIBLE, not GONE, keeps the icon's space, so titles stay aligned whether or
                // not a program has an archive.
                this.archive.setVisibility(View.VISIBLE);
                this.circle.setVisibility(View.VISIBLE);
            } else {
                // Скрываем, если у программы нет архива
                this.archive.setVisibility(View.INVISIBLE);
                this.circle.setVisibility(View.INVISIBLE);
            }

            // Программы в прошлом
            if (this.currentProgram.getStop().before(now)) {
                // An ended program hides the badge and is dimmed to 45% opacity, while its archive
                // icon is tinted archiveColor at full opacity.
                this.inRemidersBadge.setVisibility(View.INVISIBLE);
                this.timeText.setAlpha(0.45f);
                this.titleText.setAlpha(0.45f);
                this.titleText.setTypeface(null, Typeface.NORMAL);
                this.titleText.setTextColor(textColor);
                this.circle.setAlpha(0.45f);
                this.archive.setColorFilter(archiveColor);
                this.archive.setAlpha(1f);
            }
            // Текущая программа
            else if (this.currentProgram.getStart().before(now) && this.currentProgram.getStop().after(now)) {
                this.inRemidersBadge.setVisibility(View.INVISIBLE);
                this.timeText.setAlpha(0.8f);
                this.titleText.setAlpha(1f);
                this.circle.setAlpha(1f);
                // The running program is bold in the primary color only when the adapter has no
                // currentProgram. Otherwise that emphasis is left to the final block.
                if (FullProgramsPageListAdapter.this.currentProgram == null) {
                    this.titleText.setTypeface(null, Typeface.BOLD);
                    this.titleText.setTextColor(primaryColor);
                } else {
                    this.titleText.setTypeface(null, Typeface.NORMAL);
                    this.titleText.setTextColor(textColor);
                }
                this.archive.setColorFilter(activeColor);
                this.archive.setAlpha(1f);
            }
            // Будущие программы
            else if (this.currentProgram.getStart().after(now)) {
                this.timeText.setAlpha(0.8f);
                this.titleText.setTypeface(null, Typeface.NORMAL);
                this.titleText.setTextColor(textColor);
                // Future programs tint the archive icon with the plain text color.
                this.archive.setColorFilter(textColor);

                if (highlightFuture) {
                    // Подсвечиваем будущие
                    this.circle.setAlpha(1f);
                    this.archive.setAlpha(1f);
                    this.titleText.setAlpha(1f);
                } else {
                    this.circle.setAlpha(0.8f);
                    this.archive.setAlpha(0.7f);
                    this.titleText.setAlpha(0.8f);
                }

                // When isArchiveAvailable returns true, the in-reminder icon shows at 70% opacity.
                // Otherwise the fading hint shows until the limit is reached, and after that
                // nothing shows.
                if (tvViewModel.isArchiveAvailable(this.currentProgram)) {
                    this.inRemidersBadge.setImageResource(R.drawable.ic_in_reminder);
                    this.inRemidersBadge.setAlpha(0.7f);
                    this.inRemidersBadge.setVisibility(View.VISIBLE);
                } else if (showReminderBadge) {
                    this.inRemidersBadge.setImageResource(R.drawable.ic_reminder);
                    // The float cast avoids integer division, which would make the ratio 0 for any
                    // count below the limit. The alpha fades linearly from 0.4: for example, 250
                    // of 500 showings gives 0.4 - 0.5 * 0.4 = 0.2.
                    float alpha = 0.4f - ((float) seenReminderBadgeTimes / reminderBadgeLimit) * 0.4f;
                    this.inRemidersBadge.setAlpha(alpha);
                    this.inRemidersBadge.setVisibility(View.VISIBLE);
                } else {
                    this.inRemidersBadge.setVisibility(View.INVISIBLE);
                }
            }

            // Текущая программа в списке
            if (FullProgramsPageListAdapter.this.currentProgram != null && this.currentProgram.getId() == FullProgramsPageListAdapter.this.currentProgram.getId()) {
                this.timeText.setAlpha(0.75f);
                this.titleText.setAlpha(1f);
                this.titleText.setTypeface(null, Typeface.BOLD);
                this.titleText.setTextColor(primaryColor);
            }
        }
    }
}
