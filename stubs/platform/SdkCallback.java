// Stand-in for the platform SDK's callback of a sign-in.
package platform;

public class SdkCallback {

    public interface Callback {
        void onSuccess(String user);

        void onFailure();
    }
}
