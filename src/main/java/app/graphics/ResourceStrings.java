/*
 * Holds text fragments read from one data file and builds strings from them. It also opens game
 * files that may sit either in a base directory on disk or in the app's assets. init must run
 * first: it stores the activity and asset manager, creates the cache map and fills the four
 * tables. Each append helper puts table entries around a caller's value in a fixed pattern, skips
 * null prefix, infix and suffix entries, and returns the same builder for chaining. Both loaders
 * prefer a file under the base directory and fall back to assets, and release drops the tables and
 * the cache.
 */
package app.graphics;

import android.content.res.AssetManager;
import android.os.Environment;

import com.game.core.app.GameActivity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public final class ResourceStrings {

    /**
     * Filled from the first 16 strings of the table file and read by appendPrefix with a byte
     * index of 0 to 15. Entry 0 is also the asset folder prefix in loadBytesFromAssets.
     */
    public static String[] prefixTable = new String[16];
    /**
     * infixTable and suffixTable hold pairs: a helper for index i puts infixTable[i] before the
     * value and suffixTable[i] after it.
     */
    public static String[] infixTable = new String[16];
    public static String[] suffixTable = new String[16];
    /**
     * Read last, 17 entries. The word helpers append these without a null check, and StringBuilder
     * writes a null String as the text "null", so an unloaded entry shows up in the output.
     */
    public static String[] wordTable = new String[17];

    private static GameActivity context;
    private static AssetManager assets;
    private static String cacheRoot;
    /**
     * Created in init and cleared in release. byte[] keys use identity equality and hashing, so a
     * key matches only when it is the same array instance.
     */
    private static HashMap<byte[], String> cache;
    private static long timestamp;

    public static void setTimestamp(long value) {
        timestamp = value;
    }

    /**
     * Built once and then reused. It needs init to have set context, because the package name is
     * part of the path under external storage.
     */
    public static String getCacheDirectory() {
        if (cacheRoot == null) {
            cacheRoot = Environment.getExternalStorageDirectory().toString() + "/sampleco/bin/" + context.getPackageName() + "/";
        }
        return cacheRoot;
    }

    /**
     * Appends infixTable[14], then value, then suffixTable[14]. For example, with infix "<",
     * suffix ">" and value "x", the builder gains "<x>". The other value helpers follow this
     * pattern with their own index.
     */
    public static StringBuilder appendTagText(StringBuilder sb, String value) {
        appendInfix(sb, (byte) 14).append(value);
        return appendSuffix(sb, (byte) 14);
    }

    public static StringBuilder appendWordEleven(StringBuilder sb) {
        return appendPrefix(sb, (byte) 7).append(wordTable[11]);
    }

    /**
     * Holds the whole file in memory. Null means neither a base-directory file nor prefix +
     * fileName in assets could be opened.
     */
    public static InputStream openCachedStream(String prefix, String fileName) {
        byte[] data = loadBytesFromCacheOrAssets(prefix, fileName);
        if (data == null) {
            return null;
        }
        return new ByteArrayInputStream(data);
    }

    public static StringBuilder appendAltText(StringBuilder sb, String value) {
        appendInfix(sb, (byte) 13).append(value);
        return appendSuffix(sb, (byte) 13);
    }

    // The table file is named by characters 8 to 24 of the app key.
    private static void loadStringTables() {
        String path = common.AppContext.appKey;
        // Without an app key the tables keep their current contents, which are all null after
        // class loading.
        if (path == null) {
            return;
        }
        // Takes the 16 characters at offsets 8 through 23. A key shorter than 24 characters
        // throws, the catch below logs it, and the tables stay unchanged.
        String fileName = path.substring(8, 24);
        try {
            // The empty prefix makes the asset path the bare file name when no base-directory copy
            // exists.
            InputStream stream = openCachedStream("", fileName);
            if (stream == null) {
                return;
            }
            DataInputStream in = new DataInputStream(stream);
            // The reads must follow the file layout exactly: 16 prefixes, then 16 alternating
            // infix and suffix pairs, then 17 words, 65 strings in all. Reading the pairs in any
            // other order would shift every later string.
            for (int i = 0; i < 16; i++) {
                prefixTable[i] = in.readUTF();
            }
            for (int i = 0; i < 16; i++) {
                infixTable[i] = in.readUTF();
                suffixTable[i] = in.readUTF();
            }
            for (int i = 0; i < 17; i++) {
                wordTable[i] = in.readUTF();
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AssetManager getAssets() {
        return assets;
    }

    /**
     * Output is prefix 6, prefix 9, infix 6, the number in decimal, then suffix 6.
     */
    public static StringBuilder appendShortValue(StringBuilder sb, short value) {
        appendPrefix(sb, (byte) 6);
        appendPrefix(sb, (byte) 9);
        appendInfix(sb, (byte) 6).append(value);
        return appendSuffix(sb, (byte) 6);
    }

    /**
     * Valid indexes are 0 to 15, and a null entry appends nothing.
     */
    private static StringBuilder appendSuffix(StringBuilder sb, byte index) {
        // Unlike appendInfix, this reads suffixTable without checking the array itself for null,
        // so it cannot run after release.
        String table = suffixTable[index];
        if (table != null) {
            sb.append(table);
        }
        return sb;
    }

    public static StringBuilder appendShortTagged(StringBuilder sb, short value) {
        appendInfix(sb, (byte) 10).append(value);
        return appendSuffix(sb, (byte) 10);
    }

    /**
     * Same as openCachedStream, except the asset path is prefixed with prefixTable[0] instead of a
     * prefix given by the caller.
     */
    public static InputStream openAssetStream(String path) {
        byte[] data = loadBytesFromAssets(path);
        if (data == null) {
            return null;
        }
        return new ByteArrayInputStream(data);
    }

    public static StringBuilder appendIntValue(StringBuilder sb, int value) {
        appendInfix(sb, (byte) 1).append(value);
        return appendSuffix(sb, (byte) 1);
    }

    /**
     * Afterwards the tables and the cache are null. cache.clear needs init to have run first,
     * otherwise this throws NullPointerException.
     */
    public static void release() {
        cacheRoot = null;
        cache.clear();
        cache = null;
        wordTable = null;
        prefixTable = null;
        infixTable = null;
        suffixTable = null;
    }

    public static StringBuilder appendWordSixteen(StringBuilder sb) {
        return appendPrefix(sb, (byte) 1).append(wordTable[16]);
    }

    public static StringBuilder appendWordThirteen(StringBuilder sb) {
        return appendPrefix(sb, (byte) 7).append(wordTable[13]);
    }

    public static void deleteCachedFile(String fileName) {
        // Resolves through contextFile, which uses context.getStorageDir, not through cacheFile
        // (getBaseDirectory), which the loaders use. A missing file is left alone, and the result
        // of delete is ignored.
        File file = contextFile(fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    public static StringBuilder appendTagAlt(StringBuilder sb, String value) {
        appendInfix(sb, (byte) 12).append(value);
        return appendSuffix(sb, (byte) 12);
    }

    public static StringBuilder appendTextWithTag(StringBuilder sb, String value) {
        appendInfix(sb, (byte) 2).append(value);
        return appendSuffix(sb, (byte) 2);
    }

    public static StringBuilder appendWordSix(StringBuilder sb) {
        return appendPrefix(sb, (byte) 6).append(wordTable[6]);
    }

    public static StringBuilder appendShortEleven(StringBuilder sb, short value) {
        appendInfix(sb, (byte) 11).append(value);
        return appendSuffix(sb, (byte) 11);
    }

    public static File cacheFile(String name) {
        // Both loaders check this location first, and an existing file here takes precedence over
        // the packaged asset.
        return new File(getBaseDirectory(), name);
    }

    public static StringBuilder appendIntZero(StringBuilder sb, int value) {
        appendInfix(sb, (byte) 0).append(value);
        return appendSuffix(sb, (byte) 0);
    }

    public static StringBuilder appendStrippedText(StringBuilder sb, String value) {
        // Strips the last extension before wrapping: "level.dat" is appended as infix 11 + "level"
        // + suffix 11.
        appendInfix(sb, (byte) 11).append(stripExtension(value));
        return appendSuffix(sb, (byte) 11);
    }

    public static StringBuilder appendWordTwelve(StringBuilder sb) {
        return appendPrefix(sb, (byte) 7).append(wordTable[12]);
    }

    /**
     * Public counterpart of the private infix and suffix lookups. Callers must pass a byte index
     * of 0 to 15.
     */
    public static StringBuilder appendPrefix(StringBuilder sb, byte value) {
        String table = prefixTable[value];
        if (table != null) {
            sb.append(table);
        }
        return sb;
    }

    public static File contextFile(String name) {
        return new File(context.getStorageDir(), name);
    }

    public static StringBuilder appendWordEight(StringBuilder sb) {
        // Prefix 6, then prefix 11, then wordTable[8]. Null prefixes are skipped, but the word is
        // appended even when it is null.
        appendPrefix(sb, (byte) 6);
        return appendPrefix(sb, (byte) 11).append(wordTable[8]);
    }

    public static StringBuilder appendIntSeven(StringBuilder sb, int value) {
        appendInfix(sb, (byte) 7).append(value);
        return appendSuffix(sb, (byte) 7);
    }

    public static StringBuilder appendIntFour(StringBuilder sb, int value) {
        appendPrefix(sb, (byte) 6);
        appendInfix(sb, (byte) 4).append(value);
        return appendSuffix(sb, (byte) 4);
    }

    public static StringBuilder appendWordFifteen(StringBuilder sb) {
        return appendPrefix(sb, (byte) 1).append(wordTable[15]);
    }

    public static void init(GameActivity activity) {
        // Order matters: context is needed to get assets, and cache is created before the tables
        // load. loadStringTables runs last because it reads through both context and assets.
        context = activity;
        assets = context.getResources().getAssets();
        cache = new HashMap<byte[], String>();
        loadStringTables();
    }

    public static StringBuilder appendIntThree(StringBuilder sb, int value) {
        appendPrefix(sb, (byte) 5);
        appendInfix(sb, (byte) 3).append(value);
        return appendSuffix(sb, (byte) 3);
    }

    public static StringBuilder appendWordFive(StringBuilder sb) {
        return appendPrefix(sb, (byte) 5).append(wordTable[5]);
    }

    public static String selectSecond(String first, String second) {
        // Returns second and ignores first entirely.
        return second;
    }

    public static StringBuilder appendWordTwo(StringBuilder sb) {
        // The only word helper that adds no prefix.
        return sb.append(wordTable[2]);
    }

    private static StringBuilder appendInfix(StringBuilder sb, byte index) {
        // Tolerates both a null table array and a null entry, and appends nothing in either case.
        String table = infixTable != null ? infixTable[index] : null;
        if (table != null) {
            sb.append(table);
        }
        return sb;
    }

    public static byte[] loadBytesFromCacheOrAssets(String prefix, String fileName) {
        InputStream stream = null;
        try {
            // A file under the base directory wins. The asset prefix + fileName is opened only
            // when no such file exists, and an open failure is logged and yields null.
            File file = cacheFile(fileName);
            if (file.exists()) {
                stream = new FileInputStream(file);
            } else {
                stream = assets.open(prefix + fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (stream == null) {
            return null;
        }
        // StreamPool.readAll turns the whole stream into the returned bytes.
        return common.StreamPool.getInstance().readAll(stream);
    }

    public static StringBuilder appendIntEight(StringBuilder sb, int value) {
        appendPrefix(sb, (byte) 6);
        appendPrefix(sb, (byte) 14);
        appendInfix(sb, (byte) 8).append(value);
        return appendSuffix(sb, (byte) 8);
    }

    public static StringBuilder appendTextFifteen(StringBuilder sb, String value) {
        appendInfix(sb, (byte) 15).append(value);
        return appendSuffix(sb, (byte) 15);
    }

    public static StringBuilder appendWordTen(StringBuilder sb) {
        appendPrefix(sb, (byte) 6);
        return appendPrefix(sb, (byte) 13).append(wordTable[10]);
    }

    public static byte[] loadBytesFromAssets(String fileName) {
        InputStream stream = null;
        try {
            // Same lookup order as loadBytesFromCacheOrAssets, with prefixTable[0] as the asset
            // folder. If checking or opening the cached file throws, the outer catch retries with
            // the asset path.
            File file = cacheFile(fileName);
            if (file.exists()) {
                stream = new FileInputStream(file);
            } else {
                try {
                    stream = assets.open(prefixTable[0] + fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            try {
                stream = assets.open(prefixTable[0] + fileName);
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        if (stream == null) {
            return null;
        }
        return common.StreamPool.getInstance().readAll(stream);
    }

    public static StringBuilder appendWordNine(StringBuilder sb) {
        appendPrefix(sb, (byte) 6);
        return appendPrefix(sb, (byte) 12).append(wordTable[9]);
    }

    public static String getBaseDirectory() {
        return context.getBasePath();
    }

    public static StringBuilder appendStrippedTextTen(StringBuilder sb, String value) {
        appendInfix(sb, (byte) 10).append(stripExtension(value));
        return appendSuffix(sb, (byte) 10);
    }

    public static StringBuilder appendTextNine(StringBuilder sb, String value) {
        // Prefix 8, then the same infix 2, value, suffix 2 wrapping that appendTextWithTag uses.
        appendPrefix(sb, (byte) 8);
        return appendTextWithTag(sb, value);
    }

    public static StringBuilder appendWordSeven(StringBuilder sb) {
        appendPrefix(sb, (byte) 6);
        return appendPrefix(sb, (byte) 10).append(wordTable[7]);
    }

    public static StringBuilder appendWordThree(StringBuilder sb) {
        return appendPrefix(sb, (byte) 4).append(wordTable[3]);
    }

    /**
     * Only the last dot counts. For example, "icon.v2.png" becomes "icon.v2", ".cfg" becomes "",
     * and "readme" or null come back unchanged.
     */
    public static String stripExtension(String name) {
        if (name != null && name.length() > 0) {
            int dot = name.lastIndexOf('.');
            if (dot > -1 && dot < name.length()) {
                return name.substring(0, dot);
            }
        }
        return name;
    }

    public static StringBuilder appendTextNineTag(StringBuilder sb, String value) {
        // Prefix 7, then infix 9, the value, and suffix 9.
        appendPrefix(sb, (byte) 7);
        appendInfix(sb, (byte) 9).append(value);
        return appendSuffix(sb, (byte) 9);
    }

    public static StringBuilder appendWordFour(StringBuilder sb) {
        return appendPrefix(sb, (byte) 4).append(wordTable[4]);
    }

    public static StringBuilder appendIntFive(StringBuilder sb, int value) {
        appendPrefix(sb, (byte) 6);
        appendInfix(sb, (byte) 5).append(value);
        return appendSuffix(sb, (byte) 5);
    }
}
