/*
 * Stand-in for the media engine's location (app.location.Location): an opaque place a view moves
 * between; the code calls no members on it.
 */
package app.location;

public class Location {
}
