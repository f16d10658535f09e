/*
 * Checks under Robolectric how the gallery adapter fills a RecyclerView. Each item's URL must load
 * into its cell's icon view as a square thumbnail, and a cell click must report that cell's
 * position to the listener. A cell whose item is removed before its load runs must stay blank. An
 * empty list must give no cells. Thumbnails arrive asynchronously, so the first test pumps the
 * main looper until each drawable appears.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnemex.SuperGinoBros.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageGalleryAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cellsShowEachUrlAsASquareThumbnailAndReportClicks() throws Exception {
        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 200x100 PNG gives a non-square source, so the square result proves the adapter
            // crops or scales it to equal sides.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ImageItem item = new ImageItem();
            // Both items point at the same file URI, so any size difference between cells would
            // come from the adapter, not the source.
            item.setUrl(photo.toURI().toString());
            items.add(item);
        }
        ImageGalleryAdapter adapter = new ImageGalleryAdapter(context, items);
        // A one-element array lets the lambda write the clicked position back to the test.
        int[] clicked = {-1};
        adapter.setOnItemClickListener((view, position) -> clicked[0] = position);
        RecyclerView gallery = new RecyclerView(context);
        gallery.setAdapter(adapter);

        assertEquals(2, gallery.getChildCount());
        // The expected side is the display width times 128/1280 with integer division, capped at
        // 128. For example, a 320-pixel-wide display gives 320*128/1280 = 32, and 1280 or wider
        // gives 128.
        int side = Math.min(context.getResources().getDisplayMetrics().widthPixels * 128 / 1280, 128);
        for (int i = 0; i < 2; i++) {
            ImageView icon = gallery.getChildAt(i).findViewById(R.id.icon_ImageView);
            // The loop idles the main looper every 10 ms for up to 10 s until the drawable lands.
            // On timeout the drawable stays null and the cast below throws.
            for (long end = System.currentTimeMillis() + 10000; icon.getDrawable() == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            Bitmap thumb = ((BitmapDrawable) icon.getDrawable()).getBitmap();
            assertEquals(Arrays.asList(side, side), Arrays.asList(thumb.getWidth(), thumb.getHeight()));
        }
        gallery.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void aCellWhoseItemLeftTheListBeforeItsLoadLoadsNothing() {
        List<ImageItem> items = new ArrayList<>(Arrays.asList(new ImageItem(), new ImageItem()));
        RecyclerView gallery = new RecyclerView(context);
        gallery.setAdapter(new ImageGalleryAdapter(context, items));
        // The item is removed after binding but before the looper runs, so the pending load for
        // index 1 finds its item gone and must set no drawable.
        items.remove(1);

        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((ImageView) gallery.getChildAt(1).findViewById(R.id.icon_ImageView)).getDrawable());
    }

    @Test
    public void emptyGalleryHasNoCells() {
        ImageGalleryAdapter adapter = new ImageGalleryAdapter(context, new ArrayList<>());
        RecyclerView gallery = new RecyclerView(context);
        gallery.setAdapter(adapter);

        // With no items the adapter reports zero and the RecyclerView lays out no children.
        assertEquals(0, adapter.getItemCount());
        assertEquals(0, gallery.getChildCount());
    }
}
