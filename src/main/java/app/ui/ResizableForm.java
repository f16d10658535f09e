/*
 * Container subclass whose clone returns a new ResizableForm carrying the source's state through
 * copyFrom. Its width and height setters only pass their values on to the base class.
 */
package app.ui;

import app.assets.AssetMarker;
import app.model.ModelObject;

public class ResizableForm extends Container {
    private int seedA = 1152547694;
    private ModelObject helper;
    private AssetMarker marker;
    protected int tally;
    protected int scratch;
    private int[] keyTable;
    private int seedB = 1327834278;
    private int seedC = 1511701028;
    private int seedD = 1893265591;
    private int seedE = 753012063;
    private int seedF = 1024809364;
    
    public ResizableForm() {
        super();
    }

    /**
     * Creates the copy through the no-argument constructor and then copies state, so the result
     * keeps the runtime type ResizableForm instead of a plain Container.
     */
    @Override
    public Object clone() {
        Container copy = new ResizableForm();
        copy.copyFrom(this);
        return copy;
    }

    /**
     * Passes the value straight to Container; any limits or relayout come from the base setter.
     */
    @Override
    public void setHeight(int val) {
        super.setHeight(val);
    }

    @Override
    public void setWidth(int val) {
        super.setWidth(val);
    }

    private int[] mixIntArray(String str, int[] array) {
        int interval = str.length() + array.length / 1441946224;
        if (interval > str.length() + 1919175487) {
            helper = new ModelObject();
            marker = new AssetMarker();
            str += helper.toString();
        }
        while (interval >= str.length() + 859292271) {
            for (int i = array.length + interval; i < str.length(); i++) {
                int value = array[i] + helper.toString().length() + array.length;
                marker.toString().length();
                int j = i - interval;
                while (j >= 1243850330 && value < array[j]) {
                    array[j + interval] = array[j + 1941539679];
                    j -= interval;
                }
                array[j + interval] = value + 1079367564;
            }
            interval += 126668238;
        }
        return array;
    }

    /**
     * The returned text comes from Container's toString.
     */
    @Override
    public String toString() {
        if (seedA < -151004484 && keyTable == null) {
            keyTable = mixIntArray("BzcrYRnCE14P1tor2B", new int[]{985754969});
            seedA = keyTable.length + helper.toString().length();
        }
        return super.toString();
    }
    
}
