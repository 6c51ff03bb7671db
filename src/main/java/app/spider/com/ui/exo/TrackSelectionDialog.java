/*
 * Builds a track picker dialog over a DefaultTrackSelector and applies the picks when OK is
 * pressed. newInstance hands over the selector and a dismiss listener. onCreateDialog takes a
 * snapshot of the selector's mapped track info, adds a title and a TrackSelectionView for each
 * renderer that isListed accepts, and records each view with its renderer index. applySelection
 * then walks those recorded pairs and writes one parameters update back to the selector. hasTracks
 * uses the same isListed test, so a caller can skip a dialog that would show only its empty
 * message.
 */
package app.spider.com.ui.exo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.thespidertv.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lets the viewer choose the video, audio and text tracks of the playing item. Each renderer of
 * those types that has tracks gets a section built on exoplayer-ui's TrackSelectionView; OK writes
 * the choices into the track selector's parameters, Cancel leaves them as they were.
 */
public final class TrackSelectionDialog extends DialogFragment {

    /**
     * Set only by newInstance and not kept in the arguments, so a recreated dialog has none. Every
     * use checks for null; in that case the empty message shows and OK changes nothing.
     */
    private DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * The snapshot the views were built from. applySelection reuses it so renderer indices and
     * track groups match what the viewer saw, even if the selector has mapped new tracks since.
     */
    private MappedTrackInfo mappedTrackInfo;
    /**
     * Parallel lists: entry k of rendererIndices is the renderer shown by entry k of trackViews.
     */
    private final List<Integer> rendererIndices = new ArrayList<>();
    private final List<TrackSelectionView> trackViews = new ArrayList<>();

    public static TrackSelectionDialog newInstance(DefaultTrackSelector trackSelector,
                                                   DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    /**
     * True when the selector has mapped tracks that this dialog would list.
     */
    public static boolean hasTracks(DefaultTrackSelector trackSelector) {
        MappedTrackInfo info = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        if (info == null) {
            return false;
        }
        for (int i = 0; i < info.getRendererCount(); i++) {
            if (isListed(info, i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A renderer is listed only if it has at least one track group and is a video, audio or text
     * renderer; every other renderer is skipped.
     */
    private static boolean isListed(MappedTrackInfo info, int rendererIndex) {
        if (info.getTrackGroups(rendererIndex).length == 0) {
            return false;
        }
        int type = info.getRendererType(rendererIndex);
        return type == C.TRACK_TYPE_VIDEO || type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT;
    }

    private static int titleFor(int rendererType) {
        switch (rendererType) {
            case C.TRACK_TYPE_VIDEO:
                return R.string.exo_track_selection_title_video;
            case C.TRACK_TYPE_AUDIO:
                return R.string.exo_track_selection_title_audio;
            // Reached only for text, since titleFor is called just for listed renderers.
            default:
                return R.string.exo_track_selection_title_text;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels; at density 2.0 this is 32 px. The bottom is left unpadded, and the
        // empty message adds its own bottom padding.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, 0);

        mappedTrackInfo = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        // Cleared so that a dialog rebuilt within the same fragment does not keep views from an
        // earlier build.
        rendererIndices.clear();
        trackViews.clear();
        if (mappedTrackInfo != null) {
            DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
            for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                if (!isListed(mappedTrackInfo, i)) {
                    continue;
                }
                int type = mappedTrackInfo.getRendererType(i);
                TextView title = new TextView(context);
                title.setText(titleFor(type));
                title.setTextSize(18);
                content.addView(title);

                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
                // The current override for exactly these groups, or null when there is none; it
                // seeds the view's selection as an empty or one-item list.
                DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(i, trackGroups);
                TrackSelectionView trackView = new TrackSelectionView(context);
                trackView.setShowDisableOption(true);
                // Adaptive picks, meaning several tracks in one group, are offered for video only.
                trackView.setAllowAdaptiveSelections(type == C.TRACK_TYPE_VIDEO);
                // The change callback does nothing: choices stay in the view until OK reads them,
                // so Cancel discards them.
                trackView.init(mappedTrackInfo, i, parameters.getRendererDisabled(i),
                        override == null ? Collections.emptyList() : Collections.singletonList(override),
                        null, (isDisabled, overrides) -> {
                        });
                content.addView(trackView);
                rendererIndices.add(i);
                trackViews.add(trackView);
            }
        }
        if (trackViews.isEmpty()) {
            TextView empty = new TextView(context);
            empty.setText(R.string.track_selection_empty);
            empty.setPadding(0, 0, 0, padding);
            content.addView(empty);
        }

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        return new AlertDialog.Builder(context)
                .setTitle(R.string.track_selection_title)
                .setView(scrollView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> applySelection())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void applySelection() {
        if (trackSelector == null || mappedTrackInfo == null) {
            return;
        }
        DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
        for (int k = 0; k < trackViews.size(); k++) {
            int rendererIndex = rendererIndices.get(k);
            TrackSelectionView trackView = trackViews.get(k);
            // Clearing first drops the overrides for all of this renderer's track groups, so a
            // renderer whose view now has no override goes back to the selector's default choice.
            builder.clearSelectionOverrides(rendererIndex);
            builder.setRendererDisabled(rendererIndex, trackView.getIsDisabled());
            List<DefaultTrackSelector.SelectionOverride> overrides = trackView.getOverrides();
            if (!overrides.isEmpty()) {
                builder.setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex), overrides.get(0));
            }
        }
        // All renderers change in one parameters update rather than one update per renderer.
        trackSelector.setParameters(builder);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwarded for OK, Cancel and any other way the dialog closes.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
