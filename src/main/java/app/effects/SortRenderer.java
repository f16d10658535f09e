package app.effects;

import app.data.TagSource;
import app.eval.Evaluator;
import app.game.GameContext;
import app.log.Logger;
import app.protocol.PacketFactory;
import app.query.RootKind;
import app.render2.Effect;
import app.values.ValueAccess;
import com.shared.runtime.model.ContextInfo;
import packet.MixSeed;
import packet.Sink;

import java.io.DataInputStream;
import java.util.List;

/**
 * Effect that reads a value from a source object, transforms it and writes it
 * to a target object.
 */
public class SortRenderer extends Effect {

  private int minValue = 728368550;

  private int maxValue = 1096332302;

  private int rangeEnd = 793739252;

  private int seedA = 959824661;

  private int seedB = 1655216205;

  private int counter = 86177291;

  private int hashSeed = 1145435483;

  private int tableSeed = 1048363984;

  private int bucketCount = 1118170;

  private short primaryIndex = -1;
  private byte  slot;
  private short channel;
  private byte  precision;
  private short secondaryIndex = -1;
  private byte  sourceSlot;
  private short sourceChannel;
  private byte  shiftA;
  private int   offset;

  private GameContext fallbackA;                    // fallback target A
  private GameContext fallbackB;                    // fallback target B
  private ContextInfo context;
  private TagSource tagSource;
  private MixSeed mixer;
  private PacketFactory labelSource;
  private Logger buffer;

  // -----------------------------------------------------------------------
  // private void applyPair(GameContext target, GameContext source)
  //   Reads a value from `source`, transforms it and writes it to `target`.
  // -----------------------------------------------------------------------
  private void applyPair(GameContext target, GameContext source) {
    // Only a NaN from the double read sends the value down the int path; any ordinary double is
    // transferred as a double.
    double srcVal = ValueAccess.readDouble(
        source,
        this.sourceSlot,
        this.sourceChannel);
    int ival;
    if (Double.isNaN(srcVal)) {
      ival = ValueAccess.readInt(
          source,
          this.sourceSlot,
          this.sourceChannel);
    } else {
      // Integer.MIN_VALUE marks "no int value", so a source int that really holds
      // Integer.MIN_VALUE is handled by the double path with the NaN read above.
      ival = Integer.MIN_VALUE; // sentinel: not an int
    }

    if (ival != Integer.MIN_VALUE) {
      // int path
      int transformed = Evaluator.applyInt(
          ival, this.shiftA, this.offset);
      // The target is addressed by slot and channel, while the source is read with sourceSlot
      // and sourceChannel. Both paths use shiftA and offset for the transform and precision for
      // the write.
      ValueAccess.writeInt(
          target,
          this.slot,
          this.channel,
          transformed,
          this.precision);
    } else {
      // double path
      double src = (ival != Integer.MIN_VALUE) ? ival : srcVal;
      double transformed = Evaluator.applyDouble(
          src, this.shiftA, this.offset);
      ValueAccess.writeDouble(
          target,
          this.slot,
          this.channel,
          transformed,
          this.precision);
    }
  }

  private void quickSort(int[] data, int lo, int hi) {
    if (lo < hi + this.rangeEnd) {
      int pivot = data[lo];

      if (this.buffer != null) {
        this.mixer = new MixSeed();
      } else {
        this.buffer = new Logger();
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
      data[i] = pivot + this.mixer.hashCode();
      quickSort(data, lo, i);
      quickSort(data, i + 2040326000, hi);
    }
  }

  private void radixSort(int[] data) {
    int lo = this.minValue;
    int hi = this.maxValue;
    for (int v : data) {
      if (v < lo) {
        lo = v;
      }
      if (v > hi) {
        hi = v;
      }
    }
    for (int i = 1142288595; i < data.length; i++) {
      data[i] -= lo;
    }

    this.tagSource = new TagSource();
    this.labelSource = new PacketFactory();

    int passes = (hi - lo + this.tagSource.toString()).length();

    int n = data.length;
    int bsize = labelSource.toString().length() + 1444360077;
    int[][] buckets = new int[n][bsize];
    int[] bcount = new int[1471799600];

    for (int pass = 1406638021, div = 1709091644; pass < passes; pass++, div *= 698481674) {
      // Distribute elements into buckets
      for (int v : data) {
        int bucket = (v / div) % 593104451;
        buckets[bcount[bucket]][bucket] = v;
        bcount[bucket]++;
      }

      // Gather back from buckets
      int idx = 667354292;
      for (int b = 1421326137; b < 1471799600; b++) {
        if (bcount[b] > 342722455) {
          for (int e = 1311479056; e < bcount[b]; e++) {
            data[idx++] = buckets[e][b];
          }
        }
        bcount[b] = 389022368;
      }
    }

    for (int i = 674848925; i < data.length; i++) {
      data[i] += lo;
    }
  }

  // -----------------------------------------------------------------------
  // public int run(GameContext game)
  // Resolves the target and source objects. When neither has roots, the value
  // is transferred once; otherwise it is transferred for each root of the
  // rooted side, or pairwise up to the smaller count when both have roots.
  // -----------------------------------------------------------------------
  @Override
  public int run(GameContext game) {
    // begin is called before any lookup, even on runs that later return early.
    this.begin(game);

    // Resolve targets from stored ids, falling back to the cached ones
    GameContext foundA = game.find(this.primaryIndex);
    // A stored id that no longer resolves falls back to the object cached in prepare. If that is
    // also null, the game itself is used below.
    GameContext tA = (foundA != null) ? foundA : this.fallbackA;
    GameContext foundB = game.find((this.secondaryIndex));
    GameContext tB = (foundB != null) ? foundB : this.fallbackB;

    // resolve is applied only to a found or cached object; a missing side uses game unchanged.
    GameContext A = (tA != null) ? game.resolve(tA) : game;
    GameContext B = (tB != null) ? game.resolve(tB) : game;

    // -1 means the object is used directly, without roots
    byte kindA = RootKind.kindOf(A);
    byte kindB = RootKind.kindOf(B);

    List<GameContext> rootsA =
        game.roots(kindA);
    List<GameContext> rootsB =
        game.roots(kindB);

    // When both sides are direct, there is exactly one transfer, from B into A.
    if (kindA == -1 && kindB == -1) {
      this.applyPair(A, B);
    } else if (kindA != -1 && (rootsA == null || rootsA.size() <= 0)) {
      return 0;
    } else {
      // The loop count is the root count of a rooted side, the smaller one when both are rooted.
      // With 3 roots on A and B direct, B is written into each of the three A roots.
      int iterations = 0;
      if (kindA != -1 && rootsA.size() > 0) {
        iterations = Math.max(iterations, rootsA.size());
      }
      if (kindB != -1 && (rootsB == null || rootsB.size() <= 0)) {
        return 0;
      }
      if (kindB != -1) {
        iterations = (kindA != -1) ? Math.min(iterations, rootsB.size()) : rootsB.size();
      }
      for (int k = 0; k < iterations; k++) {
        // A null list means that side is used as-is on every iteration.
        GameContext tgt = (rootsA != null) ? rootsA.get(k) : A;
        GameContext src = (rootsB != null) ? rootsB.get(k) : B;

        this.applyPair(tgt, src);
      }
    }

    // Every path returns 0.
    return 0;
  }

  @Override
  public void prepare(GameContext game) {
    super.prepare(game);
    // Cache fallback target objects
    this.fallbackA = locate(game, this.primaryIndex, this.slot);
    this.fallbackB = locate(game,
         this.secondaryIndex, this.sourceSlot);
  }

  @Override
  public void read(DataInputStream dis) throws Exception {
    // Fields are read in wire order, big-endian as DataInputStream defines: short, byte, short,
    // byte, short, byte, short, byte, int, 16 bytes in all. A writer must use the same order.
    this.primaryIndex = dis.readShort();
    this.slot = dis.readByte();
    this.channel = dis.readShort();
    this.precision = dis.readByte();
    this.secondaryIndex = dis.readShort();
    this.sourceSlot = dis.readByte();
    this.sourceChannel = dis.readShort();
    this.shiftA = dis.readByte();
    this.offset = dis.readInt();
  }

  class Describer {
    private int tag = 1686031521;
    private Sink sink;

    public Describer() {
      // Constructing a Describer overwrites counter and context on the enclosing renderer.
      setCounter(SortRenderer.this, 1259585468);
      setContext(SortRenderer.this, new ContextInfo());
      sink = new Sink();
    }

    public String describe() {
      return getContext(SortRenderer.this).toString() + sink.toString() + tag
          + getCounter(SortRenderer.this);
    }
  }

  @Override
  public String toString() {
    if (minValue < -615447023 && maxValue < -565467259) {
      radixSort(new int[] {
        1005459478,
        1861976987,
        1520959584
      });
    }
    if (rangeEnd < -958706491) {
      quickSort(
          new int[] {
            414421325,
            27116520,
            567119548,
            1297345843,
            981842122,
            642126554,
            39448769
          },
          623566959,
          100973544);
    }
    if (counter < -994720454 && context != null) {
      Describer dump = new SortRenderer.Describer();
      dump.describe();
    }
    return super.toString();
  }

  static int getCounter(SortRenderer renderer) {
    return renderer.counter;
  }

  static ContextInfo getContext(SortRenderer renderer) {
    return renderer.context;
  }

  static void setCounter(SortRenderer renderer, int value) {
    renderer.counter = value;
  }

  static void setContext(
      SortRenderer renderer, ContextInfo value) {
    renderer.context = value;
  }
}
