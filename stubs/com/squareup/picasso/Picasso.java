/*
 * Stand-in for Picasso's image loader (Picasso.get()). Loads run on a background thread; results
 * are kept in a memory cache keyed by URL and size, subject to each request's MemoryPolicy.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Picasso {
    private static Picasso instance;

    final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "Picasso");
        thread.setDaemon(true);
        return thread;
    });
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Unlike Picasso's size-bounded LRU cache, this map never evicts.
     */
    final Map<String, Bitmap> memoryCache = new HashMap<>();

    public static synchronized Picasso get() {
        if (instance == null) {
            instance = new Picasso();
        }
        return instance;
    }

    public RequestCreator load(String path) {
        return new RequestCreator(this, path);
    }
}
