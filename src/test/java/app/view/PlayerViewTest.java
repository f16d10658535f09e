/*
 * Checks that PlayerView hands start, stop, scale, volume and move calls to its engine. The engine
 * is read by reflection as a LengthProbe whose public fields record what it received.
 */
package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.location.Location;
import app.playback.LengthProbe;

import java.lang.reflect.Field;

import org.junit.Test;

public class PlayerViewTest {
    @Test
    public void startStopMoveScaleAndVolumeAreHandedToTheEngine() throws Exception {
        PlayerView view = new PlayerView();
        // Reflection is needed because engine is private; renaming that field breaks this lookup.
        Field field = PlayerView.class.getDeclaredField("engine");
        field.setAccessible(true);
        LengthProbe engine = (LengthProbe) field.get(view);

        view.onStart();
        assertTrue(engine.running);
        view.setScale(2.5f);
        view.setVolume(0.25f);
        assertEquals(2.5f, engine.scale, 0f);
        assertEquals(0.25f, engine.volume, 0f);

        Location from = new Location();
        Location to = new Location();
        view.onMove(from, to);
        // onMove keeps the destination on the view and passes both locations, in order, to the
        // engine.
        assertSame(to, view.getDestination());
        assertSame(from, engine.movedFrom);
        assertSame(to, engine.movedTo);

        view.onStop();
        assertFalse(engine.running);
    }
}
