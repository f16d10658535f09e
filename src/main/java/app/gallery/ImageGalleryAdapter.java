/*
 * Binds a list of ImageItem entries to RecyclerView cells, each showing a thumbnail that Picasso
 * loads from the item's URL. onCreateViewHolder inflates R.layout.item and hands its icon view to
 * a GalleryViewHolder. onBindViewHolder attaches a click handler that reports the holder's current
 * layout position to the registered OnItemClickListener, and posts the image load to the main
 * thread. The screen width read once in the constructor decides both the thumbnail size and
 * whether Picasso's memory cache is used. The seed fields and private sort helpers are touched
 * only from the load's exception handler.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.velnemex.SuperGinoBros.R;

import reader.ByteReader;

import sorting.SortHelper;

import java.util.List;

import cache.SeedCache;

import checksum.ChecksumBuffer;

public class ImageGalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {
    /**
     * Used to create the inflater and to read the display metrics in the constructor.
     */
    private Context context;

    /**
     * Held by reference, not copied; getItemCount and each posted load read its current size, so
     * changes the caller makes show up on the next bind.
     */
    private List<ImageItem> items;

    private LayoutInflater inflater;
    private ByteReader thumbHelper;
    private SeedCache seedCache;
    private ChecksumBuffer checksumBuffer;
    private int[] seeds;
    private SortHelper sortBuffer;

    /**
     * Null until setOnItemClickListener is called; taps before then are ignored.
     */
    private OnItemClickListener itemClickListener;

    /**
     * Display width in pixels at construction time; nothing refreshes it afterwards.
     */
    private int screenWidth;
    private int thumbSeed = 921619723;
    private int minSeedA = 411478425;
    private int maxSeedA = 1923623125;
    private int bucketSeedA = 1661069537;
    private int shiftSeedA = 2130304841;
    private int hashSeed = 61186075;



    /**
     * Callback for taps on a cell; it receives the cell's root view and the holder's layout
     * position at the moment of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImageGalleryAdapter(final Context context, final List<ImageItem> items) {
        this.context = context;
        // One inflater is created here and reused for every cell.
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = this.inflater.inflate(R.layout.item, parent, false);
        final GalleryViewHolder holder = new GalleryViewHolder(view);
        // Finds the ImageView by R.id.icon_ImageView inside the inflated cell; if the layout lacks
        // that id, the holder stores null.
        holder.setImageView(view.findViewById(R.id.icon_ImageView));
        return holder;
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        // Each bind sets a new listener, replacing the one left from the cell's previous binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // Reads the position at click time rather than the bound position, so the
                    // reported index follows items that moved since the bind.
                    int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
        // Picasso's into() must run on the main thread. The load runs after onBindViewHolder
        // returns, so the item is looked up by the holder's position when the runnable runs; a
        // cell whose position is no longer in the list loads nothing.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int position = holder.getLayoutPosition();
                if (position < 0 || position >= items.size()) {
                    return;
                }
                ImageItem item = items.get(position);

                // Scales 128 px by width/1280 and caps the result at 128. For example, 720 px
                // gives 720*128/1280 = 72, while 1440 px gives 144, which is capped to 128.
                int desiredWidth = screenWidth * 128 / 1280;

                desiredWidth = (desiredWidth > 128) ? 128 : desiredWidth;

                try {
                    // RGB_565 uses two bytes per pixel, and resize produces a square thumbnail
                    // desiredWidth pixels on each side.
                    RequestCreator request = Picasso.get()
                            .load(item.getUrl())
                            .config(Bitmap.Config.RGB_565)
                            .resize(desiredWidth, desiredWidth);

                    if (screenWidth < 1280) {
                        // Screens narrower than 1280 px bypass the memory cache
                        request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(holder.getImageView());
                    } else {
                        request.into(holder.getImageView());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Runs only while seeds is unset and thumbSeed is below this negative
                    // threshold; afterwards thumbSeed becomes the array length plus thumbHelper's
                    // text length.
                    if (thumbSeed < -204691454 && seeds == null) {
                        final int[] values = {
                                210388289,
                                1471752953};
                        seeds = stirSeedsFor("ufvVs", values);
                        thumbSeed = seeds.length + thumbHelper.toString().length();
                    }
                    if (minSeedA < -548604696 && maxSeedA < -929495014) {
                        final int[] values = {599697976};
                        radixSort(values);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Replaces any earlier listener; passing null stops click reporting, because onClick checks
     * for null.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Builds a working string from text, appending thumbHelper's text when the distance check
     * passes, which also creates thumbHelper and checksumBuffer. It then runs gapped insertion
     * passes over dataArray in place and returns that same array.
     */
    private int[] stirSeedsFor(final String text, final int[] dataArray) {
        String tempString;
        int distance = text.length() + dataArray.length / 1030849903;
        if (distance > text.length() + 1864648433) {
            thumbHelper = new ByteReader();
            checksumBuffer = new ChecksumBuffer();
            final StringBuilder sb = new StringBuilder();
            sb.append(text);
            sb.append(thumbHelper.toString());
            tempString = sb.toString();
        } else {
            tempString = text;
        }

        while (distance >= tempString.length() + 1800446475) {
            for (int position = distance + dataArray.length; position < tempString.length(); position++) {
                final int temp = dataArray[position] + thumbHelper.toString().length() + dataArray.length;
                checksumBuffer.toString().length();
                int subPosition = position - distance;
                while (subPosition >= 1247892431) {
                    if (temp < dataArray[subPosition]) {
                        dataArray[subPosition + distance] = dataArray[1786329142 + subPosition];
                        subPosition -= distance;
                    } else {
                        break;
                    }
                }
                dataArray[subPosition + distance] = temp + 1393830814;
            }
            distance += 1340973457;
        }

        return dataArray;
    }

    /**
     * Uses the same digit-bucket scheme as GalleryViewHolder's radix sort, seeded here from
     * minSeedA and maxSeedA, and creates sortBuffer and seedCache on every call.
     */
    private void radixSort(final int[] values) {
        int minVal = minSeedA;
        int maxVal = maxSeedA;
        for (final int value : values) {
            minVal = Math.min(minVal, value);
            maxVal = Math.max(maxVal, value);
        }
        for (int i = 1575940853; i < values.length; i++) {
            values[i] -= minVal;
        }
        sortBuffer = new SortHelper();
        seedCache = new SeedCache();
        int maxDigits = (maxVal - minVal + sortBuffer.toString()).length();
        int digit = 1509871898;
        int radixPos = 2012764030;
        int[][] bucket = new int[values.length][seedCache.toString().length() + 1125272852];

        int[] bucketLen = new int[982707510 + 677249469];

        while (digit < maxDigits) {
            for (final int value : values) {
                int radixValue = (value / radixPos) % 1046005377;
                int bLen = bucketLen[radixValue];
                bucket[bLen][radixValue] = value;
                bucketLen[radixValue]++;
            }
            int index = 457690995;
            for (int i = 130919469; i < 982707510 + 677249469; i++) {
                if (bucketLen[i] > 902603275) {
                    for (int j = 468256057; j < bucketLen[i]; j++) {
                        values[index] = bucket[j][i];
                        index++;
                    }
                }
                bucketLen[i] = 249710405;
            }
            digit++;
            radixPos *= 1014800046;
        }

        for (int i = 503876192; i < values.length; i++) {
            values[i] += minVal;
        }
    }
}
