/*
 * Drives the tag detail screen, starting it with a UtagData and search text the way the tag list
 * row does. It then checks paging of the grid, refresh, the camera button by login state, and the
 * toast for an unknown tag. With twelve posts in the tag, the first page holds ten, newest first,
 * and scrolling to the end loads the other two.
 */
package com.qh.half.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.plus.SM;
import android.view.View;
import android.widget.TextView;

import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.half.activity.v4.TagDetailsActivity_v4;
import com.qh.half.model.UtagData;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TagDetailsTest {
	@Rule public HostRule host = new HostRule();

	/** As the tag list row starts it: the tag and the search text. */
	private TagDetailsActivity_v4 start(String id, String name, String q) {
		// Only the id and name are set; every other UtagData field keeps its default.
		UtagData tag = new UtagData();
		tag.utag_id = id;
		tag.name = name;
		Intent intent = new Intent(host.context, TagDetailsActivity_v4.class).putExtra("utag_data", tag).putExtra("q", q);
		return Robolectric.buildActivity(TagDetailsActivity_v4.class, intent).setup().get();
	}

	@Test
	public void browsesTagPagedAndRefreshed() throws Exception {
		String ann = Api.user(host, "Ann", "1");
		for (int i = 1; i <= 12; i++) Api.left(host, ann, "美食", "面" + i);
		// A post under another tag, which must not appear in the count.
		Api.left(host, ann, "自拍", "不在此标签");
		final TagDetailsActivity_v4 a = start("2", "美食", "");
		assertEquals("美食", ((TextView) a.findViewById(R.id.txt_tag)).getText().toString());
		// First page: ten of the twelve, newest first, so "面12" leads.
		assertTrue(HostRule.waitFor(() -> a.adapter.getCount() == 10));
		assertEquals("面12", a.adapter.getDatas().get(0).getLeft_photo_notes());
		// Selecting the last loaded cell, index 9, makes the grid fetch page 2, bringing the count
		// to 12.
		a.gridView.setSelection(9);
		assertTrue(HostRule.waitFor(() -> a.adapter.getCount() == 12));
		Api.left(host, ann, "美食", "汤");
		HomeTest.pull(a.refreshLayout);
		// page 1 again replaces the list (the grid, still at its end, may go on to page 2 at once)
		assertTrue(HostRule.waitFor(() -> a.adapter.getDatas().get(0).getLeft_photo_notes().equals("汤")));
		// The search text with its trailing space matches only the note "汤", one result.
		final TagDetailsActivity_v4 b = start("2", "美食", "汤 ");
		assertTrue(HostRule.waitFor(() -> b.adapter.getCount() == 1));
	}

	@Test
	public void cameraTakesPhotoInThisTagOnlyLoggedIn() throws Exception {
		// Logged out, the camera button is hidden.
		assertEquals(View.GONE, start("2", "美食", "").findViewById(R.id.img_camera).getVisibility());
		SM.spSaveString(host.context, Utils.user_id, Api.user(host, "Ann", "1"));
		TagDetailsActivity_v4 a = start("2", "美食", "");
		View camera = a.findViewById(R.id.img_camera);
		assertEquals(View.VISIBLE, camera.getVisibility());
		camera.performClick();
		assertEquals(Camera2Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The camera flow gets this tag's name through preferences.
		assertEquals("美食", SM.spLoadString(a, Utils.utag_name));
	}

	@Test
	public void unknownTagSaysSoAndStaysEmpty() {
		// "999" is an id the server does not know; the screen shows a toast and loads nothing.
		final TagDetailsActivity_v4 a = start("999", "旧标签", "");
		assertTrue(HostRule.waitFor(() -> "标签不存在".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(0, a.adapter.getCount());
	}
}
