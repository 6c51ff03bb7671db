// Stand-in for net.yslibrary.android:keyboardvisibilityevent (KeyboardVisibilityEventListener),
// which is not on this build's class path: the listener the library calls on each change.
package net.yslibrary.android.keyboardvisibilityevent;

public interface KeyboardVisibilityEventListener {
    void onVisibilityChanged(boolean isOpen);
}
