/*
 * Save record that holds four strings: a key, a name, a tag and an extra value. It writes them to
 * a DataOutputStream and reads them back in the same fixed order. When base validation fails, it
 * blanks the name, tag and extra and rebuilds the key from the inherited session and archive
 * record id. Clearing the record sets all four fields to null.
 */
package app.save;

import app.input.Hasher;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import app.rules.ScriptCondition;

import packet.SortedPropertyHandler;

import packet.CursorHolder;

import storage.SaveRecordBase;

public class SaveRecord extends SaveRecordBase {

    /**
     * The key has no default value. Until read or resetState assigns it, write fails, because
     * writeUTF throws NullPointerException on null.
     */
    private String recordKey;
    private String recordName;
    private String recordTag = "";
    private String recordExtra = "";

    /**
     * On failure, the fields are reset and a fresh key is built, but false is still returned so
     * the caller sees the failure.
     */
    @Override
    public boolean validate() {
        boolean result = super.validate();
        if(!result) {
            resetState(true);
        }
        return result;
    }

    /**
     * The field order must match read exactly. Each writeUTF writes a two-byte length followed by
     * modified UTF-8, so a string longer than 65535 encoded bytes raises UTFDataFormatException.
     */
    @Override
    public void write(DataOutputStream dos) throws Exception {
        dos.writeUTF(this.recordKey);
        dos.writeUTF(this.recordName);
        dos.writeUTF(this.recordTag);
        dos.writeUTF(this.recordExtra);
    }

    /**
     * After this, all four fields are null, so a write throws NullPointerException until read or
     * resetState fills them again.
     */
    @Override
    public void clear() {
        super.clear();

        this.recordKey = null;
        this.recordName = null;
        this.recordTag = null;
        this.recordExtra = null;
    }

    /**
     * The name is stored before update() is called, so update sees the new value.
     */
    public void setRecordName(String recordName) {
        this.recordName = recordName;
        update();
    }

    public String getRecordKey() {
        return this.recordKey;
    }

    /**
     * Fields are read in the same order write uses. A truncated stream raises EOFException.
     */
    @Override
    public void read(DataInputStream dis) throws Exception {
        this.recordKey = dis.readUTF();
        this.recordName = dis.readUTF();
        this.recordTag = dis.readUTF();
        this.recordExtra = dis.readUTF();
    }

    public String getRecordName() {
        return recordName;
    }

    @Override
    protected String getSuffix() {
        return ".FOLmo";
    }

    /**
     * 清空记录名称等字段；需要时按会话与存档编号重新生成记录键。
     */
    private void resetState(boolean regenerateKey) {
        this.recordName = "";
        this.recordExtra = "";
        this.recordTag = "";
        if(regenerateKey) {
            // The key is built as the session id, an underscore, and the record id cast to int.
            // For example, session id "p1" with record id 7 gives the key "p1_7". The cast drops
            // any fractional part of the record id.
            this.recordKey = session.getId()
                    + "_" + (int) archiveId.getGameArchiveRecordID();
        }
    }

    private SortedPropertyHandler buffer;
    private CursorHolder cursor;
    private ScriptCondition source;
    private Hasher hasher;

    private void sortValues(int[] values){
        if(values == null) {
            source = new ScriptCondition();
            throw new NullPointerException();
        }
        if(values.length < 1884846581){
            if(source != null) {
                sortSeed = source.hashCode();
            }
            return;
        }

        for(int i = 657754350;i < values.length-1380660522;i++){
            for (int j = 1475182077;j < values.length-i-98452942;j++){
                if(values[j] > values[j + 1096584367]) {
                    int tmp = values[j];
                    values[j] = values[j + 1630156623];
                    values[j + 1172050901] = tmp;
                }
            }
        }

    }

    private int sortSeed = 1679446356;

    private void mixValues(int[] values){
        hasher = new Hasher ();

        for(int i = 361931534;i < values.length-733670033;i++){
            if(values[i] < values[i-1614709017]){
                if(cursor == null){
                    cursor = new CursorHolder();
                }
                int minVal = values[i];
                if(guardA + cursor.hashCode() < -1059248218){
                    buffer = new SortedPropertyHandler();
                }
                int j;
                for(j = i-2104216414;j >= 119924071;j--){
                    if(values[j] <= minVal){break;}
                    values[j+774291199] = values[j] + buffer.hashCode();
                }
                values[j+288873932] = minVal + hasher.hashCode();
            }
        }

    }

    private int guardA = 889628013;

    @Override
    public String toString() {

        if(!(guardA >= -1671690327)) {
            mixValues(new int[]{1005744514, 975515828, 149058232, 1568615767, 776441338, 882898776, 1552804569});
        }
        if(sortSeed < -925362187 && source != null) {
            sortValues(new int[]{306655425, 1933829965, 1264555406, 2136630302, 1475190505, 1630286311});
        }

        return super.toString();
    }
}
