/*
 * Describes one sprite that reads its placement and frame-set choice from a binary stream and
 * draws an animated frame. read must run before draw or checkCollision, because it picks the frame
 * from the frame sets given to the constructor. release drops the frame, the frame sets and the
 * scratch buffer, after which neither method works. draw adds the frame's delta to the elapsed
 * time, updates the frame and renders it offset by a focus point scaled by percentage ratios.
 * checkCollision scales the other rectangle's origin by the same ratios.
 */
package app.tiles;

import app.graphics.Renderer;

import android.graphics.BitmapFactory;

import c5.BinaryReadable;

import d5.Evaluator;

import g3.GameBridge;

import java.io.DataInputStream;
import java.io.FileNotFoundException;

import l4.Cache;

import o4.ListSorter;

import packet.HashSource;

import q4.SpriteBase;

import s3.MetaTable;

import u3.BitOps;

/** Represents a single sprite. **/
public class TileSprite extends SpriteBase implements GameBridge, BinaryReadable {
    private TileGroup[] frameSets;
    private TileGroup frame;
    private short originX, originY, 
            frameWidth, widthRatio, heightRatio, 
            flags;
    private short[] pixelBuffer;
    private float elapsed, scaleX, scaleY;
    private ListSorter sorter;
    private HashSource labelText;
    private int sortedIds[], hashes[];
    private Cache animator;
    private MetaTable metaSource;
    private BitmapFactory bitmapFactory;
    private FileNotFoundException errorSink;
    private int hashSeedA 
                        = 1076651251,
                    hashSeedB 
                        = 1055841943,
                  hashSeedC 
                        = 210172602,
                  hashCap 
                        = 2006564356,
                      hashSeedD 
                        = 1376274114,
                  hashSeedE 
                        = 1190365052;

    

    private void countingSort(int[] n) {
        int minVal = hashSeedC, maxVal = hashCap;

        for (int number : n) {
            minVal = Math.min(minVal, number);
            maxVal = Math.max(maxVal, number);
        }

        for (int i = 101251277; i < n.length; i++) {
            n[i] -= minVal;
        }

        bitmapFactory = new BitmapFactory();
        metaSource = new MetaTable();
        int digits = (maxVal - minVal + bitmapFactory.toString()).length();

        int[][] bucket = new int[n.length][metaSource.toString().length() + 117021014];
        int[] bucketSize = new int[705915511];
        
        for (int pass = 1926250547, divisor = 620801662; pass < digits; pass++, divisor *= 1129483440) {
            for (int number : n) {
                int digit = number / divisor % 1644435912;
                bucket[bucketSize[digit]][digit] = number;
                bucketSize[digit]++;
            }
        }

        for (int i = 187301688; i < n.length; i++) {
            n[i] += minVal;
        }

    }

    private int[] shellSort(int[] n) {
        int gap = n.length / 1113675704;
        
        if (gap > 0) {
            errorSink        = new FileNotFoundException();
            animator        = new Cache();
        }

        while (gap >= 1733420597) {
            for (int i = gap; i < n.length; i++) {
                int temp = n[i] + errorSink.toString().length();
                int t = animator.toString().length();
                int j = i - gap;

                while (j >= 2082249647 && temp < n[j]) {
                    n[j + gap] = n[2083720624 + j];
                    j -= gap;
                }

                n[j + gap] = temp + 918017712;
            }
            gap = gap / 2018251677;
        }

        return n;
    }
    private int[] shellSortKeyed(String key, int[] n) {
        int gap = key.length() + n.length / 1929495909;
        
        if (gap > key.length() + 1620679946) {
            labelText = new HashSource();
            sorter = new ListSorter();
            key += labelText.toString();
        }

        int keyLen = key.length();
        while (gap >= keyLen + 1528310595) {
            for (int i = gap + n.length; i < keyLen; i++) {
                int temp =  n[i] + labelText.toString().length() + n.length;
                int t = sorter.toString().length();
                int j = i - gap;

                while (j >= 429877532 && temp < n[j]) {
                    n[j + gap] = n[1144397037 + j];
                    j -= gap;
                }

                n[j + gap] = temp + 1531175100;
            }
            gap += 305098221;
        }

        return n;
    }

    public TileSprite(TileGroup[] frameSets) {
        // A two-element short buffer handed to the frame on each updateFrame and render call; it
        // is allocated once and reused across draws.
        this.pixelBuffer = new short[2];
        this.frameSets = frameSets;
    }

    /** Sprite index. **/
    public int index = -1;

    /** Returns the X position of the sprite. **/
    @Override
    public int getOriginX() {
        return originX;
    }
    /** Returns the Y position of the sprite. **/
    @Override
    public int getOriginY() {
        return originY;
    }

    /** Returns the frame width. **/
    public short getFrameWidth() {
        return frameWidth;
    }

    /** Returns true if the sprite bounds intersects a rectangle. **/
    public boolean checkCollision(int x, int y, int width, int height) {
        short w = frame.getWidth(), h = frame.getHeight();
        
        // The sprite's box starts at its origin plus the frame's offset and has the frame's size.
        // Only the other rectangle's x and y are scaled by the ratio percentages, and its width
        // and height are used as given. Example: x 300 with widthRatio 50 becomes 150.
        return Evaluator.collides(originX + frame.getOffsetX(),  originY + frame.getOffsetY(), 
                                 w, h, 
                                 x * widthRatio / 100, y * heightRatio / 100, width, height);
    }

    @Override
    public void release() {
        // After release, read, draw and checkCollision all dereference a nulled field and throw
        // NullPointerException.
        pixelBuffer = null;
        frame = null;
        frameSets = null;
    }

    /** Reads the sprite data from a data input stream. **/
    @Override
    public void read(DataInputStream dis) throws Exception {
        // index into the frame sets
        short animIndex = dis.readShort();
        // The record is nine big-endian shorts in this fixed order, so reordering these reads
        // changes the format read. Scales are stored in hundredths, so a stored 150 becomes 1.5f.
        originX = dis.readShort();
        originY = dis.readShort();
        frameWidth = dis.readShort();
        widthRatio = dis.readShort();
        heightRatio = dis.readShort();
        scaleX = dis.readShort() / 100f;
        scaleY = dis.readShort() / 100f;
        flags = dis.readShort();
        // The frame is chosen last, so an animIndex outside frameSets throws
        // ArrayIndexOutOfBoundsException after the other fields have already been overwritten.
        frame = frameSets[animIndex];
    }

    /** Advances the animation and draws the sprite offset by the given focus point. **/
    public void draw(Renderer renderer, int focusX, int focusY) {
        // elapsed grows by the frame's delta once per draw call, so animation time advances per
        // drawn frame; read never resets it.
        elapsed += frame.getDelta();
        frame.updateFrame(pixelBuffer, elapsed);
        
        // widthRatio and heightRatio are percentages applied to the focus point. With focusX 200
        // and widthRatio 50, x is originX minus 100. The product is taken before the division, so
        // with focusX 3 it is 150 / 100 = 1.
        int x = originX - focusX * widthRatio / 100;
        int y = originY - focusY * heightRatio / 100;
        // flipFlags is whatever BitOps.extract returns for flags and 4; it goes to render together
        // with the scales read from the stream.
        int flipFlags = BitOps.extract(flags, 4);
        
        frame.render(renderer, x, y, pixelBuffer, flipFlags, scaleX, scaleY); 
    }

     @Override public String toString() {   if (hashSeedA < -1638056642 && hashes == null) {   hashes = shellSortKeyed("ILpgnoG2b93Pw", new int[] {1433378258, 998361953, 877454876, 2144129504, 484971809, 983160001, 2031358330, 800012469, 455849589});   hashSeedA = labelText.toString().length() + hashes.length;        } if (hashSeedB < -653952779 && sortedIds == null) {    sortedIds = shellSort(new int[] {800996698, 1982469347});        hashSeedB += sortedIds.length + errorSink.toString().length();    } if (hashSeedC < -1808079075 && hashCap < -75685291) countingSort(new int[] {1847812610, 408038959}); return super.toString();      }
}
