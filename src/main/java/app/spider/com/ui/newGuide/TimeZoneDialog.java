/*
 * Builds a new AlertDialog from the dialog_time_zone layout on each show call, with a title, a
 * search field, the list and a close text. The setters take effect only if called before show,
 * which reads cancellable, showKeyboard and the animation style while building the window, while
 * the listener is read at click time. Rows come from a copy of items, and items itself maps a
 * picked row back to its index.
 */
package app.spider.com.ui.newGuide;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.thespidertv.app.R;

import java.util.ArrayList;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;

/**
 * A searchable list of time zone ids. Typing filters the list; picking a row closes the dialog and
 * reports the id with its position in the full list.
 */
public class TimeZoneDialog {
    private final Activity activity;
    /**
     * The full list; indexOf on it gives the index passed to the listener, so if an id appears
     * twice its first position is reported.
     */
    private final ArrayList<String> items;
    private final String title;
    private final int animationStyle;
    private final String closeTitle;
    private boolean cancellable = false;
    private boolean showKeyboard = false;
    private OnSpinerItemClick listener;
    /**
     * Set by show and used by the row and close handlers to dismiss; each show replaces it with a
     * new dialog.
     */
    private AlertDialog dialog;

    public TimeZoneDialog(Activity activity, ArrayList<String> items, String title, int animationStyle, String closeTitle) {
        this.activity = activity;
        this.items = items;
        this.title = title;
        this.animationStyle = animationStyle;
        this.closeTitle = closeTitle;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void setShowKeyboard(boolean showKeyboard) {
        this.showKeyboard = showKeyboard;
    }

    public void setOnItemSelectedListener(OnSpinerItemClick listener) {
        this.listener = listener;
    }

    public void show() {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_time_zone, null);
        TextView titleView = view.findViewById(R.id.tz_title);
        EditText searchView = view.findViewById(R.id.tz_search);
        ListView listView = view.findViewById(R.id.tz_list);
        TextView closeView = view.findViewById(R.id.tz_close);
        titleView.setText(title);
        closeView.setText(closeTitle);

        // ArrayAdapter's filter keeps rows whose text, ignoring case, starts with the typed text
        // or has a space-separated word starting with it; for example "eur" keeps "Europe/Paris"
        // but "paris" does not.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.item_time_zone, new ArrayList<>(items));
        listView.setAdapter(adapter);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.getFilter().filter(s);
            }
        });
        // position indexes the filtered rows, so the item is read from the adapter; after
        // filtering to a single row position is 0, yet the listener gets the item's place in
        // items.
        listView.setOnItemClickListener((parent, row, position, id) -> {
            String item = adapter.getItem(position);
            // Dismissed before the listener runs, so the listener may open another dialog.
            dialog.dismiss();
            if (listener != null) listener.onClick(item, items.indexOf(item));
        });
        closeView.setOnClickListener(v -> dialog.dismiss());

        // The click handlers above read the dialog field only when clicked, after this assignment
        // and show, so it is set by then.
        dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(cancellable).create();
        // The window is read before show because the animation style and keyboard mode must be in
        // place when the dialog first appears.
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = animationStyle;
            dialog.getWindow().setSoftInputMode(showKeyboard
                    ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    : WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        dialog.show();
    }
}
