/*
 * Reads and writes int and long values in one private SharedPreferences file. Each put opens an
 * editor, writes the value, commits it and then drops the editor, so every put is a separate
 * write.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private boolean batchMode= false;

    public PreferenceStore(final Context context, final String keyspace){
        prefs= context.getSharedPreferences("teen.card.games", Context.MODE_PRIVATE);
    }

    /**
     * Commit editor, only if batchMode is false and editor is not null
     */
    private void commitEditor(){
        if(!batchMode && editor != null){
            // commit() blocks until the write finishes; clearing editor afterwards makes the next
            // put open a fresh one.
            editor.commit();
            editor= null;
        }
    }

    /**
     * Start editing shared preference, only if batchMode is false and editor is null
     */
    private void openEditor(){
        if(!batchMode && editor == null)
            editor= prefs.edit();
    }

    public int getInt(final String key, final int defaultValue){
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(final String key, final long defaultValue){
        return prefs.getLong(key, defaultValue);
    }

    public void putInt(final String key, final int value){
        openEditor();
        editor.putInt(key, value);
        commitEditor();
    }

    public void putLong(final String key, final long value){
        openEditor();
        editor.putLong(key, value);
        commitEditor();
    }
}
