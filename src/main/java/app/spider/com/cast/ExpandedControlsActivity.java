/*
 * Expanded Cast controller screen that adds a button for picking a Cast device to its options
 * menu.
 */
package app.spider.com.cast;

import android.view.Menu;

import com.thespidertv.app.R;

public class ExpandedControlsActivity extends com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The menu is inflated first so that media_route_menu_item exists when the route button is
        // bound to it.
        getMenuInflater().inflate(R.menu.expanded_controller, menu);
        com.google.android.gms.cast.framework.CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        return true;
    }
}
