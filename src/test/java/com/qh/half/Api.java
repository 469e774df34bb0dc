/*
 * Plays, from inside a test, the parts that lie outside the app: other users acting through the
 * stub server's HTTP API, picture files that the camera or gallery leave behind, and the device's
 * media provider. post builds one multipart body by hand and is the base of user, left and right,
 * which each pull one id or object out of the JSON "data" reply. Those helpers need the HostRule
 * to be started first, because they read its server root. The counter for phone numbers and the
 * provider's image cursor are static, so they are shared by every test in the same JVM.
 */
package com.qh.half;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.plus.SM;
import android.provider.MediaStore;

import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.robolectric.Robolectric;

/** Test setup as other users' phones and the device would do it: the stub server's HTTP API, picture files, the media provider. */
public class Api {
	/**
	 * Never reset, so each registration in a JVM run gets a new phone number and never collides
	 * with an earlier one.
	 */
	private static int phones;

	/** Posts a form to an endpoint as the app's JsonTask does (multipart with the pass key; photo, if any, as the "photo" file). */
	public static JSONObject post(HostRule host, String endpoint, byte[] photo, String... kv) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(host.server.root() + endpoint).openConnection();
		c.setDoOutput(true);
		// The boundary XyZ has to match every delimiter written below; the body relies on it not
		// appearing inside the photo bytes.
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// The pass_key part always goes first, ahead of the caller's fields.
		b.write(("--XyZ\r\nContent-Disposition: form-data; name=\"pass_key\"\r\n\r\n" + ApiSite.pass_key + "\r\n").getBytes("UTF-8"));
		// kv holds name/value pairs in turn; an odd count reads past the end at kv[i + 1] and
		// throws.
		for (int i = 0; i < kv.length; i += 2)
			b.write(("--XyZ\r\nContent-Disposition: form-data; name=\"" + kv[i] + "\"\r\n\r\n" + kv[i + 1] + "\r\n").getBytes("UTF-8"));
		if (photo != null) {
			b.write("--XyZ\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"p.png\"\r\n\r\n".getBytes("UTF-8"));
			b.write(photo);
			b.write("\r\n".getBytes("UTF-8"));
		}
		// The closing delimiter adds two dashes after the boundary, which ends the multipart body.
		b.write("--XyZ--\r\n".getBytes("UTF-8"));
		OutputStream out = c.getOutputStream();
		out.write(b.toByteArray());
		out.close();
		// The reply has to be a JSON object; an HTTP error status makes getInputStream throw, so
		// the test fails here.
		return new JSONObject(new String(readAll(c.getInputStream()), "UTF-8"));
	}

	/** Registers a user by phone; returns its id. */
	public static String user(HostRule host, String name, String sex) throws Exception {
		// For example, the first call makes phones 1 and sends mobile "15010000001". That is 11
		// digits, with a six-character password.
		return post(host, ApiSite.half_register, null, "act", "register", "mobile", "150" + (10000000 + ++phones), "password", "123456",
				"name", name, "sex", sex).getJSONObject("data").getString("user_id");
	}

	/** The user's id and name saved as the app's login saves them; returns the id. */
	public static String logIn(HostRule host, String id, String name) {
		SM.spSaveString(host.context, Utils.user_id, id);
		SM.spSaveString(host.context, Utils.user_name, name);
		return id;
	}

	/** A user posts a left photo under a tag; returns its id. */
	public static String left(HostRule host, String userId, String tag, String notes) throws Exception {
		// Every left photo uploads the same red.png resource with shape "0".
		return post(host, ApiSite.half_upload_left_v4, res("red.png"), "user_id", userId, "utag_name", tag, "notes", notes, "shape", "0")
				.getJSONObject("data").getString("left_photo_id");
	}

	/** A user answers a left photo with a right one; returns the answer's data. */
	public static JSONObject right(HostRule host, String userId, String leftId, String notes) throws Exception {
		return post(host, ApiSite.half_upload_right_v4, res("red.png"), "user_id", userId, "left_photo_id", leftId, "notes", notes, "shape", "0")
				.getJSONObject("data");
	}

	/** A picture of the stub server's resources. */
	public static byte[] res(String name) throws Exception {
		// Read from the test classpath under /server/; a missing name gives a null stream, and
		// readAll then fails.
		return readAll(Api.class.getResourceAsStream("/server/" + name));
	}

	/** A JPEG as the camera or a web picture delivers it. */
	public static byte[] jpeg(int w, int h) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A fresh BufferedImage is all black, so the result is a valid JPEG of the given size with
		// no content.
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
		return out.toByteArray();
	}

	/** A file as the gallery, camera or cropper leaves it. */
	public static File write(String path, byte[] content) throws Exception {
		File f = new File(path);
		// Creates any missing folders so that FileOutputStream can open the path.
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		out.write(content);
		out.close();
		return f;
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		// Copies in chunks of up to 8192 bytes until read reports the end of the stream.
		for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
		in.close();
		return out.toByteArray();
	}

	/** The device's media provider: its images, and the scan of a file:// camera output the platform asks for (targetSdk 28). */
	public static class Media extends ContentProvider {
		/**
		 * Static because the provider instance is made by Robolectric; media() sets it before
		 * registering.
		 */
		static Cursor images;
		@Override public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			// Registered on every query, whatever the Uri, so that a cursor observer is told when
			// the store changes.
			if (images != null) images.setNotificationUri(getContext().getContentResolver(), u); // told when the store changes
			// Only the external images Uri gets the cursor; any other Uri gets null.
			return u.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? images : null;
		}
		@Override public String getType(Uri u) { return null; }
		@Override public Uri insert(Uri u, ContentValues v) { return null; }
		@Override public int delete(Uri u, String s, String[] a) { return 0; }
		@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	/** Registers the media provider, with the images it lists (or none). */
	public static void media(Cursor images) {
		// Set before setupContentProvider, so the provider's first query already sees these
		// images.
		Media.images = images;
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
	}
}
