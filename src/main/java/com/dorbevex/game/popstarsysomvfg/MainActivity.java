/*
 * When the activity is created, it loads the save record through RecordStore, or builds the
 * default one, and writes it back.
 */
package com.dorbevex.game.popstarsysomvfg;

import android.app.Activity;
import android.os.Bundle;

/**
 * The start: loads the save record, or creates the default one, and saves it back.
 */
public class MainActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        RecordStore store = new RecordStore(this);
        // The boolean that save returns is ignored, so start-up goes on even when storage is
        // missing.
        store.save(true, store.loadOrCreate());
    }
}
