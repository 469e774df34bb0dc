/*
 * Gson type token for a list of UtagData, which MainTagJsonCallback uses to parse the tag list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.UtagData;

import java.util.ArrayList;

class TagListType extends TypeToken<ArrayList<UtagData>> {

	final MainTagJsonCallback owner;

	TagListType(MainTagJsonCallback owner) {
		super();
		this.owner = owner;
	}
}
