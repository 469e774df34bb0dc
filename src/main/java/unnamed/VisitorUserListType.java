/*
 * Gson type token for a list of UserCameData, which VisitorJsonCallback uses to parse the visitor
 * list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.UserCameData;

import java.util.ArrayList;

class VisitorUserListType extends TypeToken<ArrayList<UserCameData>> {

	final VisitorJsonCallback callback;

	VisitorUserListType(VisitorJsonCallback callback) {
		super();
		this.callback = callback;
	}
}
