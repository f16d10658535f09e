package app.input;

/**
 * The arguments a form passes to its closing handlers when it is disposed.
 */
public class Cleanup extends Pool {
}
