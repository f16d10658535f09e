/*
 * Declares a Binder callback interface with a Stub and Proxy pair. Stub registers itself under
 * DESCRIPTOR so that lookups in the same process return the local object, and asInterface wraps
 * any other binder in a Proxy.
 */
package app.restriction.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface UnusedAppRestrictionsCallback extends IInterface {
    // Interface descriptor; '$' is replaced with '.' at runtime.
    String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportCallback".replace('$', '.');

    abstract class Stub extends Binder implements UnusedAppRestrictionsCallback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. Otherwise it returns the local implementation when
         * queryLocalInterface finds one of this type, or else a Proxy over the remote binder.
         */
        public static UnusedAppRestrictionsCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && localInterface instanceof UnusedAppRestrictionsCallback) {
                return (UnusedAppRestrictionsCallback)localInterface;
            }
            return new Proxy(binder);
        }

        /**
         * Holds the remote binder and exposes it through asBinder; it declares no other calls.
         */
        private static class Proxy implements UnusedAppRestrictionsCallback {
            private IBinder remote;

            Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
