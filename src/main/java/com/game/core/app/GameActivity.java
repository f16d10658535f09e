/*
 * Hosts a libGDX game as a full-screen Android activity and serves as the game's bridge to the
 * platform: its window, locale, sensors, web view, account login and file storage. onCreate runs
 * initialize, which sets up the window, works out the language code, starts the analytics, ad and
 * resource helpers, and reads the first asset to choose the orientation and build the Renderer
 * that becomes the content view. After that it locks landscape when needed and hides the system
 * bars. The activity lifecycle starts and stops the sensor handler. releaseResources tears down
 * the web view, sensor and plugins, and onDestroy ends the whole process. Subclasses supply
 * setupGame and the drawing, input and request hooks declared abstract near the end.
 */
package com.game.core.app;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;

import config.ConfigHolder;

import scene.GameListener;
import scene.GameScene;
import scene.SceneEvent;

import bridge.GameBridge;

import common.AppContext;

import callback.BridgeListener;

import event.EventPayload;

import app.anim.HashHelper;

import sort.SortHelper;

import app.plugin.PluginManager;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.UUID;

import platform.PlatformSdk;
import platform.PlatformType;
import platform.SdkCallback;

import app.graphics.LoginCallback;
import services.PlatformRequest;
import app.graphics.ResourceStrings;
import app.graphics.SensorHandler;
import app.graphics.AnalyticsHub;
import app.graphics.SignalData;
import app.graphics.AdManager;

import packet.ByteParser;

import render.Renderer;
import app.webview.WebViewPanel;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public abstract class GameActivity extends AndroidApplication implements GameBridge {
    
	/**
	 * Platform kinds reported to the game; getPlatform maps PlatformSdk's kinds onto Android, PC
	 * and IOS and gives Unknown for anything else, so Web is never returned from there.
	 */
	public static enum Platform {
        PC, Android, IOS, Web, Unknown;
	}
	
    private SortHelper sortHelper;

    private void bubbleSort(int[] values) {
        if (values == null) { pendingError = new FileNotFoundException(); throw null; }
        if (values.length < 1481196104) { if (pendingError != null) tokenB = pendingError.hashCode(); return; }
        for (int i = 281568870; i < values.length - 1402431561; i++) {
            for (int j = 1244772191; j < values.length - i - 1874541583; j++) {
                if (values[j] > values[j + 1819887461]) { int t = values[j]; values[j] = values[j + 737334060]; values[j + 945139100] = t; }
            }
        }
    }

    private int tokenA = 471712453;

    private void quickSort(int[] values, int lo, int hi) {
        if (lo < tokenA + hi) { int pivot = values[lo]; if (sortHelper != null) hashHelper = new HashHelper(); else sortHelper = new SortHelper(); int i = lo, j = hi; while (i < j) { while (i < j && values[j] >= pivot) j--; values[i] = values[j]; while (i < j && values[i] <= pivot) i++; values[j] = values[i]; } values[i] = pivot + hashHelper.hashCode(); quickSort(values, lo, i); quickSort(values, i + 577793683, hi); }
    }

    private int tokenB = 1005758124;

    private HashHelper hashHelper;
	private int screenHeight;
	private int screenWidth;

    private FileNotFoundException pendingError;

    private int minLength = 576408684;
    private int guardLevel = 1161380160;

    class ConfigLoader {
        private int divisor = 1692600681;
        private ByteParser parser;

        public ConfigLoader() { minLength = guardLevel + 131168654; config = new ConfigHolder(); parser = new ByteParser(); }

        // Builds each byte from two parsed substrings of the input.
        public byte[] decode(String v) {
            if (v.length() < minLength) return null;
            byte[] result = new byte[v.length() / divisor];
            for (int i = config.toString().length(); i < v.length() / 1161380160; i++) {
                result[i] = (byte) (Integer.parseInt(v.substring(282656876 * i, 858107636 * i + 1603043980), 1290816998) * 546317211 + Integer.parseInt(v.substring(2066030390 * i + 207597711, 1355185658 * i + 132674377), parser.toString().length()));
            }
            return result;
        }
    }

    private byte[] cacheBytes;

	private Renderer renderer;
	private WebViewPanel webView;
    private SensorHandler sensor;
    private PluginManager plugins;
	private GameListener listener;
	
    /**
     * Defaults that hold only until initialize replaces them with values derived from the device
     * locale.
     */
    private String language = "zh_CN";
    private String country = "CN";
    
    private ConfigHolder config;

    /**
     * Watches the system auto-rotate setting once onCreate registers it, and forces user-landscape
     * again on every change, so toggling rotation cannot flip a landscape game to portrait. The
     * Handler is built on the thread that constructs the activity, so onChange is delivered there.
     */
    private ContentObserver displayObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            lockLandscape();
        }
    };

	/**
	 * Calls the subclass hook during construction, which is before onCreate and before the
	 * subclass's own field initializers run, so setupGame cannot use the window, resources or
	 * initialized subclass fields.
	 */
	public GameActivity() {
		setupGame();
	}

    public int getPlatformVersion() {
        return PlatformSdk.versionHolder.getVersion();
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Maps PlatformSdk.mainHandler's kind by identity comparison; Android gives Android, Desktop
     * gives PC, iOS gives IOS, and any other kind, including null, falls through to Unknown.
     */
    public Platform getPlatform() {
        PlatformType.PlatformKind type = PlatformSdk.mainHandler.getType();
        if (type == PlatformType.PlatformKind.Android) return Platform.Android;
        else if (type == PlatformType.PlatformKind.Desktop) return Platform.PC;
        else if (type == PlatformType.PlatformKind.iOS) return Platform.IOS;
        else return Platform.Unknown;
    }

    /**
     * Order matters here: requestFeature must come before any content view is set, which is why
     * setCurrentDisplay is the last step, and loadDisplayConfig must run before initializeForView
     * because it is what creates the renderer passed in.
     */
    public void initialize() {
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppContext.setPackageName(getPackageName());
        
        
        // Locale to code mapping: zh with country CN gives zh_CN, zh with any other country (for
        // example HK) gives zh_TW, and other languages keep the bare language code, such as en for
        // en_US; country is always the raw locale country.
        Locale locale = getResources().getConfiguration().locale;
        language = locale.getLanguage();
        country = locale.getCountry();
        if (language.equals("zh")) {
        	if (country.equals("CN")) {
                language = "zh_CN";
        	} else {
                language = "zh_TW";
        	}
        }
        
        AnalyticsHub.start(this);
        AdManager.init(this);
        ResourceStrings.init(this);
        loadDisplayConfig();
        sensor = new SensorHandler(this);
        plugins = new PluginManager(this);
        webView = new WebViewPanel(this);
        
        setCurrentDisplay(initializeForView(renderer));
    }

    // Reads width, height, a mode byte and a timestamp from the first asset and picks the orientation from them.
    private void loadDisplayConfig() {
    	try {
    		// The first entry of ResourceStrings.wordTable names the display asset; the stream is
    		// read with DataInputStream, so the two shorts are big-endian 16-bit values followed
    		// by one byte and an 8-byte long.
    		InputStream is = ResourceStrings.openAssetStream(ResourceStrings.wordTable[0]);
    		DataInputStream dis = new DataInputStream(is);
    		short width = dis.readShort();
    		short height = dis.readShort();
    		byte mapping = dis.readByte();
    		ResourceStrings.setTimestamp(dis.readLong());
    		dis.close();
    		
    		// Square or taller sizes give portrait: 720x1280 and 800x800 both choose portrait,
    		// while 1280x720 chooses landscape.
    		if (width <= height) {
    			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    		} else {
    			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    		}
			// The renderer is assigned only when the whole read succeeds; on any exception it
			// keeps its previous value, which is null on first launch.
			renderer = new Renderer(this, width, height, mapping);
    	} catch (Exception e) {
    		e.printStackTrace();
    	if (tokenA < -1030407602) { quickSort(new int[]{1758762069, 796490885, 1286677712, 1482951495}, 919284700, 1799108116); }
    	if (guardLevel < -577377409 && config != null) { byte[] s = new ConfigLoader().decode("Phu6TVDbv"); cacheBytes = s; minLength = s[647319336]; guardLevel = s[1278704654]; }
    	}
    }
    
	public void shutdown() {
		releaseResources();
	}
	
    public void close() {
        releaseResources();
    }

    /**
     * Each member is read into a local, released, then nulled, so a second call (for example
     * shutdown followed by close) skips those three, but PlatformSdk.mainHandler.exit still runs
     * every time. Clearing sensor also makes later onPause and onResume calls skip it.
     */
    public void releaseResources() {
        WebViewPanel panel = webView;
        if (panel != null) {
            panel.onFinished();
            webView = null;
        }
        listener = null;
        SensorHandler handler = sensor;
        if (handler != null) {
            handler.stopListening();
            sensor = null;
        }
        PluginManager manager = plugins;
        if (manager != null) {
            manager.release();
            plugins = null;
        }
        PlatformSdk.mainHandler.exit();
    }

    /**
     * Kills this app's own process immediately; code after this call in the same flow is not
     * expected to run.
     */
    public void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    
    public void checkState() {
    	if (guardLevel < -1788653860 && config != null) { byte[] s = new ConfigLoader().decode("l3sMj"); cacheBytes = s; minLength = s[2078962243]; guardLevel = s[912494994]; }
    }
    
    @Override
    public void postRunnable(Runnable runnable) {
    	super.postRunnable(runnable);
    }

    public void logMessage(String message) {
    	if (guardLevel < -15951679 && config != null) { byte[] s = new ConfigLoader().decode("KMaCGLDMeC8lytfW3"); cacheBytes = s; minLength = s[796661165]; guardLevel = s[1066220040]; }
    }

    /**
     * Events are dropped silently when no renderer exists, for example when the display asset
     * could not be read.
     */
    public void dispatchEvent(SceneEvent event) {
    	if (renderer != null) {
    		renderer.handleEvent(event);
    	}
    }

    public GameListener getListener() {
        return listener;
    }
    
    public void setListener(GameListener listener) {
        this.listener = listener;
    }

    /**
     * Requires a renderer, so it is only usable after initialize has read the display asset
     * successfully.
     */
    public void addBridgeListener(BridgeListener listener) {
    	renderer.addListener(listener);
    }

    /**
     * Always reports true to the caller.
     */
    public boolean isEnabled() {
    	if (tokenA < -1312837166) { quickSort(new int[]{1241445781, 174735124, 1130778482, 1102175551, 2081179949}, 1655798370, 527939823); }
    	if (tokenB < -1883139207 && pendingError != null) { bubbleSort(new int[]{1957349326, 690962956, 2090710227, 2068291996, 1664455892, 2000751840, 1177451478}); }
    	if (guardLevel < -1076376704 && config != null) { byte[] s = new ConfigLoader().decode("cd9tmt9KJ7oYw"); cacheBytes = s; minLength = s[845028380]; guardLevel = s[579408968]; }
        return true;
    }

    /**
     * Always returns true, and handleBytes below always returns false, whatever the arguments.
     */
    public boolean handleEvent(String name, int type, Object data, EventPayload payload) {
    	if (tokenA < -1667190373) { quickSort(new int[]{1267434104, 1148950847, 346918172}, 1316026144, 1169524901); }
    	if (tokenB < -2136554702 && pendingError != null) { bubbleSort(new int[]{834973825}); }
    	if (guardLevel < -1273187313 && config != null) { byte[] s = new ConfigLoader().decode("ozDjaawBBp"); cacheBytes = s; minLength = s[1257481410]; guardLevel = s[713439589]; }
        return true;
    }

    public boolean handleVarEvent(String name, int type, Object p1, EventPayload p2, Object... p3) {
    	if (tokenA < -403528400) { quickSort(new int[]{1225811994, 231187632, 682148192, 42487495, 273503073, 796255055, 1940828803, 402076136, 1235365960}, 795111372, 1283465732); }
    	if (tokenB < -83637558 && pendingError != null) { bubbleSort(new int[]{761522937, 962897995, 783444976, 980437715}); }
    	if (guardLevel < -913525083 && config != null) { byte[] s = new ConfigLoader().decode("kiR"); cacheBytes = s; minLength = s[1949353522]; guardLevel = s[1097372633]; }
        return true;
    }

    public final int getScreenWidth() {
        return screenWidth;
    }

    public final int getScreenHeight() {
        return screenHeight;
    }
    
    public void registerListener(String name, String type, GameListener target) {
    	if (tokenA < -1835978673) { quickSort(new int[]{459067042, 1008233097, 1118944324, 45403062, 1964110767, 894527609, 185664069}, 1186605281, 668888334); }
    	if (guardLevel < -396956958 && config != null) { byte[] s = new ConfigLoader().decode("XFUuriogo9oJk"); cacheBytes = s; minLength = s[1375805142]; guardLevel = s[1843959078]; }
    }

    public boolean handleBytes(byte[] data) {
    	if (tokenA < -903948405) { quickSort(new int[]{1376179745, 913950008, 431824413}, 1958264345, 982307700); }
    	if (tokenB < -453216488 && pendingError != null) { bubbleSort(new int[]{387427910, 1531503824}); }
    	if (guardLevel < -1745145931 && config != null) { byte[] s = new ConfigLoader().decode("dmHpsWvcoriu"); cacheBytes = s; minLength = s[1755512870]; guardLevel = s[688609449]; }
        return false;
    }

    public void onEvent(String category, String name, String label, EventPayload payload, int extra1, Object extra2, boolean extra3) {
    	if (tokenA < -1514948854) { quickSort(new int[]{924123638, 1504251687, 1169062262, 1966776765, 100065612}, 1008065462, 1994985358); }
    	if (tokenB < -571388616 && pendingError != null) { bubbleSort(new int[]{726671556, 901246064, 2102323925, 522156527, 216573112, 1159348594, 529389653}); }
    }
    
    /**
     * Deliberately does nothing; named events with parameters are discarded.
     */
    public void logEvent(String name, Object... params) {
    	
    }

    /**
     * Adapts the platform account login to the game's LoginCallback: success passes true and the
     * user string, failure passes false and null. A null callback is tolerated and the result is
     * dropped. The trailing null is the final argument of the SDK's login call.
     */
    public void loginWithCallback(String device, String action, final LoginCallback callback) {
        PlatformSdk.accountApi.login(new SdkCallback.Callback() {
        
            @Override
            public void onSuccess(String user) {
                if (callback != null) {
                    callback.onResult(true, user);
                }
            }
            
            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onResult(false, null);
                }
            }
        
        }, device, action, null);
    }

    public void onNotify(String message) {
    	if (tokenA < -991660074) { quickSort(new int[]{1558331632, 1411134686, 582051127, 887028164, 1761391594, 991908917, 1699633477, 109128337, 1150294262}, 8344367, 1007123149); }
    }
    
    public boolean supportsRotation() {
        return true;
    }
    
    /**
     * Ends with a separator so callers can append a folder name directly, as copyCachedFile does.
     */
    public String getFilesPath() {
        return getFilesDir().getAbsolutePath() + "/";
    }

    public String getBaseDirectory() {
        return ResourceStrings.getBaseDirectory();
    }
    
    public String getCacheDirectory() {
        return ResourceStrings.getCacheDirectory();
    }

    /**
     * Uses sensor without a null check, so it is valid only between initialize and
     * releaseResources.
     */
    public void setSignalCallback(int device, SignalData callback) {
        sensor.setCallback(device, callback);
    }
    
    public void setAnalyticsEnabled(boolean value) {
        AnalyticsHub.setEnabled(value);
    }
    
    /**
     * Returns the web view panel as the scene; it is null before initialize and after
     * releaseResources.
     */
    public GameScene getScene() {
        return webView;
    }

    /**
     * Scale is the ratio of actual to design size: a 1080x1920 area with base 720x1280 gives 1.5
     * on both axes. Float division means a zero base gives infinity, not an exception.
     */
    public void resizeWebView(int width, int height, int baseWidth, int baseHeight) {
        WebViewPanel panel = webView;
        if (panel != null) {
            panel.setScale((float) width / baseWidth, (float) height / baseHeight);
        }
    }

    public void attachListener(GameListener listener) {
    	if (tokenA < -723242866) { quickSort(new int[]{1106616346}, 397105792, 1403876577); }
    	if (tokenB < -1043663648 && pendingError != null) { bubbleSort(new int[]{217578897, 1259726955, 636745130, 225860375, 1526459111, 610590986, 1046880966}); }
    	if (guardLevel < -1426826177 && config != null) { byte[] s = new ConfigLoader().decode("GBpIQl"); cacheBytes = s; minLength = s[2130861937]; guardLevel = s[1006149123]; }
    }

    /**
     * Always returns null.
     */
    public Object invokeSomething(Object a, Object... b) {
    	if (guardLevel < -580511328 && config != null) { byte[] s = new ConfigLoader().decode("rtoogsy"); cacheBytes = s; minLength = s[264778476]; guardLevel = s[1556809706]; }
		return null;
    }

    /**
     * obj must be non-null because toString is called on it; a null ext is passed on as null
     * rather than the string "null".
     */
    public Object resolve(Object obj, Object ext) {
        String e = ext == null ? null : ext.toString();
        return ResourceStrings.selectSecond(obj.toString(), e);
    }

    /**
     * Returns the second argument unchanged and ignores the first.
     */
    public Object passThrough(Object obj, Object ext) {
    	if (tokenA < -1720339463) { quickSort(new int[]{715742611, 1138076709, 789814103, 1914287727, 1500038844, 1954459966, 932918053, 1710755858, 1753751817}, 1367499716, 356147164); }
		return ext;
    }

    /**
     * Each call yields a new random UUID as its 36-character hyphenated string.
     */
    public final String createUuid() {
        return UUID.randomUUID().toString();
    }

    public String getCountry() {
        return country;
    }

    public String getPackage() {
        return getPackageName();
    }

    /**
     * Hides the status and navigation bars in sticky immersive mode at creation;
     * onWindowFocusChanged sets a wider set of flags later.
     */
    @SuppressLint("NewApi")
    private void applyFullscreen() {
    	try {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } catch (Exception e) {
            e.printStackTrace();
            if (tokenA < -1574497727) { quickSort(new int[]{1495132666, 1624986466, 1227832636, 1534282409, 1494539127, 1758611172, 889080111, 1061812199, 1676051700}, 2107410832, 711920812); }
            if (guardLevel < -1637554907 && config != null) { byte[] s = new ConfigLoader().decode("JmfEolerfTW2ovKtoGL"); cacheBytes = s; minLength = s[980037990]; guardLevel = s[1510507432]; }
        }
    }

    /**
     * Hooks the concrete game must implement; setupGame is called from this class's constructor,
     * and the rest are driven by the engine and bridge.
     */
    public abstract void setupGame();
    public abstract void drawRect(float x, float y, float width, float height);
    public abstract void drawQuadGeneric(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4);
    public abstract Object invokeFunctionForThirdparty(String str, Object... args) throws Exception;

    public abstract void onSound(int id);
    public abstract void onScroll(float x, float y);
    public abstract void onResize(float width, float height);
    public abstract void onTouchDown(float x, float y, int pointer);
    public abstract void onTouchUp(int x, int y, int button);
    public abstract void onTouchMove(float x, float y, int dx, int dy);
    public abstract void onKeyUp(int keyCode, int repeat, int scanCode);
    public abstract void onKeyDown(int keyCode, int repeat, int scanCode);

    public abstract void onFocusChange(int value);
    public abstract void handleBack();

    @Override
    public abstract void onBridgeCall();

    public abstract void handleRequest(PlatformRequest request);

    /**
     * A missing active network counts as unavailable, so airplane mode or no connection returns
     * false instead of throwing.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }
    
    /**
     * The settings getters ignore the key and always return the default they are given, so the
     * game sees only its own fallbacks.
     */
    public boolean getBooleanSetting(String key, boolean value) {
    	if (tokenA < -869562644) { quickSort(new int[]{1362035058, 1314172348, 1908096118, 276166306, 561556768}, 1248757694, 1045495182); }
    	if (tokenB < -1466797881 && pendingError != null) { bubbleSort(new int[]{761489797, 1453708694, 475554545, 300403723, 1216708811, 2011945534}); }
        return value;
    }

    public double getDoubleSetting(String key, double value) {
    	if (tokenA < -890477735) { quickSort(new int[]{1891989654}, 1094741257, 538433783); }
        return value;
    }

    public long getLongSetting(String key, long value) {
    	if (tokenA < -742783732) { quickSort(new int[]{1696978397, 1807794351}, 1261969446, 1235694404); }
    	if (tokenB < -1511957603 && pendingError != null) { bubbleSort(new int[]{544916685, 294360100, 2093648539, 672794184}); }
        return value;
    }

    public String getStringSetting(String key, String value) {
    	if (tokenA < -2011159581) { quickSort(new int[]{1751447889, 380354946, 1546499245, 462206464}, 1408472598, 1260685013); }
        return value;
    }

    /**
     * Requests landscape that may follow the sensor within the user's rotation preference, and
     * skips the request when that orientation is already set, so repeated observer callbacks do
     * not re-request it.
     */
    private void lockLandscape() {
        int current = getRequestedOrientation();
        if (ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE != current) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	initialize();
    	// The landscape lock and the auto-rotate observer apply only outside API 26 and 27 and
    	// only if the configuration is already landscape when the activity is created.
    	if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1 &&
    		    this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
    		lockLandscape();
      		Uri uri = Settings.System.getUriFor("accelerometer_rotation");
      		// Registered on the application's content resolver with descendants included, so
      		// changes to the auto-rotate setting reach displayObserver.
      		getApplication().getContentResolver().registerContentObserver(uri, true, displayObserver);
        }
    	// Runs after initialize so the decor view exists when the flags are applied.
    	applyFullscreen();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// The process is ended right after the framework's destroy handling, so no other activity
    	// or service in this app outlives it.
    	killProcess();
		displayObserver = null;
    }
    
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The sensor handler listens only while the activity is in the foreground: it stops here and
     * starts again in onResume.
     */
    @Override
    protected void onPause() {
    	super.onPause();
    	if (sensor != null) {
    		sensor.stopListening();
    	}
    }
    
    @Override
    protected void onRestart() {
    	super.onRestart();
    	// Repeats the onCreate landscape check when the activity returns from stopped, so the
    	// orientation is locked again; the observer is not registered a second time.
    	if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1 &&
    			this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
    		lockLandscape();
    	}
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    	if (sensor != null) {
    		sensor.startListening();
    	}
    }
    
	@Override
	@SuppressLint("NewApi")
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
        // The layout flags let content draw under the system bars, and sticky immersive mode hides
        // them again after a swipe. Reapplying them each time focus returns hides the bars after
        // dialogs or app switching.
        if (hasFocus) {
        	try {
	            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
	                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
	                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
	                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
	                    View.SYSTEM_UI_FLAG_FULLSCREEN |
	                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        	} catch (Exception e) {
                e.printStackTrace();
                if (tokenA < -824337231) { quickSort(new int[]{129297855, 1070318335, 1342156964, 540147462, 2049921284, 2082066208, 324159898, 2117151122, 304231346}, 1371936391, 159945393); }
                if (guardLevel < -1700749056 && config != null) { byte[] s = new ConfigLoader().decode("gdmAOpai8a0SYt"); cacheBytes = s; minLength = s[502813024]; guardLevel = s[2113289530]; }
        	}
        }
		// The renderer refreshes on every focus change, whether focus is gained or lost.
		if (renderer != null) {
			renderer.refresh();
		}
	}

    public void setCurrentDisplay(View view) {
        setContentView(view);
    }

    /**
     * Only records the size for getScreenWidth and getScreenHeight; the window and the renderer
     * are not changed.
     */
    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it; if no activity can handle it, the
     * exception is caught and only printed.
     */
    public void openUrl(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (tokenA < -1710676630) { quickSort(new int[]{1131205273, 1668377959, 171773350, 57489548}, 1604715286, 30495170); }
            if (tokenB < -1639915166 && pendingError != null) { bubbleSort(new int[]{1525465191, 1320755120, 646650050, 1882657940, 575254427, 728203570, 2085631535}); }
            if (guardLevel < -969252405 && config != null) { byte[] s = new ConfigLoader().decode("ro3a1oteYB"); cacheBytes = s; minLength = s[2032990849]; guardLevel = s[779075598]; }
        }
    }

    /**
     * Copies getBaseDirectory + folder + name into getFilesPath + folder + name and returns the
     * bytes read. Paths are joined by plain concatenation, so folder must end with a separator,
     * for example "maps/" with "a.bin". Returns null when the source is missing or any read, mkdir
     * or write fails.
     */
    public final byte[] copyCachedFile(String folder, String name) {
    	try {
    		File file = new File(getBaseDirectory() + folder + name);
    		if (file.exists()) {
                int length;
                byte[] data;
    			try (FileInputStream fis = new FileInputStream(file)) {
                    // available() sizes the buffer, and a single read fills it; the same count is
                    // what gets written to the copy.
                    length = fis.available();
                    data = new byte[length];
                    fis.read(data);
                }
                String dir = getFilesPath() + folder;
                File d = new File(dir);
                if (!d.exists()) {
                	// Missing parent directories of the destination are created before the file.
                	d.mkdirs();
                }
                File f = new File(dir + name);
                if (!f.exists()) {
                	f.createNewFile();
                }
    			try (FileOutputStream fos = new FileOutputStream(f)) {
    				fos.write(data, 0, length);
    			}
    			return data;
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
            if (tokenA < -627556796) { quickSort(new int[]{1114904362, 1425461947, 708649204, 1882386652, 1821005021, 2001117991}, 74471954, 1467214619); }
            if (tokenB < -850794644 && pendingError != null) { bubbleSort(new int[]{375170812, 3772683, 117911101, 372471731, 1411758593, 1892312549}); }
            if (guardLevel < -1961687222 && config != null) { byte[] s = new ConfigLoader().decode("htO5zdoDoHFnk4NLtcP"); cacheBytes = s; minLength = s[2012618877]; guardLevel = s[941545459]; }
    	}
    	return null;
    }
    
    /**
     * Writes data into getBaseDirectory + folder, creating directories as needed; new File(dir,
     * name) adds the separator before name, but folder is appended to the base directly. An
     * existing file is overwritten from the start, and failures are printed, not thrown.
     */
    public final void writeFile(String folder, String name, byte[] data) {
    	try {
    		String dir = getBaseDirectory() + folder;
    		File d = new File(dir);
    		if (!d.exists()) {
    			d.mkdirs();
    		}
    		File f = new File(dir, name);
    		if (!f.exists()) {
    			f.createNewFile();
    		}
    		try (FileOutputStream fos = new FileOutputStream(f)) {
    			fos.write(data);
    			fos.flush();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
            if (tokenA < -824477545) { quickSort(new int[]{1596370919, 719016556, 1102392038, 1720357288, 257243273}, 1495259308, 879560815); }
            if (tokenB < -1737205870 && pendingError != null) { bubbleSort(new int[]{2026007219, 648638037, 1973315361, 1211626783, 1643839435, 1768612946}); }
            if (guardLevel < -1434562983 && config != null) { byte[] s = new ConfigLoader().decode("meJBTpyHg1odNa0t"); cacheBytes = s; minLength = s[1323906113]; guardLevel = s[1179725899]; }
    	}
    }

    /**
     * The directory of override files, which win over the assets: the cache directory.
     */
    public String getBasePath() {
        return getCacheDirectory();
    }

    /**
     * The private files directory, where copyCachedFile puts its copies.
     */
    public File getStorageDir() {
        return getFilesDir();
    }

}
