/*
 * Gives static entry points that pass their arguments unchanged to matching static methods and
 * return what those return. Four of them forward to ScopeSupport, and fetchResult forwards to
 * ScopeBase. The class is final and holds no state of its own.
 */
package app.bridge;

import frame.Frame;

import invoke.Context2;
import invoke.Invoker;

/**
 * 委托给 ScopeSupport 与 ScopeBase 的静态入口。
 */
public final class ActivityBridge extends ScopeBase {

    public static Frame enterScope(Frame locals) {
        return ScopeSupport.enterScope(locals);
    }

    public static Object invokeCallback(Context2 args, Object loc, Frame condition) {
        return ScopeSupport.invokeCallback(args, loc, condition);
    }

    public static Frame handleFailure(Context2 data, Object flags, Frame loc) {
        return ScopeSupport.handleFailure(data, flags, loc);
    }

    public static Object invokeWithArgs(Invoker convert, Object tag, Object location, Frame dx) {
        return ScopeSupport.invokeWithArgs(convert, tag, location, dx);
    }

    /**
     * This is the only method that goes to ScopeBase rather than ScopeSupport.
     */
    public static Object fetchResult() {
        return ScopeBase.fetchResult();
    }

}
