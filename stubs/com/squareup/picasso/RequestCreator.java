/*
 * Stand-in for Picasso's RequestCreator. into(ImageView), called on the main thread, fetches the
 * URL (http, https or file, through java.net.URL) on a background thread, decodes it with the
 * requested Bitmap.Config, scales it to the requested size and sets it on the ImageView on the
 * main thread. A failed load leaves the ImageView as it was. No placeholders, transforms or
 * disk cache.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.EnumSet;

public class RequestCreator {
    private final Picasso picasso;
    private final String path;
    private Bitmap.Config config;
    private int targetWidth;
    private int targetHeight;
    private final EnumSet<MemoryPolicy> memoryPolicy = EnumSet.noneOf(MemoryPolicy.class);

    RequestCreator(Picasso picasso, String path) {
        this.picasso = picasso;
        this.path = path;
    }

    public RequestCreator config(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    /**
     * Picasso rejects negative sizes with IllegalArgumentException; this stub stores any values,
     * and a non-positive one skips scaling.
     */
    public RequestCreator resize(int targetWidth, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        return this;
    }

    public RequestCreator memoryPolicy(MemoryPolicy policy, MemoryPolicy... additional) {
        memoryPolicy.add(policy);
        memoryPolicy.addAll(Arrays.asList(additional));
        return this;
    }

    /**
     * Unlike Picasso, an earlier request into the same ImageView is not cancelled, so whichever
     * load finishes last sets the image.
     */
    public void into(ImageView target) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
        final String key = path + "\n" + targetWidth + "x" + targetHeight + "\n" + config;
        if (!memoryPolicy.contains(MemoryPolicy.NO_CACHE)) {
            Bitmap cached;
            synchronized (picasso.memoryCache) {
                cached = picasso.memoryCache.get(key);
            }
            if (cached != null) {
                target.setImageBitmap(cached);
                return;
            }
        }
        picasso.executor.execute(() -> {
            final Bitmap bitmap;
            try (InputStream in = new URL(path).openStream()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                if (config != null) {
                    options.inPreferredConfig = config;
                }
                Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
                if (decoded == null) {
                    return;
                }
                bitmap = targetWidth > 0 && targetHeight > 0
                        ? Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true) : decoded;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (!memoryPolicy.contains(MemoryPolicy.NO_STORE)) {
                synchronized (picasso.memoryCache) {
                    picasso.memoryCache.put(key, bitmap);
                }
            }
            picasso.mainHandler.post(() -> target.setImageBitmap(bitmap));
        });
    }
}
