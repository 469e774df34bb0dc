/*
 * Captures the generic type ArrayList<CharletListData> so Gson can deserialize JSON into that
 * list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.CharletListData;

import java.util.ArrayList;

public class CharletListTypeToken extends TypeToken<ArrayList<CharletListData>> {
}
