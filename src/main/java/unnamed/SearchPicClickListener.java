/*
 * On click, opens an InitDialogWithSearchAndAlbum with the picture of the adapter item at the
 * captured index, passing true as the last argument where the album listener passes false.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.SearchPicAdapter;
import com.qh.half.utils.InitDialogWithSearchAndAlbum;

public class SearchPicClickListener implements android.view.View.OnClickListener {

	final SearchPicAdapter adapter;
	private final int position;

	public SearchPicClickListener(SearchPicAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		new InitDialogWithSearchAndAlbum().show(SearchPicAdapter.getContextOf(adapter), SearchPicAdapter.getDatasOf(adapter).get(position).getPic(), true);
	}

}
