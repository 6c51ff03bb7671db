/*
 * Reacts to push-messaging events. Any received message wipes the stored preferences and every
 * content table, then restarts the UI at the login screen in a fresh task. A new registration
 * token is saved to preferences.
 */
package app.spider.com.service;

import android.content.Intent;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.spider.com.prefs.PrefManager;
import app.spider.com.data.db.ZalDB;
import app.spider.com.ui.login.Login;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.google.android.exoplayer2.util.Log;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Both flags together discard the existing activity stack, so the user cannot navigate back
     * into screens that showed the data just deleted. NEW_TASK is also required because a service
     * has no activity task of its own.
     */
    private void openLoginScreen() {
        Intent intent = new Intent(this, Login.class);
        intent.putExtra("fromActivity", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Builds its own Room instance with main-thread queries allowed, so the deletes run
     * synchronously here before the login screen opens. The instance is closed after the last
     * delete.
     */
    private void initDatabase() {
        new PrefManager(this).clearAll();
        RoomDatabase.Builder dbBuilder = Room.databaseBuilder(this, ZalDB.class, "zal");
        dbBuilder.allowMainThreadQueries();
        ZalDB db = (ZalDB) dbBuilder.build();
        db.dao().clearLiveCategories();
        db.dao().deleteAllLiveChannels();
        db.dao().deleteAllMovies();
        db.dao().clearMoviesCategories();
        db.dao().deleteAllSeries();
        db.dao().clearSeriesCategories();
        db.dao().deleteOtherTables();
        db.close();
    }

    // Any incoming push clears the stored session and data and returns to the login screen
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        initDatabase();
        openLoginScreen();
    }

    @Override
    public void onNewToken(String token) {
        Log.i("alexToken", "new token received");
        // Saved before calling super, so preferences hold the latest token.
        new PrefManager(getBaseContext()).setFirebaseToken(token);
        super.onNewToken(token);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }
}
