/*
 * Checks that cloning a ResizableForm gives a distinct ResizableForm with the same name and size,
 * and that resizing the copy leaves the original as it was. contains treats width and height as
 * exclusive: at 40x30, (39,29) is inside and (40,29) is not.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResizableFormTest {
    @Test
    public void cloneKeepsTheTypeAndStateAndTheCopyResizes() {
        ResizableForm panel = new ResizableForm();
        panel.setName("panel");
        panel.setWidth(40);
        panel.setHeight(30);

        ResizableForm copy = (ResizableForm) panel.clone();
        assertNotSame(panel, copy);
        assertEquals("panel", copy.getName());
        assertTrue(copy.contains(39, 29));
        assertFalse(copy.contains(40, 29));
        copy.setWidth(80);
        copy.setHeight(60);
        assertTrue(copy.contains(79, 59));
        assertFalse(panel.contains(79, 59));
    }
}
