/*
 * Gson type token carrying ArrayList<FontData> for parsing the font list JSON.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.FontData;

import java.util.ArrayList;

class FontListToken extends TypeToken<ArrayList<FontData>> {

	final FontJsonCallback parent;

	FontListToken(FontJsonCallback parent) {
		this.parent = parent;
	}
}
