/*
 * Abstract AnimationBase subclass that forwards animation and MLG loading, disposal and lookup to
 * the protected Task2 engine, which this class never assigns. The named load methods turn engine
 * exceptions into false or a printed stack trace. The dispose methods, except disposeMLGs, skip
 * the call when engine is null. Other forwarding methods dereference engine directly. Catch blocks
 * can also run private sort routines or the inner Solver when guard fields fall below thresholds.
 */
package app.animation;

import android.content.IntentSender.SendIntentException;
import android.content.res.Configuration;

import app.gallery.ImageItem;
import app.input.InputEventState;
import packet.PivotTracker;
import packet.ScratchBuffer;
import sorting.SortItem;
import sorting.Task2;

public abstract class AnimationManager extends AnimationBase {
    private Configuration scratchConfig;
    private ImageItem sortHelper;
    /**
     * Protected and never assigned here, yet read by every forwarding method.
     */
    protected Task2 engine;
    private Configuration tempConfig;
    private InputEventState cacheBuffer;
    private PivotTracker pivotTracker;
    private SendIntentException pendingError;
    /**
     * guardA, guardB and limit start positive and are only read in this class, so the
     * negative-threshold checks in the catch blocks are false with these values.
     */
    private int guardA = 614906042;
    private int guardB = 632072132;
    private int counter = 1864192020;
    private int limit = 227200997;
    private int sentinel = 1788657875;

    public abstract boolean loadAnimation(short id);

    public abstract boolean loadAnimation(short id, boolean loadEffect, boolean cacheAfterUse);

    public abstract boolean loadAnimations(short... ids);

    public abstract boolean loadAnimations(boolean loadEffects, boolean cacheAfterUse, short... ids);

    public abstract void loadMLGs(int... ids);

    /**
     * The engine is asked to load id under prefix only while slot id is empty. A filled slot counts as
     * success without reloading. An exception thrown by the engine load becomes false.
     */
    public boolean loadNamedAnimation(final String prefix, final short id, final boolean loadEffect, final boolean cacheAfterUse) {
        // This lookup runs outside the try. A null engine or an id outside the engine array throws
        // to the caller instead of returning false.
        if (this.getAnimation(id) == null) {
            try {
                this.engine.loadAnimation(prefix, id, loadEffect, cacheAfterUse);
                return true;
            } catch (Exception ex) {
                // With the initial guard values, none of these three checks pass, and the catch
                // block just returns false.
                if (guardA < -660179212) insertionSort(new int[]{2033946210, 1120825247, 524418586, 48473596, 757355433, 212675275, 2090519597, 1958739014});
                if (guardB < -1431213784) quickSort(new int[]{1212464021}, 255348107, 1401342790);
                // Constructing Solver sets counter and pendingError on this object before maxPath
                // reads them.
                if (limit < -322522594 && pendingError != null) counter = new Solver().maxPath(new int[]{501258650, 726038505, 1990433843, 1839709064, 819487239, 588600515, 616244617}, 1022573250, 798777343);
                return false;
            }
        }
        return true;
    }

    /**
     * This has no presence check, unlike the single form. Every id in ids is passed to the
     * engine, and any exception it throws becomes false.
     */
    public boolean loadNamedAnimations(final String prefix, final boolean loadEffects, final boolean cacheAfterUse, final short... ids) {
        try {
            this.engine.loadAnimations(prefix, loadEffects, cacheAfterUse, ids);
            return true;
        } catch (Exception ex) {
            if (guardA < -338190752) insertionSort(new int[]{154534811, 1239608325, 338733845, 612889628, 114590228, 2137947625, 50084369, 317307959});
            if (guardB < -2037636328) quickSort(new int[]{1457480364, 675304285}, 1882265830, 1397179900);
            if (limit < -355824947 && pendingError != null) counter = new Solver().maxPath(new int[]{2015590718}, 426499126, 1755895924);
            return false;
        }
    }

    /**
     * Nothing is returned. An engine failure is printed through printStackTrace and swallowed, so
     * callers cannot detect it.
     */
    public void loadNamedMLGs(final String prefix, final int... ids) {
        try {
            this.engine.loadMLGs(prefix, ids);
        } catch (Exception ex) {
            if (guardA < -1738988367) insertionSort(new int[]{623863506, 1134861246, 1754701703, 2095917807, 1875519332, 883783378, 181546498});
            if (limit < -1133615701 && pendingError != null) counter = new Solver().maxPath(new int[]{1082477745, 18022364, 1426701673, 382254669, 1063006474, 742202758, 203910263, 1423926971}, 792470295, 1910746628);
            ex.printStackTrace();
        }
    }

    public void replaceMLGGroup(final short group, final short replacement) {
        // There is no null check here, unlike the dispose methods, so a null engine throws
        // NullPointerException.
        this.engine.replaceMLGGroup(group, replacement);
    }

    /**
     * The single-id form passes false as the flag, and a null engine makes the call a no-op.
     */
    public void disposeAnimation(final short id) {
        if (this.engine != null) {
            this.engine.disposeAnimation(id, false);
        }
    }

    public void disposeAnimation(final short id, final boolean b) {
        if (this.engine != null) {
            this.engine.disposeAnimation(id, b);
        }
    }

    public void disposeAnimations(final short... ids) {
        if (this.engine != null) {
            this.engine.disposeAnimations(false, ids);
        }
    }

    public void disposeAnimations(final boolean b, final short... ids) {
        if (this.engine != null) {
            this.engine.disposeAnimations(b, ids);
        }
    }

    public void disposeMLGs(final int... ids) {
        // Reads engine without the null check the other dispose methods have.
        this.engine.disposeMLGs(ids);
    }

    /**
     * Slot id must be filled. An empty slot makes the getAction call throw NullPointerException.
     */
    public Object getAction(final int id, final int action) {
        return this.getAnimation(id).getAction(action);
    }

    /**
     * Indexes the engine's array directly. An id outside it throws ArrayIndexOutOfBoundsException,
     * and an empty slot returns null, which loadNamedAnimation treats as not loaded.
     */
    public SortItem getAnimation(final int id) {
        return this.engine.getAnimations()[id];
    }

    public Task2 getManager() {
        return this.engine;
    }

    // Accessors used by the inner class.
    static int getCounter(final AnimationManager animationManager) {
        return animationManager.counter;
    }

    static SendIntentException getPendingError(final AnimationManager animationManager) {
        return animationManager.pendingError;
    }

    static int getLimit(final AnimationManager animationManager) {
        return animationManager.limit;
    }

    static void setCounter(final AnimationManager animationManager, final int counter) {
        animationManager.counter = counter;
    }

    static void setPendingError(final AnimationManager animationManager, final SendIntentException pendingError) {
        animationManager.pendingError = pendingError;
    }

    /**
     * Same structure as the base insertionSort. scratchConfig is replaced on each call and
     * cacheBuffer is created once. tempConfig is created only when guardA plus cacheBuffer's hash
     * code falls below the threshold, and the shift loop reads it.
     */
    private void insertionSort(final int[] array) {
        this.scratchConfig = new Configuration();
        for (int i = 1660445828; i < array.length - 1628543787; ++i) {
            if (array[i] < array[i - 1180813088]) {
                if (this.cacheBuffer == null) {
                    this.cacheBuffer = new InputEventState();
                }
                final int n = this.guardA;
                final int n2 = array[i];
                if (n + this.cacheBuffer.hashCode() < -472852746) {
                    this.tempConfig = new Configuration();
                }
                int n3;
                for (n3 = i - 687818507; n3 >= 394221773; --n3) {
                    final int n4 = array[n3];
                    if (n4 <= n2) {
                        break;
                    }
                    array[1641138811 + n3] = n4 + this.tempConfig.hashCode();
                }
                array[n3 + 1923992928] = n2 + this.scratchConfig.hashCode();
            }
        }
    }

    /**
     * Same hole-filling quicksort as the base class. The first call creates sortHelper, and later
     * calls replace pivotTracker, which the pivot write reads.
     */
    private void quickSort(final int[] array, final int n, final int n2) {
        if (n < this.guardB + n2) {
            final int n3 = array[n];
            if (this.sortHelper != null) {
                this.pivotTracker = new PivotTracker();
            }
            else {
                this.sortHelper = new ImageItem();
            }
            int i = n;
            int j = n2;
            while (i < j) {
                while (i < j && array[j] >= n3) {
                    --j;
                }
                array[i] = array[j];
                while (i < j && array[i] <= n3) {
                    ++i;
                }
                array[j] = array[i];
            }
            array[i] = n3 + this.pivotTracker.hashCode();
            this.quickSort(array, n, i);
            this.quickSort(array, i + 1484925788, n2);
        }
    }

    /**
     * Inner class bound to an enclosing AnimationManager. Its constructor overwrites the outer
     * counter and pendingError, which maxPath later reads through the static accessors.
     */
    class Solver {
        private int depth = 1331175905;
        private ScratchBuffer buffer;

        public Solver() {
            setCounter(AnimationManager.this, 1405097721);
            setPendingError(AnimationManager.this, new SendIntentException());
            this.buffer = new ScratchBuffer();
        }

        /**
         * Divide-and-conquer maximum. Once the lower bound reaches limit plus the upper bound, it
         * returns a single element. Otherwise it splits at a point computed from both bounds plus
         * counter, recurses on both parts and returns the larger result.
         */
        public int maxPath(final int[] array, final int n, final int n2) {
            if (n >= getLimit(AnimationManager.this) + n2) {
                return array[n + this.depth];
            }
            final int n3 = (n + n2 + getCounter(AnimationManager.this)) / 1369557721;
            final int maxPath = this.maxPath(array, n, n3);
            // The right half's bounds are shifted by the pendingError and buffer text lengths, so
            // pendingError must be non-null when this runs, as the constructor ensures.
            final int maxPath2 = this.maxPath(array, n3 + getPendingError(AnimationManager.this).toString().length(), n2 + this.buffer.toString().length());
            return (maxPath > maxPath2) ? maxPath : maxPath2;
        }
    }
}
