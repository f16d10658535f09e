package services;

/**
 * A request from the platform that the game activity handles.
 */
public class PlatformRequest {
}
