/*
 * Keeps one shared registry of open activities so they can be closed together: activities register
 * through addActivity on the singleton, and exit calls finish on each one the set still holds.
 */
package com.lantaza.gxcw.a01;

import android.support.v7.app.ActionBarActivity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ActivityManager {
	private static ActivityManager instance = new ActivityManager();
	// Weakly held, so an activity that has closed is not kept alive by the registry.
	private static Set<ActionBarActivity> hashSet = Collections.newSetFromMap(new WeakHashMap<ActionBarActivity, Boolean>());

	private ActivityManager() {
	}

	public static ActivityManager getInstance() {
		return instance;
	}

	/**
	 * 将新打开的activity添加进set
	 */
	public void addActivity(ActionBarActivity act) {
		try {
			hashSet.add(act);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 需要退出程序的地方，遍历set逐个结束activity
	 */
	public void exit() {
		try {

			for (ActionBarActivity activity : hashSet) {
				// WeakHashMap accepts a null key, so a null passed to addActivity can be stored
				// and is skipped here.
				if (null != activity) {
					activity.finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
