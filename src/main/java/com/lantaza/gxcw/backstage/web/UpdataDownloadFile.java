/*
 * Downloads an APK over HTTP in five parallel byte-range threads into a shared temporary file,
 * reports progress and errors through a handler, and then renames the file and launches the system
 * installer. StartThread resets the shared static state, clears old files and requests the total
 * length. It then starts one DownloadChildThread per block. Each child writes its own range and
 * decrements a shared counter under LOCK. The last child to finish calls Install only if no child
 * has set isFailed.
 */
package com.lantaza.gxcw.backstage.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdataDownloadFile {

    /**
     * All state is static, so every instance shares one download directory, one counter set and
     * one pause flag; only one download can be tracked at a time.
     */
    private static String sdcardpath;
    private static final int THREAD_COUNT = 5;
    /**
     * Counts children that have not yet reached their finally block; it must be reset to
     * THREAD_COUNT before the children start, or the zero check that triggers Install would be
     * off.
     */
    private static int runningThreads = THREAD_COUNT;
    private static int fileLength = 0;
    /**
     * Sum of bytes written by all children; updated only while holding LOCK, because several
     * threads add to it.
     */
    private static int fileDownloadedLength = 0;
    /**
     * Polled by children between reads; a child that sees it returns early but still decrements
     * runningThreads.
     */
    private static boolean isPaused = false;
    /**
     * Set by any child that gets a non-206 response or an exception, so the last child to finish
     * skips Install.
     */
    private static boolean isFailed = false;
    private static final Object LOCK = new Object();

    public void StartThread(final Context context, final String path, final String ApkName, MyHandler myhandler) {
        // This must be assigned before CleanUp runs, because CleanUp and the children build every
        // file path from it.
        sdcardpath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + ApkName + "/update/";

        if (!isExternalStorageWritable()) {
            sendErrorMessage(myhandler, "外部存储不可用");
            return;
        }

        CleanUp(context, ApkName);
        runningThreads = THREAD_COUNT;
        fileLength = 0;
        fileDownloadedLength = 0;
        isPaused = false;
        isFailed = false;

        new Thread() {
            @Override
            public void run() {
                try {
                    URL url = new URL(path + ApkName + ".apk");
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setRequestMethod("GET");

                    // A 200 here confirms the file exists; its Content-Length sizes the temp file
                    // and the blocks.
                    int code = conn.getResponseCode();
                    if (code != 200) {
                        sendErrorMessage(myhandler, "下载失败，服务器返回代码: " + code);
                        return;
                    }

                    fileLength = conn.getContentLength();
                    if (fileLength <= 0) {
                        sendErrorMessage(myhandler, "无效的文件长度");
                        return;
                    }

                    // Pre-sizing the file lets each child seek straight to its own offset and
                    // write independently; "rwd" writes content synchronously to storage.
                    File tempFile = new File(sdcardpath + "tempht.apk");
                    try (RandomAccessFile raf = new RandomAccessFile(tempFile, "rwd")) {
                        raf.setLength(fileLength);
                    }

                    // 分块下载
                    int blockSize = fileLength / THREAD_COUNT;
                    // Integer division leaves the remainder to the last block, e.g. length 1003
                    // gives blockSize 200 and ranges 0-199 … 800-1002.
                    for (int i = 0; i < THREAD_COUNT; i++) {
                        int startIndex = i * blockSize;
                        int endIndex = (i + 1) * blockSize - 1;
                        if (i == THREAD_COUNT - 1) {
                            endIndex = fileLength - 1;
                        }
                        new DownloadChildThread(context, path, ApkName, i, startIndex, endIndex, myhandler).start();
                    }
                } catch (Exception e) {
                    sendErrorMessage(myhandler, "连接服务器失败: " + e.getMessage());
                }
            }
        }.start();
    }

    public static class DownloadChildThread extends Thread {
        private Context context;
        private String path;
        private int threadId;
        private int startIndex;
        private int endIndex;
        private MyHandler myhandler;
        private String ApkName;

        public DownloadChildThread(Context context, String path, String ApkName, int threadId, int startIndex, int endIndex, MyHandler myhandler) {
            this.threadId = threadId;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.path = path;
            this.ApkName = ApkName;
            this.context = context;
            this.myhandler = myhandler;
        }

        @Override
        public void run() {
            // Declared outside the try so the finally block can close whatever was opened before a
            // failure or an early return.
            InputStream is = null;
            RandomAccessFile raf = null;
            try {
                // 检查是否暂停
                if (isPaused) {
                    return;
                }

                URL url = new URL(path + ApkName + ".apk");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("GET");
                // The Range end is inclusive, so range 0-199 asks for exactly 200 bytes.
                conn.setRequestProperty("Range", "bytes=" + startIndex + "-" + endIndex);

                int code = conn.getResponseCode();
                // Only 206 Partial Content means the server honoured the range; a 200 would send
                // the whole file from this child's start offset.
                if (code != 206) {
                    isFailed = true;
                    sendErrorMessage(myhandler, "线程" + threadId + "下载失败，响应码: " + code);
                    return;
                }

                // 再次检查是否暂停
                if (isPaused) {
                    return;
                }

                is = conn.getInputStream();
                raf = new RandomAccessFile(sdcardpath + "tempht.apk", "rwd");
                raf.seek(startIndex);
                byte[] buffer = new byte[1024];
                int len;
                // raf has already been seeked to startIndex, so each read simply appends to the
                // next position in this child's range.
                while ((len = is.read(buffer)) != -1) {
                    // 检查是否暂停
                    if (isPaused) {
                        return;
                    }

                    raf.write(buffer, 0, len);
                    synchronized (LOCK) {
                        fileDownloadedLength += len;
                        // Multiplying by 100L promotes the product to long, so a 30,000,000-byte
                        // count times 100 does not overflow int before the division.
                        int progress = (int) (fileDownloadedLength * 100L / fileLength);
                        Message msg = Message.obtain();
                        msg.what = 5;
                        msg.obj = progress;
                        // Messages with what 5 carry the integer percentage as obj.
                        myhandler.sendMessage(msg);
                    }
                }
            } catch (Exception e) {
                isFailed = true;
                sendErrorMessage(myhandler, "线程" + threadId + "下载异常: " + e.getMessage());
            } finally {
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (Exception e) {
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                    }
                }
                // The decrement and the zero check happen together under LOCK, so exactly one
                // child sees the count reach zero.
                synchronized (LOCK) {
                    runningThreads--;
                    if (runningThreads == 0 && !isFailed) {
                        Install(context, ApkName, myhandler);
                    }
                }
            }
        }
    }

    /**
     * Runs on the last child thread while it still holds LOCK; it returns silently when the
     * download was paused.
     */
    private static void Install(Context context, String ApkName, MyHandler myhandler) {
        try {
            // 检查是否暂停
            if (isPaused) {
                return;
            }

            File tempFile = new File(sdcardpath + "tempht.apk");
            File finalFile = new File(sdcardpath + ApkName + ".apk");

            // Renaming turns the completed temp file into ApkName.apk; on failure no installer is
            // launched and an error message is sent.
            if (tempFile.renameTo(finalFile)) {
                // Below API 14 a plain file Uri is handed to the installer; newer versions take
                // the branch below.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(finalFile), "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    sendErrorMessage(myhandler, "安装");
                    File apkName = new File(sdcardpath + ApkName + ".apk");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Uri data;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The authority is built from ApkName, so it must match a provider
                        // declared with that authority.
                        data = FileProvider.getUriForFile(context, "com.lantaza." + ApkName + ".FileProvider", apkName);
                        intent.setDataAndType(data, "application/vnd.android.package-archive");
                    } else {
                        data = Uri.parse("file://" + apkName.toString());
                    }
                    intent.setDataAndType(data, "application/vnd.android.package-archive");
                    context.startActivity(intent);
                }
            } else {
                sendErrorMessage(myhandler, "文件重命名失败");
            }
        } catch (Exception e) {
            sendErrorMessage(myhandler, "安装失败: " + e.getMessage());
        }
    }

    /**
     * Only the MEDIA_MOUNTED state counts as writable; read-only or removed storage returns false.
     */
    private boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Messages with what 4 carry a text string as obj; the download, install and rename paths all
     * report errors through them.
     */
    private static void sendErrorMessage(MyHandler handler, String message) {
        Message msg = Message.obtain();
        msg.what = 4;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    /**
     * 清空已下载的安装包和临时文件
     */
    public void CleanUp(Context context, String ApkName) {
        // Creates the update directory if it is absent, so the temp file can be created
        // afterwards; deleting a file that does not exist is skipped.
        File dir = new File(sdcardpath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File ApkFile = new File(sdcardpath + ApkName + ".apk");
        File TempFile = new File(sdcardpath + "tempht.apk");

        if (ApkFile.exists()) {
            ApkFile.delete();
        }
        if (TempFile.exists()) {
            TempFile.delete();
        }
    }

    /**
     * 暂停下载
     */
    public void PausedDownload() {
        // Only sets the flag: children stop at their next check, and the partial temp file stays
        // until CleanUp runs on the next StartThread.
        isPaused = true;
    }
}
