/*
 * Reads a whole input stream into a byte array through one lazily created shared instance. Both
 * methods are synchronized, so concurrent callers take turns on the instance and its single reused
 * buffer.
 */
package common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads whole streams for the asset loaders, through one shared instance and its buffer.
 */
public class StreamPool {

    private static StreamPool instance;

    /**
     * Shared by every readAll call, which is why readAll holds the instance lock while it fills
     * the buffer.
     */
    private final byte[] buffer = new byte[8192];

    public static synchronized StreamPool getInstance() {
        if (instance == null) {
            instance = new StreamPool();
        }
        return instance;
    }

    /**
     * Reads the stream to its end and closes it, since the callers never do. A read error is
     * printed and gives null, as the loaders return null for anything they cannot open.
     */
    public synchronized byte[] readAll(InputStream in) {
        // try-with-resources closes the stream on both the normal and the error path. A null
        // stream makes read throw a NullPointerException, which is not caught here.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int n;
            // read returns -1 at the end. A 20000-byte stream may arrive as 8192, 8192 and 3616
            // bytes, each copied by its count n.
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
