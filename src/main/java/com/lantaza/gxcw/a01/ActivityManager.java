package com.lantaza.gxcw.a01;

import android.support.v7.app.ActionBarActivity;

import java.util.HashSet;

public class ActivityManager {
	/**
	 * Eagerly created singleton; the set is static, so every caller shares one registry for the
	 * whole process.
	 */
	private static ActivityManager instance = new ActivityManager();
	private static HashSet<ActionBarActivity> hashSet = new HashSet<ActionBarActivity>();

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

			// Finishing only requests closing; entries stay in the set, so repeated exit calls
			// finish them again.
			for (ActionBarActivity activity : hashSet) {
				if (null != activity) {
					activity.finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
