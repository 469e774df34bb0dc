package com.qh.half.profile;

import android.plus.SM;

import com.qh.half.HostRule;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.json.JSONObject;

/** Sets up server state through the stub server's HTTP API, as other users' phones would. */
class Api {
	static JSONObject post(HostRule host, String endpoint, File photo, String... kv) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(host.server.root() + endpoint).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int i = 0; i < kv.length; i += 2)
			b.write(("--XyZ\r\nContent-Disposition: form-data; name=\"" + kv[i] + "\"\r\n\r\n" + kv[i + 1] + "\r\n").getBytes("UTF-8"));
		if (photo != null) {
			b.write("--XyZ\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"p.png\"\r\n\r\n".getBytes("UTF-8"));
			b.write(Files.readAllBytes(photo.toPath()));
			b.write("\r\n".getBytes("UTF-8"));
		}
		b.write("--XyZ--\r\n".getBytes("UTF-8"));
		OutputStream out = c.getOutputStream();
		out.write(b.toByteArray());
		out.close();
		InputStream in = c.getInputStream();
		JSONObject o = new JSONObject(new String(readAll(in), "UTF-8"));
		in.close();
		return o;
	}

	/** The device's media provider: the platform has it scan a file:// camera output (targetSdk 28) before the camera starts. */
	public static class MediaScanner extends android.content.ContentProvider {
		@Override public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
			android.os.Bundle out = new android.os.Bundle();
			out.putParcelable(android.content.Intent.EXTRA_STREAM, android.net.Uri.fromFile(new java.io.File(arg)));
			return out;
		}
		@Override public boolean onCreate() { return true; }
		@Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(android.net.Uri u) { return null; }
		@Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
		@Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
		@Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
	}

	static void mediaScanner() {
		org.robolectric.Robolectric.setupContentProvider(MediaScanner.class, android.provider.MediaStore.AUTHORITY);
	}

	/** Registers a user by phone and returns the id. */
	static String user(HostRule host, String name, String sex) throws Exception {
		return post(host, ApiSite.half_register, null, "act", "register", "mobile", "138" + name.hashCode(), "password", "123456",
				"name", name, "sex", sex).getJSONObject("data").getString("user_id");
	}

	static void login(HostRule host, String id) {
		SM.spSaveString(host.context, Utils.user_id, id);
	}

	/** A user posts a left photo under a tag. */
	static void left(HostRule host, String userId, String tag) throws Exception {
		post(host, ApiSite.half_upload_left_v4, image("red.png", "/tmp/profile-left.png"), "user_id", userId, "utag_name", tag, "shape", "1", "notes", "");
	}

	/** A user opens another's profile, which records the visit. */
	static void visit(HostRule host, String visitorId, String userId) throws Exception {
		post(host, ApiSite.half_user_info_v4, null, "user_id", visitorId, "ucenter_id", userId);
	}

	/** A picture file as the gallery or camera leaves it. */
	static File image(String name, String path) throws Exception {
		File f = new File(path);
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		out.write(readAll(Api.class.getResourceAsStream("/server/" + name)));
		out.close();
		return f;
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
		return out.toByteArray();
	}
}
