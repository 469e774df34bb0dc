/*
 * Gson type token that carries ArrayList<SearchData> and keeps the permission activity it was
 * created for.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.camera.PermissionActivity;
import com.qh.half.model.SearchData;

import java.util.ArrayList;

public class SearchDataListToken extends TypeToken<ArrayList<SearchData>> {

	final PermissionActivity activity;

	public SearchDataListToken(PermissionActivity activity) {
		this.activity = activity;
	}
}
