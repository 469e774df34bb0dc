/*
 * Supplies Gson with the generic type ArrayList<PhotoDetailLeftData> that TagDetailsJsonCallback
 * decodes the photo list into.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.PhotoDetailLeftData;

import java.util.ArrayList;

class PhotoListTypeToken extends TypeToken<ArrayList<PhotoDetailLeftData>> {
    final TagDetailsJsonCallback owner;

    PhotoListTypeToken(TagDetailsJsonCallback tagDetailsJsonCallback) {
        owner = tagDetailsJsonCallback;
    }
}
