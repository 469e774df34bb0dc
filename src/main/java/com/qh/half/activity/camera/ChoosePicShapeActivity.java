/*
 * Lets the user frame one photo for a two-half picture and passes a capture of it to the next
 * screen. The photo is shown in a square area, and a semi-transparent overlay marks the other
 * half. Intent extras set the mode: path_pic is the photo, TYPE is the side index, and
 * IS_CREATE_LEFT picks between two steps. In the left-photo step the four type buttons can change
 * the side. In the right-photo step the side is fixed and the stored left photo is drawn into the
 * opposite overlay. shapeType is shared by onCreate, onClick, changeShapetype and gotoNext, and
 * gotoNext forwards it with IS_CREATE_LEFT.
 */
package com.qh.half.activity.camera;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.plus.ImageCache;
import android.plus.ImageLoadUtil;
import android.plus.Log4Trace;
import android.plus.SM;
import android.plus.ScreenShot;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.BitmapAjaxCallback;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.CloseActivityReceiver;
import unnamed.PicLoadCallback;
import unnamed.RestoreHorizontalTextSizeRunnable;
import unnamed.RestoreVerticalTextSizeRunnable;

public class ChoosePicShapeActivity extends Activity implements View.OnClickListener {
	/**
	 * Registered at the end of onCreate and unregistered in onDestroy; it only listens for the
	 * ChoosePicShapeActivity_close action.
	 */
	BroadcastReceiver closeReceiver;

	private ImageView mainImage;
	private ImageView rightShapeImage;
	private ImageView leftShapeImage;
	private ImageView topShapeImage;
	private ImageView bottomShapeImage;
	private ImageView typeImage1;
	private ImageView typeImage2;
	private ImageView typeImage3;
	private ImageView typeImage4;
	public TextView overturnHorizontalText;  //水平翻转
	public TextView overturnVerticalText;  //垂直翻转
	FrameLayout topLayout;

	/**
	 * Static accessor for the private mainImage, for code that holds only a reference to this
	 * activity.
	 */
	public static ImageView getMainImage(ChoosePicShapeActivity activity) {
		return activity.mainImage;
	}

	public Context context = this;

	public String picPath = "";

	boolean createLeft = true;  //是否是拼左图

	public boolean isFront = false;

	TextView backText, nextText;

	/**
	 * The methods that switch on shapeType handle only 0 to 3. screenWidth sets both sides of the
	 * square top area and is the base of the flip pivot.
	 */
	int shapeType = 0,screenWidth;  //形 0--右 1--下  2--左  3--上

	/**
	 * Filled in onCreate from the photo file's bounds. They stay 0 when path_pic is missing, and
	 * BitmapFactory reports -1 when the file cannot be decoded.
	 */
	public int picWidth = 0, picHeight = 0;

	@Override
	protected void onDestroy() {
		// 反注册
		unregisterReceiver(closeReceiver);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page name must match the one ended in onPause so the analytics agent can pair the
		// start and the end.
		MobclickAgent.onPageStart("相机-调整页面"); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("相机-调整页面"); // 保证 onPageEnd 在 onPause 之前调用
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_pic_shape);

		picPath = this.getIntent().getStringExtra("path_pic");
		createLeft = this.getIntent().getBooleanExtra("IS_CREATE_LEFT", true);
		isFront = this.getIntent().getBooleanExtra("is_font", false);
		shapeType = this.getIntent().getIntExtra("TYPE", 0);


		screenWidth=SM.getScreenWidth(this);

		mainImage = (ImageView) findViewById(R.id.img_main);
		rightShapeImage = (ImageView) findViewById(R.id.img_shape_right);
		leftShapeImage = (ImageView) findViewById(R.id.img_shape_left);
		topShapeImage = (ImageView) findViewById(R.id.img_shape_top);
		bottomShapeImage = (ImageView) findViewById(R.id.img_shape_bottom);
		typeImage1 = (ImageView) findViewById(R.id.img_type_01);
		typeImage2 = (ImageView) findViewById(R.id.img_type_02);
		typeImage3 = (ImageView) findViewById(R.id.img_type_03);
		typeImage4 = (ImageView) findViewById(R.id.img_type_04);
		overturnHorizontalText = (TextView) findViewById(R.id.txt_overturn_01);
		overturnVerticalText = (TextView) findViewById(R.id.txt_overturn_02);
		topLayout = (FrameLayout) findViewById(R.id.layout_top);  //画图布局

		// Makes the top area a square of screenWidth by screenWidth; the flip pivots in onClick
		// depend on this.
		LayoutParams lp = topLayout.getLayoutParams();
		lp.height = screenWidth;
		// In the right-photo step the side buttons are hidden, and the overlay opposite shapeType
		// shows the photo stored under left_photo_URL: left for 0, top for 1, right for 2, bottom
		// for 3.
		if (!createLeft){  //拼右图调整
			findViewById(R.id.ly_adjust_shape).setVisibility(View.GONE);
			ImageView overImg=null;
			switch (shapeType){
				case 0 : overImg = leftShapeImage; break;
				case 1: overImg = topShapeImage; break;
				case 2: overImg = rightShapeImage; break;
				case 3: overImg = bottomShapeImage; break;
			}
			// Any stored beau_task_process_id other than no_value uses ImageLoadUtil.show;
			// otherwise showHalf is used and is also given shapeType.
			if(!SM.spLoadString(context, "beau_task_process_id").equals("no_value")){   //美容回来的part2

			 ImageLoadUtil.show(context,SM.spLoadString(context, "left_photo_URL"), overImg);
		 }else{
                ImageLoadUtil.showHalf(context,SM.spLoadString(context, "left_photo_URL"), overImg,shapeType);
		 }
		}else {
			// In the left-photo step, highlight the side from the TYPE extra, which defaults to 0.
			changeShapetype();	}

		if (picPath != null && !picPath.trim().equals("")) {

			// 获取图片的边界
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
			// size is known before the real load.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(picPath, opts);
			picWidth = opts.outWidth;
			picHeight = opts.outHeight;
			opts.inJustDecodeBounds = false;

			// Empties AQuery's bitmap memory cache, so the load below decodes the file again
			// instead of reusing a bitmap cached for the same path.
			BitmapAjaxCallback.clearCache();
			loadPicture(1000);
		}

		//注册广播
		closeReceiver = new CloseActivityReceiver(this);
		// The receiver built above is registered for this single action.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ChoosePicShapeActivity_close");
		//监听广播之前先注册广播
		registerReceiver(closeReceiver, intentFilter);
	}

	/**
	 * Loads picPath into mainImage through AQuery with memory and file caching on and a target
	 * width in pixels (1000 from onCreate). R.drawable.err is the fallback image, and
	 * PicLoadCallback receives the result.
	 */
	private void loadPicture(int width) {
		AQuery aq = new AQuery(context);
		aq.id(mainImage).image(picPath, true, true, width, R.drawable.err,
				new PicLoadCallback(this));
	}


	/**
	 * The four type buttons only set shapeType and redraw the overlays. Each flip text drops to
	 * size 15, posts a task to the main looper to run after 100 ms, and mirrors the image.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.txt_back:

				finish();

				break;
			case R.id.txt_next:
				gotoNext();
				break;
			case R.id.img_type_01:

				shapeType = 0;
				changeShapetype();
				break;
			case R.id.img_type_02:
				shapeType = 1;
				changeShapetype();
				break;
			case R.id.img_type_03:
				shapeType = 2;
				changeShapetype();
				break;
			case R.id.img_type_04:
				shapeType = 3;
				changeShapetype();
				break;
			case R.id.txt_overturn_01:  //水平翻转
				overturnHorizontalText.setTextSize(15);
				new Handler(getMainLooper()).postDelayed(new RestoreHorizontalTextSizeRunnable(this),100);
				// The current matrix is copied first, so flips build on each other, and two flips
				// about the square's centre cancel out. With screenWidth 1080, x 100 maps to 1080
				// - 100 = 980.
				Matrix horizontalFlip=new Matrix();
				horizontalFlip.set(mainImage.getImageMatrix());
				horizontalFlip.postScale(-1, 1, screenWidth/2, screenWidth/2);
				mainImage.setImageMatrix(horizontalFlip);
				break;
			case R.id.txt_overturn_02:   //垂直翻转
				overturnVerticalText.setTextSize(15);
				new Handler(getMainLooper()).postDelayed(new RestoreVerticalTextSizeRunnable(this),100);
				// This works like the horizontal flip but on the y axis: with screenWidth 1080, y
				// 100 maps to 980.
				Matrix verticalFlip=new Matrix();
				verticalFlip.set(mainImage.getImageMatrix());
				verticalFlip.postScale(1, -1, screenWidth/2, screenWidth/2);
				mainImage.setImageMatrix(verticalFlip);
				break;
		}
	}

	/**
	 * 下一步
	 */
	public void gotoNext() {
		// Captures mainImage as it is shown, with any flips, and stores it under LEFT_PIC in both
		// steps. A null capture starts nothing and leaves the user on this screen.
		Bitmap bitmap = new ScreenShot().takeViewShot(mainImage);
		if (null != bitmap) {
			ImageCache.getInstance().put("LEFT_PIC", bitmap);
			Intent i=new Intent(this,CarmerFilterActivity.class);
			// These use the same extra keys that InitFilterPaster and InitFilterTxt read back from
			// their activity's intent.
			i.putExtra("IS_CREATE_LEFT", createLeft);
			i.putExtra("TYPE", shapeType);
			startActivity(i);
		}
	}



    //切换收尾位置
	public	void changeShapetype(){
		// Every overlay is first set back to transparent and every button to its plain icon, so
		// only the chosen side ends up marked. The tinted overlay is right for 0, bottom for 1,
		// left for 2 and top for 3.
		rightShapeImage.setBackgroundResource(R.color.transparent);
		bottomShapeImage.setBackgroundResource(R.color.transparent);
		leftShapeImage.setBackgroundResource(R.color.transparent);
		topShapeImage.setBackgroundResource(R.color.transparent);
		typeImage1.setImageResource(R.drawable.you);
		typeImage2.setImageResource(R.drawable.xia);
		typeImage3.setImageResource(R.drawable.zuo);
		typeImage4.setImageResource(R.drawable.shang);
		ImageView overImg=null;
		switch (shapeType){
			case 0 : overImg = rightShapeImage; typeImage1.setImageResource(R.drawable.chooseyou); break;
			case 1: overImg = bottomShapeImage;	 typeImage2.setImageResource(R.drawable.choosexia); break;
			case 2: overImg = leftShapeImage; typeImage3.setImageResource(R.drawable.choosezuo); break;
			case 3: overImg = topShapeImage; typeImage4.setImageResource(R.drawable.chooseshang); break;
		}
		overImg.setBackgroundResource(R.color.filter_bg);

		//设置背景为半透明
		try {
			// Alpha 180 out of 255 makes the filter_bg tint partly see-through. Any exception is
			// only logged, and the overlay keeps the colour already set.
			overImg.getBackground().setAlpha(180);
		} catch (Exception e) {
			Log4Trace.show(e);
		}
	}
}
