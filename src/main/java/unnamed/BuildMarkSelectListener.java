/*
 * Records the clicked build-mark entry as the current choice and closes the screen. On click it
 * copies the id, city, latitude, longitude and name of the adapter item at a fixed index into a
 * BuildMarkSelectedData. It then saves that object as Gson JSON under "buildMarkSelectedData"
 * through SM.spSaveString and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.plus.SM;
import android.view.View;

import com.google.gson.Gson;
import com.qh.half.adapter.SearchBuildMarkAdapter;
import com.qh.half.model.BuildMarkSelectedData;

public class BuildMarkSelectListener implements android.view.View.OnClickListener {

	final SearchBuildMarkAdapter adapter;
	private final int position;

	public BuildMarkSelectListener(SearchBuildMarkAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		BuildMarkSelectedData data = new BuildMarkSelectedData();
		data.setLbstag_bdnum(SearchBuildMarkAdapter.getDatasOf(adapter).get(position).getId());
		data.setLbstag_city(SearchBuildMarkAdapter.getDatasOf(adapter).get(position).getCity());
		data.setLbstag_latitude(SearchBuildMarkAdapter.getDatasOf(adapter).get(position).getLatitude());
		data.setLbstag_longitude(SearchBuildMarkAdapter.getDatasOf(adapter).get(position).getLongitude());
		data.setLbstag_name(SearchBuildMarkAdapter.getDatasOf(adapter).get(position).getName());
		// Saved before finish so the key already holds the choice when the screen closes; the
		// adapter context must be an Activity for the cast below.
		SM.spSaveString(SearchBuildMarkAdapter.getContextOf(adapter), "buildMarkSelectedData", new Gson().toJson(data));
		((Activity) SearchBuildMarkAdapter.getContextOf(adapter)).finish();
	}

}
