/*
 * Covers the filter screen that follows the shape screen: tone curves and adjustments through
 * GPUImage filters, and the editable text overlay. It also covers fonts and stickers that are
 * picked on other screens and handed back through SM preferences. startFilter puts a 200x200
 * bitmap in ImageCache and builds the screen with the extras the shape screen passes. The filter
 * screen picks up a choice made elsewhere on resume, which the tests bring about with
 * pause().resume(). The save path is checked with GL rendering absent, by interrupting the test
 * thread while the capture blocks.
 */
package com.qh.half.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Bitmap;
import android.plus.*;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.qh.half.HostRule;
import com.qh.half.activity.camera.CarmerFilterActivity;
import com.qh.half.activity.camera3.*;
import com.qh.imin.R;

import jp.co.cyberagent.android.gpuimage.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
	@Rule public HostRule host = new HostRule();

	/** The filter screen as ChoosePicShapeActivity starts it: the picture in ImageCache, the side and shape as extras. */
	private ActivityController<CarmerFilterActivity> startFilter() {
		// The bitmap is put in before setup, so it is already there when the screen is created.
		ImageCache.getInstance().put("LEFT_PIC", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
		Intent i = new Intent(host.context, CarmerFilterActivity.class).putExtra("IS_CREATE_LEFT", true).putExtra("TYPE", 0);
		return Robolectric.buildActivity(CarmerFilterActivity.class, i).setup();
	}

	@Test
	public void tonesAdjustsAndWritesText() {
		CarmerFilterActivity a = startFilter().get();
		a.findViewById(R.id.ly_he3).performClick();
		// Tapping a tone entry sets a tone-curve filter on the GPUImageView and swaps that entry's
		// thumbnail to the selected drawable ch1ed.
		assertTrue(CarmerFilterActivity.getGpuImageView(a).getFilter() instanceof GPUImageToneCurveFilter);
		assertEquals(R.drawable.ch1ed, shadowOf(((ImageView) a.findViewById(R.id.img_he3)).getDrawable()).getCreatedFromResId());
		a.findViewById(R.id.ly_he25).performClick();
		// The last chosen curve is kept, so that cancelling an adjustment can later be checked to
		// restore this very object.
		GPUImageToneCurveFilter curve = (GPUImageToneCurveFilter) CarmerFilterActivity.getGpuImageView(a).getFilter();

		a.findViewById(R.id.layout_tab_02).performClick();
		a.findViewById(R.id.ly_light).performClick();
		assertEquals("亮度", ((TextView) a.findViewById(R.id.txt_filter_name)).getText().toString());
		((SeekBar) a.findViewById(R.id.seekBar1_comparison)).setProgress(60);
		GPUImageBrightnessFilter light = (GPUImageBrightnessFilter) CarmerFilterActivity.getGpuImageView(a).getFilter();
		// Progress 60 gives a brightness of 0.2, read by reflection from the filter's private
		// field mBrightness.
		assertEquals(0.2f, (Float) ReflectionHelpers.getField(light, "mBrightness"), 0.001f);
		((SeekBar) a.findViewById(R.id.seekBar1_comparison)).setProgress(90); // outside 26..74: left as it is
		assertEquals(0.2f, (Float) ReflectionHelpers.getField(light, "mBrightness"), 0.001f);
		a.findViewById(R.id.tv_do_cancle_comparison).performClick();
		// Cancel puts back the same tone-curve object chosen before, not a new one, hence
		// assertSame.
		assertSame(curve, CarmerFilterActivity.getGpuImageView(a).getFilter());
		a.findViewById(R.id.ly_comparison).performClick();
		assertEquals("对比度", ((TextView) a.findViewById(R.id.txt_filter_name)).getText().toString());
		a.findViewById(R.id.tv_do_ok_comparison).performClick();
		// Confirming the contrast adjustment brings the filter bottom bar back.
		assertEquals(View.VISIBLE, a.findViewById(R.id.ly_filter_bottomn).getVisibility());

		a.findViewById(R.id.layout_tab_03).performClick();
		// The overlay's TextView is taken from txtInitializer before editing, so the colour and
		// text changes can be checked on it.
		TextView text = a.txtInitializer.getTxt_my_font();
		EditText edit = (EditText) a.findViewById(R.id.edit);
		edit.setText("半边天");
		// The counter shows the characters typed against a limit of 10, so three characters give
		// 3/10.
		assertEquals("3/10", ((TextView) a.findViewById(R.id.font_length)).getText().toString());
		((SeekBar) a.findViewById(R.id.seekBar_color)).setProgress(3);
		// Progress 3 on the colour bar gives the resource colour c4.
		assertEquals(a.getResources().getColor(R.color.c4), text.getCurrentTextColor());
		a.findViewById(R.id.txt_finish_eidt).performClick();
		assertEquals("半边天", text.getText().toString());
		edit.setText("  "); // blank text: the prompt comes back
		a.findViewById(R.id.txt_finish_eidt).performClick();
		assertEquals(a.getString(R.string.goto_edit_font), text.getText().toString());
		// GL never renders here: the capture waits in vain until given up, and the failed save is told
		Thread main = Thread.currentThread();
		// The interrupt has to come from a second thread because the submit click blocks the test
		// thread. The empty catch lets that thread go on to the interrupt if its sleep is cut
		// short.
		new Thread(() -> { try { Thread.sleep(300); } catch (InterruptedException e) { } main.interrupt(); }).start();
		a.findViewById(R.id.img_submit).performClick();
		assertEquals("抱歉，保存图片失败", ShadowToast.getTextOfLatestToast());
		// After a failed save the screen stays open.
		assertFalse(a.isFinishing());
	}

	@Test
	public void textAndStickerFollowTheFinger() {
		ActivityController<CarmerFilterActivity> c = startFilter();
		CarmerFilterActivity a = c.get();
		HostRule.finger(a, a.findViewById(R.id.layout_tab_03), 0, 0);
		TextView text = a.txtInitializer.getTxt_my_font();
		HostRule.finger(a, text, 0, 0);
		// Tapping the text opens the edit box and the overlay together.
		assertEquals(View.VISIBLE, a.findViewById(R.id.ly_eidt_font).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.layout_overlay).getVisibility());
		((EditText) a.findViewById(R.id.edit)).setText("半边");
		HostRule.finger(a, a.findViewById(R.id.txt_finish_eidt), 0, 0);
		assertEquals("半边", text.getText().toString());
		View move = a.txtInitializer.getLayout_font_move();
		int left = move.getLeft(), top = move.getTop();
		// A finger moved by (20, 30) moves the overlay's left and top by exactly that much.
		HostRule.finger(a, text, 20, 30);
		assertEquals(left + 20, move.getLeft());
		assertEquals(top + 30, move.getTop());
		HostRule.finger(a, text, -1000, 0); // stopped at the photo's edge: half of it beyond
		// The left edge stops at minus half the overlay's width, so a 200-wide overlay stops at
		// -100 however far the drag goes.
		assertEquals(-move.getWidth() / 2, move.getLeft());
		// Dragging the rotate handle by (-40, 40) turns the overlay; only a non-zero rotation is
		// checked.
		HostRule.finger(a, a.txtInitializer.getImg_font_roate(), -40, 40);
		assertNotEquals(0f, move.getRotation(), 0.1f);

		// a sticker from the chooser, as ChartletCamera3Activity leaves it
		HostRule.finger(a, a.findViewById(R.id.layout_tab_04), 0, 0);
		HostRule.finger(a, a.findViewById(R.id.layout_paster_01), 0, 0);
		// The sticker is handed over under select_paster, and pause().resume() makes the screen
		// read it. Idling the main looper lets the posted work finish before the views are read.
		SM.spSaveString(a, "select_paster", host.server.root() + "res/yellow.png");
		c.pause().resume();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		ViewGroup root = (ViewGroup) a.findViewById(R.id.layout_save_font_and_paster);
		// The newest sticker is the last child of layout_save_font_and_paster, and its movable
		// layout is found by id inside it.
		ViewGroup sticker = (ViewGroup) root.getChildAt(root.getChildCount() - 1).findViewById(R.id.layout_font_move);
		left = sticker.getLeft();
		top = sticker.getTop();
		HostRule.finger(a, sticker.findViewById(R.id.img_paster), -15, 25);
		// The sticker follows the finger one to one, as the text did.
		assertEquals(left - 15, sticker.getLeft());
		assertEquals(top + 25, sticker.getTop());
		HostRule.finger(a, sticker.findViewById(R.id.img_font_roate), -40, 40);
		assertNotEquals(0f, sticker.getRotation(), 0.1f);
	}

	@Test
	public void downloadsFontAndPicksSticker() {
		ActivityController<CarmerFilterActivity> c = startFilter();
		CarmerFilterActivity a = c.get();
		a.findViewById(R.id.layout_tab_03).performClick();
		a.findViewById(R.id.txt_select_font).performClick();
		assertEquals(FontCameraActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The file is deleted first, so the first entry shows as not yet downloaded and a tap
		// leads to the download dialog.
		new java.io.File("/sdcard/yiban/font/E_Sans.tff").delete();
		// The font list is built separately, because the shadow only records the start.
		FontCameraActivity fonts = Robolectric.buildActivity(FontCameraActivity.class).setup().get();
		ListView list = fonts.listView;
		assertTrue(HostRule.waitFor(() -> list.getAdapter().getCount() >= 2));
		list.getAdapter().getView(0, null, list).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(HostRule.waitFor(() -> "下载成功到/sdcard/yiban/font/".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("已下载", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt)).getText().toString().trim());
		// A second tap on a downloaded font finishes the list and stores the font's path under
		// select_font.
		list.getAdapter().getView(0, null, list).performClick();
		assertTrue(fonts.isFinishing());
		assertEquals("/sdcard/yiban/font/E_Sans.tff", SM.spLoadString(a, "select_font"));
		c.pause().resume();
		// On resume the screen takes the font: select_font is reset to no_value and the font
		// appears in layout_font_downloaded.
		assertEquals("no_value", SM.spLoadString(a, "select_font"));
		assertTrue(((LinearLayout) a.findViewById(R.id.layout_font_downloaded)).getChildCount() > 0);

		a.findViewById(R.id.layout_tab_04).performClick();
		a.findViewById(R.id.layout_paster_02).performClick();
		assertEquals(ChartletCamera3Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		ChartletCamera3Activity stickers = Robolectric.buildActivity(ChartletCamera3Activity.class).setup().get();
		GridView grid = stickers.gridView;
		// the first category and its first group come up by themselves
		assertTrue(HostRule.waitFor(() -> stickers.typeViews.size() == 2 && grid.getAdapter().getCount() == 2));
		// Choosing the second group narrows the grid from two stickers to one.
		stickers.sortViews.get(1).performClick();
		assertTrue(HostRule.waitFor(() -> grid.getAdapter().getCount() == 1));
		grid.getAdapter().getView(0, null, grid).performClick();
		// Use in the preview dialog finishes the chooser and stores the sticker's address under
		// select_paster.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_use).performClick();
		assertTrue(stickers.isFinishing());
		assertTrue(SM.spLoadString(a, "select_paster").endsWith("/res/yellow.png"));
		c.pause().resume();
		// After resume the chosen sticker shows in the second slot.
		assertEquals(View.VISIBLE, a.findViewById(R.id.img_paster_02).getVisibility());
		ChartletCamera3Activity again = Robolectric.buildActivity(ChartletCamera3Activity.class).setup().get();
		again.findViewById(R.id.img_charllet_me).performClick();
		// A new chooser lists the used sticker first under img_charllet_me.
		assertEquals("黄星", again.adapter.getData().get(0).getName());
	}
}
