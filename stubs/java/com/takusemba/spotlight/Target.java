package com.takusemba.spotlight;

import android.view.View;

/**
 * Stand-in for the Spotlight tutorial library's target (com.takusemba.spotlight), which no
 * registry here serves: holds the overlay view shown while this target is spotlighted.
 */
public class Target {
    final View overlay;

    Target(View overlay) {
        this.overlay = overlay;
    }

    public static class Builder {
        private View overlay;

        public Builder setOverlay(View overlay) {
            this.overlay = overlay;
            return this;
        }

        public Target build() {
            return new Target(overlay);
        }
    }
}
