package com.qh.half.camera;

import android.plus.SM;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qh.half.HostRule;
import com.qh.half.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The stub server as another client uses it (multipart posts), and the device's login as the app saves it. */
class Server {
	static JsonObject post(HostRule host, String api, String... kv) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(host.server.root() + api).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XB");
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write("--XB\r\nContent-Disposition: form-data; name=\"pass_key\"\r\n\r\nhalf_pass_key\r\n".getBytes("UTF-8"));
		for (int i = 0; i < kv.length; i += 2)
			body.write(("--XB\r\nContent-Disposition: form-data; name=\"" + kv[i] + "\"\r\n\r\n" + kv[i + 1] + "\r\n").getBytes("UTF-8"));
		body.write("--XB\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"a.jpg\"\r\n\r\n".getBytes("UTF-8"));
		body.write(CameraTest.jpeg(8, 8));
		body.write("\r\n--XB--\r\n".getBytes("UTF-8"));
		OutputStream out = c.getOutputStream();
		out.write(body.toByteArray());
		out.close();
		return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
	}

	static String user(HostRule host, String name) throws Exception {
		return post(host, "half_login_v3", "at", "sina", "snsID", name, "name", name).get("userid").getAsString();
	}

	/** A user on the server, logged in on the device. */
	static String logIn(HostRule host, String name) throws Exception {
		String id = user(host, name);
		SM.spSaveString(host.context, Utils.user_id, id);
		SM.spSaveString(host.context, Utils.user_name, name);
		return id;
	}

	/** me answers a left half of owner's, and so follows owner. */
	static void follow(HostRule host, String me, String owner) throws Exception {
		String left = post(host, "half_upload_left_v4", "user_id", owner, "utag_name", "自拍").getAsJsonObject("data").get("left_photo_id").getAsString();
		post(host, "half_upload_right_v4", "user_id", me, "left_photo_id", left);
	}
}
