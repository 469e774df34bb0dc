package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.camera.AtActivity;
import com.qh.half.model.SearchData;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps ArrayList<SearchData> available at runtime for Gson.
 */
public class AtLoadMoreDataType extends TypeToken<ArrayList<SearchData>>{
	final AtActivity activity;

	public AtLoadMoreDataType(AtActivity atActivity) {
		this.activity = atActivity;
	}
	
}
