/*
 * Robolectric tests of the profile screen, run against the stub server that HostRule starts, with
 * users and photos seeded through Api. open builds the activity for the id given as the
 * "ucenter_id" extra and waits until hasLoaded is set. visit records a visit on the server. A test
 * seeds data, may log a user in, opens a profile, then checks the views, the SM preferences and
 * the next started activity. VisitorTest reuses both static helpers.
 */
package com.qh.half.profile;

import static com.qh.half.HostRule.texts;
import static com.qh.half.HostRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.plus.SM;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.half.activity.v4.UserCenterActivity_v4;
import com.qh.half.activity.v4.UserProfessionActivity_v4;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
	@Rule public HostRule host = new HostRule();

	static UserCenterActivity_v4 open(HostRule host, String id) {
		// setup() takes the activity through create, start and resume. The "ucenter_id" extra
		// picks whose profile is shown.
		UserCenterActivity_v4 a = Robolectric.buildActivity(UserCenterActivity_v4.class, new Intent().putExtra("ucenter_id", id)).setup().get();
		// The boolean from waitFor is not checked, so a profile that never loads shows up only as
		// a failure in a later assertion.
		waitFor(() -> a.hasLoaded);
		return a;
	}

	/** A user opens another's profile, which records the visit. */
	static void visit(HostRule host, String visitorId, String userId) throws Exception {
		// The profile request sent with the visitor as user_id and the owner as ucenter_id is what
		// adds the visit. Its reply is not read.
		Api.post(host, ApiSite.half_user_info_v4, null, "user_id", visitorId, "ucenter_id", userId);
	}

	@Test
	public void anotherUsersPhotosPageWithCaptionAndCounterAndTheShownOneIsAnswered() throws Exception {
		// The last argument is the sex code: ChooseSexTest counts "0" as female and "1" as male.
		String me = Api.user(host, "Ann", "0"), bob = Api.user(host, "Bob", "1");
		// Two left photos tagged in this order. The pager shows the newest first, so 美食 is page 1
		// of 2.
		Api.left(host, bob, "自拍", "");
		Api.left(host, bob, "美食", "");
		Api.logIn(host, me, "Ann");
		UserCenterActivity_v4 a = open(host, bob);
		assertTrue(texts(a.scrollView).contains("Bob"));
		// The caption holds the tag, a line break and then more text, so only the prefix is
		// compared.
		assertTrue(a.tagText.getText().toString().startsWith("美食\n"));
		assertEquals("1/2", a.photoNumText.getText().toString());
		((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
		// Paging to index 1 updates both the caption and the "2/2" counter.
		assertTrue(a.tagText.getText().toString().startsWith("自拍\n"));
		assertEquals("2/2", a.photoNumText.getText().toString());
		// Answering from page 2 starts the camera and saves that page's tag and left_photo_id in
		// the preferences for the camera to read.
		a.findViewById(R.id.txt_camera).performClick();
		assertEquals(Camera2Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals("自拍", SM.spLoadString(a, Utils.utag_name));
		assertEquals(a.photoList.get(1).getLeft_photo_id(), SM.spLoadString(a, "left_photo_id"));
	}

	@Test
	public void ownProfileShowsVisitorsAndUnsetRowsAndAVisitorOpensTheirProfile() throws Exception {
		String me = Api.user(host, "Ann", "0"), bob = Api.user(host, "Bob", "1"), cat = Api.user(host, "Cat", "0");
		visit(host, bob, me);
		visit(host, cat, me);
		Api.logIn(host, me, "Ann");
		UserCenterActivity_v4 a = open(host, me);
		// "选择" is the placeholder on rows the owner has not filled in yet.
		assertTrue(texts(a.scrollView).containsAll(java.util.Arrays.asList("Ann", "0km", "选择")));
		assertEquals(View.GONE, a.findViewById(R.id.txt_camera).getVisibility());
		GridView grid = (GridView) a.findViewById(R.id.gridview);
		// One grid cell per visitor: Bob and Cat.
		assertEquals(2, grid.getAdapter().getCount());
		grid.getAdapter().getView(0, null, grid).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		// Cell 0 is Cat, the later visitor, so visitors are listed newest first.
		assertEquals(cat, next.getStringExtra("ucenter_id"));
	}

	@Test
	public void aVisitorNotLoggedInCannotAnswerAndAUserWithoutPhotosShowsTheDefault() throws Exception {
		String bob = Api.user(host, "Bob", "1");
		UserCenterActivity_v4 a = open(host, bob);
		assertTrue(texts(a.scrollView).contains("Bob"));
		// Nobody is logged in, so neither the answer button nor the call row is offered.
		assertEquals(View.GONE, a.findViewById(R.id.txt_camera).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.layout_call).getVisibility());
		// Bob has no photos, so the pager and its counter are hidden.
		assertEquals(View.GONE, a.findViewById(R.id.viewPager).getVisibility());
		assertEquals(View.GONE, a.photoNumText.getVisibility());
	}

	@Test
	public void ownRowsOpenTheirEditorsBeforeTheProfileHasLoaded() throws Exception {
		// logIn returns the id it was given, so me holds Ann's id.
		String me = Api.logIn(host, Api.user(host, "Ann", "0"), "Ann");
		// No reply comes from this host, so the test does not wait for hasLoaded. The career row
		// has to react using only the id in the intent.
		SM.spSaveString(host.context, "url_host", "http://127.0.0.1:1/"); // no answer comes
		UserCenterActivity_v4 a = Robolectric.buildActivity(UserCenterActivity_v4.class, new Intent().putExtra("ucenter_id", me)).setup().get();
		a.findViewById(R.id.layout_career).performClick();
		assertEquals(UserProfessionActivity_v4.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
