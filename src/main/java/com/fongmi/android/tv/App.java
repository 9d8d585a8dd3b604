/*
 * An Application that stores itself in a static instance at creation, so other code can reach the
 * shared Gson and HTTP client through App.instance. It offers two helpers: one runs a task after a
 * delay on the main thread, the other runs it at once on a cached thread pool.
 */
package com.fongmi.android.tv;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class App extends Application {

    public static App instance;
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    public final Gson gson = new Gson();
    // One client for every request: its connections and threads are shared.
    public final OkHttpClient http = new OkHttpClient();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything reads App.instance; until onCreate runs the field is null.
        instance = this;
        a5.c_2.install(this);
    }

    public static void post(Runnable runnable, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
