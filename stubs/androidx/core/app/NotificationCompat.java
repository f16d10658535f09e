/*
 * Stand-in for androidx.core's NotificationCompat, under the renamed builder members that the app
 * was built against: c301 small icon, D291 title, i2W290 text, sYN286 auto-cancel, Y9289 content
 * intent, N4X282 build. It builds a real android.app.Notification.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
    public NotificationCompat() {}

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public Builder c301(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder D291(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder i2W290(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder sYN286(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder Y9289(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Notification N4X282() {
            return builder.build();
        }
    }
}
