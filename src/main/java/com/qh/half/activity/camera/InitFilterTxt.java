/*
 * Builds one editable text label overlay and keeps it inside one half of a square canvas. It
 * inflates a container, adds it to the given RelativeLayout, and picks the half from the
 * IS_CREATE_LEFT and TYPE extras of the activity's intent. The constructor sets
 * TxtHideClickListener on the delete button, TxtShowClickListener on the container,
 * TxtTouchListener on the rotate button, and an OnTouchListener4Txt sized to the half on the text.
 * enableEdit and disableEdit switch editing on and off, and disableEdit hides a label that still
 * shows the goto_edit_font prompt. The helpers measure touches in coordinates local to the half.
 */
package com.qh.half.activity.camera;

import android.app.Activity;
import android.content.Context;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.imin.R;

import unnamed.TxtHideClickListener;
import unnamed.TxtShowClickListener;
import unnamed.TxtTouchListener;

public class InitFilterTxt {
	private TextView myFontText;
	private FrameLayout moveLayout;
	private ImageView deleteImage;
	private ImageView rotateImage;
	private NoRefreshLinLayout container;

	/**
	 * Starts at 14 and is only stored; no code in this class applies it to myFontText.
	 */
	private float fontSize = 14;
	/**
	 * fontRadius and fontAngle are set and read only through the setters and static helpers.
	 */
	private float fontRadius = 0f;
	private float fontAngle = 0f;
	OnTouchListener4Txt touchListener;
	Context context;

	/**
	 * In pixels; every half of the square canvas is screenWidth/2 along one axis.
	 */
	private int screenWidth;
	boolean createLeft = true;  //是否是拼左图
	int shapeType = 0;  //形 0--右 1--下  2--左  3--上
	
	InitFilterTxt(Context context,RelativeLayout rootLay) {
		this.context=context;
		// context must be an Activity, or the cast fails. Missing extras default to the left-photo
		// step and side 0.
		createLeft = ((Activity)context).getIntent().getBooleanExtra("IS_CREATE_LEFT", true);
		shapeType = ((Activity)context).getIntent().getIntExtra("TYPE", 0);
		screenWidth=SM.getScreenWidth((Activity) context);
		this.container = (NoRefreshLinLayout) LayoutInflater.from(context)
				.inflate(R.layout.view_init_filter_txt, null);
		// addView below converts these params to RelativeLayout.LayoutParams, which the cast after
		// the listeners relies on.
		LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		this.container.setLayoutParams(layoutParams);
		this.moveLayout = (FrameLayout) container.findViewById(R.id.layout_font_move);
		this.deleteImage = (ImageView) container.findViewById(R.id.img_font_gone);
		this.rotateImage = (ImageView) container.findViewById(R.id.img_font_roate);
		this.myFontText = (TextView) container.findViewById(R.id.txt_my_font);

		rootLay.addView(this.container);

		this.deleteImage.setOnClickListener(new TxtHideClickListener(this));
		// Unlike the sticker, the container can be clicked as soon as it is built, before any
		// enableEdit call.
		this.container.setOnClickListener(new TxtShowClickListener(this));
		this.rotateImage.setOnTouchListener(new TxtTouchListener(this));
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)container.getLayoutParams();

		// Each case halves one dimension and sets one margin to the other half. With screenWidth
		// 720, left-photo TYPE 2 gives width 360 and left margin 360, which is the right half, and
		// the touch listener gets bounds 360 by 720. A TYPE outside 0 to 3 leaves touchListener
		// null and the params full size.
		if (createLeft){  //拼左图
			switch (shapeType){
				case 0 :
					this.touchListener = new OnTouchListener4Txt(screenWidth/2,  screenWidth,  moveLayout,container);
					lp.width = screenWidth/2;
					lp.setMargins(0, 0, screenWidth/2, 0);
					container.setLayoutParams(lp);
					break;
				case 1:
					this.touchListener = new OnTouchListener4Txt(screenWidth,  screenWidth/2,  moveLayout,container);
					lp.height = screenWidth/2;
					lp.setMargins( 0, 0, 0, screenWidth/2);
					container.setLayoutParams(lp);
					break;
				case 2:
					this.touchListener = new OnTouchListener4Txt(screenWidth/2,  screenWidth,  moveLayout,container);
					lp.width = screenWidth/2;
					lp.setMargins(screenWidth/2, 0, 0, 0);
					container.setLayoutParams(lp);
					break;
				case 3:
					this.touchListener = new OnTouchListener4Txt(screenWidth,  screenWidth/2,  moveLayout,container);
					lp.height = screenWidth/2;
					lp.setMargins( 0, screenWidth/2, 0, 0);
					container.setLayoutParams(lp);
					break;
			}
		}else {
			// Each TYPE uses the opposite half here; for example, TYPE 2 with screenWidth 720 puts
			// a right margin of 360 on the left half. toLocalX and toLocalY must shift for exactly
			// the right-half and bottom-half cases set here.
			switch (shapeType){
				case 0 :
					this.touchListener = new OnTouchListener4Txt(screenWidth/2,  screenWidth,  moveLayout,container);
					System.out.println("拼右图");
					lp.width = screenWidth/2;
					lp.setMargins(screenWidth/2, 0, 0, 0);
					container.setLayoutParams(lp);
					break;
				case 1:
					this.touchListener = new OnTouchListener4Txt(screenWidth,  screenWidth/2,  moveLayout,container);
					lp.height = screenWidth/2;
					lp.setMargins( 0, screenWidth/2, 0, 0);
					container.setLayoutParams(lp);
					break;
				case 2:
					this.touchListener = new OnTouchListener4Txt(screenWidth/2,  screenWidth,  moveLayout,container);
					lp.width = screenWidth/2;
					lp.setMargins(0, 0, screenWidth/2, 0);
					container.setLayoutParams(lp);
					break;
				case 3:
					this.touchListener = new OnTouchListener4Txt(screenWidth,  screenWidth/2,  moveLayout,container);
					lp.height = screenWidth/2;
					lp.setMargins( 0, 0, 0, screenWidth/2);
					container.setLayoutParams(lp);
					break;
			}
		}
		this.myFontText.setOnTouchListener(touchListener);
	}

	public NoRefreshLinLayout getNoRefreshLinLayout_font() {
		return container;
	}

	public void setNoRefreshLinLayout_font(NoRefreshLinLayout noRefreshLinLayout_font) {
		this.container = noRefreshLinLayout_font;
	}

	public FrameLayout getLayout_font_move() {
		return moveLayout;
	}

	public void setLayout_font_move(FrameLayout layout_font_move) {
		this.moveLayout = layout_font_move;
	}

	public ImageView getImg_font_gone() {
		return deleteImage;
	}

	public void setImg_font_gone(ImageView img_font_gone) {
		this.deleteImage = img_font_gone;
	}

	public ImageView getImg_font_roate() {
		return rotateImage;
	}

	public void setImg_font_roate(ImageView img_font_roate) {
		this.rotateImage = img_font_roate;
	}

	public TextView getTxt_my_font() {
		return myFontText;
	}

	public void setTxt_my_font(TextView txt_my_font) {
		this.myFontText = txt_my_font;
	}

	public float getFont_size() {
		return fontSize;
	}

	public void setFont_size(float font_size) {
		fontSize = font_size;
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

	public static FrameLayout getMoveLayout(InitFilterTxt textItem) {
		return textItem.getLayout_font_move();
	}

	public static TextView getMyFontText(InitFilterTxt textItem) {
		return textItem.getTxt_my_font();
	}

	public static void setFontSize(InitFilterTxt textItem, float fontSize) {
		textItem.setFont_size(fontSize);
	}

	public static float getFontSize(InitFilterTxt textItem) {
		return textItem.getFont_size();
	}

	public static float getFontRadius(InitFilterTxt textItem) {
		return textItem.getFont_radius();
	}

	public static float getFontAngle(InitFilterTxt textItem) {
		return textItem.getFont_angle_with_right_bottom();
	}

	public static NoRefreshLinLayout getContainer(InitFilterTxt textItem) {
		return textItem.getNoRefreshLinLayout_font();
	}

	public static void setFontAngle(InitFilterTxt textItem, float angle) {
		textItem.setFont_angle_with_right_bottom(angle);
	}

	public static void setFontRadius(InitFilterTxt textItem,float radius){
		textItem.setFont_radius(radius);
	}

	/**
	 * Restores what disableEdit clears, with TxtShowClickListener on the container.
	 */
	void enableEdit() {
		container.setNoIntercept(false);
		container.setOnClickListener(new TxtShowClickListener(this));
		myFontText.setOnTouchListener(touchListener);
		// moveLayout has to be shown again because disableEdit hides it for a label that still
		// shows the prompt.
		moveLayout.setVisibility(View.VISIBLE);
		myFontText.setBackgroundResource(R.drawable.shape_edit_font_bg);
		deleteImage.setVisibility(View.VISIBLE);
		rotateImage.setVisibility(View.VISIBLE);
	}

	void disableEdit() {
		container.setNoIntercept(true);
		container.setOnClickListener(null);
		myFontText.setOnTouchListener(null);
		// A label whose trimmed text equals the goto_edit_font string is hidden completely, and
		// its background and buttons are left as they were. Any other text stays visible but loses
		// the edit background and the delete and rotate buttons.
		if (myFontText.getText().toString().trim().equals(context.getResources().getString(R.string.goto_edit_font))){
			moveLayout.setVisibility(View.GONE);
		}else {
			myFontText.setBackgroundResource(R.drawable.btn_null);
			deleteImage.setVisibility(View.GONE);
			rotateImage.setVisibility(View.GONE);
		}

		// Runs in both branches; enableEdit does not put a listener back on moveLayout.
		moveLayout.setOnTouchListener(null);
	}

	// 获取与中心点的角度
	public static float getAngleFromCenter(InitFilterTxt textItem, MotionEvent event, int rootWidth,
			int rootHeight) {
		return textItem.angleFromCenter(event, rootWidth, rootHeight);
	}

	private float angleFromCenter(MotionEvent event, int width, int height) {
		// width and height are used as the reference point's local x and y. For example, touch
		// (400, 115) against (360, 180) gives dx 40 and dy -65, about -58.4 degrees; negative
		// means above the point.
		double dx = toLocalX(event.getRawX()) - width;
		double dy = toLocalY(event.getRawY()) - height;
		double radians = Math.atan2(dy, dx);
		return (float) Math.toDegrees(radians);
	}

	// 获取与中心点的距离
	public static float getDistanceFromCenter(InitFilterTxt textItem, MotionEvent event, int rootWidth,
			int rootHeight) {
		return textItem.distanceFromCenter(event, rootWidth, rootHeight);
	}

	private float distanceFromCenter(MotionEvent event, int width, int height) {
		// The example above gives the square root of 40*40 + 65*65 = 5825, about 76.3.
		double x = toLocalX(event.getRawX());
		double y = toLocalY(event.getRawY());
		return (float) Math.sqrt(Math.abs((x - width) * (x - width) + (y - height)
				* (y - height)));
	}

	// 转换成真实的X
	double toLocalX(float rawX) {
		// Only the right-half layouts, left-photo TYPE 2 and right-photo TYPE 0, shift X. With
		// screenWidth 720, rawX 500 becomes 140 there and stays 500 otherwise.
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
		// A fixed 25 is always subtracted, and the bottom-half layouts also subtract
		// screenWidth/2. For right-photo TYPE 1 with screenWidth 720, rawY 500 becomes 475 and
		// then 115.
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
