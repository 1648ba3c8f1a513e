/*
 * Downloads a file over HTTP into tempht.apk on external storage with several threads; each
 * fetches one byte range and records its progress in a per-thread text file so a rerun resumes
 * from there. loda reads the total length, sizes the temp file, splits it into threadCount ranges
 * and starts one DownloadThread00 per range. The static fields are shared by all workers:
 * runthread counts down as each ends. The last one to finish either reports failure (what 4), or
 * deletes the progress files, renames the result to gxcw.apk and installs it or reports success
 * (what 3); progress goes out as what 5.
 */
package com.lantaza.gxcw.backstage;

import com.lantaza.gxcw.backstage.web.MyHandler;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread {
	static int threadCount =5;//线程数
	/**
	 * Counts workers still running and is reset to threadCount only by the last worker, so loda
	 * must not be called again until that worker has finished.
	 */
	static int runthread =threadCount; //运行中的线程数
	static String sdcardpath = Environment.getExternalStorageDirectory() + "/"; // sdcard根目录
	/**
	 * Total bytes, set by loda before any worker starts and used as the denominator for progress.
	 */
	static int fileleng  = 0;//文件总大小
	/**
	 * Set by any worker that fails; read and cleared only by the last worker.
	 */
	static boolean failed = false;//有线程下载失败

	/* 
	* 多线程下载更新 
	* @param context 
	* @param path   
	*/
	public void loda(Context context,String path,final MyHandler myhandler){
		// The no-argument Handler binds to the calling thread's Looper, so loda must run on a
		// thread that has one, such as the main thread; it only shows toasts for what 0.
		final Handler handlerMessage = new Handler() {
				@Override
				public void handleMessage(android.os.Message msg) {
					if (msg.what == 0) {
						Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_LONG).show();
					}
					super.handleMessage(msg);
				}
		};
		new Thread(){
			public void run(){
				try {
					URL url = new URL(path);
					HttpURLConnection conn = (HttpURLConnection)url.openConnection();
					conn.setConnectTimeout(5000);
					conn.setRequestMethod("GET");
					int code = conn.getResponseCode();
					if(code ==200){
						//1.获取到服务器文件的大小
						int length = conn.getContentLength();
						fileleng = length;
						System.out.println("文件总长度："+length);
						//2.生成相同大小的临时文件
						RandomAccessFile raf = new RandomAccessFile(sdcardpath+"tempht.apk", "rwd");
						//3.设置临时文件的大小
						raf.setLength(length);
						raf.close();
						//文件按线程数平分
						int blockSize = length/threadCount;
						//4.开启各条子线程分别去下载相应的资源
						for(int threadId=1;threadId<=threadCount;threadId++){
							//开始位置
							int startIndex = (threadId-1)*blockSize;
							//结束位置
							int endIndex = threadId*blockSize-1;
							// Example: length 1000 gives blockSize 200, so threads 1 to 4 get
							// 0-199 up to 600-799 and thread 5 gets 800-1000, which also covers
							// any remainder of the integer division; Range ends are inclusive.
							if(threadId==threadCount){	//最后一条线程下载稍微多一点
								endIndex = length;
							}
							System.out.println("线程"+threadId+" 下载:"+startIndex+"-->"+endIndex);
							// All workers share path, context and myhandler and start at once
							// without waiting for one another.
							new DownloadThread00(context,path, threadId, startIndex, endIndex,myhandler).start();
						}
					}else{
						// A non-200 reply only produces a toast; no worker starts and runthread
						// stays as it was.
						Message msg = handlerMessage.obtainMessage();
						msg.what = 0;
						msg.obj = "下载更新失败1-"+code;
						handlerMessage.sendMessage(msg);
					}
					
				} catch (Exception e) {
					Message msg = handlerMessage.obtainMessage();
					msg.what = 0;
					msg.obj = "下载更新失败2-"+e.getMessage();
					handlerMessage.sendMessage(msg);
				}
			};
		}.start();
		
	}

	/**
	 * 下载线程
	 * 
	 */
	public static class DownloadThread00 extends Thread{
		private int threadId;
		private int startIndex;
		private int endIndex;
		private String path;
		Context context;
		private MyHandler myhandler;

		public DownloadThread00(Context context, String path, int threadId, int startIndex, int endIndex,MyHandler myhandler) {
			super();
			this.threadId = threadId;
			this.startIndex = startIndex;
			this.endIndex = endIndex;
			this.path = path;
			this.context = context;
			this.myhandler = myhandler;
		}
		public void run() {
			try {
				//0.读取记录文件，获取上次下载的位置
				int toal = 0;//累计下载的数目
				// The file holds the decimal count of bytes this thread already wrote; adding it
				// to startIndex resumes just after them.
				File filetemp =  new File(sdcardpath+threadId+".txt");
				if(filetemp.exists() && filetemp.length()>0){
					FileInputStream fis = new FileInputStream(filetemp);
					byte[] temp = new byte[1024];
					int leng = fis.read(temp);
					// Reads up to 1024 bytes once and parses them as one int.
					int downloadlen =  Integer.parseInt(new String(temp,0,leng));
					startIndex = startIndex+downloadlen;
					toal = downloadlen;
					System.out.println("线程"+threadId+" 重新位置"+startIndex);
					fis.close();
				}
				
				//1.实现分段请求
				URL url = new URL(path);
				HttpURLConnection conn = (HttpURLConnection)url.openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				// Asks only for this thread's remaining range; a server that ignores Range answers
				// 200, which is treated as failure below.
				conn.setRequestProperty("Range", "bytes="+startIndex+"-"+endIndex);
				int code = conn.getResponseCode();
				if(code==206){//206 响应部分内容的响应码
					InputStream is = conn.getInputStream();
					//2.请求部分资源（部分资源的大小，怎么指定它请求的位置）
					RandomAccessFile raf = new RandomAccessFile(sdcardpath+"tempht.apk", "rwd");
					// Each worker opens its own handle on the shared temp file and writes only
					// inside its own range.
					raf.seek(startIndex);
					//3.把数据写到临时文件中
					byte[] buffer = new byte[1024];
					int len =-1;
					while((len=is.read(buffer))!=-1){
						// Reopened on every chunk and overwritten from position 0; since toal only
						// grows, the new digits are never fewer than the old ones, so no stale
						// digits remain.
						RandomAccessFile fos = new RandomAccessFile(sdcardpath+threadId+".txt", "rwd");
						raf.write(buffer, 0, len);
						toal=toal +len;
						fos.write(String.valueOf(toal).getBytes());
						fos.close();
						Message msgProgress = new Message();
						msgProgress.what = 5;

						// Scales this thread's own bytes by threadCount, as if all threads ran at
						// the same pace; for example toal 100, threadCount 5 and fileleng 1000
						// give 100*100*5/1000 = 50.0.
						String intProgress=new StringBuilder(String.valueOf( (double) toal*100*threadCount/fileleng ) ).toString();
						// 1048576 bytes make one MB.
						String intfileleng = new StringBuilder(String.valueOf( ((double)fileleng/1048576)) ).toString();
						msgProgress.obj = "文件大小:"+FlieSever.GetSplit( intfileleng, 2 )+"MB 下载进度:"+FlieSever.GetSplit( intProgress, 2 )+"%";
						myhandler.sendMessage( msgProgress );

					}

					is.close();
					raf.close();
					
					System.out.println("线程"+threadId+" 下载完毕");
				}else{
					failed = true;
					System.out.println("线程"+threadId+" 下载失败");
				}

			} catch (Exception e) {
				failed = true;
				e.printStackTrace();
			} finally{
				boolean last;
				// The decrement happens under the class lock so exactly one worker sees zero and
				// runs the final step.
				synchronized (DownloadThread.class) {
					last = --runthread == 0;
				}
				// When any worker failed, the progress files are kept, so the next run resumes
				// each range from them.
				if(last && failed){
					runthread =threadCount; //运行中的线程数
					failed = false;
					Message msg = new Message();
					msg.what = 4;
					msg.obj = "下载更新失败";
					myhandler.sendMessage(msg);
				}
				else if(last){
					//删除临时文件
					for(int i=1;i<=threadCount;i++){
						File file = new File(sdcardpath+i+".txt");
						file.delete();
						System.out.println("删除线程"+threadId+"临时文件完毕");
					}
					runthread =threadCount; //运行中的线程数
					Message msg = new Message();
					msg.what = 3;
					//重新命名
					File file00 = new File(sdcardpath+"tempht.apk");
					File file01 = new File(sdcardpath+"gxcw.apk");
					file00.renameTo(file01);
					// On API level 14 and below the installer is launched directly and no what 3
					// message is sent; on newer levels only the message with the saved path is
					// sent.
					if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
						//安装
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						intent.setAction(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(file01), "application/vnd.android.package-archive");
						context.startActivity(intent);
					}else{
						msg.obj="已成功下载到\n"+sdcardpath+"gxcw.apk";
						myhandler.sendMessage(msg);
					}
				}

			}

		}
	}


}
