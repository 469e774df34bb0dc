/*
 * Builds one sticker overlay and keeps it inside one half of a square canvas. It inflates a
 * container, adds it to the given RelativeLayout, and picks the half from the IS_CREATE_LEFT and
 * TYPE extras of the activity's intent. The constructor loads the image into both the sticker and
 * the caller's slotImage. It then sets PasterDeleteClickListener, PasterTouchListener on the
 * rotate button, and an OnTouchListener4Img sized to the half on the sticker. enableEdit and
 * disableEdit switch the sticker between editing and fixed states. The angle and distance helpers
 * convert raw screen touches to coordinates local to the half before measuring.
 */
package com.qh.half.activity.camera;

import android.app.Activity;
import android.content.Context;
import android.plus.ImageLoadUtil;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qh.imin.R;

import unnamed.PasterDeleteClickListener;
import unnamed.PasterTouchListener;
import unnamed.PasterShowClickListener;

public class InitFilterPaster {
	private ImageView pasterImage;//要编辑的贴纸
	private FrameLayout moveLayout;//移动的跟旋转的父布局
	private ImageView deleteImage;//删除
	private ImageView rotateImage;//贴纸自定义的那个按钮
	private NoRefreshLinLayout container;//整个贴纸的父布局

	/**
	 * Set and read only through the setters and static helpers; no method in this class uses them
	 * itself.
	 */
	private float fontRadius = 0f;
	private float fontAngle = 0f;
	OnTouchListener4Img touchListener;//贴纸的监听
	Context context;//上下文

	/**
	 * In pixels. Every half of the square canvas is screenWidth/2 along one axis and screenWidth
	 * along the other.
	 */
	private int screenWidth;//整个屏幕的宽度，因为是方形，以此做高和宽
	boolean createLeft = true;//拼接的左图还是右图
	int shapeType = 0;//形 0--右 1--下  2--左  3--上
	/**
	 * The constructor replaces these with SM.dip2px of the values; nothing else in this class
	 * reads them.
	 */
	public int defaultWidth = 60;//默认的宽
	public int defaultHeight = 150;//默认长

	/**
	 * 构造方法，初始化数据
	 * @param context 上下文
	 * @param layout_font_paster_root 主要是Activity传过来的根对象，主要是要在这个对象上添加贴纸
	 * @param url 贴纸加载进来是一个url
	 * @param slotImage 一旦创建了一个贴纸，就用这个slotImage，是parterImage的载体部分重要作用在于加载url还有选中状态的清除
	 */
	InitFilterPaster(Context context, RelativeLayout layout_font_paster_root,
			final String url,final ImageView slotImage) {

		this.context = context;
		// context must be an Activity, or the cast fails. Missing extras default to the left-photo
		// step and side 0.
		createLeft = ((Activity)context).getIntent().getBooleanExtra("IS_CREATE_LEFT", true);
		shapeType = ((Activity)context).getIntent().getIntExtra("TYPE", 0);

		//设置默认的宽和长
		screenWidth=SM.getScreenWidth((Activity) context);
        defaultWidth = SM.dip2px(context, defaultWidth);
        defaultHeight = SM.dip2px(context, defaultHeight);

        //填充view
		this.container = (NoRefreshLinLayout) LayoutInflater.from(context).inflate(R.layout.view_init_filter_paster, null);
		// MATCH_PARENT for width and height, so the container fills the root until the switch
		// below overrides one dimension.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		this.container.setLayoutParams(params);

		//加载子控件
		this.moveLayout = (FrameLayout) container.findViewById(R.id.layout_font_move);
		this.pasterImage = (ImageView) container.findViewById(R.id.img_paster);
		this.deleteImage = (ImageView) container.findViewById(R.id.img_font_gone);
		this.rotateImage = (ImageView) container.findViewById(R.id.img_font_roate);

		//这个是最主要的._.!,重要的是有些属性是在xml配置不来的
		layout_font_paster_root.addView(this.container);

		ImageLoadUtil.show(context, url, pasterImage);
		// slotImage shows the same image and is made visible. It is also handed to the delete
		// listener.
		ImageLoadUtil.show(context, url, slotImage);
		slotImage.setVisibility(View.VISIBLE);
		//改变删除button的监听，所传参数有主要布局，还有这个假图
		this.deleteImage.setOnClickListener(new PasterDeleteClickListener(this, layout_font_paster_root, slotImage));

		//设置旋转按钮的监听
		this.rotateImage.setOnTouchListener(new PasterTouchListener(this));
		// This cast only holds after addView, because the RelativeLayout converts the LinearLayout
		// params into its own params type.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)container.getLayoutParams();

		//方向旋转，看是拼左图还是右图，const就一个shapeType，应该使用枚举-。-
		if (createLeft){  //拼左图
			switch (shapeType){
				case 0 :
					this.touchListener = new OnTouchListener4Img(screenWidth/2,  screenWidth,  moveLayout,container);
					lp.width = screenWidth/2;
					lp.setMargins(0, 0, screenWidth/2, 0);
					container.setLayoutParams(lp);
					break;
				case 1:
					this.touchListener = new OnTouchListener4Img(screenWidth,  screenWidth/2,  moveLayout,container);
					lp.height = screenWidth/2;
					lp.setMargins( 0, 0, 0, screenWidth/2);
					container.setLayoutParams(lp);
					break;
				case 2:
					this.touchListener = new OnTouchListener4Img(screenWidth/2,  screenWidth,  moveLayout,container);
					lp.width = screenWidth/2;
					lp.setMargins(screenWidth/2, 0, 0, 0);
					container.setLayoutParams(lp);
					break;
				case 3:
					this.touchListener = new OnTouchListener4Img(screenWidth,  screenWidth/2,  moveLayout,container);
					lp.height = screenWidth/2;
					lp.setMargins( 0, screenWidth/2, 0, 0);
					container.setLayoutParams(lp);
					break;
			}
		}else {//拼右图
			// The right-photo step uses the opposite half for each TYPE: 0 is the right half, 1
			// the bottom, 2 the left and 3 the top. These must stay in step with the shifts in
			// toLocalX and toLocalY.
			switch (shapeType){
				case 0 :
					this.touchListener = new OnTouchListener4Img(screenWidth/2,  screenWidth,  moveLayout,container);
					System.out.println("拼右图");
					lp.width = screenWidth/2;
					lp.setMargins(screenWidth/2, 0, 0, 0);
					container.setLayoutParams(lp);
					break;
				case 1:
					this.touchListener = new OnTouchListener4Img(screenWidth,  screenWidth/2,  moveLayout,container);
					lp.height = screenWidth/2;
					lp.setMargins( 0, screenWidth/2, 0, 0);
					container.setLayoutParams(lp);
					break;
				case 2:
					this.touchListener = new OnTouchListener4Img(screenWidth/2,  screenWidth,  moveLayout,container);
					lp.width = screenWidth/2;
					lp.setMargins(0, 0, screenWidth/2, 0);
					container.setLayoutParams(lp);
					break;
				case 3:
					this.touchListener = new OnTouchListener4Img(screenWidth,  screenWidth/2,  moveLayout,container);
					lp.height = screenWidth/2;
					lp.setMargins( 0, 0, 0, screenWidth/2);
					container.setLayoutParams(lp);
					break;
			}
		}

		this.pasterImage.setOnTouchListener(touchListener);
	}

	public NoRefreshLinLayout getNoRefreshLinLayout_font() {
		return container;
	}

	public void setNoRefreshLinLayout_font(NoRefreshLinLayout container) {
		this.container = container;
	}

	public FrameLayout getLayout_font_move() {
		return moveLayout;
	}

	public void setLayout_font_move(FrameLayout layoutFontMove) {
		moveLayout = layoutFontMove;
	}

	public ImageView getImg_font_gone() {
		return deleteImage;
	}

	public void setImg_font_gone(ImageView imgFontGone) {
		deleteImage = imgFontGone;
	}

	public ImageView getImg_font_roate() {
		return rotateImage;
	}

	public void setImg_font_roate(ImageView imgFontRoate) {
		rotateImage = imgFontRoate;
	}

	public float getFont_radius() {
		return fontRadius;
	}

	public void setFont_radius(float font_radius) {
		fontRadius = font_radius;
	}

	public float getFont_angle_with_right_bottom() {
		return fontAngle;
	}

	public void setFont_angle_with_right_bottom(float font_angle_with_right_bottom) {
		fontAngle = font_angle_with_right_bottom;
	}

	public ImageView getImg_paster() {
		return pasterImage;
	}

	public void setImg_paster(ImageView pasterImage) {
		this.pasterImage = pasterImage;
	}

	public static FrameLayout getMoveLayout(InitFilterPaster paster) {
		return paster.getLayout_font_move();
	}

	public static float getFontRadius(InitFilterPaster paster) {
		return paster.getFont_radius();
	}

	public static float getFontAngle(InitFilterPaster paster) {
		return paster.getFont_angle_with_right_bottom();
	}

	public static ImageView getDeleteImage(InitFilterPaster paster) {
		return paster.getImg_font_gone();
	}

	public static ImageView getPasterImage(InitFilterPaster paster) {
		return paster.getImg_paster();
	}

	public static NoRefreshLinLayout getContainer(InitFilterPaster paster) {
		return paster.getNoRefreshLinLayout_font();
	}

	public static void setFontAngle(InitFilterPaster paster, float angle) {
		paster.setFont_angle_with_right_bottom(angle);
	}

	public static void setFontRadius(InitFilterPaster paster, float radius) {
		paster.setFont_radius(radius);
	}

	/**
	 * 释放状态，就是可以编辑的状态，增加一些监听。
	 */
	void enableEdit() {
		// Each call creates a new PasterShowClickListener and attaches the stored touchListener
		// again. The container has no click listener until the first call. moveLayout is made
		// visible here, although disableEdit never hides it.
		container.setNoIntercept(false);
		container.setOnClickListener(new PasterShowClickListener(this));
		pasterImage.setOnTouchListener(touchListener);
		moveLayout.setVisibility(View.VISIBLE);
		pasterImage.setBackgroundResource(R.drawable.shape_edit_font_bg);
		deleteImage.setVisibility(View.VISIBLE);
		rotateImage.setVisibility(View.VISIBLE);
	}

	/**
	 * 不可以编辑的状态
	 */
	void disableEdit() {
		// Clears the container click listener and the sticker touch listener, and removes the edit
		// background. It also takes any touch listener off moveLayout, and enableEdit does not put
		// that one back.
		container.setNoIntercept(true);
		container.setOnClickListener(null);
		pasterImage.setOnTouchListener(null);
		pasterImage.setBackgroundResource(R.drawable.btn_null);
		deleteImage.setVisibility(View.GONE);
		rotateImage.setVisibility(View.GONE);
		moveLayout.setOnTouchListener(null);
	}

	// 获取与中心点的角度
	public static float getAngleFromCenter(InitFilterPaster paster, MotionEvent event, int rootWidth,
			int rootHeight) {
		return paster.angleFromCenter(event, rootWidth, rootHeight);
	}

	private float angleFromCenter(MotionEvent event, int width, int height) {
		// width and height are used as the reference point's local x and y, not as sizes. For
		// example, touch (300, 200) against (270, 540) gives dx 30 and dy -340, about -85 degrees.
		// Results lie between -180 and 180 and are negative above the point, because screen y
		// grows downward.
		double dx = toLocalX(event.getRawX()) - width;
		double dy = toLocalY(event.getRawY()) - height;
		double radians = Math.atan2(dy, dx);
		return (float) Math.toDegrees(radians);
	}

	// 获取与中心点的距离
	public static float getDistanceFromCenter(InitFilterPaster paster, MotionEvent event, int rootWidth,
			int rootHeight) {
		return paster.distanceFromCenter(event, rootWidth, rootHeight);
	}

	private float distanceFromCenter(MotionEvent event, int width, int height) {
		// Uses the same local conversion as angleFromCenter; the example there gives the square
		// root of 30*30 + 340*340, about 341.3.
		double x = toLocalX(event.getRawX());
		double y = toLocalY(event.getRawY());
		return (float) Math.sqrt(Math.abs((x - width) * (x - width) + (y - height)
				* (y - height)));
	}

	// 转换成真实的X
	double toLocalX(float rawX) {
		// Only layouts that put the container in the right half shift X: left-photo TYPE 2 and
		// right-photo TYPE 0. With screenWidth 1080, rawX 800 becomes 260 in those layouts and
		// stays 800 otherwise.
		if (createLeft) {
			switch (shapeType) {
				case 2:
					rawX -= screenWidth/2;
					break;
			}
		}else{
			switch (shapeType) {
				case 0:
					rawX -= screenWidth/2;
					break;
			}
		}

		return rawX;
	}

	// 转换成真实的Y
	double toLocalY(float rawY) {
		// A fixed 25 is always subtracted. The bottom-half layouts, left-photo TYPE 3 and
		// right-photo TYPE 1, also subtract screenWidth/2. With screenWidth 1080, rawY 800 becomes
		// 235 there and 775 otherwise.
		float y = rawY - 25;
		if (createLeft) {
			switch (shapeType) {
				case 3:
					y -= screenWidth/2;
					break;
			}
		}else{
			switch (shapeType) {
				case 1:
					y -= screenWidth/2;
					break;
			}
		}

		return y;
	}

}
