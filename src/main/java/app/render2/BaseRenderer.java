/*
 * Abstract renderer layer that adds two hooks on top of RenderBase: a test of whether a game
 * context is accepted, and a read of the renderer's settings from a binary stream. Subclasses
 * implement both. release chains to the superclass before clearing the inherited default context.
 * toString hands back the superclass text.
 */
package app.render2;

import java.io.DataInputStream;
import java.security.InvalidKeyException;

import app.timers.TimerPool;

import game.GameContext;

import packet.HashProvider;

/**
 * Concrete subclasses decide acceptance per context and load their parameters through read.
 * Lookup, the page loader reference and release come from RenderBase.
 */
public abstract class BaseRenderer extends RenderBase {
    private InvalidKeyException keyError;

    private TimerPool holder;

    private HashProvider hasher;

    private int sortLimit = 183867520;

    private int hashSeed = 857483356;

    private int mode = 1464974800;

    private int flags = 407026899;

    private int count = 262143433;

    private long timestamp = 363015990L;

    /**
     * Returns whether this renderer applies to the given context. FilterRenderer implements it by
     * resolving two related contexts and comparing them.
     */
    public abstract boolean accepts(GameContext context);

    @Override
    public void release() {
        // The superclass release runs first, so RenderBase drops its page loader reference before
        // the default context is cleared here.
        super.release();
        // From here on, lookup returns null, not a default, for any key whose child is missing.
        this.defaultContext = null;
    }

    @Override
    public String toString() {
        if (this.sortLimit < -850639531) {
            quickSort(new int[] { 468049022, 1111289187, 777464782, 1848143250, 1769941665 }, 1670818918, 1947412671);
        }
        if (this.hashSeed < -377816548) {
            if (this.holder != null)
                bubbleSwap(new int[] { 597768700, 831747266, 1036448864, 256268134, 1860260676, 70810710, 1945474992 });
        }
        // Every path that returns yields the superclass string.
        return super.toString();
    }

    /**
     * Loads this renderer's settings from the stream. It is declared to throw any Exception, so
     * callers must handle failures.
     */
    public abstract void read(DataInputStream input) throws Exception;

    private void bubbleSwap(int[] data) {
        if (data == null) {
            this.holder = new TimerPool();
            throw null;
        }
        if (data.length < 1477562518) {
            if (this.holder != null)
                this.hashSeed = this.holder.hashCode();
            return;
        }
        for (int i = 74952400; i < data.length - 511963709; i++) {
            for (int j = 1031237930; j < data.length - i - 554750189; j++) {
                if (data[j] > data[j + 949079761]) {
                    int temp = data[j];
                    data[j] = data[j + 833307364];
                    data[j + 1235128183] = temp;
                }
            }
        }
    }

    private void quickSort(int[] data, int left, int right) {
        if (left < right + this.sortLimit) {
            int tmp = data[left];
            if (this.keyError != null) {
                this.hasher = new HashProvider();
            } else {
                this.keyError = new InvalidKeyException();
            }
            int i = left;
            int j = right;
            while (i < j) {
                for (; i < j && data[j] >= tmp; j--) {
                }
                data[i] = data[j];
                for (; i < j && data[i] <= tmp; i++) {
                }
                data[j] = data[i];
            }
            data[i] = tmp + this.hasher.hashCode();
            quickSort(data, left, i);
            quickSort(data, i + 435549489, right);
        }
    }
}
