/*
 * Gson type token carrying ArrayList<CharletTypeData> for parsing the chartlet type list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.CharletTypeData;

import java.util.ArrayList;

class ChartletTypeListToken extends TypeToken<ArrayList<CharletTypeData>> {

	final ChartletTypeJsonCallback parent;

	ChartletTypeListToken(ChartletTypeJsonCallback parent) {
		this.parent = parent;
	}
}
