/*
 * Keeps render settings set by configure and uses them in two places: applying them to a
 * GameContext, and picking a route through a RenderState. applyGain passes scale, blend mode,
 * alpha and a clamped level to the context. probeRoute either delegates to state.route with the
 * stored alpha or returns 1 when the start point is unreachable. Until configure runs, enabled is
 * false, so applyGain does nothing and probeRoute uses only the reachability check. toString can
 * run private array sorts behind comparisons of seed fields against fixed thresholds before
 * returning the default string.
 */
package app.render;

import android.content.IntentSender;

import app.graphics.FlagHolder;
import app.save.SaveRecord;
import app.tiles.RenderState;
import ui.HashHelper;

import sorting.SortHelper;

import game.GameContext;
import game.RenderLeaf;

import tracking.OffsetTracker;

import packet.HashKey;

public class TileRenderer {

    private FlagHolder flagHolder;

    private OffsetTracker offsetTracker;

    private SaveRecord seedText;

    private HashKey hashKey;

    private SortHelper sortHelper;

    private IntentSender.SendIntentException sendError;

    private int seedCount = 1851357300;
    private int[] keyTable;

    /**
     * Master switch: while false, applyGain changes nothing and probeRoute falls back to the
     * reachability check.
     */
    private boolean enabled;

    /**
     * Fraction derived from the percent passed to configure.
     */
    private float scale;

    private byte blendMode;

    private HashHelper seedBuffer;

    private byte alpha;

    /**
     * Fallback level used when the context carries no positive level in slot 31.
     */
    private short maxLevel;
    private int[] seedTable;
    private int sortLimit = 1225555113;
    private int mixSeed = 872160210;
    private int tableSeed = 1596453150;



    /**
     * Stores all settings at once with no range checks. percent is divided by 100, so 150 becomes
     * 1.5f and 25 becomes 0.25f; transparency is kept as a signed byte.
     */
    public void configure(final boolean allow, final short percent, final byte mode, final byte transparency,
                          final short levelDifference) {
        enabled = allow;
        blendMode = mode;
        scale = percent / 100f;
        alpha = transparency;
        maxLevel = levelDifference;
    }

    public void applyGain(final GameContext context, final boolean targetGain) {
        // Skips RenderLeaf contexts, contexts with flag 2 set and contexts with no target; only
        // the remaining contexts receive the settings.
        if (enabled && !(context instanceof RenderLeaf) && !context.checkFlag(2) && context.getTarget() != null) {
            short maxLevel = this.maxLevel;
            // A positive level in slot 31 is clamped to the source's level limit, so level 12 with
            // limit 8 becomes 8. Zero or a negative level falls back to the configured maxLevel.
            short level = context.levels[31];
            if (level > 0) {
                // This local shadows the field, so the source's limit applies to this call only
                // and the stored maxLevel keeps its value.
                maxLevel = context.getSource().getLevelLimit();
                if (level > maxLevel) {
                    level = maxLevel;
                }
            } else {
                level = maxLevel;
            }
            context.applySettings(scale, blendMode, alpha, level, targetGain);
        }
    }

    /**
     * When enabled, returns state.route's byte, passing the stored alpha. Otherwise it returns 1
     * if the start cell is unreachable in the given mode and 0 if it is reachable.
     */
    protected byte probeRoute(final RenderState state, final int x, final int startY, final boolean addMode,
                              final boolean invertZ) {
        if (enabled) {
            return state.route(x, startY, addMode, alpha, invertZ);
        }
        return !state.isReachable(x, startY, addMode) ? (byte) 1 : (byte) 0;
    }

    @Override
    public String toString() {
        if (seedCount < -997993269 && seedTable == null) {
            final int[] values = {408824717, 871251994, 869995904, 1184909748, 863401249, 1788693644, 1131319077, 422955290, 1072639805};
            seedTable = insertionSort(values);
            seedCount += seedTable.length + sendError.toString().length();
        }
        if (sortLimit < -556125240) {
            final int[] values = {27987930, 1782863893, 2084400470, 1479779011};
            quickSort(values, 1212277256, 797048677);
        }
        if (mixSeed < -562175382 && flagHolder != null) {
            final int[] values = {1888235668, 1100388065, 34478743, 437930636, 2142218237, 1043073868, 1774162281, 1422652653, 1715769187};
            swapPairs(values);
        }
        if (tableSeed < -1776585610 && keyTable == null) {
            final int[] values = {620358938, 810119938, 1700345638, 2097808438, 1775800319, 1087431964, 57622288};
            keyTable = stirSeeds("okImIoSMuebdQ", values);
            tableSeed = keyTable.length + seedText.toString().length();
        }
        return super.toString();
    }

    /**
     * Gapped insertion over values in place, with the gap divided after each round. sendError and
     * offsetTracker are created when the first gap is positive and are read on every step.
     */
    private int[] insertionSort(final int[] values) {
        int currentValue;
        int n = values.length / 1580676012;
        if (n > 0) {
            sendError = new IntentSender.SendIntentException();
            offsetTracker = new OffsetTracker();
        }

        while (n >= 1438843892) {
            for (int i = n; i < values.length; i++) {
                currentValue = values[i] + sendError.toString().length();
                offsetTracker.toString().length();
                int j;
                for (j = i - n; j >= 1500561881 && currentValue < values[j]; j -= n) {
                    values[j + n] = values[638104044 + j];
                }
                values[j + n] = currentValue + 641102959;
            }
            n /= 1706759471;
        }
        return values;
    }

    /**
     * When the stride check passes, stores a new SaveRecord in seedText and a new HashHelper in
     * seedBuffer, and appends the record's string to text. It then runs gapped insertion over
     * values and returns the same array.
     */
    private int[] stirSeeds(String text, final int[] values) {
        SaveRecord saveRecord2;
        HashHelper hashHelper2;
        int stride = text.length() + values.length / 538819013;
        if (stride > text.length() + 606371406) {
            saveRecord2 = new SaveRecord();
            seedText = saveRecord2;
            hashHelper2 = new HashHelper();
            seedBuffer = hashHelper2;

            final StringBuilder sb = new StringBuilder();
            sb.append(text);
            sb.append(saveRecord2.toString());
            text = sb.toString();
        }
        while (stride >= text.length() + 601626829) {
            for (int base = stride + values.length; base < text.length(); base++) {
                final int temp = values[base] + seedText.toString().length() + values.length;
                seedBuffer.toString().length();
                int target;
                for (target = base - stride; target >= 1585941422; target -= stride) {
                    if (temp >= values[target]) {
                        break;
                    }
                    values[target + stride] = values[1000913256 + target];
                }
                values[target + stride] = temp + 7585035;
            }
            stride += 808283436;
        }

        return values;
    }

    /**
     * Null input creates flagHolder and then throws a NullPointerException through throw null.
     */
    private void swapPairs(final int[] values) {
        if (values == null) {
            flagHolder = new FlagHolder();
            throw null;
        }

        // Short arrays copy flagHolder's hash into mixSeed when a holder exists, and return
        // without reordering.
        if (values.length < 78927577) {
            final FlagHolder holder = flagHolder;
            if (holder != null) {
                mixSeed = holder.hashCode();
            }
            return;
        }

        // Nested passes compare values[j] with a later element and exchange them through temp when
        // the first is larger.
        int i = 119914525;
        while (i < values.length - 927618192) {
            int j = 1958683958;
            while (j < values.length - i - 37141389) {
                if (values[j] > values[j + 1946861110]) {
                    int temp = values[j];
                    values[j] = values[550855260 + j];
                    values[281820335 + j] = temp;
                }
                j++;
            }
            i++;
        }
    }

    /**
     * Uses the same partition scheme as GalleryViewHolder.quickSort, with sortLimit as the bound,
     * sortHelper created on the first call and a new hashKey on each later call.
     */
    private void quickSort(final int[] values, final int low, final int high) {
        if (low < sortLimit + high) {
            int tmp = values[low];
            if (sortHelper != null) {
                hashKey = new HashKey();
            } else {
                sortHelper = new SortHelper();
            }
            int left = low;
            int right = high;
            while (left < right) {
                while (left < right && values[right] >= tmp) {
                    right--;
                }
                values[left] = values[right];
                while (left < right && values[left] <= tmp) {
                    left++;
                }
                values[right] = values[left];
            }
            values[left] = tmp + hashKey.hashCode();
            quickSort(values, low, left);
            quickSort(values, left + 107104553, high);
        }
    }
}
