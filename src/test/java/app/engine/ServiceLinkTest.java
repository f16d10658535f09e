/*
 * Tests how services pass themselves along links. PageLoader.apply publishes the loader to the
 * linked SceneLoader, which keeps it as its page loader. onAttach with an ArraySorter gives the
 * scene a manager, which the scene republishes to its own subscribers and which then handles
 * animation loads.
 */
package app.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.render.SceneLoader;
import app.render2.PageLoader;
import app.sorting.ArraySorter;

import java.util.ArrayList;
import java.util.List;

import message.Message2;

import sorting.SortItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceLinkTest {

    @Test
    public void linkedServicesReceiveWhatIsPublished() {
        PageLoader pages = new PageLoader();
        SceneLoader scene = new SceneLoader();
        List<Object> seen = new ArrayList<>();
        // Links run one way, from publisher to subscriber: pages feed scene, and scene feeds the
        // lambda.
        pages.link(scene);
        scene.link((sender, obj) -> seen.add(obj));

        pages.apply(new Message2());
        assertSame(pages, scene.getPageLoader());

        // The sorter's engine task is kept and published to the scene's own subscribers.
        scene.onAttach(pages, new ArraySorter());
        assertNotNull(scene.getManager());
        // seen holds only the manager, so receiving the page loader earlier passed nothing on to
        // the lambda.
        assertEquals(List.of(scene.getManager()), seen);

        // Animation loading is handed to that engine: a loaded slot is not loaded again.
        assertTrue(scene.loadAnimation((short) 5));
        SortItem loaded = scene.getAnimation(5);
        assertNotNull(loaded);
        assertTrue(scene.loadAnimation((short) 5));
        assertSame(loaded, scene.getAnimation(5));
    }
}
