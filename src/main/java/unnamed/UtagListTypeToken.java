/*
 * Subclassing TypeToken keeps the generic type ArrayList<UtagData> at runtime, so Gson can build
 * the tag list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.UtagData;

import java.util.ArrayList;

class UtagListTypeToken extends TypeToken<ArrayList<UtagData>> {
    final MainListCallback owner;

    UtagListTypeToken(MainListCallback callback) {
        owner = callback;
    }
}
