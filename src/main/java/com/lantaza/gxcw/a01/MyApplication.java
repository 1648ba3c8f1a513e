/*
 * Holds app-wide state on the Application instance: a scoring flag, false by default, and a time
 * counter starting at 0, read and written through plain getters and setters.
 */
package com.lantaza.gxcw.a01;

import android.app.Application;

/**
 * 全局变量
 * 设置：是否计分、全局时间
 *
 */
public class MyApplication extends Application {

    private Boolean score = false;//是否计分
    private int main_time = 0;//全局时间
    
    public Boolean getScore() {
		return score;
	}

	public void setScore(Boolean score) {
		this.score = score;
	}

	public int getMain_time() {
		return main_time;
	}

	public void setMain_time(int main_time) {
		this.main_time = main_time;		
	}

				
}
