/*
 * Extends GameActivity with empty overrides of its setup, drawing, sound, scroll, resize, touch,
 * key, focus, back, bridge and request hooks. Every call returns at once without changing any
 * state.
 */
package com.app;

import com.game.core.app.GameActivity;

import services.PlatformRequest;

/**
 * The launcher activity. The engine that would call these hooks is not part of this code, so they
 * do nothing.
 */
public class MainActivity extends GameActivity {

    @Override
    public void setupGame() {
    }

    @Override
    public void drawRect(float x, float y, float width, float height) {
    }

    @Override
    public void drawQuadGeneric(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
    }

    @Override
    public Object invokeFunctionForThirdparty(String str, Object... args) {
        // Gives null for every name and argument list, so a caller never gets a result from any
        // third-party function.
        return null;
    }

    @Override
    public void onSound(int id) {
    }

    @Override
    public void onScroll(float x, float y) {
    }

    @Override
    public void onResize(float width, float height) {
    }

    @Override
    public void onTouchDown(float x, float y, int pointer) {
    }

    /**
     * Unlike onTouchDown, this hook takes integer coordinates and a button rather than a pointer.
     */
    @Override
    public void onTouchUp(int x, int y, int button) {
    }

    @Override
    public void onTouchMove(float x, float y, int dx, int dy) {
    }

    @Override
    public void onKeyUp(int keyCode, int repeat, int scanCode) {
    }

    @Override
    public void onKeyDown(int keyCode, int repeat, int scanCode) {
    }

    @Override
    public void onFocusChange(int value) {
    }

    @Override
    public void handleBack() {
    }

    @Override
    public void onBridgeCall() {
    }

    @Override
    public void handleRequest(PlatformRequest request) {
    }
}
