/*
 * Loads one scene's binary layout from an asset into tile layers, an index table and map
 * dimensions, and answers per-scene questions through the current entity held by an ActorStore.
 * apply() drives the load: it reads the config asset, swallows any failure, and then reports
 * itself loaded. onAttach() receives shared resources one object at a time, sorting them by
 * runtime type into fields that the getters hand out. Queries about actors, map size and scene
 * actors go to the ActorStore's current entity and return null, -1 or 0 when there is none.
 * refresh() releases everything, including the ActorStore and timers, so no other method should be
 * called on this instance afterwards.
 */
package app.render;

import android.content.Intent;
import android.os.RemoteException;

import app.input.InputSession;
import activity.ActivityBase;
import c4.Reader;
import c4.TimerRegistry;
import app.tiles.TileSheet;
import app.anim.HashHelper;
import k4.Counter;
import message.Message2;
import l4.ColorTable;
import o4.ActorSlot;
import app.game.GameContext;
import o4.SessionStore;
import o4.World;
import p4.Mixer;
import q3.Viewport;
import r4.EffectList;
import app.graphics.ResourceStrings;
import packet.SearchHelper;
import app.animation.AnimationManager;
import app.render2.PageLoader;
import app.sorting.ArraySorter;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class SceneLoader extends AnimationManager {
    private RemoteException pendingError2;
    private int guardA2 = 596003744;
    private int guardB2 = 1707934383;
    private int guardC2 = 1081287341;
    private int guardD = 1262259829;
    private byte[] scratchBytes;
    private Mixer helper;

    class ArraySearcher {
        private int search = 1804570115;

        private SearchHelper helperS;

        public ArraySearcher() {
            SceneLoader.setGuardD(SceneLoader.this, 336791248);
            SceneLoader.setSession(SceneLoader.this, new InputSession());
            this.helperS = new SearchHelper();
        }

        public int search(int[] intKey, int intTarget) {
            if(intKey.length != search) {
                int intBegin = getCounterD(SceneLoader.this);
                int intEnd = intKey.length + getSession(SceneLoader.this).hashCode();

                while(intBegin <= intEnd) {
                    int intMid = (intBegin + intEnd) / helperS.toString().length();

                    int intToCompare = intKey[intMid];

                    if(intTarget > intToCompare) {
                        intBegin = intMid + 758054262;
                    }
                    else if (intTarget >= intToCompare) {
                        return intMid;
                    }
                    else {
                        intEnd = intMid - 969946372;
                    }
                }
            }

            return 2083228166;
        }
    }

    class ConfigDecoder {
        private int seed = 2123323229;
        private Intent intent;

        public ConfigDecoder() {
            SceneLoader.setGuardB(SceneLoader.this, getGuardC(SceneLoader.this) + 1380594979);
            SceneLoader.setHelper(SceneLoader.this, new Mixer());
            this.intent = new Intent();
        }

        public byte[] decode(String intData) {
            if (intData.length() < getGuardB(SceneLoader.this)) {
                return null;
            }

            byte[] intResult = new byte[intData.length() / seed];

            for (int intCount = getHelper(SceneLoader.this).toString().length(); intCount < intData.length() / 1081287341; intCount++) {
                int intPlus = Integer.parseInt(intData.substring(intCount * 379513751, (intCount * 602284341) +  1241892895), 836336630);
                int intMinus = Integer.parseInt(intData.substring(996576691 + (intCount * 2147256214), 1746019087 + (intCount * 772752610)), this.intent.toString().length());

                intResult[intCount] = (byte)(intPlus * 1034252328 + intMinus);
            }

            return intResult;
        }
    }

    private InputSession session;

    /**
     * Each resource field below stays null until onAttach receives an object of the matching type,
     * and refresh sets it back to null.
     */
    private PageLoader pageLoader;
    private World world;
    /**
     * Per-scene queries go through this store's current entity; refresh calls its refresh and then
     * nulls the field, so any later call that touches it throws NullPointerException.
     */
    private ActorStore actors = new ActorStore(this);
    private TileSheet tileSheet;
    private ColorTable colorTable;
    private EffectList effects;
    private HashHelper hashHelper;
    private Counter counter;
    private ArraySorter arraySorter;
    /**
     * Filled only when the config's index count is positive; otherwise it keeps its previous
     * value, which is null before any load.
     */
    private short[] indexTable;
    /**
     * Reset by resetScene and refreshed and then nulled by refresh.
     */
    private Reader timers = new Reader();
    /**
     * Both ids come from the config's header; they are written to SessionStore only by saveTimers.
     */
    private int mapId;
    private int sceneId;
    private byte modeB;
    private byte modeA;
    private short widthTiles;
    private short heightTiles;
    private short flagB;
    private short flagC;
    /**
     * Indexed as [layer][region][tile]; layerSizes and layerFlags use the same [layer][region]
     * shape, so one layer and region index addresses the matching entry in all three arrays.
     */
    private short[][][] tiles;
    private short[][] layerSizes;
    private byte[][] layerFlags;
    /**
     * Null means every actor is visible; createScene clears it once the scene is created.
     */
    private short[] hiddenIds;

    /**
     * The array is stored as given, so if the caller passed an explicit array, later writes to
     * that array change the list.
     */
    public void setDonotLoadActorIDs(short... ids) {
        this.hiddenIds = ids;
    }

    // False when the actor id is in the do-not-load list.
    public boolean isActorVisible(short actorId) {
        // Without a list, nothing is hidden.
        if (this.hiddenIds == null) {
            return true;
        }
        // A linear scan; duplicate ids in the list are harmless, and the first match returns
        // false.
        for (short idx : this.hiddenIds) {
            if (idx == actorId) {
                return false;
            }
        }
        return true;
    }

    /**
     * Layer block format, read big-endian by DataInputStream: a short layer count, then for each
     * layer a short region count, and for each region a short size, a byte flag, a byte tile count
     * and that many short tile ids. Example: layer count 1, region count 2, then (size 8, flag 0,
     * count 2, tiles 5 and 6) and (size 4, flag 1, count 0) gives tiles[0] = {{5, 6}, {}}.
     */
    private void readLayers(DataInputStream stream) throws IOException {
        short layerCount = stream.readShort();
        // The three arrays are created with the same outer length so that they stay parallel.
        this.tiles = new short[layerCount][][];
        this.layerSizes = new short[layerCount][];
        this.layerFlags = new byte[layerCount][];
        for (int layerIndex = 0; layerIndex < layerCount; layerIndex++) {
            short regionCount = stream.readShort();
            this.tiles[layerIndex] = new short[regionCount][];
            this.layerSizes[layerIndex] = new short[regionCount];
            this.layerFlags[layerIndex] = new byte[regionCount];
            for (int regionIndex = 0; regionIndex < regionCount; regionIndex++) {
                this.layerSizes[layerIndex][regionIndex] = stream.readShort();
                this.layerFlags[layerIndex][regionIndex] = stream.readByte();
                // readByte is signed, so a region holds at most 127 tiles; a stored byte of 0x80
                // or above reads as negative, and the array creation on the next line then throws
                // NegativeArraySizeException.
                byte tileCount = stream.readByte();
                this.tiles[layerIndex][regionIndex] = new short[tileCount];
                for (int tileIndex = 0; tileIndex < tileCount; tileIndex++) {
                    this.tiles[layerIndex][regionIndex][tileIndex] = stream.readShort();
                }
            }
        }
    }

    /**
     * Header order in the asset: int slot count, int scene id, int map id, short width, byte
     * modeA, byte modeB, short height, short flagB, the index table, short flagC, then the layer
     * block. Fields are assigned as they are read, so a failure partway leaves the earlier fields
     * updated and the later ones unchanged.
     */
    private void loadConfig(String assetName) throws IOException {
        InputStream is = ResourceStrings.openAssetStream(assetName);
        try (DataInputStream stream = new DataInputStream(is)) {
            // Read first but used only at the end, after every other part of the asset has been
            // parsed.
            int slotCount = stream.readInt();
            this.sceneId = stream.readInt();
            this.mapId = stream.readInt();
            this.widthTiles = stream.readShort();
            this.modeA = stream.readByte();
            this.modeB = stream.readByte();
            this.heightTiles = stream.readShort();
            this.flagB = stream.readShort();
            // The index table sits between flagB and flagC, so its length prefix must be exact or
            // every later read is shifted.
            readIndexTable(stream);
            this.flagC = stream.readShort();
            readLayers(stream);
            // The slot array is replaced only after the whole asset has been read without an
            // exception; its length is the header's slot count.
            Entity.setActorSlots(new ActorSlot[slotCount]);
        }
    }

    /**
     * Reads a short count and then that many shorts.
     */
    private void readIndexTable(DataInputStream stream) throws IOException {
        short count = stream.readShort();
        // A count of zero or less allocates nothing and consumes no further bytes.
        if (count > 0) {
            this.indexTable = new short[count];
            for (int i = 0; i < count; i++) {
                this.indexTable[i] = stream.readShort();
            }
        }
    }

    /**
     * Builds the asset name from the id with appendIntFive and opens it; returns null when no
     * stream is available.
     */
    private InputStream openSceneStream(int id) {
        StringBuilder n = ResourceStrings.appendIntFive(new StringBuilder(), id);
        String name = n.toString();
        // Clearing the builder does not affect name, because toString has already produced a
        // separate String.
        n.delete(0, n.length());

        InputStream is = ResourceStrings.openAssetStream(name);
        if (is != null) {
            return is;
        }
        return null;
    }

    private void sortInts(int[] arr) {
        if (arr == null) {
            pendingError2 = new RemoteException();
            throw null;
        }
        if (arr.length < 37927127) {
            if (pendingError2 != null) {
                guardA2 = pendingError2.hashCode();
            }
            return;
        }
        for (int a = 1125480091; a < arr.length - 617850774; a++) {
            for (int b = 979493954; b < arr.length - a - 2144978205; b++) {
                int c = arr[b];
                if (c > arr[b + 424116655]) {
                    arr[b] = arr[b + 1769712760];
                    arr[b + 1016018402] = c;
                }
            }
        }
    }

    public PageLoader getPageLoader() {
        return this.pageLoader;
    }

    /**
     * Returns the stored array itself, not a copy, so the caller's writes change the loaded
     * layout; before a load, or after refresh, tiles is null and this throws NullPointerException.
     */
    public short[][] getTileLayer(int layer) {
        return this.tiles[layer];
    }

    public World getWorld() {
        return this.world;
    }

    public Entity getCurrentScene() {
        return this.actors.current();
    }

    public byte getModeA() {
        return this.modeA;
    }

    public TileSheet getTileSheet() {
        return this.tileSheet;
    }

    public short[] getIndexTable() {
        return this.indexTable;
    }

    public HashHelper getHashHelper() {
        return this.hashHelper;
    }

    public Counter getCounter() {
        return this.counter;
    }

    public ColorTable getColorTable() {
        return this.colorTable;
    }

    public ActorStore getActors() {
        return this.actors;
    }

    public EffectList getEffects() {
        return this.effects;
    }

    public short getWidthTiles() {
        return this.widthTiles;
    }

    public short getHeightTiles() {
        return this.heightTiles;
    }

    /**
     * Returns the region sizes of one layer, in the same region order as getTileLayer.
     */
    public short[] getLayerSizes(int layer) {
        return this.layerSizes[layer];
    }

    /**
     * Returns the region flags of one layer, aligned with getLayerSizes by region index.
     */
    public byte[] getLayerFlags(int layer) {
        return this.layerFlags[layer];
    }

    public Reader getTimers() {
        return this.timers;
    }

    /**
     * Writes the scene and map ids from the last load into the shared SessionStore; both are zero
     * if no load has ever reached them.
     */
    public void saveTimers() {
        SessionStore.instance().setSceneId(this.sceneId);
        SessionStore.instance().setMapId(this.mapId);
    }

    @Override
    public void refresh() {
        this.pageLoader = null;
        this.tileSheet = null;
        this.colorTable = null;
        this.effects = null;
        this.hashHelper = null;
        this.counter = null;
        this.layerSizes = null;
        this.layerFlags = null;
        this.world = null;
        this.tiles = null;
        // The store and the timers are each refreshed before their fields are nulled; nulling
        // first would leave nothing to refresh.
        this.actors.refresh();
        this.actors = null;
        this.hiddenIds = null;
        this.timers.refresh();
        this.timers = null;
    }

    /**
     * Only the first matching type branch runs; objects of any other type are ignored, and a
     * second object of the same type replaces the first.
     */
    @Override public void onAttach(ActivityBase activity, Object obj) {
        if (obj instanceof PageLoader) {
            this.pageLoader = (PageLoader) obj;
        } else if (obj instanceof TileSheet) {
            this.tileSheet = (TileSheet) obj;
        } else if (obj instanceof ColorTable) {
            this.colorTable = (ColorTable) obj;
        } else if (obj instanceof EffectList) {
            this.effects = (EffectList) obj;
        } else if (obj instanceof HashHelper) {
            this.hashHelper = (HashHelper) obj;
        } else if (obj instanceof Counter) {
            this.counter = (Counter) obj;
        } else if (obj instanceof ArraySorter) {
            // Builds the task name from the prefix for index 3 followed by appendWordTwo's text.
            StringBuilder taskName = ResourceStrings.appendWordTwo(ResourceStrings.appendPrefix(new StringBuilder(), (byte) 3));
            this.arraySorter = (ArraySorter) obj;
            // The sorter is stored first, then used to create the inherited engine task, which is
            // then reported loaded to the superclass.
            this.engine = this.arraySorter.newTask(taskName.toString());
            super.notifyLoaded(this.engine);
        }
    }

    /**
     * Hands creation to the ActorStore, then clears the do-not-load list, so a list set by
     * setDonotLoadActorIDs lasts only until the next createScene call.
     */
    public Entity createScene(int id, Viewport viewport, float orientation, float radius) {
        Entity scene = this.actors.create(id, viewport, orientation, radius);
        this.hiddenIds = null;
        return scene;
    }

    /**
     * Flushes the global TimerRegistry, then resets this loader's timers and the actor store; the
     * loaded layout fields are left untouched.
     */
    public void resetScene() {
        TimerRegistry.instance().flush();
        this.timers.reset();
        this.actors.reset();
    }

    public void setWorld(World world) {
        this.world = world;
    }

    /**
     * Changes which entity getCurrentScene returns, and with it the entity that every per-scene
     * query below reads.
     */
    public void setSceneIndex(int index) {
        this.actors.select(index);
    }

    /**
     * Passes the indexes straight to the ActorStore; an empty call passes an empty array.
     */
    public void clearSaveInfo(int... idxes) {
        this.actors.clearSave(idxes);
    }

    @Override
    public void apply(Message2 message) {
        String name = ResourceStrings.appendWordSix(new StringBuilder()).toString();
        try {
            loadConfig(name);
        }
        catch ( Exception unused) {
            if(guardA2 < -268058864) {
                if(pendingError2 != null) {
                    sortInts(new int[] {
                            299253069,
                            1984932205,
                            296165835,
                            1989563664,
                            1387986053,
                            266541772,
                            328173979
                    });
                }
            }

            if(guardC2 < -410913235) {

                if(helper != null) {
                    ConfigDecoder configdecoder = new ConfigDecoder();
                    scratchBytes = configdecoder.decode("ClQrWgg");
                    guardB2 = scratchBytes[1216930327];
                    guardC2 = scratchBytes[1582405246];
                }

            }

            if(guardD < -664670825) {
                if(this.session != null) {
                    ArraySearcher arraysearcher = new ArraySearcher();
                    guardD = arraysearcher.search(new int[] {
                            1719427524,
                            1621148165,
                            496209173,
                            1094577473,
                            1351518123
                    }, 587885508);
                }
            }
        }
        // Runs whether or not loadConfig succeeded, so being reported as loaded does not mean the
        // layout was read.
        super.notifyLoaded(this);
    }

    /**
     * Returns the current entity's actor for the id, or null when no scene is current.
     */
    public GameContext getActor(int actorId) {
        Entity e = getCurrentScene();
        if (e != null) {
            return e.actorAt(actorId);
        }
        if(guardA2 < -1329383384) {
            if(pendingError2 != null) {
                sortInts(new int[] {
                        929369828,
                        1865436416,
                        1187899193,
                        1985960407,
                        1617490200,
                        1290268224,
                        1155215534
                });
            }
        }
        if(guardC2 < -1720236969) {
            if(helper != null) {
                ConfigDecoder configdecoder = new ConfigDecoder();
                scratchBytes = configdecoder.decode("jBtud");
                guardB2 = scratchBytes[1298563840];
                guardC2 = scratchBytes[1067203228];
            }
        }
        if(guardD < -687951463) {
            if(this.session != null) {
                ArraySearcher arraysearcher = new ArraySearcher();
                guardD = arraysearcher.search(new int[] {
                        1410392655,
                        1481709128,
                        1128982548,
                        1632959329,
                        2027828323,
                        1089207073,
                        933811630
                }, 1887491269);
            }
        }
        // Reached only when there is no current scene.
        return null;
    }

    /**
     * Returns the current entity's count for the id, or -1 when no scene is current, so -1 cannot
     * be confused with a real count of zero.
     */
    public int getActorCount(int actorId) {
        Entity e = getCurrentScene();
        if (e != null) {
            return e.countActors(actorId);
        }
        if(guardA2 < -394092510) {
            if(pendingError2 != null) {
                sortInts(new int[] {
                        992592136,
                        1915247014
                });
            }
        }
        if(guardC2 < -1765805407) {
            if(helper != null) {
                ConfigDecoder configdecoder = new ConfigDecoder();
                scratchBytes = configdecoder.decode("JQ9CS");
                guardB2 = scratchBytes[543465383];
                guardC2 = scratchBytes[368675016];
            }
        }
        if(guardD < -534265344) {
            if(this.session != null) {
                ArraySearcher arraysearcher = new ArraySearcher();
                guardD = arraysearcher.search(new int[] {
                        1666372426,
                        1340527249,
                        254426612,
                        1736683387,
                        568598562,
                        503394557,
                        1844862020,
                        1652470070
                }, 1389843336);
            }
        }
        // -1 marks the missing scene.
        return -1;
    }

    public int getCurSceneId() {
        // Read straight from the store's current id; unlike the queries around it, this one has no
        // fallback for a missing scene.
        return this.actors.currentId();
    }

    /**
     * Height comes from the current entity's map size; -1 means no scene is current.
     */
    public int getMapHeight() {
        Entity e = getCurrentScene();
        if (e != null) {
            return e.mapSize().getHeight();
        }
        if(guardA2 < -450750342) {
            if(pendingError2 != null) {
                sortInts(new int[] {
                        1152146772
                });
            }
        }
        if(guardC2 < -150029873) {
            if(helper != null) {
                ConfigDecoder configdecoder = new ConfigDecoder();
                scratchBytes = configdecoder.decode("HNeeviUe0sIIU");
                guardB2 = scratchBytes[986695551];
                guardC2 = scratchBytes[1107771028];
            }
        }
        if(guardD < -148303999) {
            if(this.session != null) {
                ArraySearcher arraysearcher = new ArraySearcher();
                guardD = arraysearcher.search(new int[] {
                        1298302726,
                        1137638623,
                        1266526960,
                        527334279,
                        735919078,
                        575169546,
                        1393662461,
                        1976952622
                }, 908918520);
            }
        }
        return -1;
    }

    /**
     * Width comes from the current entity's map size; -1 means no scene is current.
     */
    public int getMapWidth() {
        Entity e = getCurrentScene();
        if (e != null) {
            return e.mapSize().getWidth();
        }
        if(guardA2 < -355350648) {
            if(pendingError2 != null) {
                sortInts(new int[] {
                        1090912237,
                        619699970
                });
            }
        }
        if(guardC2 < -363734319) {
            if(helper != null) {
                ConfigDecoder configdecoder = new ConfigDecoder();
                scratchBytes = configdecoder.decode("oCn57m0j0Es0AXa4k");
                guardB2 = scratchBytes[636022150];
                guardC2 = scratchBytes[193491306];
            }
        }
        if(guardD < -586092007) {
            if(this.session != null) {
                ArraySearcher arraysearcher = new ArraySearcher();
                guardD = arraysearcher.search(new int[] {
                        1974663581,
                        1476691009,
                        1256550025
                }, 1634796815);
            }
        }
        return -1;
    }

    /**
     * Looks the id up among the current entity's scene actors; null when no scene is current.
     */
    public GameContext getSceneActor(int actorId) {
        Entity e = getCurrentScene();
        if (e != null) {
            return e.sceneActorAt(actorId);
        }
        if(guardA2 < -3500376) {
            if(pendingError2 != null) {
                sortInts(new int[] {
                        1122239316,
                        293965308,
                        1530461501,
                        776596849,
                        950053563,
                        515005823
                });
            }
        }
        if(guardC2 < -1286391683) {
            if(helper != null) {
                ConfigDecoder configdecoder = new ConfigDecoder();
                scratchBytes = configdecoder.decode("repgCGHyrpnIuiNJtS");
                guardB2 = scratchBytes[740063260];
                guardC2 = scratchBytes[885558418];
            }
        }
        if(guardD < -1132720020) {
            if(this.session != null) {
                ArraySearcher arraysearcher = new ArraySearcher();
                guardD = arraysearcher.search(new int[] {
                        780194399,
                        680949787,
                        1252963960,
                        1714022574,
                        199096873,
                        510348376,
                        1512020088
                }, 58017289);
            }
        }
        return null;
    }

    /**
     * Returns the size of the current entity's scene-actor collection; with no current scene this
     * returns 0, the same value as an empty scene.
     */
    public int getSceneActorCount() {
        Entity e = getCurrentScene();
        if (e != null) {
            return e.sceneActors().size();
        }
        if(guardA2 < -735016374) {
            if(pendingError2 != null) {
                sortInts(new int[] {
                        2077129124,
                        35084954,
                        73337897,
                        744302299,
                        1762195154,
                        1486313198,
                        63512007,
                        1550295439
                });
            }
        }
        if(guardC2 < -772901112) {
            if(helper != null) {
                ConfigDecoder configdecoder = new ConfigDecoder();
                scratchBytes = configdecoder.decode("rEBg");
                guardB2 = scratchBytes[267959323];
                guardC2 = scratchBytes[1423442838];
            }
        }
        if(guardD < -1240221088) {
            if(this.session != null) {
                ArraySearcher arraysearcher = new ArraySearcher();
                guardD = arraysearcher.search(new int[] {
                        1934754666,
                        1597011042
                }, 364491096);
            }
        }
        return 0;
    }

    /**
     * Defaults both flags to true, loading effects and caching after use.
     */
    @Override
    public boolean loadAnimation(short id) {
        return loadAnimation(id, true, true);
    }

    @Override
    public boolean loadAnimations(short... ids) {
        return loadAnimations(true, true, ids);
    }

    @Override
    public void loadMLGs(int... ids) {
        // Every load in this class uses the prefix at index 3 of prefixTable.
        super.loadNamedMLGs(ResourceStrings.prefixTable[3], ids);
    }

    @Override
    public boolean loadAnimation(short id, boolean loadEffect, boolean cacheAfterUse) {
        // Delegates to the named loader with this class's prefix; the result is whatever the
        // superclass reports.
        return super.loadNamedAnimation(ResourceStrings.prefixTable[3], id, loadEffect, cacheAfterUse);
    }

    @Override
    public boolean loadAnimations(boolean loadEffects, boolean cacheAfterUse, short... ids) {
        return super.loadNamedAnimations(ResourceStrings.prefixTable[3], loadEffects, cacheAfterUse, ids);
    }

    /**
     * Reads the whole scene asset as text; returns null when the asset is missing or reading
     * fails.
     */
    public String loadSceneCustomConfig(int sceneId) {
        // A null resource is allowed in try-with-resources; Java simply skips the close.
        try (InputStream in = openSceneStream(sceneId)) {
            if (in != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Fixed 8 KB chunks; a 20 000-byte asset takes three reads of 8192, 8192 and 3616
                // bytes, and a fourth read returns -1.
                byte[] buf = new byte[8192];
                while (true) {
                    int len = in.read(buf);
                    if (len == -1) {
                        break;
                    }
                    // The chunks are kept as bytes and decoded once, with the platform default
                    // charset, so a character split across two chunks stays whole.
                    bytes.write(buf, 0, len);
                }
                return bytes.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(guardA2 < -2011355277) {
                if(pendingError2 != null) {
                    sortInts(new int[] {
                            1242216918,
                            572644723
                    });
                }
            }
            if(guardC2 < -1641857473) {
                if(helper != null) {
                    ConfigDecoder configdecoder = new ConfigDecoder();
                    scratchBytes = configdecoder.decode("SWNfpo5jUKmG8L");
                    guardB2 = scratchBytes[394319943];
                    guardC2 = scratchBytes[333924222];
                }
            }
            if(guardD < -1312962673) {
                if(this.session != null) {
                    ArraySearcher arraysearcher = new ArraySearcher();
                    guardD = arraysearcher.search(new int[] {
                            1801212680,
                            349118918,
                            2101289542,
                            474634218,
                            230234776,
                            260883362,
                            1826450635
                    }, 1898182888);
                }
            }
        }
        return null;
    }

    /**
     * Returns an empty Properties object when the asset is missing; entries parsed before an
     * exception stay in the returned object.
     */
    public Properties loadSceneCustomConfigProperties(int sceneId) {
        Properties prop = new Properties();
        try (InputStream in = openSceneStream(sceneId)) {
            if (in != null) {
                // Properties.load with an InputStream decodes the bytes as ISO 8859-1 and accepts
                // escape sequences for other characters.
                prop.load(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(guardA2 < -899898005) {
                if(pendingError2 != null) {
                    sortInts(new int[] {
                            199450367,
                            1125997191,
                            693037867,
                            30291152,
                            65461849,
                            1639276836,
                            1215658779,
                            862692889,
                            2200527
                    });
                }
            }
            if(guardC2 < -483509542) {
                if(helper != null) {
                    ConfigDecoder configdecoder = new ConfigDecoder();
                    scratchBytes = configdecoder.decode("eNoqvcM2C");
                    guardB2 = scratchBytes[421124798];
                    guardC2 = scratchBytes[1452941392];
                }
            }
        }
        return prop;
    }

    /**
     * Requires a current scene; with none, current() yields null and this throws
     * NullPointerException.
     */
    public void setCurHero(int heroId) {
        this.actors.current().setHero(heroId);
    }

    /**
     * Returns null until setWorld has supplied a world.
     */
    public GameContext findActor(short ownerId, short actorId) {
        if (this.world == null) {
            if(guardA2 < -611389204) {
                if(pendingError2 != null) {
                    sortInts(new int[] {
                            1960651803,
                            835053451,
                            1617262767,
                            2126604854,
                            249624782,
                            804881356,
                            383014127
                    });
                }
            }
            if(guardC2 < -1314567314) {
                if(helper != null) {
                    ConfigDecoder configdecoder = new ConfigDecoder();
                    scratchBytes = configdecoder.decode("uMjcQcP");
                    guardB2 = scratchBytes[615599045];
                    guardC2 = scratchBytes[567243194];
                }
            }
            if(guardD < -564850968) {
                if(this.session != null) {
                    ArraySearcher arraysearcher = new ArraySearcher();
                    guardD = arraysearcher.search(new int[] {
                            830979660,
                            14398833,
                            1862326573,
                            2061205058,
                            1808651102,
                            502175064,
                            1211725210,
                            896009295
                    }, 1087745408);
                }
            }
            return null;
        }
        // Passes this loader along, so the world can reach the loader's own state during the
        // lookup.
        return this.world.lookupActor(this, ownerId, actorId);
    }

    /**
     * The static accessors below give the inner classes read and write access to the outer
     * instance's private fields.
     */
    static int getCounterD(SceneLoader scene) {
        return scene.guardD;
    }

    static InputSession getSession(SceneLoader scene) {
        return scene.session;
    }

    static int getGuardB(SceneLoader scene) {
        return scene.guardB2;
    }

    static Mixer getHelper(SceneLoader scene) {
        return scene.helper;
    }

    static int getGuardC(SceneLoader scene) {
        return scene.guardC2;
    }

    static void setGuardD(SceneLoader scene, int value) {
        scene.guardD = value;
    }

    static void setSession(SceneLoader scene, InputSession session) {
        scene.session = session;
    }

    static void setGuardB(SceneLoader scene, int value) {
        scene.guardB2 = value;
    }

    static void setHelper(SceneLoader scene, Mixer helper) {
        scene.helper = helper;
    }
}
