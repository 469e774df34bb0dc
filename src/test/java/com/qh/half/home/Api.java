package com.qh.half.home;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Posts to the stub server as the app does (multipart with a photo), to set up users and photos. */
class Api {
	private final String root;
	private int users;

	Api(String root) {
		this.root = root;
	}

	String user(String name) throws Exception {
		return post("half_register", null, "act", "register", "mobile", "1380000" + (1000 + ++users), "password", "123456", "name", name, "sex", "1")
				.getAsJsonObject("data").get("user_id").getAsString();
	}

	String left(String userId, String tag, String notes) throws Exception {
		return post("half_upload_left_v4", "photo", "user_id", userId, "utag_name", tag, "notes", notes, "shape", "0")
				.getAsJsonObject("data").get("left_photo_id").getAsString();
	}

	String right(String userId, String leftId, String notes) throws Exception {
		return post("half_upload_right_v4", "photo", "user_id", userId, "left_photo_id", leftId, "notes", notes, "shape", "0")
				.getAsJsonObject("data").get("right_photo_id").getAsString();
	}

	JsonObject post(String api, String file, String... kv) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(root + api).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XB");
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		String[] all = new String[kv.length + 2];
		all[0] = "pass_key";
		all[1] = "half_pass_key";
		System.arraycopy(kv, 0, all, 2, kv.length);
		for (int i = 0; i < all.length; i += 2)
			body.write(("--XB\r\nContent-Disposition: form-data; name=\"" + all[i] + "\"\r\n\r\n" + all[i + 1] + "\r\n").getBytes("UTF-8"));
		if (file != null) {
			body.write(("--XB\r\nContent-Disposition: form-data; name=\"" + file + "\"; filename=\"a.png\"\r\n\r\n").getBytes("UTF-8"));
			InputStream in = getClass().getResourceAsStream("/server/red.png");
			for (int n; (n = in.read()) >= 0; ) body.write(n);
			body.write("\r\n".getBytes("UTF-8"));
		}
		body.write("--XB--\r\n".getBytes("UTF-8"));
		OutputStream out = c.getOutputStream();
		out.write(body.toByteArray());
		out.close();
		return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
	}
}
