/*
 * Acts as an alias of DreamDiaryActivity: it only logs a deprecation warning, then runs the
 * parent's startup unchanged.
 */
package com.Personal.Love.Life.Diary.App;

import android.os.Bundle;
import android.util.Log;

public class DreamDiaryNativeActivity extends DreamDiaryActivity {
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {

		Log.w("Unity","DreamDiaryNativeActivity has been deprecated, please update your AndroidManifest to use DreamDiaryActivity instead");

		super.onCreate(savedInstanceState);
	}
	
}
