/*
 * Only the first target's overlay is ever shown, and this stub has no next(); the Spotlight
 * library moves through its targets in turn, one per next() call.
 */
package com.takusemba.spotlight;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Spotlight tutorial library (com.takusemba.spotlight), which no registry here
 * serves. It lays a full-screen layer in the background colour over the activity, shows the first
 * target's overlay view on it, and fades the layer in; finish fades it out and removes it. The
 * library also cut a lit shape around an anchor; here the overlay view alone marks the target.
 */
public class Spotlight {
    private final Activity activity;
    private final List<Target> targets;
    private final int backgroundColor;
    private final long duration;
    private final TimeInterpolator interpolator;
    private final OnSpotlightListener listener;
    private FrameLayout layer;

    private Spotlight(Builder builder) {
        activity = builder.activity;
        targets = builder.targets;
        backgroundColor = builder.backgroundColor;
        duration = builder.duration;
        interpolator = builder.interpolator;
        listener = builder.listener;
    }

    /** Shows the layer with the first target's overlay. */
    public void start() {
        if (layer != null) return;
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(backgroundColor);
        layer.setClickable(true);
        if (!targets.isEmpty() && targets.get(0).overlay != null) {
            View overlay = targets.get(0).overlay;
            if (overlay.getParent() instanceof ViewGroup) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
            layer.addView(overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        layer.setAlpha(0f);
        root.addView(layer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layer.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator).start();
        if (listener != null) listener.onStarted();
    }

    /** Fades the layer out and removes it. */
    public void finish() {
        final FrameLayout shown = layer;
        if (shown == null) return;
        layer = null;
        shown.animate().alpha(0f).setDuration(duration).setInterpolator(interpolator)
                .withEndAction(() -> {
                    if (shown.getParent() instanceof ViewGroup) {
                        ((ViewGroup) shown.getParent()).removeView(shown);
                    }
                    if (listener != null) listener.onEnded();
                }).start();
    }

    public static class Builder {
        private final Activity activity;
        private List<Target> targets = Arrays.asList();
        private int backgroundColor = 0xB3000000;
        private long duration = 1000L;
        private TimeInterpolator interpolator = new DecelerateInterpolator(2f);
        private OnSpotlightListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTargets(Target... targets) {
            this.targets = Arrays.asList(targets);
            return this;
        }

        public Builder setBackgroundColorRes(int backgroundColorRes) {
            this.backgroundColor = ContextCompat.getColor(activity, backgroundColorRes);
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setAnimation(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder setOnSpotlightListener(OnSpotlightListener listener) {
            this.listener = listener;
            return this;
        }

        public Spotlight build() {
            return new Spotlight(this);
        }
    }
}
