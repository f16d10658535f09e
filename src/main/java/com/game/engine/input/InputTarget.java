/*
 * Declares the receiver for forwarded back presses, key codes, and touch down, move and up events
 * with integer coordinates and a pointer index.
 */
package com.game.engine.input;

/**
 * Receives the keys and touches that an overlay passes on (WebViewInputForwarder).
 */
public interface InputTarget {
    void handleBack();

    void handleKeyDown(int keyCode);

    void handleKeyUp(int keyCode);

    void handleTouchDown(int x, int y, int pointer);

    void handleTouchMove(int x, int y, int pointer);

    void handleTouchUp(int x, int y, int pointer);
}
