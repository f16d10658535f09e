/*
 * Verifies that PacketFactory.create returns a PacketFactory whose createHandler maps each channel
 * number to its handler class, here with a null first argument and subchannel 0. Channels 3 to 5
 * are not checked, and 11 and -1, just outside 0..10, must give null.
 */
package app.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.handlers.ChatHandler;
import app.handlers.ExitHandler;
import app.handlers.GameContext;
import app.handlers.LoginHandler;
import app.handlers.MoveHandler;
import app.handlers.PingHandler;
import app.handlers.Protocol;
import app.handlers.RosterHandler;
import app.handlers.TaskHandler;
import app.handlers.TradeHandler;
import org.junit.Test;

public class PacketFactoryTest {
    @Test
    public void createsTheHandlerOfEachChannel() {
        Protocol factory = PacketFactory.create();
        assertTrue(factory instanceof PacketFactory);
        // The array index is the channel; null entries mark channels this test skips.
        Class<?>[] expected = {LoginHandler.class, ChatHandler.class, MoveHandler.class, null, null, null,
                PingHandler.class, RosterHandler.class, TradeHandler.class, TaskHandler.class, ExitHandler.class};
        for (short channel = 0; channel < expected.length; channel++) {
            if (expected[channel] != null) {
                GameContext handler = factory.createHandler(null, channel, (short) 0);
                assertEquals(expected[channel], handler.getClass());
            }
        }
        assertNull(factory.createHandler(null, (short) 11, (short) 0));
        assertNull(factory.createHandler(null, (short) -1, (short) 0));
    }
}
