/*
 * Places a hand pointer, a "next" layout and a message text view around a target view, then slides
 * all three in from the hand's old position over AnimationTime ms. Each setViewAnimation call
 * reads the target's screen position, writes it into FrameLayout margins for the three views, and
 * starts one shared TranslateAnimation on them. The margins are screen coordinates, so the views
 * line up with the target only when their FrameLayout parent starts at the screen's top-left
 * corner. When button is true, delayed steps on the handler swap the hand's background, click the
 * target, post what = 1 to the caller's Machine_Teach_Handler, and may finish the activity.
 */
package com.lantaza.gxcw.backstage.teach;

import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.gxcw.R;
import com.lantaza.gxcw.backstage.web.FlieSever;

public class Machine_Teach {
	
	/**
	 * Static, so every instance shares these; each setViewAnimation call replaces them with a
	 * fresh animation before starting it.
	 */
	static TranslateAnimation translateAnimation;
	static AnimationSet animationSet;
	/**
	 * Milliseconds: the slide lasts AnimationTime, and with button set the first background swap
	 * runs at AnimationTime + 500 (700) and the click at AnimationTime + ButtonTime (1200).
	 */
	static int AnimationTime = 200;
	static int ButtonTime = 1000;
	/**
	 * Created at construction, so it posts to the looper of the constructing thread; construct on
	 * the UI thread so the delayed view changes run there.
	 */
	private Handler handler = new Handler();

	private ActionBarActivity context;
	private TextView msg, hand;
	private LinearLayout next;

	public Machine_Teach(ActionBarActivity context, TextView hand,
			LinearLayout next, TextView msg) {
		super();
		this.context = context;
		this.hand = hand;
		this.next = next;
		this.msg = msg;
	}

	/**
	 * 获取控件相对屏幕左上角位置
	 */
	private static Point getViewPositionOnScreen(View view) {
		// Tries the platform's screen location first; if that throws NullPointerException, it
		// recurses to the parent and adds this view's left/top, ending at (0, 0) for a view with
		// no parent.
		Point p;
		int[] location = new int[2];
		try {
			view.getLocationOnScreen(location);
			p = new Point(location[0], location[1]);
		} catch (NullPointerException e) {
			if (view.getParent() == null) {
				p = new Point(0, 0);
			} else {
				// Example: parent at (0, 100) with child left 20 and top 30 gives (20, 130).
				p = getViewPositionOnScreen((View) view.getParent());
				p.x = p.x + view.getLeft();
				p.y = p.y + view.getTop();
			}
		}
		return p;
	}

	/**
	 * type sets the offset of next and msg from the target: -1 is 80 dp left, 1 is 80 dp right, 2
	 * is 120 dp up, 3 is 100 dp down, and any other value leaves no offset; msg_left and msg_top
	 * add further dp shifts.
	 */
	public void setViewAnimation(final View view, int type, boolean button,
			int msg_left, int msg_top, final boolean ActivityFinish,
			final Machine_Teach_Handler myhandler) {
		int spacx = 0, spacy = 0;
		if (type == -1) {// 左
			spacx = FlieSever.dip2px(context, -80);
			spacy = FlieSever.dip2px(context, 0);
		} else if (type == 1) {// 右
			spacx = FlieSever.dip2px(context, 80);
			spacy = FlieSever.dip2px(context, 0);
		} else if (type == 2) {// 上
			spacx = FlieSever.dip2px(context, 0);
			spacy = FlieSever.dip2px(context, -120);
		} else if (type == 3) {// 下
			spacx = FlieSever.dip2px(context, 0);
			spacy = FlieSever.dip2px(context, 100);
		}

		// Read before the new layout params are applied, so x and y hold the hand's current spot,
		// where the slide starts.
		int x = hand.getLeft(), y = hand.getTop();
		// The hand aims 25 dp in from the target's left edge and at its vertical middle.
		int diffx = FlieSever.dip2px(context, 25),
				diffy = view.getHeight() / 2;
		final Point positionOnScreen = getViewPositionOnScreen(view);

		{
			// The hand box is 80x80 dp, shifted 40 dp left and 50 dp up from the aim point; at
			// density 1 a target at (100, 300) with height 60 gives aim (125, 330) and margins
			// (85, 280).
			FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(0, 0);
			p.width = FlieSever.dip2px(context, 80);
			p.height = FlieSever.dip2px(context, 80);
			p.leftMargin = positionOnScreen.x + diffx
					- FlieSever.dip2px(context, 40);
			p.topMargin = positionOnScreen.y + diffy
					- FlieSever.dip2px(context, 50);
			hand.setLayoutParams(p);
		}
		{
			FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(0, 0);
			p.width = FlieSever.dip2px(context, 90);
			p.height = FlieSever.dip2px(context, 40);
			// next is 90x40 dp, centred on the aim point after the type offset and the
			// msg_left/msg_top shifts.
			p.leftMargin = positionOnScreen.x + spacx + diffx
					- FlieSever.dip2px(context, 45)
					+ FlieSever.dip2px(context, msg_left);
			p.topMargin = positionOnScreen.y + spacy + diffy
					- FlieSever.dip2px(context, 20)
					+ FlieSever.dip2px(context, msg_top);
			next.setLayoutParams(p);
		}
		{
			FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(0, 0);
			p.width = FrameLayout.LayoutParams.WRAP_CONTENT;
			p.height = FrameLayout.LayoutParams.WRAP_CONTENT;
			// msg uses the same shifted point but sits 40 dp left and 60 dp up from it, above
			// next.
			p.leftMargin = positionOnScreen.x + spacx + diffx
					- FlieSever.dip2px(context, 40)
					+ FlieSever.dip2px(context, msg_left);
			p.topMargin = positionOnScreen.y + spacy + diffy
					- FlieSever.dip2px(context, 60)
					+ FlieSever.dip2px(context, msg_top);
			msg.setLayoutParams(p);
		}

		// Delta from the new hand spot back to the old one; old left 0 with new margin 85 gives x
		// = -85, so the hand starts where it was and slides to 0.
		x = x - (positionOnScreen.x + diffx - FlieSever.dip2px(context, 40));
		y = y - (positionOnScreen.y + diffy - FlieSever.dip2px(context, 50));

		translateAnimation = new TranslateAnimation(x, 0, y, 0);
		translateAnimation.setDuration(AnimationTime);
		animationSet = new AnimationSet(true);
		animationSet.addAnimation(translateAnimation);

		// All three views share this one animation, so next and msg also start displaced by the
		// hand's delta, not their own.
		hand.startAnimation(animationSet);
		next.startAnimation(animationSet);
		msg.startAnimation(animationSet);

		if (button) {
			handler.postDelayed(new Runnable() {
				public void run() {
					// 在这里执行在指定时间后发生的内容
					try {
						// Exceptions are swallowed, so a failure here only leaves the background
						// unchanged.
						hand.setBackgroundResource(R.drawable.wms_33_129);
					} catch (Exception e) {
					}
				}
			}, AnimationTime + 500);

			handler.postDelayed(new Runnable() {
				public void run() {
					// 在这里执行在指定时间后发生的内容
					try {
						// Any exception ends this block early and skips the message and finish
						// that follow.
						hand.setBackgroundResource(R.drawable.wms_33_128);
						view.performClick();
						// This local msg hides the TextView field; obj stays null, so
						// Machine_Teach_Handler.onSuccess receives null.
						Message msg = new Message();
						msg.what = 1;
						myhandler.sendMessage(msg);
						// finish runs after performClick returns and after the message is queued.
						if (ActivityFinish) {
							context.finish();
						}
					} catch (Exception e) {
					}
				}
			}, AnimationTime + ButtonTime);
		} else {
			// Without button the target is never clicked; success is posted at once, while the
			// slide is still running.
			hand.setBackgroundResource(R.drawable.wms_33_128);
			Message msg = new Message();
			msg.what = 1;
			myhandler.sendMessage(msg);
		}
	}

	/**
	 * Same steps as the overload above, except that Center true aims at the target's horizontal
	 * middle; with Center false it behaves exactly like that overload.
	 */
	public void setViewAnimation(final View view, int type, boolean button,
			int msg_left, int msg_top, final boolean ActivityFinish, boolean Center,
			final Machine_Teach_Handler myhandler) {
		int spacx = 0, spacy = 0;
		if (type == -1) {// 左
			spacx = FlieSever.dip2px(context, -80);
			spacy = FlieSever.dip2px(context, 0);
		} else if (type == 1) {// 右
			spacx = FlieSever.dip2px(context, 80);
			spacy = FlieSever.dip2px(context, 0);
		} else if (type == 2) {// 上
			spacx = FlieSever.dip2px(context, 0);
			spacy = FlieSever.dip2px(context, -120);
		} else if (type == 3) {// 下
			spacx = FlieSever.dip2px(context, 0);
			spacy = FlieSever.dip2px(context, 100);
		}

		int x = hand.getLeft(), y = hand.getTop();
		// Example: a 200 px wide target gives diffx 100 when Center is true.
		int diffx = view.getWidth() / 2, diffy = view.getHeight() / 2;
		if (!Center) {
			diffx = FlieSever.dip2px(context, 25);
		}
		final Point positionOnScreen = getViewPositionOnScreen(view);

		{
			FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(0, 0);
			p.width = FlieSever.dip2px(context, 80);
			p.height = FlieSever.dip2px(context, 80);
			p.leftMargin = positionOnScreen.x + diffx
					- FlieSever.dip2px(context, 40);
			p.topMargin = positionOnScreen.y + diffy
					- FlieSever.dip2px(context, 50);
			hand.setLayoutParams(p);
		}
		{
			FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(0, 0);
			p.width = FlieSever.dip2px(context, 90);
			p.height = FlieSever.dip2px(context, 40);
			p.leftMargin = positionOnScreen.x + spacx + diffx
					- FlieSever.dip2px(context, 45)
					+ FlieSever.dip2px(context, msg_left);
			p.topMargin = positionOnScreen.y + spacy + diffy
					- FlieSever.dip2px(context, 20)
					+ FlieSever.dip2px(context, msg_top);
			next.setLayoutParams(p);
		}
		{
			FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(0, 0);
			p.width = FrameLayout.LayoutParams.WRAP_CONTENT;
			p.height = FrameLayout.LayoutParams.WRAP_CONTENT;
			p.leftMargin = positionOnScreen.x + spacx + diffx
					- FlieSever.dip2px(context, 40)
					+ FlieSever.dip2px(context, msg_left);
			p.topMargin = positionOnScreen.y + spacy + diffy
					- FlieSever.dip2px(context, 60)
					+ FlieSever.dip2px(context, msg_top);
			msg.setLayoutParams(p);
		}

		x = x - (positionOnScreen.x + diffx - FlieSever.dip2px(context, 40));
		y = y - (positionOnScreen.y + diffy - FlieSever.dip2px(context, 50));

		translateAnimation = new TranslateAnimation(x, 0, y, 0);
		translateAnimation.setDuration(AnimationTime);
		animationSet = new AnimationSet(true);
		animationSet.addAnimation(translateAnimation);

		hand.startAnimation(animationSet);
		next.startAnimation(animationSet);
		msg.startAnimation(animationSet);

		if (button) {
			handler.postDelayed(new Runnable() {
				public void run() {
					// 在这里执行在指定时间后发生的内容
					try {
						hand.setBackgroundResource(R.drawable.wms_33_129);
					} catch (Exception e) {
					}
				}
			}, AnimationTime + 500);

			handler.postDelayed(new Runnable() {
				public void run() {
					// 在这里执行在指定时间后发生的内容
					try {
						hand.setBackgroundResource(R.drawable.wms_33_128);
						view.performClick();
						Message msg = new Message();
						msg.what = 1;
						myhandler.sendMessage(msg);
						if (ActivityFinish) {
							context.finish();
						}
					} catch (Exception e) {
					}
				}
			}, AnimationTime + ButtonTime);
		} else {
			hand.setBackgroundResource(R.drawable.wms_33_128);
			Message msg = new Message();
			msg.what = 1;
			myhandler.sendMessage(msg);
		}
	}
}
