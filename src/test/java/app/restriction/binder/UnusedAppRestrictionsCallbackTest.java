/*
 * Tests Stub.asInterface of the binder callback. Null must map to null, a plain Binder must come
 * back wrapped in a proxy whose asBinder returns that same binder, and a Stub instance must come
 * back unchanged.
 */
package app.restriction.binder;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnusedAppRestrictionsCallbackTest {

    @Test
    public void asInterfaceGivesNullForNullAndWrapsOtherBinders() {
        assertNull(UnusedAppRestrictionsCallback.Stub.asInterface(null));

        IBinder remote = new Binder();
        UnusedAppRestrictionsCallback proxy = UnusedAppRestrictionsCallback.Stub.asInterface(remote);
        assertSame(remote, proxy.asBinder());
    }

    @Test
    public void asInterfaceGivesAStubOfThisProcessAsItself() {
        // The anonymous stub returns itself as its binder, and asInterface is expected to hand
        // back that very instance rather than a proxy.
        UnusedAppRestrictionsCallback.Stub stub = new UnusedAppRestrictionsCallback.Stub() {
            @Override
            public IBinder asBinder() {
                return this;
            }
        };

        assertSame(stub, UnusedAppRestrictionsCallback.Stub.asInterface(stub));
    }
}
