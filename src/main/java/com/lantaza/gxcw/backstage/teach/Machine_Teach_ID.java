/*
 * Holds the int codes that name each teaching step, grouped by screen as the comments show;
 * Teaching_Main sends Man_00_00 as the "TeachingModeId" extra. The fields are public static but
 * not final, so any code can reassign them. The literals are hexadecimal, so 0x10 is 16 and
 * Man_04_01 follows Man_04_00 (9) with a gap. Checked one by one, no two codes share a value, and
 * the largest is 0x42 (66).
 */
package com.lantaza.gxcw.backstage.teach;

public class Machine_Teach_ID {

	/**
	 * Main
	 */
	// 欢迎界面: 00 + 00
	public static int Man_00_00 = 0x00;
	// 欢迎界面: 00 + 01
	public static int Man_00_01 = 0x01;

	// 登陆界面: 01 + 00
	public static int Man_01_00 = 0x02;
	// 登陆界面: 01 + 01
	public static int Man_01_01 = 0x03;
	// 登陆界面: 01 + 02
	public static int Man_01_02 = 0x04;

	// 主界面: 02 + 00
	public static int Man_02_00 = 0x05;
	// 主界面: 02 + 01
	public static int Man_02_01 = 0x06;

	// 用户界面(User): 03 + 00
	public static int Man_03_00 = 0x07;
	// 用户界面(User): 03 + 01
	public static int Man_03_01 = 0x08;

	// 用户界面(Role): 04 + 00
	public static int Man_04_00 = 0x09;
	// 用户界面(Role): 04 + 01
	public static int Man_04_01 = 0x10;

	// 第一次登陆: 05 + 00
	public static int Man_05_00 = 0x11;
	// 第一次登陆: 05 + 01
	public static int Man_05_01 = 0x12;

	// 添加货品到大框(QR): 06 + 00
	public static int Man_06_00 = 0x13;
	// 添加货品到大框(QR): 06 + 01
	public static int Man_06_01 = 0x14;
	// 添加货品到大框(TwoDimenCodeActivity): 06 + 01
	public static int Man_06_01_QRCode = 0x15;

	// 盘点: 07 + 00
	public static int Man_07_00 = 0x16;
	// 盘点: 07 + 01
	public static int Man_07_01 = 0x17;
	// 盘点: 07 + 01(TwoDimenCodeActivity)
	public static int Man_07_01_QRCode = 0x18;
	// 盘点: 07 + 02
	public static int Man_07_02 = 0x19;

	// 用户界面(User): 03 + 02
	public static int Man_08_00 = 0x24;
	// 用户界面(User): 03 + 03
	public static int Man_08_01 = 0x25;
	// 欢迎界面: 00 + 02
	public static int Man_00_02 = 0x26;

	// 主界面: 02 + 02
	public static int Man_02_02 = 0x27;

	// 用户错误位置：09 + 01
	public static int Man_09_01 = 0x31;
	// 用户错误位置：09 + 02
	public static int Man_09_02 = 0x32;
	// 用户错误位置：09 + 00
	public static int Man_09_00 = 0x33;

	// 货品操作：10 + 01
	public static int Man_10_01 = 0x34;
	// 货品操作：10 + 02
	public static int Man_10_02 = 0x35;
	// 货品操作：10 + 00
	public static int Man_10_00 = 0x36;
	// 货品操作：10 + 03
	public static int Man_10_03 = 0x37;

	/**
	 * Map
	 */
	// 百度地图引导: 00 + 00 + Map
	public static int Man_00_00_Baidu = 0x42;
	// 百度地图引导: 00 + 00 + GPS
	public static int Man_00_00_GPS = 0x41;

	/**
	 * These take 0x28 to 0x30, between Man_02_02 (0x27) and Man_09_01 (0x31), without overlapping
	 * either.
	 */
	public static int Man_09_00_Baidu = 0x28;
	public static int Man_09_00_GPS = 0x29;
	public static int Man_09_00_QQ = 0x30;
	
	public static int Man_Baidu = 0x38;
	public static int Man_GPS = 0x39;
	public static int Man_QQ = 0x40;
	
	// 选择用户界面(User): 03 + 04
	public static int Man_User_Select = 0x20;
	// 详情用户界面(User): 03 + 04
	public static int Man_User_Details = 0x21;
	// 选择权限界面(Role): 04 + 03
	public static int Man_Perm_Select = 0x22;
	// 详情权限界面(Role): 04 + 03
	public static int Man_Perm_Details = 0x23;

	/**
	 * 65536 is far above every step code (at most 66), so it cannot collide with any of them.
	 */
	public static int Normal = 65536;// 0x10000
}
