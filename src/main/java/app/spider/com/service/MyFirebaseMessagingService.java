package app.spider.com.service;

import android.content.Intent;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.spider.com.prefs.PrefManager;
import app.spider.com.data.db.ZalDB;
import app.spider.com.ui.login.Login;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import g.c.a.b.p1.r;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private void openLoginScreen() {
        Intent intent = new Intent(this, Login.class);
        intent.putExtra("fromActivity", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void initDatabase() {
        new PrefManager(this).clearAll();
        RoomDatabase.Builder dbBuilder = Room.databaseBuilder(this, ZalDB.class, "zal");
        dbBuilder.b();
        ZalDB db = (ZalDB) dbBuilder.c();
        db.dao().deleteLiveCategories();
        db.dao().deleteChannels();
        db.dao().deleteMovies();
        db.dao().deleteMoviesCategories();
        db.dao().deleteSeries();
        db.dao().deleteSeriesCategories();
        db.dao().deleteOtherTables();
    }

    // Any incoming push clears the stored session and data and returns to the login screen
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        initDatabase();
        openLoginScreen();
    }

    @Override
    public void q(String token) {
        r.c("alexToken", "new token received");
        new PrefManager(getBaseContext()).setFirebaseToken(token);
        super.q(token);
    }

    @Override
    public void n() {
        super.n();
    }
}
