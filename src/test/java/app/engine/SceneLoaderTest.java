/*
 * Tests SceneLoader's header parsing, scene creation, actor lookup and custom config reading, with
 * each test writing its own files first. header writes the record that apply reads, and
 * createScene then builds actors from the slot count, leaving out ids marked not to load.
 * findActor goes through the world, so it finds nothing until setWorld is called.
 */
package app.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.graphics.ResourceStrings;
import app.render.SceneLoader;

import java.util.ArrayList;
import java.util.List;

import message.Message2;

import o4.World;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import q3.Viewport;

@RunWith(RobolectricTestRunner.class)
public class SceneLoaderTest {

    /** Scene header: 3 actor slots, scene 11, map 12, 20x15 tiles, index table {5, 6}, one layer. */
    private static void header(int slotCount) throws Exception {
        // Every header call writes under the name from appendWordSix, so it replaces the previous
        // header file.
        EngineAssets.put(ResourceStrings.appendWordSix(new StringBuilder()), out -> {
            out.writeInt(slotCount);
            out.writeInt(11);
            out.writeInt(12);
            out.writeShort(20);
            out.writeByte(1);
            out.writeByte(2);
            out.writeShort(15);
            out.writeShort(0);
            // The index table follows as a count of 2 and then its entries 5 and 6, which
            // getIndexTable returns.
            out.writeShort(2);
            out.writeShort(5);
            out.writeShort(6);
            out.writeShort(0);
            out.writeShort(1); // layers
            // The trailing shorts 7 and 8 are what getTileLayer(0)[0] is expected to return.
            out.writeShort(1); // regions
            out.writeShort(4);
            out.writeByte(1);
            out.writeByte(2);
            out.writeShort(7);
            out.writeShort(8);
        });
    }

    @Test
    public void headerAppliedAndActorFound() throws Exception {
        EngineAssets.start();
        header(3);
        SceneLoader scene = new SceneLoader();
        scene.apply(new Message2());
        assertArrayEquals(new short[] {5, 6}, scene.getIndexTable());
        assertArrayEquals(new short[] {7, 8}, scene.getTileLayer(0)[0]);

        // Excluding actor id 1 leaves slots 0 and 2 of 3 with actors, so getActor(1) is null and
        // the scene actor count is 2.
        scene.setDonotLoadActorIDs((short) 1);
        scene.createScene(11, new Viewport(), 0f, 0f);
        assertEquals(11, scene.getCurSceneId());
        assertEquals(20, scene.getMapWidth());
        assertEquals(15, scene.getMapHeight());
        assertNotNull(scene.getActor(0));
        assertNull(scene.getActor(1));
        assertEquals(2, scene.getSceneActorCount());
        // Scene actors are packed without gaps, so scene actor 1 is the actor in slot 2.
        assertSame(scene.getActor(2), scene.getSceneActor(1));
        assertSame(scene.getCurrentScene(), scene.getActor(0).getEntity());

        // Through the world: the actor of the current scene; no world, no actor.
        assertNull(scene.findActor((short) 11, (short) 2));
        scene.setWorld(new World());
        assertSame(scene.getActor(2), scene.findActor((short) 11, (short) 2));
    }

    @Test
    public void truncatedHeaderKeepsTheSlotsAndStillPublishes() throws Exception {
        EngineAssets.start();
        // A 4-slot header is applied first. The second file holds only the int 9 and stops after
        // the slot count.
        header(4);
        SceneLoader scene = new SceneLoader();
        scene.apply(new Message2());
        EngineAssets.put(ResourceStrings.appendWordSix(new StringBuilder()), out -> out.writeInt(9));
        List<Object> seen = new ArrayList<>();
        // The subscriber records what apply publishes: the loader itself, even after the cut-off
        // read.
        scene.link((sender, obj) -> seen.add(obj));
        scene.apply(new Message2());
        assertEquals(List.of(scene), seen);
        scene.createScene(1, new Viewport(), 0f, 0f);
        // The count stays 4 from the first header, not 9, so the cut-off read left the slots
        // unchanged.
        assertEquals(4, scene.getSceneActorCount());
    }

    @Test
    public void sceneConfigIsReadAsProperties() throws Exception {
        EngineAssets.start();
        // The config file for scene 11 is named through appendIntFive and holds plain properties
        // text.
        EngineAssets.put(ResourceStrings.appendIntFive(new StringBuilder(), 11), out -> out.writeBytes("speed=3\n"));
        SceneLoader scene = new SceneLoader();
        assertEquals("3", scene.loadSceneCustomConfigProperties(11).getProperty("speed"));
        assertEquals("speed=3\n", scene.loadSceneCustomConfig(11));
        // Scene 99 has no file, so the raw text is null while the properties come back empty
        // rather than null.
        assertNull(scene.loadSceneCustomConfig(99));
        assertEquals(0, scene.loadSceneCustomConfigProperties(99).size());
    }
}
