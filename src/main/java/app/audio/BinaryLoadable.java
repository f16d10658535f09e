/*
 * Contract for records that fill themselves from a binary stream.
 */
package app.audio;

import java.io.DataInputStream;

public interface BinaryLoadable extends bridge.GameBridge {
   BinaryLoadable readFrom(DataInputStream stream) throws Exception;
}
