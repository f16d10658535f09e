package app.ui;

import static org.junit.Assert.assertEquals;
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
        assertEquals(40, copy.getWidth());
        copy.setWidth(80);
        copy.setHeight(60);
        assertEquals(80, copy.getWidth());
        assertEquals(60, copy.getHeight());
        assertEquals(40, panel.getWidth());
        assertTrue(copy.contains(79, 59));
    }
}
