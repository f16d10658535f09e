package app.callback;

/**
 * 回调异常
 */
public class CallbackException extends RuntimeException{
}
