package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config, which no registry here serves. Its values are settings of
 * this machine: the JVM system properties "remoteconfig.KEY" (the start sets "remoteconfig.path").
 * fetch reads them, activate makes the fetched values current; nothing goes over the network.
 */
public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;
    private final java.util.Properties fetched = new java.util.Properties();
    private final java.util.Properties active = new java.util.Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        fetched.clear();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("remoteconfig.")) {
                fetched.setProperty(name.substring("remoteconfig.".length()), System.getProperty(name));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> activate() {
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }
}
