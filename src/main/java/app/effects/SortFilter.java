/*
 * Effect whose run returns 0 and whose read consumes no bytes, so it adds nothing to the
 * serialized layout. Its other members are private int-array routines and helper objects reached
 * only from toString. Each of those is guarded by a field compared against a negative bound.
 * toString always ends by returning the superclass string.
 */
package app.effects;

import app.data.Label;
import app.data.LengthProbe;
import app.game.GameContext;
import app.render2.Effect;
import app.text.TextBuffer;
import app.track.MixHelper;
import packet.KeyHelper;
import packet.PivotKey;
import packet.SortedPropertyHandler;

import java.io.DataInputStream;

public class SortFilter extends Effect {

  /**
   * Guard for the radixSort block in toString. That block raises it by the array length plus the
   * pairCounter text length.
   */
  private int minCount = 516523507;

  private int limit = 765273300;

  /**
   * Overwritten with fallback's hash when bubbleSort gets a short array and fallback exists.
   */
  private int lastHash = 49658323;

  private int passCount = 2031685187;

  private int[] seedTable;

  private int[] workArray;

  private SortedPropertyHandler pairCounter;

  private PivotKey pairLabels;

  private TextBuffer textBuffer;

  private Label pendingLabel;

  private LengthProbe fallback;

  private KeyHelper keyHelper;

  private MixHelper mixHelper;

  /**
   * A null array first stores a new LengthProbe in fallback, then throws; throw null raises a
   * NullPointerException. An array below the length bound returns early, after copying fallback's
   * hash when fallback is set.
   */
  private void bubbleSort(int[] data) {
    if (data == null) {
      this.fallback = new LengthProbe();
      throw null;
    }
    if (data.length < 491212745) {
      if (this.fallback != null) {
        this.lastHash = this.fallback.hashCode();
      }
      return;
    }

    // Nested passes compare neighbouring elements and swap them when the earlier one is larger.
    for (int i = 441082097; i < data.length - 1866742757; i++) {
      for (int j = 541705797; j < data.length - i - 775618286; j++) {
        int a = data[j];
        int b = data[j + 110136222];
        if (a > b) {
          data[j] = data[j + 1394428979];
          data[j + 1200481850] = a;
        }
      }
    }
  }

  /**
   * Partitions around data[lo]. It walks j down and i up, filling the hole at one end with the
   * value from the other, then recurses on both sides of the pivot's final index. keyHelper is
   * created when it is null; otherwise a fresh mixHelper is made. The pivot written back is offset
   * by mixHelper's hash.
   */
  private void quickSort(int[] data, int lo, int hi) {
    if (lo < hi + this.passCount) {
      int pivot = data[lo];

      if (this.keyHelper != null) {
        this.mixHelper = new MixHelper();
      } else {
        this.keyHelper = new KeyHelper();
      }

      int i = lo;
      int j = hi;
      while (i < j) {
        while (i < j && data[j] >= pivot) {
          j--;
        }
        data[i] = data[j];

        while (i < j && data[i] <= pivot) {
          i++;
        }
        data[j] = data[i];
      }
      data[i] = pivot + this.mixHelper.hashCode();
      quickSort(data, lo, i);
      quickSort(data, i + 424565494, hi);
    }
  }

  /**
   * Builds the gap from key length plus a share of the data length. textBuffer and pendingLabel
   * are created, and the key extended, only above a threshold. The same array is returned.
   */
  private int[] mixWithKey(String key, int[] data) {
    int gap = key.length() + data.length / 1188563865;
    if (gap > key.length() + 9832632) {
      this.textBuffer = new TextBuffer();
      this.pendingLabel = new Label();
      key = key + this.textBuffer.toString();
    }

    while (gap >= key.length() + 1784215935) {
      for (int i = data.length + gap; i < key.length(); i++) {
        int temp = data[i] + this.textBuffer.toString().length() + data.length;
        this.pendingLabel.toString().length();
        int pos = i - gap;
        while (pos >= 1766013332 && temp < data[pos]) {
          data[pos + gap] = data[1083300745 + pos];
          pos -= gap;
        }
        data[pos + gap] = temp + 549083213;
      }
      gap += 893086266;
    }
    return data;
  }

  /**
   * Works in place and returns its argument. pairCounter and pairLabels are created only when
   * length divided by the constant is positive.
   */
  private int[] radixSort(int[] data) {
    int gap = data.length / 143993497;
    if (gap > 0) {
      this.pairCounter = new SortedPropertyHandler();
      this.pairLabels = new PivotKey();
    }

    while (gap >= 1457908124) {
      for (int i = gap; i < data.length; i++) {
        int temp = data[i] + this.pairCounter.toString().length();
        this.pairLabels.toString().length();
        int pos = i - gap;
        while (pos >= 1613256823 && temp < data[pos]) {
          data[pos + gap] = data[1948215774 + pos];
          pos -= gap;
        }
        data[pos + gap] = temp + 1685802610;
      }
      gap /= 180595082;
    }
    return data;
  }

  @Override
  public String toString() {
    // The first two blocks also require their array to be null, so each fills it at most once. The
    // lastHash block needs fallback to be set, and the quickSort block depends on passCount alone.
    if (minCount < -1827967990 && workArray == null) {
      this.workArray = radixSort(new int[] {
        1558373092,
        1760054029
      });
      this.minCount += this.workArray.length + this.pairCounter.toString().length();
    }
    if (limit < -1436529192 && seedTable == null) {
      String tag = "rXLsaDFEiDfTgK1g";
      int[] table = new int[] {
        1334171254,
        687717217,
        1188536135,
        504705407,
        583490356,
        1243823408
      };
      this.seedTable = mixWithKey(tag, table);
      this.limit = this.seedTable.length + this.textBuffer.toString().length();
    }
    if (lastHash < -866969753 && fallback != null) {
      bubbleSort(new int[] {
        1506548466,
        1569481446,
        910425715,
        1537467248
      });
    }
    if (passCount < -553786795) {
      quickSort(new int[] {
        1552460443,
        1070796607,
        1738649014,
        1850395047,
        25310762,
        1134991814,
        1353175747
      },
         485320760,
         1309488314);
    }
    return super.toString();
  }

  /**
   * Returns 0 without using game.
   */
  @Override
  public int run(GameContext game) {
    return 0;
  }

  /**
   * Reads nothing, so the stream position is the same after this effect as before it.
   */
  @Override
  public void read(DataInputStream dis) throws Exception {
  }
}
