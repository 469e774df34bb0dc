/*
 * Edits a captured photo. The image in ImageCache's LEFT_PIC entry is shown in a square
 * GPUImageView, where the user can apply a tone-curve filter, adjust brightness, hue, saturation
 * or contrast, and add a line of text and up to three stickers on a separate overlay layout.
 * Choices made in other screens come back through the preference keys select_paster and
 * select_font; onResume reads them, applies them once and resets them to no_value. pasterIndex
 * must be set before the sticker chooser opens. On submit the GPU render is captured, merged with
 * a screenshot of the overlay, scaled and cropped by isCreateLeft and type, written to a fixed
 * file and passed to the next screen.
 */
package com.qh.half.activity.camera;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.plus.ImageCache;
import android.plus.ImageLoadUtil;
import android.plus.Log4Trace;
import android.plus.SM;
import android.plus.ScreenShot;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qh.half.activity.camera2.GPUImageFilterTools;
import com.qh.half.activity.camera3.ChartletCamera3Activity;
import com.qh.half.activity.camera3.FontCameraActivity;
import com.qh.half.activity.v4.PublishPhotoActivity_4;
import com.qh.half.activity.v4.TakePhotoTagSelectActivity_v4;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import unnamed.FontSelectClickListener;
import unnamed.FilterSeekBarListener;
import unnamed.FontTextConfirmListener;
import unnamed.FontCancelListener;
import unnamed.FontTextWatcher;
import unnamed.FontColorSeekListener;
import unnamed.FinishDialogConfirmListener;
import unnamed.DialogDismissListener;
import unnamed.FilterSelectClickListener;
import unnamed.FilterShowClickListener;

/**
 * Clicks on the tabs, submit, the adjustment items and the sticker slots are told apart by view id
 * in onClick; listener classes outside this file share its state through the static accessors and
 * public fields.
 */
public class CarmerFilterActivity extends Activity implements
		View.OnClickListener {

	 /**
	  * Alias for this activity, passed wherever a Context is needed, including every SM preference
	  * call.
	  */
	 Context context = this;

	private RelativeLayout mainLayout;
	private RelativeLayout fontPasterLayout;
	private LinearLayout tabLayout1;
	private LinearLayout tabLayout2;
	private LinearLayout tabLayout3;
	private LinearLayout tabLayout4;

	private LinearLayout horizontalLayout;
	private LinearLayout verticalLayout;

	private View filterScrollView;
	private View adjustScrollView;
	private View fontScrollView;
	private View pasterScrollView;

	/**
	 * Read from the IS_CREATE_LEFT extra, default true; true saves the whole square and goes to
	 * tag selection, false crops one half by type and goes to publishing.
	 */
	boolean isCreateLeft = true;
	/**
	 * TYPE extra, expected 0 to 3; it picks which edge image shows the stored photo or is masked,
	 * and which half of the capture is kept on submit.
	 */
	int type = 0;
	private int screenWidth;
	private ImageView topImage;
	private ImageView rightImage;
	private ImageView bottomImage;
	private ImageView leftImage;

	private LinearLayout editFontLayout;			//输入字体layout
	private EditText editText;								//输入字体的 EditText
	private TextView finishEditText;					//完成字体输入的按钮text
	public InitFilterTxt txtInitializer;				//字体初始化
	/**
	 * These static accessors let outside listener classes, which are given this activity, reach
	 * its private views.
	 */
	public static LinearLayout getEditFontLayout(
			CarmerFilterActivity carmerFilterActivity) {
		return carmerFilterActivity.editFontLayout;
	}
	public static EditText getEditText(CarmerFilterActivity carmerFilterActivity) {
		return carmerFilterActivity.editText;
	}
	public static TextView getFontLengthText(
			CarmerFilterActivity carmerFilterActivity) {
		return carmerFilterActivity.fontLengthText;
	}
	public static LinearLayout getOverlayLayout(
			CarmerFilterActivity carmerFilterActivity) {
		return carmerFilterActivity.overlayLayout;
	}
	public static LinearLayout getFilterBottomLayout(
			CarmerFilterActivity carmerFilterActivity) {
		return carmerFilterActivity.filterBottomLayout;
	}
	public static LinearLayout getEditLayout(
			CarmerFilterActivity carmerFilterActivity) {
		return carmerFilterActivity.editLayout;
	}
	public static GPUImageView getGpuImageView(
			CarmerFilterActivity carmerFilterActivity) {
		return carmerFilterActivity.gpuImageView;
	}

	/**
	 * Three sticker slots, each built in onResume for the slot named by pasterIndex; null until
	 * first filled.
	 */
	InitFilterPaster paster1;
	InitFilterPaster paster2;
	InitFilterPaster paster3;

	/**
	 * Thumbnail views passed to each slot; a slot counts as filled only while its thumbnail is
	 * VISIBLE.
	 */
	ImageView pasterImage1;
	ImageView pasterImage2;
	ImageView pasterImage3;

	private TextView fontLengthText;		//显示字体可以输入的字数
	private LinearLayout overlayLayout;		//字体编辑时底部背景布局
	private LinearLayout fontDownloadedLayout;		//显示已下载的字体
	private LinearLayout filterBottomLayout;		//显示底部滤镜布局
	private LinearLayout editLayout;		//对比度等编辑布局
	private GPUImageView gpuImageView;		//GPUImage
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("相机-滤镜页面");
		MobclickAgent.onResume(this);

		// Clears selections left in preferences by earlier sessions, so the checks below only
		// react to choices made while this screen is open.
		if(firstResume){
			SM.spSaveString(context, "select_paster", "no_value");
			SM.spSaveString(context, "select_font", "no_value");
			firstResume = false;
		}

		// A pending sticker is built into the slot chosen by pasterIndex, replacing any earlier
		// sticker there, after editing is switched off for all slots.
		if(!SM.spLoadString(context, "select_paster").equals("no_value") && fontPasterLayout!=null){
			hidePasters();
			
			String selectPaster = SM.spLoadString(context, "select_paster");
			switch (pasterIndex) {
			case 1:
				paster1 = new InitFilterPaster(context, fontPasterLayout, selectPaster,pasterImage1);
				paster1.enableEdit();
				break;
			case 2:
				paster2 = new InitFilterPaster(context, fontPasterLayout, selectPaster,pasterImage2);
				paster2.enableEdit();
				break;
			case 3:
				paster3 = new InitFilterPaster(context,fontPasterLayout,selectPaster,pasterImage3);
				paster3.enableEdit();
				break;

			default:
				break;
			}
			
			// Resetting the key stops the same sticker from being rebuilt on the next resume.
			SM.spSaveString(context, "select_paster", "no_value");
		}

		if(!SM.spLoadString(context, "select_font").equals("no_value") && txtInitializer!=null){
			// The stored value is used as the path of a font file.
			Typeface typeface = Typeface.createFromFile(SM.spLoadString(context, "select_font"));
			txtInitializer.getTxt_my_font().setTypeface(typeface);
			SM.spSaveString(context, "select_font", "no_value");
		}

		// The downloaded-font row is rebuilt on every resume so that newly added files appear;
		// this is skipped when the font folder does not exist.
		if(fontDownloadedLayout!=null && txtInitializer!=null && txtInitializer.getTxt_my_font()!=null && new File("/sdcard/yiban/font/").exists()){

			fontDownloadedLayout.removeAllViews();
			downloadedFontViews = new ArrayList<View>();

			File fontFolder = new File("/sdcard/yiban/font/");

			for (File file : fontFolder.listFiles()) {

				View view = LayoutInflater.from(context).inflate(R.layout.item_font_downloaded, null);
				TextView fontText = (TextView) view.findViewById(R.id.txt_downloaded);
				// The tag keeps the font path for the click listener.
				fontText.setTag(file.getAbsolutePath());
				// Files whose names start with E_ preview a Latin letter and the rest a Chinese
				// character, each in its own typeface.
				if(file.getName().startsWith("E_")){
					fontText.setText("A");
				}else{
					fontText.setText("半");
				}
				fontText.setTypeface(Typeface.createFromFile(file.getAbsolutePath()));
				fontText.setOnClickListener(new FontSelectClickListener(CarmerFilterActivity.this));
				fontDownloadedLayout.addView(view);
				
				downloadedFontViews.add(fontText);
			}

		}

	}
	/**
	 * TextViews of the downloaded-font row, replaced by a fresh list on each rebuild.
	 */
	public ArrayList<View> downloadedFontViews = new ArrayList<View>();

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("相机-滤镜页面");
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_image_filter);

		isCreateLeft = getIntent().getBooleanExtra("IS_CREATE_LEFT", true);
		type = getIntent().getIntExtra("TYPE", 0);
		screenWidth = SM.getScreenWidth(CarmerFilterActivity.this);

		rightImage = (ImageView) findViewById(R.id.img_f_right);
		leftImage = (ImageView) findViewById(R.id.img_f_left);
		topImage = (ImageView) findViewById(R.id.img_f_top);
		bottomImage = (ImageView) findViewById(R.id.img_f_bottom);

		mainLayout = (RelativeLayout) findViewById(R.id.layout_main);
		// The height is set to screenWidth so the preview area is square.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mainLayout
				.getLayoutParams();
		layoutParams.height = screenWidth;
		mainLayout.setLayoutParams(layoutParams);

		//以上是关于拍摄页面的四个图片
		//字体和贴图的输入图层
		
		fontPasterLayout = (RelativeLayout) findViewById(R.id.layout_save_font_and_paster);
		// The text overlay starts with editing off; only the text tab turns it on.
		txtInitializer = new InitFilterTxt(context, fontPasterLayout);
		txtInitializer.disableEdit();

		//以下是四种效果对应的布局
		adjustScrollView = findViewById(R.id.scroll_adjust);
		fontScrollView = findViewById(R.id.scroll_edt_font);
		pasterScrollView = findViewById(R.id.scroll_paster);
		filterScrollView = findViewById(R.id.scroll_filter);
		
		horizontalLayout = (LinearLayout) findViewById(R.id.ly_hor);
		verticalLayout = (LinearLayout) findViewById(R.id.ly_ver);
		
		tabLayout1 = (LinearLayout) findViewById(R.id.layout_tab_01);	//滤镜色彩列表
		tabLayout2 = (LinearLayout) findViewById(R.id.layout_tab_02);	//调整色彩
		tabLayout3 = (LinearLayout) findViewById(R.id.layout_tab_03);	//加字
		tabLayout4 = (LinearLayout) findViewById(R.id.layout_tab_04);	//贴图

		pasterImage1 = (ImageView) findViewById(R.id.img_paster_01);
		pasterImage2 = (ImageView) findViewById(R.id.img_paster_02);
		pasterImage3 = (ImageView) findViewById(R.id.img_paster_03);

		fontLengthText = (TextView) findViewById(R.id.font_length);

		editFontLayout = (LinearLayout) findViewById(R.id.ly_eidt_font);
		finishEditText = (TextView) findViewById(R.id.txt_finish_eidt);
		editText = (EditText) findViewById(R.id.edit);

		overlayLayout = (LinearLayout) findViewById(R.id.layout_overlay);
		fontDownloadedLayout = (LinearLayout) findViewById(R.id.layout_font_downloaded);
		filterBottomLayout = (LinearLayout) findViewById(R.id.ly_filter_bottomn);
		editLayout = (LinearLayout) findViewById(R.id.ly_eidt);
		
		gpuImageView = (GPUImageView) findViewById(R.id.gpuImageView);
		gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_CROP);

		// The image being edited comes from ImageCache under LEFT_PIC; that entry is cleared after
		// a successful save.
		gpuImageView.setImage(Bitmap.createBitmap(ImageCache.getInstance().get("LEFT_PIC")));

		for (int i = 0; i < Utils.array_filter_layout.length; i++) {						//设置滤镜点击时的效果
			View layout = findViewById(Utils.array_filter_layout[i]);
			// Index i is the filter position: 0 is the original image, and any i above 0 loads
			// tone curve file i-1.
			layout.setOnClickListener(new FilterItemClickListener(i));
		}

		//判断拍的图片是第二张，在左边还是右边
		if (!isCreateLeft) {
			// type picks the edge view that shows the stored left photo: 0 left, 1 top, 2 right, 3
			// bottom; on submit the opposite half of the capture is kept.
			switch (type) {
			case 0:
				targetImage = leftImage;
				break;
			case 1:
				targetImage = topImage;
				break;
			case 2:
				targetImage = rightImage;
				break;
			case 3:
				targetImage = bottomImage;
				break;
			default:
				break;
			}

			// When beau_task_process_id holds a value the photo loads through show, otherwise
			// through showHalf, which also receives type.
			if(!SM.spLoadString(context, "beau_task_process_id").equals("no_value")){

				ImageLoadUtil.show(context, SM.spLoadString(context, "left_photo_URL"), targetImage);

			}
			else
			{

				ImageLoadUtil.showHalf(context, SM.spLoadString(context, "left_photo_URL"), targetImage, type);
			}
		} else {
			// When the left photo is being created, the side opposite type is masked: 0 right, 1
			// bottom, 2 left, 3 top.
			switch (type) {
			case 0:
				setAlpha(rightImage);
				break;
			case 1:
				setAlpha(bottomImage);
				break;
			case 2:
				setAlpha(leftImage);
				break;
			case 3:
				setAlpha(topImage);
				break;
			default:
				break;
			}

			

		}

	}
	/**
	 * Covers the view with filter_bg at alpha 180 out of 255, about 70 percent opaque; failures
	 * are only logged.
	 */
	public void setAlpha(ImageView img) {
		//添加遮罩
		img.setBackgroundResource(R.color.filter_bg);
		try {
			img.getBackground().setAlpha(180);
		} catch (Exception e) {
			Log4Trace.show(e);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.layout_tab_01:

			// Each tab shows one of four scroll panels and highlights its own tab; every tab
			// except the text tab turns text editing off.
			txtInitializer.disableEdit();
			hidePasters();

			filterScrollView.setVisibility(View.VISIBLE);
			adjustScrollView.setVisibility(View.GONE);
			fontScrollView.setVisibility(View.GONE);
			pasterScrollView.setVisibility(View.GONE);
			tabLayout1.setBackgroundResource(R.color.filter_bg2);
			tabLayout2.setBackgroundResource(R.color.black2);
			tabLayout3.setBackgroundResource(R.color.black2);
			tabLayout4.setBackgroundResource(R.color.black2);

			break;
		case R.id.layout_tab_02:

			txtInitializer.disableEdit();
			hidePasters();

			filterScrollView.setVisibility(View.GONE);
			adjustScrollView.setVisibility(View.VISIBLE);
			fontScrollView.setVisibility(View.GONE);
			pasterScrollView.setVisibility(View.GONE);
			tabLayout1.setBackgroundResource(R.color.black2);
			tabLayout2.setBackgroundResource(R.color.filter_bg2);
			tabLayout3.setBackgroundResource(R.color.black2);
			tabLayout4.setBackgroundResource(R.color.black2);

			break;
		case R.id.layout_tab_03:

			txtInitializer.enableEdit();
			hidePasters();

			filterScrollView.setVisibility(View.GONE);
			adjustScrollView.setVisibility(View.GONE);
			fontScrollView.setVisibility(View.VISIBLE);
			pasterScrollView.setVisibility(View.GONE);
			tabLayout1.setBackgroundResource(R.color.black2);
			tabLayout2.setBackgroundResource(R.color.black2);
			tabLayout3.setBackgroundResource(R.color.filter_bg2);
			tabLayout4.setBackgroundResource(R.color.black2);

			adjust_font();
			break;
		case R.id.layout_tab_04:

			// The sticker tab leaves sticker editing as it is, while the other three tabs call
			// hidePasters.
			txtInitializer.disableEdit();

			filterScrollView.setVisibility(View.GONE);
			adjustScrollView.setVisibility(View.GONE);
			fontScrollView.setVisibility(View.GONE);
			pasterScrollView.setVisibility(View.VISIBLE);
			tabLayout1.setBackgroundResource(R.color.black2);
			tabLayout2.setBackgroundResource(R.color.black2);
			tabLayout3.setBackgroundResource(R.color.black2);
			tabLayout4.setBackgroundResource(R.color.filter_bg2);

			break;
		case R.id.img_submit:							//点击完成，即保存图像
			
			try {
				// If capture throws, capturedBitmap keeps its previous value; when that value is
				// null the save ends with the failure toast.
				capturedBitmap = gpuImageView.capture();			//保存滤镜效果后图像
			} catch (Exception e) {
				Log4Trace.show(e);
			}
			// Editing is switched off before the overlay screenshot below is taken.
			txtInitializer.disableEdit();
			hidePasters();

			// The overlay is merged only when the text is visible or at least one sticker slot has
			// been created.
			if(txtInitializer.getTxt_my_font().getVisibility()==View.VISIBLE || paster1!=null || paster2!=null || paster3!=null){			 //合成字体和贴图图层
				capturedBitmap = new SM().toConformBitmap(capturedBitmap, new ScreenShot().takeViewShot(fontPasterLayout));
			}

			if(capturedBitmap!=null){
			
				Matrix m = new Matrix();
				// The scale makes a full-height crop 640 pixels high. For a 1080x1080 capture it
				// is 0.593, so the full square becomes 640x640, a right half of 540x1080 becomes
				// 320x640 and a bottom half of 1080x540 becomes 640x320.
				float scale = (float)640/(float)capturedBitmap.getHeight();
				m.postScale(scale, scale); //长和宽放大缩小的比例

				if (isCreateLeft) {							//如果是创建左边，则不需要截取
					verticalLayout.setVisibility(View.GONE);
					horizontalLayout.setVisibility(View.GONE);
					// The crop is width by width from the top-left corner, so a square capture is
					// saved whole.
					finalBitmap = Bitmap.createBitmap(capturedBitmap, 0, 0, 
							capturedBitmap.getWidth(), 
							capturedBitmap.getWidth(),
							m, true);
					

				} else {		//如果在右边需要截取
					// type 0 keeps the right half, 1 the bottom half, 2 the left half and 3 the
					// top half, which are the parts the edge image did not cover.
					switch (type) {
					case 0:
						finalBitmap = Bitmap.createBitmap(capturedBitmap,
								capturedBitmap.getWidth() / 2, 0,
								capturedBitmap.getWidth() / 2,
								capturedBitmap.getHeight(),
								m,
								true);
						break;
					case 1:

						finalBitmap = Bitmap.createBitmap(capturedBitmap, 
								0, 
								capturedBitmap.getHeight() / 2,
								capturedBitmap.getWidth(), 
								capturedBitmap.getHeight() / 2,
								m, true);
						
						break;
					case 2:
						finalBitmap = Bitmap.createBitmap(capturedBitmap, 0, 0,
								capturedBitmap.getWidth() / 2,
								capturedBitmap.getHeight(),
								m,
								true);
						break;
					case 3:
						finalBitmap = Bitmap.createBitmap(capturedBitmap, 0, 0,
								capturedBitmap.getWidth(),
								capturedBitmap.getHeight() / 2,
								m,
								true);
						break;
					}
				}

				// The result goes to one fixed path, overwriting any earlier file there.
				ScreenShot.saveBitmapToFile(finalBitmap, "/sdcard/yiban/images/pic_final.jpg");
				SM.clearBitmap(ImageCache.getInstance().get("LEFT_PIC"));

				Utils.sendBroadcast_ChoosePicShapeActivity_close(context);		//关闭选择图片样式页面
				
				Intent intent;
				if(isCreateLeft){	//如果是在左边创建，则执行跳转到标签选择页
					intent = new Intent(CarmerFilterActivity.this,TakePhotoTagSelectActivity_v4.class);
				}else{

					//如果在右边，跳转到发布贴页面
					intent = new Intent(CarmerFilterActivity.this,PublishPhotoActivity_4.class);
				}
				// Both extras are passed on unchanged to the next screen.
				intent.putExtra("IS_CREATE_LEFT", isCreateLeft);
				intent.putExtra("TYPE", type);
				startActivity(intent);

				finish();
			}else{
				SM.toast(context, "抱歉，保存图片失败");
			}

			break;
		case R.id.ly_light:

			// Adjustment codes are 0 brightness, 1 hue, 2 saturation and 3 contrast.
			doComparison(0);

			break;

		case R.id.ly_comparison:

			doComparison(3);

			break;
		case R.id.ly_tinge:

			doComparison(1);

			break;
		case R.id.ly_saturation:

			doComparison(2);

			break;

			//选择字体页面跳转
		case R.id.txt_select_font:

			Intent intent = new Intent(context,FontCameraActivity.class);
			startActivity(intent);
			break;

		case R.id.layout_paster_01:
			// pasterIndex is set before the chooser opens, so onResume puts the chosen sticker
			// into this slot.
			pasterIndex = 1;
			//第1种贴图为空时，跳转到贴图选择界面
			if(paster1==null || pasterImage1.getVisibility()!=View.VISIBLE){
				intent = new Intent(context,ChartletCamera3Activity.class);
				startActivity(intent);
			}
			else{
				// A filled slot is edited in place: all slots leave edit mode, then only this one
				// enters it.
				hidePasters();
				paster1.enableEdit();
			}

			break;

		case R.id.layout_paster_02:
			pasterIndex = 2;
			//第2种贴图为空时，跳转到贴图选择界面
			if(paster2==null || pasterImage2.getVisibility()!=View.VISIBLE){
				intent = new Intent(context,ChartletCamera3Activity.class);
				startActivity(intent);
			}
			else{
				hidePasters();
				paster2.enableEdit();
			}

			break;

		case R.id.layout_paster_03:
			pasterIndex = 3;
			//第3种贴图为空时，跳转到贴图选择界面
			if(paster3==null || pasterImage3.getVisibility()!=View.VISIBLE){
				intent = new Intent(context,ChartletCamera3Activity.class);
				startActivity(intent);
			}
			else{
				hidePasters();
				paster3.enableEdit();
			}

			break;

		}
	}
	/**
	 * Sticker slot, 1 to 3, that the next pending sticker selection fills.
	 */
	int pasterIndex = 1;

	//是否为首次onResume
	boolean firstResume = true;

	/**
	 * Runs on each switch to the text tab. It focuses the input and wires the confirm, cancel,
	 * text-change and colour listeners; the colour bar gets the twelve colour resources c1 to c12.
	 */
	public void adjust_font(){
		
		//色彩选择滚动条
		SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar_color);

		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();

		finishEditText.setOnClickListener(new FontTextConfirmListener(this));
		overlayLayout.setOnClickListener(new FontCancelListener(this));
		editText.addTextChangedListener(new FontTextWatcher(this));
		seekBar.setOnSeekBarChangeListener(new FontColorSeekListener(this,
				new int[] { R.color.c1, R.color.c2, R.color.c3, R.color.c4,
				R.color.c5, R.color.c6, R.color.c7, R.color.c8,R.color.c9, R.color.c10, R.color.c11, R.color.c12 }));

	}

	public class FilterItemClickListener implements View.OnClickListener{

		int index;

		public FilterItemClickListener(int index){
			this.index = index;
		}
		@Override
		public void onClick(View v) {
			// currentFilterIndex is passed as the old index so the mark on the previous selection
			// can be cleared.
			dofilter(currentFilterIndex,index);
		}

	}

	/**
	 * Filter position currently applied; 0 is the original image.
	 */
	int currentFilterIndex = 0;
	
	//点击滤镜触发的方法
	public void dofilter(int old,int current){
		// Selecting the current filter again does nothing. Going from 0 to 3, for example, sets
		// item 0's mark to ch1, sets item 3's mark to ch1ed and loads the tone curve from
		// array_filter_file_name[2].
		if(old!=current){
			System.gc();
			currentFilterIndex = current;
			((ImageView)findViewById(Utils.array_filter_img_select_status[old])).setImageResource(R.drawable.ch1);
			((ImageView)findViewById(Utils.array_filter_img_select_status[current])).setImageResource(R.drawable.ch1ed);
			
			//如果选择为原图状态时
			if(current==0){
				// A plain GPUImageFilter renders the image unchanged.
				gpuImageView.setFilter(new GPUImageFilter());
				gpuImageView.requestRender();
			}else{
				try {
					toneCurveFilter = new GPUImageToneCurveFilter();
					toneCurveFilter.setFromCurveFileInputStream(
							getAssets().open(Utils.array_filter_file_name[current-1])); //获取滤镜色彩
				} catch (IOException e) {
					e.printStackTrace();
				}
				gpuImageView.setFilter(toneCurveFilter);
				gpuImageView.requestRender();
			}
		}
	}

	public void myDialog(String title,String msg){

		// The message view is hidden, so only the title shows; the button with id Button_cancleok
		// gets the finish listener and Button_closeok gets the dismiss listener.
		alertDialog = new Dialog(CarmerFilterActivity.this, R.style.msg_dialog);
		alertDialog.setContentView(R.layout.dialog_alertmsg);
		alertDialog.show();
		TextView titleText = (TextView) alertDialog.findViewById(R.id.msg_title);
		TextView messageText = (TextView) alertDialog.findViewById(R.id.msg_msg);
		messageText.setVisibility(View.GONE);											//隐藏内部
		titleText.setText(title);	
		messageText.setText(msg);
		Button cancelButton = (Button) alertDialog.findViewById(R.id.Button_closeok);
		Button confirmButton = (Button) alertDialog.findViewById(R.id.Button_cancleok);
		confirmButton.setOnClickListener(new FinishDialogConfirmListener(this));
		cancelButton.setOnClickListener(new DialogDismissListener(this));
	}
	/**
	 * Kept in a field so the dialog can be reached outside myDialog.
	 */
	public Dialog alertDialog;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The content view is replaced before the bitmaps and the edge image's resources are
		// released.
		setContentView(R.layout.view_null);
		System.gc();
		SM.clearBitmap(capturedBitmap);
		SM.clearBitmap(finalBitmap);																//释放掉截图回收
		SM.releaseImageViewResource(targetImage);
	}

	/**
	 * capturedBitmap is the rendered frame, possibly merged with the overlay; finalBitmap is the
	 * scaled crop that is saved.
	 */
	Bitmap capturedBitmap;
	Bitmap finalBitmap;

	/**
	 * Edge view that shows the stored left photo; it stays null when isCreateLeft is true.
	 */
	ImageView targetImage = null;

	
	//显示调节窗口
	public void doComparison(int n){

		// Replaces any earlier adjustment panel with a new one and applies a fresh filter of kind
		// n, which takes the place of whatever filter the view had, including a tone curve.
		editLayout.removeAllViews();

		final View carmerFilterEditorLayout = LayoutInflater.from(this).inflate(R.layout.view_comparison, null,false);

		TextView cancelText = (TextView) carmerFilterEditorLayout
				.findViewById(R.id.tv_do_cancle_comparison);
		TextView okText = (TextView) carmerFilterEditorLayout
				.findViewById(R.id.tv_do_ok_comparison);
		TextView filterNameText = (TextView)carmerFilterEditorLayout.findViewById(R.id.txt_filter_name);
		SeekBar seekBar = (SeekBar) carmerFilterEditorLayout.findViewById(R.id.seekBar1_comparison);
		// The filter in use before the adjustment is handed to the cancel listener.
		GPUImageFilter previousFilter = gpuImageView.getFilter();

		String filterNameString = "";

		// An n outside 0 to 3 leaves the name empty and reuses the last comparisonFilter.
		switch (n) {
		case 0:
			filterNameString = "亮度";
			comparisonFilter = new GPUImageBrightnessFilter();
			break;
		case 1:
			filterNameString = "色调";
			comparisonFilter = new GPUImageHueFilter();
			break;
		case 2:
			filterNameString = "饱和";
			comparisonFilter = new GPUImageSaturationFilter();
			break;
		case 3:
			filterNameString = "对比度";
			comparisonFilter = new GPUImageContrastFilter();
			break;

		default:
			break;
		}

		filterNameText.setText(filterNameString);

		gpuImageView.setFilter(comparisonFilter);

		// The adjuster wraps the new filter; the seek bar listener is given this activity and
		// reaches the adjuster through the public field.
		filterAdjuster = new GPUImageFilterTools.FilterAdjuster(comparisonFilter);					//设置滑条

		cancelText.setOnClickListener(new FilterSelectClickListener(this,previousFilter));

		okText.setOnClickListener(new FilterShowClickListener(this));

		seekBar.setOnSeekBarChangeListener(new FilterSeekBarListener(this));

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParams.weight = 1.0f;
		carmerFilterEditorLayout.setLayoutParams(layoutParams);

		editLayout.addView(carmerFilterEditorLayout);

		// The filter list is hidden while the adjustment panel is shown.
		filterBottomLayout.setVisibility(View.GONE);
		editLayout.setVisibility(View.VISIBLE);

	}
	/**
	 * Adjuster for the current adjustment filter, replaced on each doComparison call.
	 */
	public GPUImageFilterTools.FilterAdjuster filterAdjuster;

	GPUImageToneCurveFilter toneCurveFilter;			//滤镜
	GPUImageFilter comparisonFilter;						//对比度滤镜

	/**
	 * Turns editing off for every sticker slot that exists and skips slots that are null.
	 */
	void hidePasters(){

		if(paster1!=null){

			paster1.disableEdit();
		}
		if(paster2!=null){

			paster2.disableEdit();
		}
		if(paster3!=null){

			paster3.disableEdit();
		}

	}

}
