/*
 * Gson type token for a list of PhotoDetailLeftData, which TagGridJsonCallback uses to parse a
 * grid page.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.PhotoDetailLeftData;

import java.util.ArrayList;

class PhotoDetailListType extends TypeToken<ArrayList<PhotoDetailLeftData>> {

	final TagGridJsonCallback owner;

	PhotoDetailListType(TagGridJsonCallback owner) {
		super();
		this.owner = owner;
	}
}
