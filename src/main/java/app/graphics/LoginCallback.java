/*
 * Declares one callback that reports a sign-in outcome and the user name.
 */
package app.graphics;

/**
 * Receives the result of a sign-in: ok with the user, or not ok with null.
 */
public interface LoginCallback {

    void onResult(boolean ok, String user);
}
