/*
 * Reaches two levels of private fields by reflection: the server's state object, then the named
 * field on it. A missing field is thrown out to the caller.
 */
package com.qh.half.settings;

import com.qh.half.HostRule;

/** The stub server as the settings tests look into it. */
class Server {
	/** A private field of the stub server's state (the server has no call listing it). */
	static Object state(HostRule host, String field) throws Exception {
		java.lang.reflect.Field f = host.server.getClass().getDeclaredField("state");
		f.setAccessible(true);
		Object state = f.get(host.server);
		java.lang.reflect.Field g = state.getClass().getDeclaredField(field);
		g.setAccessible(true);
		return g.get(state);
	}
}
