/*
 * Gson type token that carries the generic type ArrayList<CharletListData>, so a page of chartlets
 * can be parsed from JSON.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.CharletListData;

import java.util.ArrayList;

class ChartletListToken extends TypeToken<ArrayList<CharletListData>> {

	final ChartletListJsonCallback parent;

	ChartletListToken(ChartletListJsonCallback parent) {
		this.parent = parent;
	}
}
