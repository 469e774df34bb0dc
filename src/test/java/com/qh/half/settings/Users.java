package com.qh.half.settings;

import android.plus.SM;

import com.qh.half.HostRule;
import com.qh.half.utils.ApiSite;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONObject;

/** Users made on the stub server through its sign-in call, and logged in as the login saves them. */
class Users {
	static String create(HostRule host, String name, String sex) throws Exception {
		String form = "pass_key=" + URLEncoder.encode(ApiSite.pass_key, "UTF-8") + "&at=qq&snsID=" + URLEncoder.encode(name, "UTF-8")
				+ "&name=" + URLEncoder.encode(name, "UTF-8") + "&sex=" + sex;
		return new JSONObject(post(host.server.root() + ApiSite.half_login_v3, form)).getString("userid");
	}

	static String logIn(HostRule host, String name, String sex) throws Exception {
		String id = create(host, name, sex);
		SM.spSaveString(host.context, "user_id", id);
		SM.spSaveString(host.context, "user_name", name);
		return id;
	}

	static String post(String url, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setDoOutput(true);
		OutputStream out = c.getOutputStream();
		out.write(form.getBytes("UTF-8"));
		out.close();
		InputStream in = c.getInputStream();
		String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		return body;
	}

	/** A private field of the stub server's state (the server has no call listing it). */
	static Object serverState(HostRule host, String field) throws Exception {
		java.lang.reflect.Field f = host.server.getClass().getDeclaredField("state");
		f.setAccessible(true);
		Object state = f.get(host.server);
		java.lang.reflect.Field g = state.getClass().getDeclaredField(field);
		g.setAccessible(true);
		return g.get(state);
	}
}
