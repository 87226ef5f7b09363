/*
 * Offers the player two pick lists in one dialog: video quality and playback speed. The player
 * feeds it through updateTracks, setBitrate and updateHeight, and passes its DefaultTrackSelector
 * with setTrackParameters. showQualitySettings builds an automatic row plus one row per height; a
 * pick is stored in selectedHeight and pushed to the track selector by applyQuality.
 * showSpeedSelection reuses the same list for SPEEDS and hands the picked index back to the
 * caller. Both go through showOptions, which swaps the list adapter and shows the dialog.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.databinding.DialogVideoSettingsBinding;
import ua.lormelor.lormelor.databinding.ItemVideoSettingsParameterBinding;

/**
 * The live player's settings sheet: the video quality (automatic, or a maximum height among the
 * stream's video tracks, applied through the track selector) and the playback speed.
 */
public class QualityDialog extends Dialog {

    /**
     * Row labels only; the caller of showSpeedSelection gets the row index, e.g. 3 for 1x, and
     * maps it to a rate itself.
     */
    private static final String[] SPEEDS = {"0.25x", "0.5x", "0.75x", "1x", "1.25x", "1.5x", "1.75x", "2x"};

    private final DialogVideoSettingsBinding binding;
    private DefaultTrackSelector trackSelector;
    /** Distinct heights of the playable video tracks, highest first. */
    private final List<Integer> heights = new ArrayList<>();
    /** The chosen maximum height, or 0 for automatic. */
    private int selectedHeight = 0;
    /**
     * Height of the playing video and the bandwidth estimate; 0 means unknown, and the automatic
     * label then leaves that part out.
     */
    private int currentHeight = 0;
    private long bitrate = 0;

    public QualityDialog(@NonNull Context context) {
        super(context, R.style.Theme_ButterKnife_Dialog);
        binding = DialogVideoSettingsBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Tapping the overlay or the image closes the dialog without a choice.
        binding.overlay.setOnClickListener(v -> dismiss());
        binding.image.setOnClickListener(v -> dismiss());
    }

    public void setTrackParameters(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    public void updateTracks(Tracks tracks) {
        // Collects each supported video track with a known height; the TreeSet drops repeats and
        // sorts them, so tracks of 720, 1080, 720 and 480 give heights [1080, 720, 480].
        // selectedHeight is left as it is even when it is no longer among them.
        TreeSet<Integer> found = new TreeSet<>();
        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getType() != C.TRACK_TYPE_VIDEO) {
                continue;
            }
            for (int i = 0; i < group.length; i++) {
                int height = group.getTrackFormat(i).height;
                if (group.isTrackSupported(i) && height > 0) {
                    found.add(height);
                }
            }
        }
        heights.clear();
        heights.addAll(found.descendingSet());
    }

    public boolean hasMultipleQualities() {
        return heights.size() > 1;
    }

    /** The current bandwidth estimate in kbit/s, shown with the automatic choice. */
    public void setBitrate(long kilobits) {
        bitrate = kilobits;
    }

    /** The height of the video now playing, shown with the automatic choice. */
    public void updateHeight(int height) {
        currentHeight = height;
    }

    public void showQualitySettings() {
        List<String> labels = new ArrayList<>();
        String auto = getContext().getString(R.string.quality_optimal);
        // With currentHeight 720 and bitrate 2500 the automatic row gets " (720p, 2500 kbit/s)"
        // appended; with bitrate 0 only " (720p)".
        if (currentHeight > 0) {
            auto = auto + " (" + currentHeight + "p" + (bitrate > 0 ? ", " + bitrate + " kbit/s" : "") + ")";
        }
        labels.add(auto);
        // Row 0 is automatic and row i + 1 is heights[i]: with heights [1080, 720, 480] and
        // selectedHeight 720 the check lands on row 2. A selectedHeight not in the list leaves the
        // automatic row checked.
        int checked = 0;
        for (int i = 0; i < heights.size(); i++) {
            labels.add(heights.get(i) + "p");
            if (heights.get(i) == selectedHeight) {
                checked = i + 1;
            }
        }
        showOptions(labels, checked, index -> {
            // Maps the row back through the same offset, so row 2 gives heights[1] = 720.
            selectedHeight = index == 0 ? 0 : heights.get(index - 1);
            applyQuality();
        });
    }

    public void showSpeedSelection(int speedIndex, Function1<Integer, Unit> onSelected) {
        List<String> labels = new ArrayList<>();
        for (String speed : SPEEDS) {
            labels.add(speed);
        }
        showOptions(labels, speedIndex, onSelected::invoke);
    }

    private void applyQuality() {
        // Without a track selector the choice stays only in selectedHeight and playback is not
        // changed.
        if (trackSelector == null) {
            return;
        }
        // Automatic drops the size limit; otherwise only the height is capped, with the width
        // unbounded, so the selector may pick any track up to that height.
        if (selectedHeight == 0) {
            trackSelector.setParameters(trackSelector.buildUponParameters().clearVideoSizeConstraints());
        } else {
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSize(Integer.MAX_VALUE, selectedHeight));
        }
    }

    private interface OnOption {
        void onOption(int index);
    }

    private void showOptions(List<String> labels, int checked, OnOption onOption) {
        // A fresh adapter each time lets the one dialog show either list.
        binding.recyclerView.setAdapter(new OptionsAdapter(labels, checked, onOption));
        show();
    }

    private class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.Holder> {
        private final List<String> labels;
        private final int checked;
        private final OnOption onOption;

        OptionsAdapter(List<String> labels, int checked, OnOption onOption) {
            this.labels = labels;
            this.checked = checked;
            this.onOption = onOption;
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemVideoSettingsParameterBinding item;

            Holder(View root) {
                super(root);
                this.item = ItemVideoSettingsParameterBinding.bind(root);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_settings_parameter, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.item.textView.setText(labels.get(position));
            // INVISIBLE rather than GONE keeps each row's layout the same whether or not it
            // carries the check mark.
            holder.item.imageView.setVisibility(position == checked ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, and the callback runs before the dialog
                // closes.
                onOption.onOption(holder.getBindingAdapterPosition());
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return labels.size();
        }
    }
}
