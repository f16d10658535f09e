package o4;

/**
 * Stands in for the engine's actor slot; the scene header sizes a table of them, one per actor id.
 */
public class ActorSlot {
}
