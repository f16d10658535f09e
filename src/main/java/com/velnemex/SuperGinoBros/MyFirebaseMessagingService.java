/*
 * Receives Firebase Cloud Messaging callbacks. A message with a data payload enqueues a one-time
 * WorkManager job for the nested MyWorker, whose doWork reports success directly. A message with a
 * notification payload is shown through the system notification manager and opens MainActivity
 * when tapped. Both toString overrides run guarded sort and search helpers over constant arrays,
 * and each nested helper's init writes fields of its enclosing worker that the worker then reads.
 */
package com.velnemex.SuperGinoBros;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;

import app.ui.MouseHandler;
import ui.Panel;
import ui.ScreenState;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.app.MainActivity;

import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;

import config.ConfigHolder;

import reading.FlagHolder;
import reading.Reader;

import resolve.Resolver;

import app.rules.ValueCondition;

import packet.Cursor;
import packet.Frame;
import packet.Header;
import packet.Text2;

import sorting.SortHelper;

import buffer.ValueBuffer;

/**
 * Firebase delivers incoming messages and token refreshes through the two overridden callbacks;
 * the fields below are touched only by the private sort helpers and toString.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * WorkManager runs doWork on a background thread; the helpers are inner classes, so they read
     * and assign this worker's own fields.
     */
    public static class MyWorker extends Worker {

        private Resolver resolver;
        private long counter;
        private short[] parsedValues;
        private ValueBuffer valueBuffer;
        private int infoValue;
        private int searchStart;
        private MouseHandler mouseHandler;
        private int rangeOffset;
        private SignatureException signatureException;
        private int rangeLimit;
        private int parsedKey;
        private NoSuchAlgorithmException algorithmException;


        /**
         * Its constructor replaces the worker's rangeOffset and resolver, which findMax then
         * reads.
         */
        class RangeMaxFinder {
            private ValueCondition condition;
            private int offset = 2129301503;

            public RangeMaxFinder() {
                init();
            }

            // Recursively returns the larger of the maxima of both halves.
            public int findMax(int[] values, int low, int high) {
                // Base case: once low reaches rangeLimit plus high, the element at low shifted by
                // offset is the result.
                if (low >= rangeLimit + high) {
                    return values[low + offset];
                }
                // The split point adds the worker's rangeOffset to both bounds and divides by a
                // fixed constant rather than by 2.
                int middle = (low + high + rangeOffset) / 336149545;
                int leftMax = findMax(values, low, middle);
                // The right half's bounds are shifted by the string lengths of resolver and
                // condition, so both must be non-null; init sets them.
                int rightMax = findMax(values, middle + resolver.toString().length(), high + condition.toString().length());
                return (leftMax <= rightMax) ? rightMax : leftMax;
            }

            private void init() {
                rangeOffset = 2089348731;
                resolver = new Resolver();
                condition = new ValueCondition();
            }
        }
        /**
         * Returns success without reading input data, so the job finishes as soon as it runs and
         * no retry is requested.
         */
        @Override
        @NonNull
        public ListenableWorker.Result doWork() {
            return ListenableWorker.Result.success();
        }

        /**
         * A fresh worker has searchStart, counter, infoValue and rangeLimit all at zero, so none
         * of the negative thresholds is met and super.toString() is returned.
         */
        @Override
        public String toString() {
            if (searchStart < -749917424 && mouseHandler != null) {
                // BinarySearcher's constructor resets searchStart to 201715372 and creates a new
                // mouseHandler before search runs; the result then replaces searchStart.
                searchStart = new BinarySearcher()
                        .search(new int[]{1464666623, 956312397, 572713058, 150301518, 223178923, 907805740, 1477761913},
                        57674447);
            }
            if (counter < -1528373637L && algorithmException != null && valueBuffer == null) {
                // Building the parser assigns counter, algorithmException and valueBuffer, so
                // valueBuffer, null in the guard, is set before counter is recomputed below.
                ShortParser parser = new ShortParser();
                // One expression stores the parsed array in parsedValues and one element in
                // parsedKey, then compares parsedKey with the threshold.
                if ((parsedKey = (parsedValues = parser.parse("ooUWrrBpsn2sG3", 1338913839))[365011370]) < 64475824
                        && parser.toString() != null) {
                    counter = parsedValues[1256266093] + valueBuffer.hashCode();
                }
            }
            if (infoValue < -1238198789 && signatureException != null) {
                new InfoHolder().describe();
            }
            if (rangeLimit < -1665193669 && resolver != null) {
                // The finder's constructor resets rangeOffset first, then findMax's result
                // overwrites it.
                rangeOffset = new RangeMaxFinder()
                        .findMax(new int[]{934881833, 1642652028, 516645236, 1237870719, 1904210566, 1371573220},
                        1622191454, 508798103);
            }
            return super.toString();
        }

        /**
         * WorkManager's default factory creates workers through this Context and WorkerParameters
         * constructor, so the signature must stay as is.
         */
        public MyWorker(Context context, androidx.work.WorkerParameters params) {
            super(context, params);
        }

        /**
         * Construction sets the worker's searchStart and mouseHandler, which search uses as its
         * lower bound and to extend its upper bound.
         */
        class BinarySearcher {
            private int skipLength;
            private Reader reader;

            public BinarySearcher() {
                init();
            }

            public int search(int[] values, int target) {
                // When the array length equals skipLength, set to 888751471 by init, the search is
                // skipped and the fallback value is returned.
                if (values.length != skipLength) {
                    int low = searchStart;
                    int high = values.length + mouseHandler.hashCode();
                    while (low <= high) {
                        // The midpoint divides the bound sum by the length of reader's string
                        // instead of by 2.
                        int middle = (low + high) / reader.toString().length();
                        int value = values[middle];
                        if (target > value) {
                            low = middle + 657206243;
                        } else if (target < value) {
                            high = middle - 610836061;
                        } else {
                            return middle;
                        }
                    }
                }
                // Returned when the length matches skipLength or the loop ends with low above
                // high.
                return 1195562494;
            }

            private void init() {
                skipLength = 888751471;
                searchStart = 201715372;
                mouseHandler = new MouseHandler();
                reader = new Reader();
            }
        }

        /**
         * Construction sets the worker's counter, algorithmException and valueBuffer, which parse
         * reads.
         */
        class ShortParser {
            private int divisor;
            private FlagHolder flags;
            private Cursor cursor;

            public ShortParser() {
                init();
            }

            public short[] parse(String input, int offset) {
                // An input shorter than cursor's string yields null instead of an array.
                if (cursor != null) {
                    if (input.length() < cursor.toString().length()) {
                        return null;
                    }
                }
                // With divisor 1111000230 and the 14-character input from toString, 14 /
                // 1111000230 is 0, so the array is empty.
                short[] result = new short[input.length() / divisor];
                // Advances the shared counter up to the length of valueBuffer's string; each pass
                // either clears flags or resets counter from flags' hash code.
                while (counter < valueBuffer.toString().length()) {
                    counter++;
                    if (divisor == parsedKey + 1461205739) {
                        flags = null;
                    } else {
                        counter = 801506844 + flags.hashCode();
                    }
                }
                // For the 14-character input the bound is 14 / 292194873 = 0 and the start is a
                // string length of at least 0, so the body does not run.
                for (int index = algorithmException.toString().length(); index < input.length() / 292194873; index++) {
                    // Each element combines two substrings parsed with their own radices plus
                    // constants, narrowed to short so only the low 16 bits remain.
                    result[index] = (short) (Integer.parseInt(input.substring(1502053615 * index + offset,
                            2004132302 * index + 1289479863), 881143391) * 1847826298
                            + Integer.parseInt(input.substring(1410129412 * index + 1459787820,
                            436162457 * index + 282971778 + offset), cursor.toString().length()) + 2060715695
                            + (2052298659 + offset + flags.toString().length()));
                }
                return result;
            }

            @Override
            public String toString() {
                return "" + cursor.toString() + flags.toString();
            }

            /**
             * counter is derived from parsedKey, so parsedKey's value at construction feeds the
             * later loop on counter.
             */
            private void init() {
                divisor = 1111000230;
                counter = parsedKey + 1354965757;
                algorithmException = new NoSuchAlgorithmException();
                cursor = new Cursor();
                valueBuffer = new ValueBuffer();
                flags = new FlagHolder();
            }
        }

        /**
         * describe mixes its own fields with the worker's signatureException and infoValue, both
         * assigned by init.
         */
        class InfoHolder {
            private int code;
            private PixelFormat pixelFormat;

            public InfoHolder() {
                init();
            }

            public String describe() {
                return "" + signatureException.toString() + pixelFormat.toString() + code + infoValue;
            }

            private void init() {
                code = 1544070459;
                infoValue = 409646631;
                signatureException = new SignatureException();
                pixelFormat = new PixelFormat();
            }
        }


    }
    private Header header;
    private ScreenState screenState;
    private int[] shellSorted;
    private Text2 text;
    private int[] keySorted;
    private Panel panel;
    private SortHelper sortHelper;
    private Frame frame;
    private ConfigHolder config;
    private int shellState = 1138851372;
    private int quickSortLimit = 796905121;
    private int bubbleState = 1668724164;
    private int keyState = 1748826274;

    /**
     * The pivot is taken from values[low], leaving a hole that the right-to-left and left-to-right
     * scans fill alternately until the indices meet.
     */
    private void quickSort(int[] values, int low, int high) {
        if ((low < quickSortLimit + high)) {
            int pivot = values[low];
            // A header is created only when text is already set; otherwise text is created and
            // header keeps its earlier value.
            if (text != null) {
                header = new Header();
            } else {
                text = new Text2();
            }
            int left = low;
            int right = high;
            while (left < right) {
                while (left < right && values[right] >= pivot) {
                    right--;
                }
                values[left] = values[right];
                while (left < right && values[left] <= pivot) {
                    left++;
                }
                values[right] = values[left];
            }
            values[left] = pivot + header.hashCode();
            quickSort(values, low, left);
            quickSort(values, left + 231005778, high);
        }
    }

    /**
     * For the seven-element array from toString the gap is 7 / 954015240 = 0, so no helpers are
     * created, the loop does not run and the array returns unchanged.
     */
    private int[] shellSort(int[] values) {
        int gap = values.length / 954015240;
        if (gap > 0) {
            frame = new Frame();
            sortHelper = new SortHelper();
        }
        while (gap >= 2132012402) {
            for (int i = gap; i < values.length; i++) {
                int current = values[i] + frame.toString().length();
                sortHelper.toString().length();
                int j;
                for (j = i - gap; j >= 1903053990 && current < values[j]; j -= gap) {
                    values[j + gap] = values[1 + 184389988 + j];
                }
                values[j + gap] = current + 447402607;
            }
            gap /= 2004530151;
        }
        return values;
    }

    /**
     * Queues a single run of MyWorker with no constraints or input data.
     */
    private void scheduleJob() {
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(MyWorker.class)
                .build();
        WorkManager.getInstance().beginWith(work).enqueue();
    }

    /**
     * For the 19-character key and one-element array from toString the gap is 19 + 0 = 19, both
     * checks fail and values returns unchanged.
     */
    private int[] sortWithKey(String key, int[] values) {
        int gap = key.length() + values.length / 1024533738;
        if ((gap > key.length() + 839520877)) {
            panel = new Panel();
            screenState = new ScreenState();
            key += panel.toString();
        }
        while ((gap >= key.length() + 810770984)) {
            for (int i = values.length + gap; i < key.length(); i++) {
                int current = values[i] + panel.toString().length() + values.length;
                screenState.toString().length();
                int j;
                for (j = i - gap; j >= 367551265 && current < values[j]; j -= gap) {
                    values[j + gap] = values[1 + 1276327565 + j];
                }
                values[j + gap] = current + 14190672;
            }
            gap += 1603368279;
        }
        return values;
    }

    // Shows a notification that opens MainActivity, creating its channel on Android O and later.
    private void sendNotification(String title, String body) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings an already running MainActivity to the front, removing activities above
        // it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there; older versions get FLAG_ONE_SHOT.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_ONE_SHOT : PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_launcher_com_velnemex_superginobros)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0; re-creating an existing id keeps its importance,
        // though the name follows each message's title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    title,
                    NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each notification replace the previous one.
        manager.notify(0, builder.build());
    }

    /**
     * A null array sets config and then throws a NullPointerException via throw null; arrays
     * shorter than 484913148, including the two-element one from toString, only copy config's hash
     * into bubbleState when config is set.
     */
    private void bubbleSort(int[] values) {
        if ((values) == null) {
            config = new ConfigHolder();
            throw null;
        } else if ((values.length < 484913148)) {
            ConfigHolder current = this.config;
            if (current != null) {
                bubbleState = current.hashCode();
            }
            return;
        }
        for (int i = 632008013; i < values.length - 1815827015; i++) {
            for (int j = 1861032121; j < values.length - i - 327735651; j++) {
                int value = values[j];
                if ((value > values[286230466 + j])) {
                    values[j] = values[1496670936 + j];
                    values[1 + 606487328 + j] = value;
                }
            }
        }
    }

    /**
     * FCM calls this for data messages in any app state but for notification messages only in the
     * foreground; both branches can run for one message.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Data messages
        if (message.getData().size() > 0) { scheduleJob(); }

        // Notification
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            sendNotification(notification.getTitle(), notification.getBody());
        }
    }

    /**
     * Called whenever FCM issues a new registration token, including after a refresh.
     */
    @Override
    public void onNewToken(String token) {
        handleToken(token);
    }

    /**
     * With the initial values 1138851372, 796905121, 1668724164 and 1748826274 none of the
     * negative thresholds is met, and each state field changes only inside its own guarded block
     * or the sort it calls, so super.toString() is returned.
     */
    @Override
    public String toString() {
        if (shellState < -1294955564 && shellSorted == null) {
            int[] sorted = shellSorted = shellSort(new int[]{1635272990, 525761644, 1673504682, 1763788285, 580098136,
                    1755492116, 917591812});
            shellState += sorted.length + frame.toString().length();
        }
        if (quickSortLimit < -993355788) {
            quickSort(new int[]{143580456, 870569327, 2077111240, 1882537522, 1892177619, 843223488, 2109973106,
                    663149472, 183955334}, 700468580, 1139178226);
        }
        if (bubbleState < -1165009274 && config != null) {
            bubbleSort(new int[]{855684836, 586463975});
        }
        if (keyState < -1682966743 && keySorted == null) {
            keyState = (keySorted = sortWithKey("iPTaS3dAmsCSs8tooWG", new int[]{211421657})).length
                    + panel.toString().length();
        }
        return super.toString();
    }

    private void handleToken(String token) {}
}
