// Stand-in for the Umeng social SDK's UMServiceFactory: one service per descriptor.
package com.umeng.socialize.controller;

import java.util.HashMap;

public class UMServiceFactory {
	private static final HashMap<String, UMSocialService> services = new HashMap<String, UMSocialService>();

	public static UMSocialService getUMSocialService(String descriptor) {
		if (!services.containsKey(descriptor)) services.put(descriptor, new UMSocialService());
		return services.get(descriptor);
	}
}
