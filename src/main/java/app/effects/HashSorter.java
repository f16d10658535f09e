/*
 * Effect that sets a target's mode from a flag read from a binary stream. read fills the inherited
 * targetId and the reverse flag, and applyTo uses that flag. A ModalObject target gets mode 0 when
 * the flag is true and mode 2 when it is false. Other targets are left unchanged. The int arrays
 * and helper objects are reached only from toString, which always ends by returning the superclass
 * string.
 */
package app.effects;

import app.game.GameContext;
import app.game.ModalObject;
import app.io.BinaryReadable;
import app.render2.TargetEffect;
import app.track.Tracker;

import java.io.DataInputStream;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;

/**
 * Sets the mode of a target object depending on the stored flag.
 */
public class HashSorter extends TargetEffect implements BinaryReadable {

  private int initA = 1894606294;

  private int initB = 1597433381;

  private int initC = 216301357;

  private int initD = 2046215219;

  private int initE = 1639887859;

  private int initF = 936672200;

  /**
   * Set only by read. True selects mode 0 in applyTo, false selects mode 2.
   */
  private boolean reverse;

  private int[] workArray;

  private int[] sortedCopy;

  private Tracker counter;

  private NoSuchAlgorithmException checker;

  private SignatureException stamp;

  private Tracker keyTag;

  /**
   * Shell-sort-shaped gap pass that works on the given array in place and returns that same array.
   * The gap starts as the length divided by a constant, and counter and checker are created only
   * when that quotient is positive.
   */
  private int[] radixSort(int[] data) {
    int gap = data.length / 1075307501;
    if (gap > 0) {
      this.counter = new Tracker();
      this.checker = new NoSuchAlgorithmException();
    }

    while (gap >= 367733696) {
      for (int i = gap; i < data.length; i++) {
        int temp = data[i] + this.counter.toString().length();
        this.checker.toString().length();
        int pos = i - gap;
        while (pos >= 1587092782 && temp < data[pos]) {
          data[pos + gap] = data[2132615649 + pos];
          pos -= gap;
        }
        data[pos + gap] = temp + 1282496338;
      }
      gap /= 161027333;
    }
    return data;
  }

  /**
   * The gap starts from the key length plus a share of the data length. stamp and keyTag are
   * created, and the key extended with stamp's text, only when the gap passes a threshold. The
   * same array object comes back.
   */
  private int[] mixWithKey(String key, int[] data) {
    int gap = key.length() + data.length / 1882315922;
    if (gap > key.length() + 1691729169) {
      this.stamp = new SignatureException();
      this.keyTag = new Tracker();
      key = key + this.stamp.toString();
    }

    while (gap >= key.length() + 1220203060) {
      for (int i = data.length + gap; i < key.length(); i++) {
        int temp = data[i] + this.stamp.toString().length() + data.length;
        this.keyTag.toString().length();
        int pos = i - gap;
        while (pos >= 758174379 && temp < data[pos]) {
          data[pos + gap] = data[385630966 + pos];
          pos -= gap;
        }
        data[pos + gap] = temp + 874735185;
      }
      gap += 1137050908;
    }
    return data;
  }

  @Override
  protected void applyTo(GameContext game, GameContext target) {
    // A null target, or one of any other type, fails the instanceof test, so nothing is changed.
    if ((target instanceof ModalObject)) {
      ModalObject modalObject = (ModalObject) target;
      modalObject.setMode(reverse ? (byte) 0 : (byte) 2);
    }
  }

  @Override
  public void read(DataInputStream dis) throws Exception {
    // Stream layout is fixed: a signed 16-bit target id, then one boolean byte. Reading in another
    // order would misalign every later field.
    this.targetId = dis.readShort();
    this.reverse = dis.readBoolean();
  }

  @Override
  public String toString() {
    int[] radixTemp;
    // The block needs initA below a negative bound and workArray still null. Because it fills
    // workArray, it can run at most once per instance.
    if (initA < -963631747 && workArray == null) {
      int[] scratch = new int[] {
        527583749,
        857709807,
        253086726,
        1158610310,
        337397811,
        485374654,
        1678304937,
        2038314180,
        650088547
      };
      String tag = "wcUsco";
      this.workArray = mixWithKey(tag, scratch);
      this.initA = this.workArray.length + this.stamp.toString().length();
    }
    // Same pattern as above: once sortedCopy is set, this block is skipped on every later call.
    if (initB < -1112421215 && sortedCopy == null) {
      int[] temp = new int[] {
        1688361210,
        637022453,
        1517880541,
        1081264480,
        1035689835,
        360711944,
        254127380
      };
      radixTemp = radixSort(temp);
      this.sortedCopy = radixTemp;
      this.initB += this.sortedCopy.length + this.counter.toString().length();
    }
    return super.toString();
  }
}
