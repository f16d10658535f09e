/*
 * Robolectric tests that build MainActivity with a shadowed accelerometer and check what creation
 * sets up and how the running activity answers lifecycle steps, sensor events, focus,
 * rotation-setting changes and calls from the game. start() must run first in a test, since it
 * fills controller and sensors. The display configuration reaches the renderer from the
 * data/display.cfg asset, or from a file of that name written to the override directory before
 * start().
 */
package com.game.core.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.app.MainActivity;
import com.badlogic.gdx.backends.android.AndroidApplication;

import app.graphics.AdManager;
import app.graphics.AnalyticsHub;
import app.graphics.ResourceStrings;
import callback.BridgeListener;
import common.AppContext;
import platform.PlatformSdk;
import render.Renderer;
import scene.SceneEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * The same Sensor registers with the shadow manager and builds the events, so sent events
     * match what the activity listens to.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private ShadowSensorManager sensors;
    private ActivityController<MainActivity> controller;

    @Before
    public void clearOverrides() throws Exception {
        // The override directory is built once per process; each test has its own external storage.
        java.lang.reflect.Field root = ResourceStrings.class.getDeclaredField("cacheRoot");
        root.setAccessible(true);
        // Static field, hence the null target; with the value null the next start() builds the
        // directory again against this test's storage.
        root.set(null, null);
    }

    /** The launcher activity on a device with an accelerometer, created, started and resumed. */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class);
        // get() gives the activity before onCreate, so the accelerometer is added before setup()
        // runs the create, start and resume steps that look for it.
        sensors = shadowOf((SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(accelerometer);
        return controller.setup().get();
    }

    /** A file in the override directory, which wins over the asset of the same name. */
    private static void override(String name, byte[] data) throws IOException {
        // mkdirs does nothing when the folder exists, and Files.write replaces an earlier file of
        // the same name.
        File dir = new File(Environment.getExternalStorageDirectory(), "sampleco/bin/com.velnemex.SuperGinoBros");
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), data);
    }

    /**
     * Thirteen big-endian bytes: width and height as two-byte shorts, then a byte 2 and a long 7;
     * writeShort keeps only the low 16 bits.
     */
    private static byte[] displayConfig(int width, int height) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(width);
        out.writeShort(height);
        out.writeByte(2);
        out.writeLong(7L);
        return bytes.toByteArray();
    }

    private static Renderer renderer(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The renderer is the listener of the GdxView that is the content view's first child; a
        // null listener casts to null, which the short-config test asserts.
        return (Renderer) ((AndroidApplication.GdxView) content.getChildAt(0)).listener;
    }

    @Test
    public void createSetsUpWindowServicesTablesAndRendererFromAssets() {
        MainActivity activity = start();

        assertTrue(activity.getWindow().hasFeature(android.view.Window.FEATURE_NO_TITLE));
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals("en", activity.getLanguage());
        assertEquals("US", activity.getCountry());
        assertSame(activity, AnalyticsHub.startedBy);
        assertSame(activity, AdManager.initializedBy);
        // The package name is the app key; its characters 8 to 24 name the table asset.
        assertEquals("com.velnemex.SuperGinoBros", AppContext.appKey);
        // prefixTable[0] plus wordTable[0] gives data/display.cfg; the short-config test shows
        // that changing wordTable[0] changes the file read.
        assertEquals("data/", ResourceStrings.prefixTable[0]);
        assertEquals("display.cfg", ResourceStrings.wordTable[0]);
        // data/display.cfg holds 1280x720, mode 1.
        Renderer renderer = renderer(activity);
        assertEquals(1280, renderer.width);
        assertEquals(720, renderer.height);
        assertEquals(1, renderer.mapping);
        assertTrue(renderer.created);
        // 1280 wide by 720 high is wider than tall, giving LANDSCAPE; the override test's 720 by
        // 1280 gives PORTRAIT.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void chineseLanguageIsSplitByCountry() {
        RuntimeEnvironment.setQualifiers("zh-rCN");
        // Each start() builds a new activity under the qualifiers set just before it; Chinese gets
        // the country attached, unlike plain en.
        assertEquals("zh_CN", start().getLanguage());
        RuntimeEnvironment.setQualifiers("zh-rTW");
        MainActivity activity = start();
        assertEquals("zh_TW", activity.getLanguage());
        assertEquals("TW", activity.getCountry());
    }

    @Test
    public void overrideFileWinsOverAssetAndTallSizeGivesPortrait() throws IOException {
        override("display.cfg", displayConfig(720, 1280));
        MainActivity activity = start();
        assertEquals(720, renderer(activity).width);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void shortOrMissingDisplayConfigLeavesRendererNull() throws IOException {
        // Five bytes, fewer than the thirteen displayConfig writes, so the configuration is too
        // short and no renderer is set.
        override("display.cfg", new byte[] {5, 0, 2, -48, 1});
        assertNull(renderer(start()));

        // A table whose display-config name has no asset.
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // 48 empty strings, the name, then 16 more, 65 in all; the assertion below shows the 49th
        // string becomes wordTable[0].
        for (int i = 0; i < 16 + 32; i++) {
            out.writeUTF("");
        }
        out.writeUTF("missing.cfg");
        for (int i = 1; i < 17; i++) {
            out.writeUTF("");
        }
        // Characters 8 up to 24 of com.velnemex.SuperGinoBros give emex.SuperGinoBr, 16
        // characters.
        override("emex.SuperGinoBr", bytes.toByteArray());
        MainActivity activity = start();
        assertEquals("missing.cfg", ResourceStrings.wordTable[0]);
        assertNull(renderer(activity));
        // dispatchEvent checks for a renderer, addBridgeListener does not.
        activity.dispatchEvent(new SceneEvent());
        try {
            activity.addBridgeListener(new BridgeListener() {});
            // AssertionError is no NullPointerException, so it escapes the catch and fails the
            // test if nothing was thrown.
            throw new AssertionError("expected NullPointerException");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void pauseStopsAndResumeStartsTheAccelerometer() {
        start();
        assertEquals(1, sensors.getListeners().size());
        controller.pause();
        assertTrue(sensors.getListeners().isEmpty());
        controller.resume();
        // get(0) throws if resume registered nothing; hasListener checks that this listener is on
        // this accelerometer.
        assertTrue(sensors.hasListener(sensors.getListeners().get(0), accelerometer));
    }

    @Test
    public void focusSetsImmersiveFlagsAndRefreshesRenderer() {
        MainActivity activity = start();
        Renderer renderer = renderer(activity);
        int before = renderer.refreshCount;
        activity.onWindowFocusChanged(true);
        int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
        int wanted = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Masking checks that all six flags are set and ignores any other flags.
        assertEquals(wanted, ui & wanted);
        activity.onWindowFocusChanged(false);
        // Both gaining and losing focus refresh the renderer, hence two more than before.
        assertEquals(before + 2, renderer.refreshCount);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeDeviceIsLockedAndRelockedWhenRotationSettingChanges() {
        MainActivity activity = start();
        // With the land qualifier the lock is USER_LANDSCAPE, not the LANDSCAPE of the
        // default-qualifier test.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, activity.getRequestedOrientation());
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Uri uri = Settings.System.getUriFor("accelerometer_rotation");
        activity.getContentResolver().notifyChange(uri, null);
        // notifyChange reaches content observers through the main looper, so idling it runs the
        // activity's observer, which restores the landscape lock.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void signalCallbackGetsStrongReadingsInMode0AndAllInMode1() {
        MainActivity activity = start();
        List<float[]> got = new ArrayList<float[]>();
        // Readings before any callback are dropped.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {30, 0, 0}).build());

        // Mode 0 drops {1, 19, 9.8}, length about 21.4, yet passes {0, 0, -19.5}, length 19.5, so
        // its test is not on overall length.
        activity.setSignalCallback(0, (type, values) -> got.add(values));
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {1, 19, 9.8f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, -19.5f}).build());
        assertEquals(1, got.size());
        assertArrayEquals(new float[] {0, 0, -19.5f}, got.get(0), 0f);

        activity.setSignalCallback(1, (type, values) -> got.add(values));
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {1, 2, 3}).build());
        // Both callbacks add to got, yet the count rises by one, so this call replaced the first
        // callback.
        assertEquals(2, got.size());

        activity.setSignalCallback(1, null);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {1, 2, 3}).build());
        assertEquals(2, got.size());
    }

    @Test
    public void writtenFileIsCopiedToFilesDirectory() throws IOException {
        MainActivity activity = start();
        byte[] data = {1, 2, 3, 4};
        activity.writeFile("saves/", "slot1", data);
        // getBaseDirectory() is joined with no separator, so it ends with one; the saves folder
        // was not made by the test.
        assertArrayEquals(data, Files.readAllBytes(new File(activity.getBaseDirectory() + "saves/slot1").toPath()));

        // Returns the cached bytes and also copies them under getFilesDir(), checked on the next
        // line.
        assertArrayEquals(data, activity.copyCachedFile("saves/", "slot1"));
        assertArrayEquals(data, Files.readAllBytes(new File(activity.getFilesDir(), "saves/slot1").toPath()));
        assertNull(activity.copyCachedFile("saves/", "slot2"));
    }

    @Test
    public void openUrlStartsViewIntent() {
        MainActivity activity = start();
        activity.openUrl("https://example.com/news");
        // getNextStartedActivity gives null when nothing was started, and the next line would then
        // throw.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/news"), intent.getData());
    }

    @Test
    public void loginFailsWithoutUserAndSucceedsWithOne() {
        MainActivity activity = start();
        List<String> results = new ArrayList<String>();
        // No user is set yet, so this call reports false with null; results is read with no
        // further step, so both callbacks have run by the assertion.
        activity.loginWithCallback("phone", "login", (ok, user) -> results.add(ok + ":" + user));
        PlatformSdk.accountApi.user = "player1";
        try {
            activity.loginWithCallback("phone", "login", (ok, user) -> results.add(ok + ":" + user));
        } finally {
            // accountApi is static, so finally resets the user even if the call throws, keeping
            // later tests on no user.
            PlatformSdk.accountApi.user = null;
        }
        assertEquals(List.of("false:null", "true:player1"), results);
    }

    @Test
    public void hostCallsReachRendererAndPlatform() {
        MainActivity activity = start();
        Renderer renderer = renderer(activity);
        SceneEvent event = new SceneEvent();
        BridgeListener listener = new BridgeListener() {};
        activity.dispatchEvent(event);
        activity.addBridgeListener(listener);
        // Both calls pass their argument on to the renderer.
        assertEquals(List.of(event), renderer.events);
        assertEquals(List.of(listener), renderer.listeners);
        assertEquals(GameActivity.Platform.Android, activity.getPlatform());
        assertTrue(activity.isNetworkAvailable());
        assertEquals("b", activity.resolve("a", "b"));
        assertFalse(activity.createUuid().equals(activity.createUuid()));
    }

    @Test
    public void shutdownReleasesSensorPanelAndExits() {
        MainActivity activity = start();
        activity.shutdown();
        assertTrue(sensors.getListeners().isEmpty());
        assertNull(activity.getScene());
        // shutdown marks exit on PlatformSdk's static mainHandler.
        assertTrue(PlatformSdk.mainHandler.exited);
    }
}
