/*
 * Holds one static key string that setPackageName overwrites on each call. The key is null until
 * the first call.
 */
package common;

/**
 * The app-wide key. GameActivity sets it to the package name at start; ResourceStrings names the
 * string-table file after its characters 8 to 24.
 */
public class AppContext {

    public static String appKey;

    public static void setPackageName(String packageName) {
        appKey = packageName;
    }
}
