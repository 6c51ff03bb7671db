package app.player.overlay.settings;

import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.player.LayoutIds;
import app.player.MenuIds;
import app.player.StringIds;
import app.player.events.OverlayMessage;
import app.player.events.OverlayMessageType;
import app.player.overlay.OverlayComponent;

import com.thespidertv.app.R;

/**
 * Settings panel: lists the scale modes of the settings menu; picking one sends it to the player.
 * While shown it holds the key lock, so the other overlays leave the keys to it.
 */
public class SettingsComponent extends OverlayComponent {

    private LinearLayout items;

    public SettingsComponent() {
        setLayoutRes(LayoutIds.SETTINGS_LAYOUT);
    }

    /**
     * Tag naming this component in key locks.
     */
    public String getKeyLockTag() {
        return "settings";
    }

    @Override
    public void onViewCreated() {
        TextView title = findView(R.id.settings_title);
        items = findView(R.id.settings_items);
        title.setText(StringIds.TITLE_STRING_ID);

        // The menu resource is the list of scale modes, in the order of ScaleMode.
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.inflate(MenuIds.MENU_ID);
        Menu menu = popup.getMenu();
        for (int index = 0; index < menu.size(); index++) {
            MenuItem menuItem = menu.getItem(index);
            TextView row = new TextView(view.getContext());
            row.setText(menuItem.getTitle());
            row.setTextSize(20);
            row.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorText));
            row.setBackgroundResource(R.drawable.player_settings_item);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(24, 16, 24, 16);
            row.setFocusable(true);
            row.setClickable(true);
            final int mode = index;
            row.setOnClickListener(v -> {
                stateEvents.setValue(new OverlayMessage(OverlayMessageType.SCALE_MODE, mode));
                hide();
            });
            items.addView(row);
        }
    }

    @Override
    public void show() {
        super.show();
        postOnKeyLock(getKeyLockTag());
        if (items.getChildCount() > 0)
            items.getChildAt(0).requestFocus();
    }

    @Override
    public void hide() {
        boolean wasVisible = isVisible();
        super.hide();
        if (wasVisible)
            postClearOnKeyLock(getKeyLockTag());
    }
}
