// Stand-in for the platform SDK's kinds of platform.
package platform;

public class PlatformType {

    public enum PlatformKind {
        Android, Desktop, iOS
    }
}
