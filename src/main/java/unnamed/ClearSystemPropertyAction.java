/*
 * Removes a system property inside a privileged action. run delegates to clearProperty, which
 * returns the previous value, or null if the property was unset.
 */
package unnamed;

import java.security.PrivilegedAction;

public class ClearSystemPropertyAction implements PrivilegedAction<String> {

	private final String key;
	
	public ClearSystemPropertyAction(String key) {
		super();
		this.key = key;
	}

	@Override
	public String run() {
		return clearProperty();
	}
	
	public String clearProperty() {
		return System.clearProperty(key);
	}
}
