/*
 * Gives engine tests two helpers: start creates MainActivity, and put serializes a record and
 * writes it as a file under ResourceStrings' base directory. Tests call start before put, and a
 * loader created afterwards then reads the written file in place of the asset of that name.
 */
package app.engine;

import app.graphics.ResourceStrings;

import com.app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;

/** Starts the activity (which loads the string tables) and writes test assets as override files. */
final class EngineAssets {
    interface Writer {
        void write(DataOutputStream out) throws IOException;
    }

    static void start() {
        // create runs only the creation step, without starting or resuming the activity.
        Robolectric.buildActivity(MainActivity.class).create();
    }

    /** Writes the record under the asset name; a file in the base directory wins over the assets. */
    static void put(CharSequence name, Writer writer) throws IOException {
        // The whole record is built in memory first, so a writer that throws leaves no file
        // behind.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        writer.write(new DataOutputStream(bytes));
        File file = new File(ResourceStrings.getBaseDirectory(), name.toString());
        // Creates any missing directories for names that contain path separators.
        file.getParentFile().mkdirs();
        // Overwrites any file of the same name, so a later put replaces an earlier record, as
        // SceneLoaderTest does.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes.toByteArray());
        }
    }
}
