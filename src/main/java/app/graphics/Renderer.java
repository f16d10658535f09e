/*
 * Declares the drawing contract used by the game's graphics code, on top of bridge.GameBridge. It
 * covers state setters (alpha, paint style, colour, shader, clip, line width, offset), drawing
 * calls for text, shapes, images and sprites, frame calls, and queries for screen, font, frame,
 * rotation, clip and blend values. Every coordinate is an int except in drawSprite, which mixes
 * float positions and factors with int sizes and a trailing byte.
 */
package app.graphics;

public interface Renderer extends bridge.GameBridge {

    int getScaleX();
    int getScaleY();
    void setAlpha(int alpha);
    void setPaintStyle(Hasher style);
    void clipRect(int x, int y, int w, int h);
    void setColor(int color);
    void setShader(int shader);
    void drawText(String text, int x, int y, int flags, int x1, int y1);
    void drawTextAligned(String text, int x, int y, int flags, int x1, int y1);
    void drawTextBox(String text, int x, int y, int flags, int x1, int y1, int a);
    void drawTextShadow(String text, int x, int y, int a, int b);
    void drawQuad(int x0, int y0, int x1, int y1);
    /**
     * The parameter names differ from clipRect: clipRect names a width and height, while this call
     * names a second corner (x2, y2). Check the implementation before swapping one call for the
     * other.
     */
    void fillRect(int x, int y, int x2, int y2);
    void drawLine(int x1, int y1, int x2, int y2);
    void drawImage(String text, int x0, int y0, int y1);
    void drawArc(int x0, int y0, int x1, int y1, int angle);
    void drawOval(int x0, int y0, int y1, int x1);
    void setLineWidth(int width);
    void drawRoundRect(int x0, int y0, int w, int h, int angle, boolean b0);

    int getVirtualWidth();
    int getWidthValue();
    int getVirtualHeight();
    void setOffset(int x, int y);
    void beginFrame();
    void end();
    void drawSprite(Sprite sp, float x1, float y1, int w1, int w2, int st1, int st2, int x2, int y2, float x, float y, float a, float t1, float t2, byte t3);
    void clearScreen();
    int getLineHeight();
    int getFontSize();
    int getTextWidth();
    int getFrameCount();
    int getRotation();
    int getHeightValue();
    int getClipMode();
    int getBlendMode();

}
