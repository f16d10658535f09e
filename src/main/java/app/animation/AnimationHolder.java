/*
 * Interface extending GameBridge with a get and set pair for an AnimationBase array.
 */
package app.animation;

import bridge.GameBridge;

public interface AnimationHolder extends GameBridge {
    AnimationBase[] getAnimations();

    void setAnimations(AnimationBase[] animations);
}
