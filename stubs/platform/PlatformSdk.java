// Stand-in for the platform SDK the game activity calls: its version, the application handler (type,
// exit) and the account (sign-in) service. No sign-in service is here: login fails unless a caller
// has set a user on accountApi.
package platform;

import android.os.Build;

public class PlatformSdk {

    public static final VersionHolder versionHolder = new VersionHolder();
    public static final MainHandler mainHandler = new MainHandler();
    public static final AccountApi accountApi = new AccountApi();

    public static class VersionHolder {
        /** The Android API level of the device. */
        public int getVersion() {
            return Build.VERSION.SDK_INT;
        }
    }

    public static class MainHandler {

        public boolean exited;

        public PlatformType.PlatformKind getType() {
            return PlatformType.PlatformKind.Android;
        }

        /** Records the request to exit. */
        public void exit() {
            exited = true;
        }
    }

    public static class AccountApi {

        /** The signed-in user; while null every login fails. */
        public String user;

        public void login(SdkCallback.Callback callback, String device, String action, Object extra) {
            if (user != null) {
                callback.onSuccess(user);
            } else {
                callback.onFailure();
            }
        }
    }
}
