/*
 * Sets a system property to a given value inside a privileged action. run returns the value the
 * key held before, or null if it had none.
 */
package unnamed;

import java.security.PrivilegedAction;

public class SetSystemPropertyAction implements PrivilegedAction<String> {

	private final String key;
	private final String value;
	
	public SetSystemPropertyAction(String key, String value) {
		super();
		this.key = key;
		this.value = value;
	}

	@Override
	public String run() {
		return setProperty();
	}
	
	public String setProperty(){
		return System.setProperty(key, value);
	}
}
