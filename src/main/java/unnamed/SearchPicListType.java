/*
 * Gson TypeToken subclass whose getType() gives ArrayList<SearchPicData>, so list replies parse
 * with their element type intact.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.SearchPicActivity;
import com.qh.half.model.SearchPicData;

import java.util.ArrayList;

public class SearchPicListType extends TypeToken<ArrayList<SearchPicData>> {
    final SearchPicActivity activity;

    public SearchPicListType(SearchPicActivity activity) {
        this.activity = activity;
    }
}
