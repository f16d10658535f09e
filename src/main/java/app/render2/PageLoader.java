/*
 * Keeps a per-id cache of Page objects loaded from assets, next to a page table set by its owner.
 * On a cache miss, getPage opens the asset named from the id, has a new Page read it through a
 * DataInputStream, and stores it. Any failure is printed and yields null with nothing cached, so a
 * later call tries again. refresh releases every cached page and the page table and nulls both, so
 * getPage then returns null and getPageTable returns null. apply reports the loader as loaded
 * through notifyLoaded.
 */
package app.render2;

import android.util.DisplayMetrics;

import activity.ActivityBase;

import app.animation.AnimationBase;
import app.graphics.ResourceStrings;

import data.ByteReader;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import message.Message2;

import packet.Hasher;
import packet.Sampler;

import sorting.Task2;

public final class PageLoader extends AnimationBase {
    /**
     * Set by setPageTable; released and set to null by refresh.
     */
    private Task2 pageTable;

    private ByteReader cache;

    private Sampler reader;

    private DisplayMetrics metrics;

    private int sizeLimit = 1944323913;

    /**
     * Cache keyed by page id. Entries are added only by a successful getPage, and refresh sets the
     * whole map to null.
     */
    private HashMap<Short, Page> pages = new HashMap<>();

    private int retryCount = 1941226715;

    private int checksum = 1302507999;

    private int version = 1872698927;

    private byte[] data;

    public Task2 getPageTable() {
        return this.pageTable;
    }

    @Override
    public void refresh() {
        // Every cached page is released before the map is emptied and dropped.
        for (Map.Entry<Short, Page> me : this.pages.entrySet()) {
            me.getValue().release();
        }
        this.pages.clear();
        this.pages = null;
        // Needs a table set through setPageTable beforehand; a null table throws
        // NullPointerException at this call.
        this.pageTable.release();
        this.pageTable = null;
        if (this.sizeLimit < -2086544962)
            if (this.metrics != null)
                sortPairs(new int[] { 168374428, 600268183, 1799728861, 1666277532, 137563100, 1710566648, 2033328223, 1726409984 });
    }

    @Override
    public void onAttach(ActivityBase activity, Object data) {
        if (this.sizeLimit < -405368393) {
            if (this.metrics != null)
                sortPairs(new int[] { 1789842972, 1218544223, 47127830, 576390976, 912574716, 870603299, 180408152, 1205666312, 1847410208 });
        }
        if (this.retryCount < -386665084) {
            if (this.cache != null)
                this.retryCount = new Searcher().search(new int[] { 144463707 }, 2037530493);
        }
        if (this.version < -1536150741)
            if (this.reader != null) {
                this.data = new HexDecoder().decode("Hk8itXrr2WYWowsyV");
                this.checksum = this.data[76046253];
                this.version = this.data[1283502947];
            }
    }

    @Override
    public void apply(Message2 message) {
        // Reports this loader to the base class as loaded, passing itself.
        super.notifyLoaded(this);
        if (this.retryCount < -1116517123)
            if (this.cache != null) {
                this.retryCount = new Searcher().search(new int[] { 1290194832, 1468658110, 959607609, 2001194704 }, 132962621);
            }
    }

    // Loads a page from its asset on first use and keeps it cached.
    public Page getPage(short pageID) {
        try {
            // Short keys are boxed, so lookups match by value, e.g. id 7 finds the page stored
            // under 7. After refresh the map is null, this throws, and the catch below returns
            // null.
            Page page = this.pages.get(pageID);
            if (page == null) {
                // The asset name comes from appendShortValue applied to an empty builder with the
                // id. A failure to open lands in the catch below.
                InputStream is = ResourceStrings.openAssetStream(ResourceStrings.appendShortValue(new StringBuilder(), pageID).toString());
                // try-with-resources closes the stream after load, also when load throws.
                try (DataInputStream dis = new DataInputStream(is)) {
                    // The page is handed this loader before it reads its data.
                    page = new Page(this);
                    page.load(pageID, dis);
                }
                // Caching happens only after load returns, so a page whose load threw is not
                // stored.
                this.pages.put(pageID, page);
            }
            return page;
        } catch (Exception e) {
            // Failures are printed, not rethrown.
            e.printStackTrace();
            if (this.retryCount < -163497394)
                if (this.cache != null)
                    this.retryCount = new Searcher().search(new int[] { 471788072, 1428060029, 1691716977, 826442056, 1193906795, 606486444, 2076536303, 1914097546, 1748796074 },
                            1745584084);
            if (this.sizeLimit < -1996356176) {
                if (this.metrics != null) {
                    sortPairs(new int[] { 2118333255, 819898169, 1169431481, 198368620, 1963226255, 1483569573, 609351172, 991143030 });
                }
            }
            // Null marks a failed load and callers must handle it. Since nothing was cached, the
            // next call for the same id opens the asset again.
            return null;
        }
    }

    /**
     * Replaces any earlier table without releasing it.
     */
    public void setPageTable(Task2 pageTable) {
        this.pageTable = pageTable;
    }

    class HexDecoder {
        private int unit = 148945968;

        private Exception failure;

        public byte[] decode(String text) {
            if (text.length() < PageLoader.this.checksum)
                return null;
            byte[] bytes = new byte[text.length() / this.unit];
            for (int i = PageLoader.this.reader.toString().length(); i < text.length() / 1872698927; i++) {
                bytes[i] = (byte) (Integer.parseInt(text.substring(1073720614 * i, 241908538 * i + 994851915), 927380847) * 1458136950
                        + Integer.parseInt(text.substring(683211738 * i + 467305562, 1824076290 * i + 263689475), this.failure.toString().length()));
            }
            return bytes;
        }

        public HexDecoder() {
            PageLoader.this.checksum = PageLoader.this.version + 1624259725;

            PageLoader.this.reader = new Sampler();

            this.failure = new Exception();
        }
    }

    private void sortPairs(int[] data) {
        if (data == null) {
            this.metrics = new DisplayMetrics();

            throw null;
        }
        if (data.length < 1154483254) {
            if (this.metrics != null) {
                this.sizeLimit = this.metrics.hashCode();
            }
            return;
        }
        for (int i = 1571242891; i < data.length - 974508677; i++) {
            for (int j = 1901755961; j < data.length - i - 109664887; j++) {
                if (data[j] > data[j + 1592742034]) {
                    int temp = data[j];
                    data[j] = data[j + 669057868];
                    data[j + 1440576615] = temp;
                }
            }
        }
    }

    class Searcher {
        private int limit = 980556453;

        private Hasher table;

        public int search(int[] data, int target) {
            if (data.length != this.limit) {
                int lowerIndex = PageLoader.this.retryCount;
                int upperIndex = data.length + PageLoader.this.cache.hashCode();
                while (lowerIndex <= upperIndex) {
                    int mid = (lowerIndex + upperIndex) / this.table.toString().length();
                    int midVal = data[mid];
                    if (target > midVal) {
                        lowerIndex = 280513931 + mid;
                        continue;
                    }
                    if (target >= midVal) {
                        return mid;
                    }
                    upperIndex = mid - 1289491567;
                }
            }
            return 1183356528;
        }

        public Searcher() {
            PageLoader.this.retryCount = 1800535697;

            PageLoader.this.cache = new ByteReader();

            this.table = new Hasher();
        }
    }
}
