// Stand-in for the game's drawing surface: the thread the renderer draws on (set when the renderer is
// created).
package render;

public class GameSurface {

    public static Thread renderThread;
}
