/*
 * Gates runtime permissions behind an explanation dialog and a per-permission "don't remind again"
 * flag kept in small files. Each public check returns true at once when the platform level
 * predates that permission model or the permission is already granted. Otherwise, if GET_Again
 * reads that permission's flag as 1, it shows a dialog and returns false. The dialog's confirm
 * button starts the system request (or opens the settings screen, for installs), and its neutral
 * button calls SET_Again to store 0, after which that check returns false silently. Grant results
 * never come back here; they reach the hosting Activity under request codes 11 to 18.
 */
package com.lantaza.gxcw.backstage.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

/**
 * One instance wraps a Context. The flags live in that Context's files directory, so every
 * instance in the app reads and writes the same flag files.
 */
public class PermissionList {
	/**
	 * This Context is used for permission checks, dialog building, the files directory and the
	 * Activity cast in the confirm handlers. Callers whose check can show a dialog must pass an
	 * Activity, or the cast fails when the user taps confirm.
	 */
	Context context;

	public PermissionList(Context context) {
		this.context = context;
	}

	// ==========================运行时权限请求==========================
	// 其他权限请自行添加

	public boolean GET_EXTERNAL_STORAGE() {
		// Starts false, and a missing grant returns false whether or not the dialog is shown. A
		// caller learns of a later grant only through its own permission result handling.
		boolean permission = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Only WRITE_EXTERNAL_STORAGE is tested, while the confirm button asks for both write
			// and read.
			boolean haveReadPermission01 = context
					.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			// The dialog appears only when the grant is missing and the EXTERNAL_STORAGE flag file
			// reads 1. If the flag reads 0 or cannot be read, the method falls through and returns
			// false with no prompt.
			if (!haveReadPermission01 && GET_Again("EXTERNAL_STORAGE")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("权限使用说明").setMessage(
						"应用需要读写内存卡权限用于系统升级与数据的储存。");
				// Cancel has no listener, so the flag stays 1 and the same dialog appears again on
				// the next call.
				builder.setNegativeButton("取消", null);
				// "Don't remind again" only writes 0 to the flag file; no permission request is
				// made.
				builder.setNeutralButton("不再提醒",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								SET_Again("EXTERNAL_STORAGE");
							}
						});
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Request code 11 identifies this storage request in the
								// Activity's permission result callback. Each check in this class
								// uses its own code, from 11 for storage to 18 for phone state.
								ActivityCompat
										.requestPermissions(
												(Activity) PermissionList.this.context,
												new String[] {
														Manifest.permission.WRITE_EXTERNAL_STORAGE,
														Manifest.permission.READ_EXTERNAL_STORAGE },
												11);
							}
						});
				AlertDialog dialog = builder.create();
				dialog.show();
			} else if (haveReadPermission01) {
				permission = true;
			}
		} else {
			// Below API 23 permissions are granted at install time, so the check passes without
			// asking.
			permission = true;
		}
		return permission;
	}

	/* 安装未知来源 */
	@SuppressLint("NewApi")
	public boolean GET_INSTALL_APP() {
		boolean permission = false;
		// Installing from unknown sources is granted per app only from API 26; older levels report
		// true.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			boolean haveInstallPermission01 = true;
			// canRequestPackageInstalls overwrites the initial true, so only its answer decides
			// the result and whether the dialog can appear.
			haveInstallPermission01 = context.getPackageManager()
					.canRequestPackageInstalls();
			if (!haveInstallPermission01) {
				if (GET_Again("INSTALL_APP")) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);
					builder.setTitle("权限使用说明").setMessage("应用需要安装权限用于系统升级。");
					builder.setNegativeButton("取消", null);
					builder.setNeutralButton("不再提醒",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									SET_Again("INSTALL_APP");
								}
							});
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// The "package:" URI carrying this app's name opens the
									// unknown-sources settings page for this app directly. The
									// user grants there, and no request code or result comes back
									// to this class.
									Uri packageURI = Uri
											.parse("package:"
													+ PermissionList.this.context
															.getPackageName());
									Intent intent = new Intent(
											Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
											packageURI);
									context.startActivity(intent);
								}
							});
					AlertDialog dialog = builder.create();
					dialog.show();
				}
			} else if (haveInstallPermission01) {
				permission = true;
			}
		} else {
			permission = true;
		}
		return permission;
	}

	public boolean GET_CALL_PHONE() {
		boolean permission = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			boolean haveReadPermission02 = context
					.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
			// Same flow as storage, with flag key CALL_PHONE and request code 12.
			if (!haveReadPermission02 && GET_Again("CALL_PHONE")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("权限使用说明").setMessage("应用需要拨打电话权限用于拨打客户电话。");
				builder.setNegativeButton("取消", null);
				builder.setNeutralButton("不再提醒",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								SET_Again("CALL_PHONE");
							}
						});
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								ActivityCompat
										.requestPermissions(
												(Activity) PermissionList.this.context,
												new String[] { Manifest.permission.CALL_PHONE },
												12);
							}
						});
				AlertDialog dialog = builder.create();
				dialog.show();
			} else if (haveReadPermission02) {
				permission = true;
			}
		} else {
			permission = true;
		}
		return permission;
	}

	public boolean GET_CALL_CAMERA() {
		boolean permission = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			boolean haveReadPermission03 = context
					.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
			// Same flow, with flag key CALL_CAMERA and request code 13 for the camera.
			if (!haveReadPermission03 && GET_Again("CALL_CAMERA")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("权限使用说明").setMessage("应用需要相机权限用于拍摄图片以及扫描二维码。");
				builder.setNegativeButton("取消", null);
				builder.setNeutralButton("不再提醒",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								SET_Again("CALL_CAMERA");
							}
						});
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								ActivityCompat
										.requestPermissions(
												(Activity) PermissionList.this.context,
												new String[] { Manifest.permission.CAMERA },
												13);
							}
						});
				AlertDialog dialog = builder.create();
				dialog.show();
			} else if (haveReadPermission03) {
				permission = true;
			}
		} else {
			permission = true;
		}
		return permission;
	}

	public boolean GET_LOCATION() {
		boolean permission = false;
		boolean haveReadPermission04 = false;
		// An exception while checking or building the dialog is swallowed and leaves the result
		// false.
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

				// Only ACCESS_FINE_LOCATION is tested, but confirm asks for coarse, fine and
				// background location together under code 14.
				haveReadPermission04 = context
						.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
				if (!haveReadPermission04 && GET_Again("LOCATION")) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);
					builder.setTitle("权限使用说明").setMessage(
							"应用需要位置权限用于获取您当前所在位置以及导航。");
					builder.setNegativeButton("取消", null);
					builder.setNeutralButton("不再提醒",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									SET_Again("LOCATION");
								}
							});
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									ActivityCompat
											.requestPermissions(
													(Activity) PermissionList.this.context,
													new String[] {
															Manifest.permission.ACCESS_COARSE_LOCATION,
															Manifest.permission.ACCESS_FINE_LOCATION,
															Manifest.permission.ACCESS_BACKGROUND_LOCATION },
													14);
								}
							});
					AlertDialog dialog = builder.create();
					dialog.show();
				} else if (haveReadPermission04) {
					permission = true;
				}
			} else {
				permission = true;
			}
		} catch (Exception e) {
		}
		// This is true only below API 23 or when fine location is already granted.
		return permission;
	}

	public boolean GET_BLUETOOTH() {
		boolean permission = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			boolean haveReadPermission05 = context
					.checkSelfPermission(Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED;
			// Same flow, with flag key BLUETOOTH and request code 15.
			if (!haveReadPermission05 && GET_Again("BLUETOOTH")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("权限使用说明").setMessage("应用需要蓝牙权限用于连接打印设备打印小票。");
				builder.setNegativeButton("取消", null);
				builder.setNeutralButton("不再提醒",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								SET_Again("BLUETOOTH");
							}
						});
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								ActivityCompat
										.requestPermissions(
												(Activity) PermissionList.this.context,
												new String[] { Manifest.permission.BLUETOOTH },
												15);
							}
						});
				AlertDialog dialog = builder.create();
				dialog.show();
			} else if (haveReadPermission05) {
				permission = true;
			}
		} else {
			permission = true;
		}
		return permission;
	}

	public boolean GET_READ_CONTACTS() {
		boolean permission = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			boolean haveReadPermission05 = context
					.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
			// Same flow, with flag key READ_CONTACTS and request code 16.
			if (!haveReadPermission05 && GET_Again("READ_CONTACTS")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("权限使用说明").setMessage("应用需要读取通讯录权限用于导入联系人。");
				builder.setNegativeButton("取消", null);
				builder.setNeutralButton("不再提醒",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								SET_Again("READ_CONTACTS");
							}
						});
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								ActivityCompat
										.requestPermissions(
												(Activity) PermissionList.this.context,
												new String[] { Manifest.permission.READ_CONTACTS },
												16);
							}
						});
				AlertDialog dialog = builder.create();
				dialog.show();
			} else if (haveReadPermission05) {
				permission = true;
			}
		} else {
			permission = true;
		}
		return permission;
	}

	/**
	 * Reads the flag for one key from "<key>.txt" in the app files directory and returns true only
	 * when its first line is exactly 1. A missing file is first created holding 1, so a key's
	 * first check allows the dialog unless that write fails. Any failure is caught and yields
	 * false, which suppresses the dialog as if reminders were off.
	 */
	public boolean GET_Again(String FileName) {
		boolean Next = false;
		try {
			File file = new File(context.getFilesDir(), FileName + ".txt");
			if (!file.exists()) {
				FileOutputStream fos = new FileOutputStream(file);
				fos.write("1".getBytes());
				fos.close();
			}
			FileInputStream fis = new FileInputStream(file);
			BufferedReader br = new BufferedReader(new InputStreamReader(fis));
			// An empty file gives a null first line, so toString throws and the catch returns
			// false.
			String RedText = br.readLine().toString();
			br.close();
			// Any first line other than exactly "1", including "0" written by SET_Again, leaves
			// Next false.
			if (RedText.equals("1"))
				Next = true;
		} catch (Exception e) {
		}
		return Next;
	}

	/**
	 * Stores 0 for the key so later GET_Again calls for it return false. No method here writes 1
	 * to an existing file, so once set, the dialog for that key stays off. Write failures are
	 * ignored and leave the old value in place.
	 */
	public void SET_Again(String FileName) {
		try {
			File file = new File(context.getFilesDir(), FileName + ".txt");
			if (!file.exists()) {
				FileOutputStream fos = new FileOutputStream(file);
				fos.write("0".getBytes());
				fos.close();
			}
			// Opening without append truncates, so the file ends up holding just 0 whether or not
			// it existed before.
			FileOutputStream fos = new FileOutputStream(file);
			fos.write("0".getBytes());
			fos.close();
		} catch (Exception e) {
		}
	}

	/*
	 * 通话记录
	 */
	public boolean READ_CALL_LOG() {
		boolean permission = false;
		boolean haveReadPermission04 = false;
		try {
			// This check and READ_PHONE_STATE start at API 23, where runtime permissions begin,
			// like the other runtime checks.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				haveReadPermission04 = context
						.checkSelfPermission(Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED;
				// Flag key READ_CALL_LOG, with request code 17 on confirm.
				if (!haveReadPermission04 && GET_Again("READ_CALL_LOG")) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);
					builder.setTitle("权限使用说明").setMessage("应用需要读写通话记录权限用于统计通话时长。");
					builder.setNegativeButton("取消", null);
					builder.setNeutralButton("不再提醒",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									SET_Again("READ_CALL_LOG");
								}
							});
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									ActivityCompat
											.requestPermissions(
													(Activity) PermissionList.this.context,
													new String[] { Manifest.permission.READ_CALL_LOG },
													17);
								}
							});
					AlertDialog dialog = builder.create();
					dialog.show();
				} else if (haveReadPermission04) {
					permission = true;
				}
			} else {
				permission = true;
			}
		} catch (Exception e) {
			// Unlike GET_LOCATION, an exception during the check returns true here, so a failure
			// lets the caller proceed as if granted.
			permission = true;
		}
		return permission;
	}

	/*
	 * 通话状态
	 */
	public boolean READ_PHONE_STATE() {
		boolean permission = false;
		boolean haveReadPermission04 = false;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				haveReadPermission04 = context
						.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
				// Flag key READ_PHONE_STATE, with request code 18 on confirm.
				if (!haveReadPermission04 && GET_Again("READ_PHONE_STATE")) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);
					builder.setTitle("权限使用说明").setMessage("应用需要通话状态权限用于识别通话是否结束。");
					builder.setNegativeButton("取消", null);
					builder.setNeutralButton("不再提醒",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									SET_Again("READ_PHONE_STATE");
								}
							});
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									ActivityCompat
											.requestPermissions(
													(Activity) PermissionList.this.context,
													new String[] { Manifest.permission.READ_PHONE_STATE },
													18);
								}
							});
					AlertDialog dialog = builder.create();
					dialog.show();
				} else if (haveReadPermission04) {
					permission = true;
				}
			} else {
				permission = true;
			}
		} catch (Exception e) {
			// As in READ_CALL_LOG, a failure while checking or building the dialog counts as
			// granted.
			permission = true;
		}
		return permission;
	}

}
