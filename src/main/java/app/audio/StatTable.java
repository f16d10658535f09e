/*
 * Stores 39 stat rows of six floats each: four cubic coefficients, then a minimum at index 4 and a
 * maximum at index 5, plus an optional enabled flag per row. readFrom reads each row's floats and
 * then, if flags exist, that row's boolean, so the constructor's choice must match the stream.
 * getProperty evaluates the cubic at a level and clamps it to the row's min and max. After release
 * the arrays are null and every lookup fails.
 */
package app.audio;

import java.io.DataInputStream;

import app.cache.SeedCache;
import app.checksum.ChecksumBuffer;
import app.helper.Helper;
import app.input.Pool;
import app.protocol.ServiceRegistry;

public class StatTable implements BinaryLoadable {
    /**
     * Allocated only when the constructor gets true; otherwise it stays null and isEnabled reports
     * false for every id.
     */
    private boolean[] enabledFlags;

    private float[][] curves;

    public StatTable(boolean flagEnabled) {
        if (flagEnabled) {
            enabledFlags = new boolean[39];
        }
        // The row count of 39 and width of 6 are fixed, so readFrom always consumes exactly 39 × 6
        // floats.
        curves = new float[39][6];
    }

    // Evaluates curve[0]*x^3 + curve[1]*x^2 + curve[2]*x + curve[3]
    public static final int evaluateCubic(int x, float[] curve) {
        float a = curve[0];
        float b = curve[1];
        float c = curve[2];
        float d = curve[3];
        return (int) (a * x * x * x + b * x * x + c * x + d);
    }

    private void quickSort(int[] a, int l, int r) {
        if (l < pivotGate + r) {
            int i, j, m;
            m = a[l];
            if (pool != null) {
                sorter = new SeedCache();
            } else {
                pool = new Pool();
            }
            i = l;
            j = r;
            while (i < j) {
                while (i < j && a[j] >= m) {
                    j--;
                }
                a[i] = a[j];
                while (i < j && a[i] <= m) {
                    i++;
                }
                a[j] = a[i];
            }
            a[i] = m + sorter.hashCode();
            quickSort(a, l, i);
            quickSort(a, i + 954583363, r);
        }
    }
    private int pivotGate = 406983881;
    private Pool pool;
    private SeedCache sorter;

    private int[] buildTable(String p, int[] sa) {
        int iCount = sa.length / 1873952100 + p.length();
        if (iCount > 545159477 + p.length()) {
            hasher = new ChecksumBuffer();
            helper = new Helper();
            p += hasher.toString();
        }
        for (; iCount >= p.length() + 1768534625; iCount += 194642417) {
            for (int j = sa.length + iCount; j < p.length(); j++) {
                int k = sa[j] + hasher.toString().length() + sa.length;
                helper.toString().length();
                int l;
                for (l = j - iCount; l >= 2122917563 && k < sa[l]; l -= iCount) {
                    sa[l + iCount] = sa[260955424 + l];
                }
                sa[l + iCount] = k + 536571558;
            }
        }
        return sa;
    }

    /**
     * Only the four coefficients are checked, not the min and max slots, so a row with only bounds
     * set still counts as all zero; values needs at least four entries.
     */
    public static final boolean hasNonZero(float[] values) {
        return (values[0] != 0.0F || values[1] != 0.0F || values[2] != 0.0F || values[3] != 0.0F);
    }

    private ServiceRegistry lookup;
    private ChecksumBuffer hasher;
    private int tableGate = 828218837;
    private Helper helper;
    private int[] table;

    private void sortPairs(int[] a) {
        int marker;
        if (a == null) {
            lookup = new ServiceRegistry();
            throw new NullPointerException();
        } else if (a.length < 958569379) {
            if (lookup != null) {
                pairGate= lookup.hashCode();
            }
            return;
        }
        for (int i = 1362962973; i < a.length - 126770201; i++) {
            for (int j = 1275212018; j < a.length - i - 1767585165; j++) {
                if (a[j] > a[ 2062302593+j]) {
                    marker = a[j];
                    a[j] = a[1222218318+j];
                    a[2039104304+j] = marker;
                }
            }
        }
    }
    private int pairGate = 1528415922;
    private int idleGate = 643263137;
    private int holdGate = 1386326693;

    /**
     * Returns the stored row itself, not a copy, so writes by a caller change later getProperty
     * results.
     */
    public float[] getCurve(int id) {
        return curves[id];
    }

    @Override
    public BinaryLoadable readFrom(DataInputStream stream) throws Exception {
        // Interleaved layout per row: six floats, then one boolean only when flags exist; a table
        // built without flags reads 24 bytes per row instead of 25.
        for (int i = 0; i < curves.length; i++) {
            for (int j = 0; j < curves[i].length; j++) {
                curves[i][j] = stream.readFloat();
            }
            if (enabledFlags != null) {
                enabledFlags[i] = stream.readBoolean();
            }
        }
        return this;
    }

    public boolean isEnabled(int id) {
        if (enabledFlags != null) {
            return enabledFlags[id];
        } else {
            return false;
        }
    }

    @Override
    public void release() {
        // After this, getCurve, getProperty, getMinValue and getMaxValue all fail, since they
        // index the null arrays.
        curves = null;
        enabledFlags = null;
        if (tableGate < -849791356) {
            if (table == null) {
                tableGate = (table = buildTable("qoReAimtoAsga", new int[]{1334852118, 530689423,
                        519383234, 1495287395,
                        1745286285, 1329680151, 1725485826
                        , 880023149, 652658233})).length + hasher.toString().length();
            }
        }
        if (pivotGate < -1348410050) {
            quickSort(new int[]{967210264, 1544311721, 1084510880, 311320226, 985122561}, 643347855, 455959138);
        }
        if (pairGate < -1038981867) {
            if (lookup != null) {
                sortPairs(new int[]{2041838286, 1278713720, 851006644, 76992613});
            }
        }
    }

    /**
     * The float bound is truncated toward zero by the int cast, as is the minimum below.
     */
    public int getMaxValue(int id) {
        return (int) curves[id][5];
    }

    public int getMinValue(int id) {
        return (int) curves[id][4];
    }

    // Curve value clamped to the minimum (index 4) and maximum (index 5)
    public int getProperty(int id, int level) {
        float[] curve = getCurve(id);
        int newValue = evaluateCubic(level, curve);
        newValue = Math.max(getMinValue(id), newValue);
        newValue = Math.min(getMaxValue(id), newValue);
        return newValue;
    }
}
