package message;

/**
 * The message a service gets in its apply phase.
 */
public class Message2 {
}
