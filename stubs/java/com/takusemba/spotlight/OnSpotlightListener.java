package com.takusemba.spotlight;

/**
 * Stand-in for the Spotlight tutorial library's listener (com.takusemba.spotlight), which no
 * registry here serves: told when the overlay shows and when it is gone.
 */
public interface OnSpotlightListener {
    void onStarted();

    void onEnded();
}
