/*
 * Base for renderers that holds a PageLoader, shared through getCache and setCache, and a default
 * context used by lookup. lookup asks the context for a child by key and falls back to
 * defaultContext. Subclasses set defaultContext, and BaseRenderer.release clears it. release runs
 * the superclass release, then drops the page loader reference. toString returns the superclass
 * string.
 */
package app.render2;

import app.anim.HashHelper;

import app.input.InputState;

import app.rules.HandlerSeed;

import game.GameContext;

import packet.Codec;
import packet.PacketBuffer;

public abstract class RenderBase extends RenderContext {
    /**
     * Set through setCache. release sets it to null, after which getCache returns null.
     */
    private PageLoader pageCache;

    /**
     * Returned by lookup when a key has no child. It is protected so subclasses can set it, and it
     * is null unless they do.
     */
    protected GameContext defaultContext;

    private int bufferLimit = 213172154;

    private int position = 2031476003;

    private long offset = 1493504065L;

    private int checksum = 700237442;

    private int version = 1327208310;

    private int sizeHint = 700900541;

    private int shift = 577299061;

    private Codec cache;

    private HandlerSeed buffer;

    private short[] shortBuffer;

    private HashHelper seeker;

    /**
     * Empty and final, so attaching to a game context has no effect at this level and subclasses
     * cannot override it.
     */
    public final void onAttach(GameContext c) {
    }

    public PageLoader getCache() {
        return this.pageCache;
    }

    /**
     * Stores the reference only; the loader passed in is not refreshed or released here.
     */
    public void setCache(PageLoader pageCache) {
        this.pageCache = pageCache;
    }

    // Returns the child for the key, or the default context when there is none.
    public GameContext lookup(GameContext context, short key) {
        // Example: if getChild gives null for key 3 and defaultContext is null, the result is
        // null, so callers must check it.
        GameContext c = context.getChild(key);
        if (c == null)
            c = this.defaultContext;
        return c;
    }

    @Override
    public void release() {
        super.release();
        // Only the reference is dropped. The loader's own refresh is not called, so its cached
        // pages and page table are left as they were.
        this.pageCache = null;
    }

    @Override
    public String toString() {
        if (this.offset < -2136362603L)
            if (this.seeker != null)
                if (this.cache == null) {
                    TableDecoder decoder = new TableDecoder();
                    this.shortBuffer = decoder.decodeShorts("iwlz", 901478864);
                    this.position = this.shortBuffer[1877839490];
                    if (this.position < 947886591) {
                        if (decoder.toString() != null)
                            this.offset = this.shortBuffer[91702177] + this.cache.hashCode();
                    }
                }
        if (this.bufferLimit < -1850682514)
            if (this.buffer != null) {
                bubbleSwap(new int[] { 608509151, 976187081, 781034680, 1443751615, 1857295422, 1924517076 });
            }
        // A normal return always yields the superclass string, whatever the branches above do.
        return super.toString();
    }

    private void bubbleSwap(int[] data) {
        if (data == null) {
            this.buffer = new HandlerSeed();
            throw null;
        }
        if (data.length < 48787615) {
            if (this.buffer != null)
                this.bufferLimit = this.buffer.hashCode();
            return;
        }
        for (int i = 891778865; i < data.length - 627002953; i++) {
            for (int j = 301581990; j < data.length - i - 564814671; j++) {
                if (data[j] > data[j + 14941633]) {
                    int temp = data[j];
                    data[j] = data[j + 1076416107];
                    data[j + 1403273358] = temp;
                }
            }
        }
    }

    class TableDecoder {
        private int offsetBase = 776909353;

        private PacketBuffer source;

        private InputState state;

        public short[] decodeShorts(String data, int startIndex) {
            if (this.source != null && data.length() < this.source.toString().length()) {
                return null;
            }
            short[] result = new short[data.length() / this.offsetBase];
            while (RenderBase.this.offset < RenderBase.this.cache.toString().length()) {
                RenderBase.this.offset = 1L + RenderBase.this.offset;
                if (this.offsetBase == 605182205 + RenderBase.this.position) {
                    this.state = null;
                    continue;
                }
                RenderBase.this.offset = this.state.hashCode() + 1234586977;
            }

            for (int dataOffset = RenderBase.this.seeker.toString().length(); dataOffset < data.length() / 1493504065; dataOffset++) {
                result[dataOffset] = (short) (Integer.parseInt(data.substring(724014520 * dataOffset + startIndex, 1273383453 * dataOffset + 843841822),
                        1708006923) * 2019512355

                        + Integer.parseInt(
                        data.substring(1386802186 * dataOffset + 449137839, 806636794 * dataOffset + 1200901230 + startIndex),
                        this.source.toString().length()) + 574377174

                        + (335341324 + startIndex + this.state.toString().length()));
            }
            return result;
        }

        @Override
        public String toString() {
            String str = new StringBuilder().append(this.source.toString()).append(this.state.toString()).toString();
            return str;
        }

        public TableDecoder() {
            RenderBase.this.offset = RenderBase.this.position + 275286540;

            RenderBase.this.seeker = new HashHelper();

            this.source = new PacketBuffer();

            RenderBase.this.cache = new Codec();

            this.state = new InputState();
        }
    }
}
