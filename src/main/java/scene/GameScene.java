/*
 * Declares a window's lifecycle calls, scheduleShow, close and onFinished, and setters for its
 * position and size, one at a time or all at once through layoutWindow.
 */
package scene;

/**
 * A window the game places over its own screen: bounds in scene units, shown on request, closed,
 * and finished for good.
 */
public interface GameScene {

    void scheduleShow();

    void layoutWindow(int x, int y, int width, int height);

    void onFinished();

    void close();

    void setHeight(int height);

    void setLeft(int left);

    void setTop(int top);

    void setWidth(int width);
}
