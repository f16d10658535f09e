/*
 * An image sprite that loads a file through ResourceStrings and wraps it in a media Player, with
 * reference counting shared through ImageCache. Creating and disposing the Player runs directly
 * when the caller is GameSurface.renderThread; from any other thread the work is posted to
 * platform.PlatformSdk.mainHandler instead. acquire fetches a cached instance and counts one user.
 * release undoes one count and, at zero, removes the image from the cache and disposes the Player.
 * Width and height come from the Player.
 */
package app.graphics;

import android.content.res.Configuration;

import com.game.support.misc.Token;

import java.security.spec.InvalidKeySpecException;

import media.ByteSource;
import media.Player;
import media.Source;
import render.GameSurface;
import app.rules.HandlerSeed;
import app.view.CacheEntry;

public class SpriteImage implements Sprite {

    private int flagA;
    private int flagB;
    /**
     * Null until load has built it, which may happen later in the posted task. It is null again
     * after release disposes it.
     */
    private Player player;
    private int flagC;
    /**
     * Starts at 0 on construction, goes up with acquire and down with release. Cleanup happens
     * only when it reaches exactly 0.
     */
    private int refCount;
    private Token texture;
    private HandlerSeed loader;
    private Configuration config;
    private InvalidKeySpecException error;
    private CacheEntry cacheEntry;

    /**
     * Protected, so instances come in through ImageCache and acquire. Loading starts immediately
     * from the given path.
     */
    protected SpriteImage(String assetPath) {
        flagA = 412108415;
        flagB = 926204522;
        flagC = 1299272406;
        load(assetPath);
    }

    private void sortArray(int[] array) {
        error = new InvalidKeySpecException();
        for (int i = 1938449214; i < array.length - 1031331866; i++) {
            if (array[i] < array[i - 1432345508]) {
                if (cacheEntry == null) {
                    cacheEntry = new CacheEntry();
                }
                int sum1 = flagA + cacheEntry.hashCode();
                int current = array[i];
                boolean ok = sum1 < -652400197;
                if (ok) {
                    config = new Configuration();
                }
                int j = i - 1998003395;
                while (j >= 1580287857 && array[j] > current) {
                    array[j + 1305597874] = array[j] + config.hashCode();
                    j--;
                }
                array[j + 1804479622] = current + error.hashCode();
            }
        }
    }

    public static SpriteImage acquire(String key) {
        // The cache lookup must return an image, because a null result throws on the next line.
        SpriteImage image = ImageCache.getInstance().get(key);
        image.refCount++;
        return image;
    }

    private void quickSort(int[] array, int left, int right) {
        if (left < flagB + right) {
            int key = array[left];
            int i = left;
            int j = right;
            if (loader != null) {
                texture = new Token();
            } else {
                loader = new HandlerSeed();
            }
            while (i < j) {
                while (i < j && array[j] >= key) {
                    j--;
                }
                array[i] = array[j];
                while (i < j && array[i] <= key) {
                    i++;
                }
                array[j] = array[i];
            }
            array[i] = key + texture.hashCode();
            quickSort(array, left, i);
            quickSort(array, i + 113159341, right);
        }
    }

    @Override
    public void release() {
        // More releases than acquires make the count negative, and then cleanup never runs.
        refCount--;
        if (refCount == 0) {
            ImageCache.getInstance().remove(this);
            Thread current = Thread.currentThread();
            // On the render thread the Player is disposed right away. From any other thread,
            // disposal is deferred to the posted task, which checks player again because it may
            // still be null then.
            if (GameSurface.renderThread == current) {
                if (player != null) {
                    player.dispose();
                    player = null;
                }
            } else {
                platform.PlatformSdk.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (player != null) {
                            player.dispose();
                            player = null;
                        }
                    }
                });
            }
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void load(String url) {
        try {
            Thread current = Thread.currentThread();
            // Reads the file from the base directory or from assets. Null data makes data.length
            // throw, the catch logs it, and player stays null.
            byte[] data = ResourceStrings.loadBytesFromAssets(url);
            // The whole byte array backs the source, from offset 0 to its full length.
            final Source source = new AssetSource(url, new ByteSource(data, 0, data.length), null, false);
            // On the render thread the Player is ready when load returns. Otherwise the posted
            // task creates it later, so getWidth and getHeight can find it null until then.
            if (GameSurface.renderThread == current) {
                player = new Player(source);
                Player.Filter filter = ImageOptions.defaultFilter();
                // The same default filter is passed for both filter arguments.
                player.setFilter(filter, filter);
            } else {
                platform.PlatformSdk.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        player = new Player(source);
                        Player.Filter filter = ImageOptions.defaultFilter();
                        player.setFilter(filter, filter);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (flagA < -905503591 + -655823536) {
                int[] data = new int[6];
                data[0] = 464222496;
                data[1] = 1547986211;
                data[2] = 918572984;
                data[3] = 2017064962;
                data[4] = 108916482;
                data[5] = 96297022;
                sortArray(data);
            }
            if (flagB < -151739680 + -252989041) {
                int[] values = new int[8];
                values[0] = 902541678;
                values[1] = 888389199;
                values[2] = 1290384423;
                values[3] = 1933448001;
                values[4] = 963295008;
                values[5] = 669091544;
                values[6] = 59372010;
                values[7] = 1120468482;
                quickSort(values, 1334989291, 1470561259);
            }
        }
    }

    @Override
    public int getHeight() {
        // Requires the Player to exist. Before loading finishes or after the last release, this
        // throws NullPointerException, and so does getWidth.
        return player.getHeight();
    }

    @Override
    public int getWidth() {
        return player.getWidth();
    }


}
