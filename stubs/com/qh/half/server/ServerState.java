/* Stand-in for the app's HTTP API server: its in-memory state (users, tags, photos, messages), the operator's seed data and the upload folder. */
package com.qh.half.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

class ServerState {

	static class User {
		String id, name = "", head = "", sex = "", mobile = "", password = "", snsKey = "", hxPassword;
		String constellation = "", profession = "", address = "", hobby = "", loveStatus = "", signature = "";
		String longitude = "", latitude = "", lastLogin = "";
		List<String[]> albums = new ArrayList<String[]>();
		List<String> visitors = new ArrayList<String>();
		Set<String> follows = new HashSet<String>(), nonotice = new HashSet<String>(), nophoto = new HashSet<String>(), blocked = new HashSet<String>();
		List<Map<String, Object>> sysmsgs = new ArrayList<Map<String, Object>>();
	}

	static class Left {
		String id, userId, utagId, url, shape, notes, time, longitude, latitude;
		boolean hidden;
	}

	static class Right {
		String id, leftId, userId, url, notes, shape, time;
		boolean hidden;
	}

	static class Tag {
		String id, name, icon;
	}

	final JsonObject seed;
	final File uploadDir;
	final Map<String, User> users = new LinkedHashMap<String, User>();
	final List<Tag> tags = new ArrayList<Tag>();
	final List<Left> lefts = new ArrayList<Left>();
	final List<Right> rights = new ArrayList<Right>();
	final List<String[]> reports = new ArrayList<String[]>();
	final List<String[]> feedbacks = new ArrayList<String[]>();
	final Map<String, Integer> gameScores = new LinkedHashMap<String, Integer>();
	private final Random random = new Random();
	private int nextId = 1000;

	ServerState() throws IOException {
		seed = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/server/seed.json"), "UTF-8")).getAsJsonObject();
		uploadDir = Files.createTempDirectory("half-stub-uploads").toFile();
		for (JsonElement e : seed.getAsJsonArray("tags")) {
			JsonObject o = e.getAsJsonObject();
			Tag t = new Tag();
			t.id = o.get("utag_id").getAsString();
			t.name = o.get("name").getAsString();
			t.icon = o.get("icon").getAsString();
			tags.add(t);
		}
	}

	String newId() {
		return String.valueOf(++nextId);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	String seedString(String key) {
		return seed.get(key).getAsString();
	}

	JsonArray seedArray(String key) {
		return seed.getAsJsonArray(key);
	}

	User user(String id) {
		return id == null ? null : users.get(id);
	}

	User newUser(String name, String head, String sex) {
		User u = new User();
		u.id = newId();
		u.name = name == null ? "" : name;
		u.head = head == null ? "" : head;
		u.sex = sex == null ? "" : sex;
		u.hxPassword = randomText(8);
		users.put(u.id, u);
		sysmsg(u, "欢迎来到一半，拍下你的一半，等待另一半吧！", "", "");
		return u;
	}

	void sysmsg(User to, String content, String linkKey, String link) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("content", content);
		m.put("time", now());
		m.put("link_key", linkKey);
		m.put("link", link);
		to.sysmsgs.add(0, m);
	}

	String randomText(int n) {
		String chars = "abcdefghijkmnpqrstuvwxyz23456789";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
		return sb.toString();
	}

	/** The chat password as the app receives it: Utils.decode_huanxin drops 4 leading chars, then keeps every third char. */
	String encodeHuanxin(String password) {
		StringBuilder sb = new StringBuilder(randomText(4));
		for (int i = 0; i < password.length(); i++) sb.append(password.charAt(i)).append(randomText(2));
		return sb.toString();
	}

	Tag tagById(String id) {
		for (Tag t : tags) if (t.id.equals(id)) return t;
		return null;
	}

	Tag tagByName(String name) {
		for (Tag t : tags) if (t.name.equals(name)) return t;
		Tag t = new Tag();
		t.id = newId();
		t.name = name;
		t.icon = seed.getAsJsonArray("tags").get(0).getAsJsonObject().get("icon").getAsString();
		tags.add(t);
		return t;
	}

	int photoNum(Tag t) {
		int n = 0;
		for (Left l : lefts) if (!l.hidden && l.utagId.equals(t.id)) n++;
		return n;
	}

	Left left(String id) {
		for (Left l : lefts) if (l.id.equals(id) && !l.hidden) return l;
		return null;
	}

	Right right(String id) {
		for (Right r : rights) if (r.id.equals(id) && !r.hidden) return r;
		return null;
	}

	/** Keeps an uploaded file in the temporary folder and returns its file name. */
	String store(byte[] data, String fileName) throws IOException {
		String ext = fileName != null && fileName.lastIndexOf('.') > 0 ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
		String name = "u" + (uploadDir.list().length + 1) + ext;
		FileOutputStream out = new FileOutputStream(new File(uploadDir, name));
		out.write(data);
		out.close();
		return name;
	}
}
