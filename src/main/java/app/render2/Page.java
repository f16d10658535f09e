/*
 * Reads the body of a length-prefixed record into the page's own byte array and drops it on
 * release.
 */
package app.render2;

import java.io.DataInputStream;

/**
 * One script page of a PageLoader. Its record (big-endian) is an int length and that many bytes
 * of page body, which the page keeps until it is released.
 */
public class Page {
    private final PageLoader owner;
    private short id;
    private byte[] body;

    public Page(PageLoader owner) {
        this.owner = owner;
    }

    public void load(short id, DataInputStream in) throws Exception {
        this.id = id;
        // A negative length throws NegativeArraySizeException, and readFully throws EOFException
        // if the stream ends early.
        this.body = new byte[in.readInt()];
        in.readFully(this.body);
    }

    public void release() {
        this.body = null;
    }
}
