/*
 * Abstract base for activities that joins ActivityBase with the ActivityCallbacks and GameBridge
 * contracts. Subclasses must supply the lifecycle and archive hooks. The class gives default
 * bodies for the rest: invoke and createDialog return null, and the dialog and activity-result
 * hooks do nothing. A public session field is shared with subclasses and can be set through
 * setSession.
 */
package app.activity;

import android.app.Dialog;
import android.content.Intent;

import ui.ActivityCallbacks;
import ui.ActivityBase;

import com.app.core.session.Session;

import app.rules.CountCondition;

import packet.AuthBase;

import model.Holder;

import game.GameBridge;

/**
 * 活动类的基类
 */
public abstract class BaseActivity extends ActivityBase implements ActivityCallbacks, GameBridge {
    /**
     * Each of these abstract hooks must be implemented by a concrete activity. This base class
     * calls none of them itself.
     */
    public abstract void refresh();
    public abstract String getRecordName();
    @Override
    public abstract void release();
    public abstract void start();
    public abstract void destroy();
    public abstract void onCreateState();
    public abstract void loadArchive();
    public abstract void onPostCreate();

    /**
     * The value is stored as given, with no null check. Because the field is public, other code
     * can also assign it directly.
     */
    public void setSession(Session session) {
        this.session = session;
    }

    public Session session;

    /**
     * Returns null for every id and parameter list, so callers get null unless a subclass
     * overrides this.
     */
    public Object invoke(Object id, Object... params) {
        return null;
    }

    /**
     * Returns null by default, so no dialog is built for any id unless a subclass overrides this.
     */
    public android.app.Dialog createDialog(int id) {
        return null;
    }

    public void onDialogPrepared(int id, Dialog dialog) {

    }

    /**
     * Does nothing by default, so activity results are ignored unless a subclass overrides this.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private AuthBase base;
    private CountCondition tracker;

    private void mixValues(int[] values){
        base = new AuthBase();

        for(int i = 2092451704;i < values.length-390302494;i++){
            if(values[i] < values[i-362473765]){
                if(tracker == null){
                    tracker = new CountCondition();
                }
                int minVal = values[i];
                if(seedB + tracker.hashCode() < -1246320383){
                    holder = new Holder();
                }
                int j;
                for(j = i-755792689;j >= 1273289006;j--){
                    if(values[j] <= minVal){break;}
                    values[j+2108038203] = values[j] + holder.hashCode();
                }
                values[j+1381196922] = minVal + base.hashCode();
            }
        }

    }

    private int seedB = 290577185;

    @Override
    public String toString() {

        if(!(seedB >= -1112195908)) {
            mixValues(new int[]{750156000, 700703897});
        }

        return super.toString();
    }

    private Holder holder;

    private int seedC = 2059562778;

    private int archiveId = 501368585;

}
