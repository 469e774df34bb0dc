/*
 * Gson type token holding ArrayList<CharletSortData>, used to parse the sort tab list from a JSON
 * string.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.CharletSortData;

import java.util.ArrayList;

class ChartletSortListToken extends TypeToken<ArrayList<CharletSortData>> {

	final ChartletSortJsonCallback parent;

	ChartletSortListToken(ChartletSortJsonCallback parent) {
		this.parent = parent;
	}
}
