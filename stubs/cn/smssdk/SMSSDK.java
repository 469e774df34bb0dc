// Stand-in for the SMSSDK verification-code service: makes a random code per number, "sends" it to the log, checks submitted codes and reads the country list from smssdk/countries.txt.
package cn.smssdk;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class SMSSDK {
	public static final int EVENT_GET_VERIFICATION_CODE = 2;
	public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
	public static final int RESULT_COMPLETE = -1;
	public static final int RESULT_ERROR = 0;

	private static final ArrayList<EventHandler> handlers = new ArrayList<EventHandler>();
	private static final HashMap<String, String> codes = new HashMap<String, String>();
	private static final Random random = new Random();

	/**
	 * The app key and secret are ignored in this stub; the real SMSSDK uses them to register the
	 * app with its service.
	 */
	public static void initSDK(Context context, String appKey, String appSecret) {
	}

	public static void registerEventHandler(EventHandler handler) {
		handlers.add(handler);
	}

	public static void unregisterAllEventHandler() {
		handlers.clear();
	}

	public static void getVerificationCode(String countryCode, String phone) {
		String code = String.format("%04d", random.nextInt(10000));
		codes.put(phone, code);
		String message = "SMS to +" + countryCode + " " + phone + ": verification code " + code;
		Log.i("SMSSDK", message);
		System.out.println(message);
		// Handlers are called at once, before this method returns, and no SMS goes out; the real
		// SDK reports only after its server answers.
		afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
	}

	/** A code is good once, for the number it was sent to. */
	public static void submitVerificationCode(String countryCode, String phone, String code) {
		if (code.equals(codes.get(phone))) {
			codes.remove(phone);
			afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, null);
		} else {
			afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("wrong verification code"));
		}
	}

	/** The code last sent to this number and not yet used, or null. */
	public static String lastCodeFor(String phone) {
		return codes.get(phone);
	}

	/** Countries grouped by the first letter of their pinyin: each entry {name, dialing code}. */
	public static HashMap<Character, ArrayList<String[]>> getGroupedCountryList() {
		HashMap<Character, ArrayList<String[]>> groups = new HashMap<Character, ArrayList<String[]>>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					SMSSDK.class.getResourceAsStream("/smssdk/countries.txt"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] cols = line.split("\\|");
				if (cols.length < 3) continue;
				Character letter = cols[0].charAt(0);
				if (!groups.containsKey(letter)) groups.put(letter, new ArrayList<String[]>());
				groups.get(letter).add(new String[] { cols[1], cols[2] });
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return groups;
	}

	private static void afterEvent(int event, int result, Object data) {
		for (EventHandler handler : new ArrayList<EventHandler>(handlers)) {
			handler.afterEvent(event, result, data);
		}
	}
}
