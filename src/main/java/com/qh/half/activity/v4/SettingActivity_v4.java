/*
 * Builds the settings screen: it reads stored flags to set three toggle switches, shows the size
 * of a cache folder and the app version, and routes taps to the feedback, about, clear-cache and
 * logout flows. Most behaviour is delegated to listener objects that receive this activity and
 * reach back through its public fields and methods, such as cacheText, clearDialog, countCache and
 * exit. Login state comes from Utils.get_user_id, where the value "no_value" disables the logout
 * entry and hides feedback. Page views are reported to analytics in onResume and onPause as a
 * matched start/end pair.
 */
package com.qh.half.activity.v4;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.plus.GetFileSizeUtil;
import android.plus.Log4Trace;
import android.plus.ReHeightImageView;
import android.plus.SM;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.qh.half.utils.SwitchButton;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import unnamed.BoyCheckedChangeListener;
import unnamed.ClearCacheClickListener;
import unnamed.ExitCancelListener;
import unnamed.DismissSettingDialogClickListener;
import unnamed.ExitConfirmListener;
import unnamed.GirlCheckedChangeListener;
import unnamed.HelpDismissClickListener;
import unnamed.PushSwitchListener;

public class SettingActivity_v4 extends Activity implements View.OnClickListener {
	/**
	 * Holds the activity itself so that helpers and the listener objects can use it wherever a
	 * Context is needed.
	 */
	public Context context = this;
	/**
	 * Kept as a field so that the clear-cache listeners can reach the dialog that showClearDialog
	 * created; it is replaced each time that dialog is opened.
	 */
	public Dialog clearDialog;// 清除缓存的提示框
	public SwitchButton boySwitch;// 显示汉子的开关
	public SwitchButton girlSwitch;// 显示女孩子的开关
	public SwitchButton exemptSwitch;// 免打扰开关
	TextView feedbackText;// 反馈
	TextView exitText;// 退出
	public TextView cacheText;// 缓存
	TextView versionText;// 版本
	Intent intent;

	/**
	 * Private, but exposed through the static getter and setter below so that code outside this
	 * class can install a loading dialog and read it back later.
	 */
	private ProgressDialog progressDialog; // 加载框

	/**
	 * Returns whatever setProgressDialog last stored, or null if nothing has been stored yet.
	 */
	public static ProgressDialog getProgressDialog(SettingActivity_v4 activity) {
		return activity.progressDialog;
	}

	public static void setProgressDialog(SettingActivity_v4 activity, ProgressDialog progressDialog) {
		activity.progressDialog = progressDialog;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page name must match the one passed to onPageEnd in onPause, so that analytics can
		// pair the start of the page view with its end.
		MobclickAgent.onPageStart("设置页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("设置页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_v4);
		boySwitch = (SwitchButton) findViewById(R.id.swbtn_boy);
		girlSwitch = (SwitchButton) findViewById(R.id.swbtn_gril);
		exemptSwitch = (SwitchButton) findViewById(R.id.swbtn_exempt);
		feedbackText = (TextView) findViewById(R.id.txt_feedback);
		cacheText = (TextView) findViewById(R.id.txt_cache);
		versionText = (TextView) findViewById(R.id.txt_version);
		exitText = (TextView) findViewById(R.id.txt_exit);
		// "no_value" is the sentinel for a logged-out user, whose exit entry is greyed out and
		// cannot be clicked; a logged-in user gets an orange (0xFFFF6744), clickable entry
		// instead.
		if (Utils.get_user_id(context).equals("no_value")) {
			exitText.setBackgroundColor(0xFF676767);
			exitText.setClickable(false);
		} else {
			exitText.setBackgroundColor(0xFFFF6744);
			exitText.setClickable(true);
		}
		// Each switch gets its listener before its stored state is applied, so any change
		// notification raised by setChecked reaches that listener.
		checkBoy();// 选择是否显示男孩
		checkGirl();// 选择是否显示女孩
		countCache();// 计算缓存文件的大小
		// The help dialog keeps appearing on each creation of this screen until the stored flag
		// "is_show_help_03" becomes true.
		if (!SM.spLoadBoolean(context, "is_show_help_03")) {
			Utils.dialogHelp(context, 3);
		}

		if (Utils.get_user_id(context).equals("no_value")) {
			feedbackText.setVisibility(View.GONE);
		} else {
			feedbackText.setVisibility(View.VISIBLE);
		}

		// 显示版本号
		versionText.setText("版本号:" + SM.getLocVersionName(context));
		// 免打扰SWITCH
		exemptSwitch.setOnCheckedChangeListener(new PushSwitchListener(this));

		// The flag is inverted for display: "jg_is_close" set to true shows the switch off, and
		// any other stored value shows it on.
		if (SM.spLoadBoolean(context, "jg_is_close")) {
			exemptSwitch.setChecked(false);
		} else {
			exemptSwitch.setChecked(true);
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the id of the tapped view; ids not listed fall through to default and do
		// nothing.
		switch (v.getId()) {
		case R.id.txt_back:// 返回按钮
			finish();
			break;
		case R.id.txt_feedback:// 反馈页面
			// The single intent field is overwritten for each navigation rather than kept per
			// target.
			intent = new Intent(context, SettingFeedBackActivity_v4.class);
			startActivity(intent);
			break;
		case R.id.txt_about:// 关于页面
			intent = new Intent(context, SettingAboutActivity_v4.class);
			startActivity(intent);
			break;
		case R.id.layout_clear:// 清除缓存的对话框
			showClearDialog("温馨提示", "你确定要清除缓存吗？");
			break;
		case R.id.txt_exit:// 退出应用按钮
			showExitDialog();
			break;
		default:
			break;
		}

	}

	/**
	 * Logs out of the chat service, wipes every entry in the default SharedPreferences, and then
	 * closes this screen, in that order.
	 */
	public void exit() {
		EMChatManager.getInstance().logout();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
		finish();
	}

	/**
	 * Builds a bottom-anchored dialog with a transparent window background; the confirm and cancel
	 * listeners receive the dialog so that they can dismiss it.
	 */
	private void showExitDialog() {
		final Dialog dialog = new Dialog(context);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_dialog_with_judge_choose, null);
		TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
		TextView txt_01 = (TextView) view.findViewById(R.id.txt_01);
		TextView txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
		txt_title.setText("确定要退出当前账号吗？");
		txt_01.setOnClickListener(new ExitConfirmListener(this, dialog));
		txt_cancel.setOnClickListener(new ExitCancelListener(this,
				dialog));
		window.setContentView(view);
		view.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.umeng_socialize_shareboard_animation_in));
		dialog.setCancelable(true);
		// On API 14 and above, looks up the system title divider by name and makes it transparent.
		// If the lookup finds nothing, the null check skips it, and any exception is logged so the
		// dialog is still shown.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				int dividerID = context.getResources().getIdentifier(
						"android:id/titleDivider", null, null);
				View divider = dialog.findViewById(dividerID);
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}
		dialog.show();
	}

	// /////////男孩开关////////////////////////////////
	public void checkBoy() {
		// When "boy_is_close" is true the switch is set off; otherwise it is set on.
		boySwitch.setOnCheckedChangeListener(new BoyCheckedChangeListener(this));
		if (SM.spLoadBoolean(context, "boy_is_close")) {
			boySwitch.setChecked(false);
		} else {
			boySwitch.setChecked(true);
		}
	}

	// ////////女孩开关//////////////////////
	public void checkGirl() {
		// Follows the same rule as checkBoy, using the flag "girl_is_close".
		girlSwitch.setOnCheckedChangeListener(new GirlCheckedChangeListener(
				this));
		if (SM.spLoadBoolean(context, "girl_is_close")) {
			girlSwitch.setChecked(false);
		} else {
			girlSwitch.setChecked(true);
		}
	}

	// //计算缓存文件的大小/////////////////////////////////////
	public void countCache() {
		try {
			// The folder size is treated as bytes and divided by 1024 twice to get megabytes; for
			// example, 3,145,728 bytes becomes 3.0, which is then formatted and given an "MB"
			// suffix. On any exception, cacheText keeps its previous text.
			String fileOrDirectoryPath = "/sdcard/yiban/temp/";
			double cacheFileSize = GetFileSizeUtil.getInstance()
					.getFileSize(new File(fileOrDirectoryPath)) / 1024.0 / 1024.0;
			cacheText.setText(SM.getFormatMinDigits(cacheFileSize) + "MB");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ///////////清除缓存的提示框//////////////////////////////
	public void showClearDialog(String title, String msg) {
		// The dialog is shown before its child views are looked up; the content is already set by
		// then, so the lookups find the views. The enter button clears the cache and the cancel
		// button only dismisses the dialog.
		clearDialog = new Dialog(this, R.style.msg_dialog);
		clearDialog.setContentView(R.layout.view_dialog_with_ok_and_cancel);
		clearDialog.show();
		TextView dialogTitle, dialogDescription;
		dialogTitle = (TextView) clearDialog.findViewById(R.id.txt_title);
		dialogDescription = (TextView) clearDialog.findViewById(R.id.txt_msg);
		dialogTitle.setText(title);
		dialogDescription.setText(msg);
		Button cancelButton, enterButton;
		enterButton = (Button) clearDialog.findViewById(R.id.btn_enter);
		cancelButton = (Button) clearDialog.findViewById(R.id.btn_cancel);
		enterButton.setOnClickListener(new ClearCacheClickListener(this));// 将对话框消除并清除缓存
		cancelButton.setOnClickListener(new DismissSettingDialogClickListener(this));
	}

	/**
	 * Uses the same bottom-sheet dialog setup as showExitDialog, but with the img_03 image
	 * visible; tapping anywhere on the root layout dismisses it through HelpDismissClickListener.
	 */
	public void dialogHelp() {
		final Dialog dialog = new Dialog(context);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_dialog_with_help, null);
		ReHeightImageView img_help = (ReHeightImageView) view
				.findViewById(R.id.img_03);
		RelativeLayout layout_root = (RelativeLayout) view
				.findViewById(R.id.layout_root);
		img_help.setVisibility(View.VISIBLE);
		layout_root.setOnClickListener(new HelpDismissClickListener(this, dialog));
		window.setContentView(view);
		view.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.umeng_socialize_shareboard_animation_in));
		dialog.setCancelable(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				int dividerID = context.getResources().getIdentifier(
						"android:id/titleDivider", null, null);
				View divider = dialog.findViewById(dividerID);
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}
		dialog.show();
	}
}
