/*
 * Gives Gson the full element type ArrayList<UtagData>, which a plain class literal cannot carry,
 * and keeps the callback that created it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.UtagData;

import java.util.ArrayList;

/**
 * Carries the generic list type for Gson. The owner field is not read here.
 */
class TagSearchUtagListTypeToken extends TypeToken<ArrayList<UtagData>> {
    final TakePhotoTagSearchJsonCallback owner;

    TagSearchUtagListTypeToken(TakePhotoTagSearchJsonCallback takePhotoTagSearchJsonCallback) {
        owner = takePhotoTagSearchJsonCallback;
    }
}
