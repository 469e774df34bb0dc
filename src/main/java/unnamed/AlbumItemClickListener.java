/*
 * Opens an InitDialogWithSearchAndAlbum on click for the adapter item at a fixed index, passing
 * the adapter's context and false as the last argument.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.AlbumGridAdapter;
import com.qh.half.utils.InitDialogWithSearchAndAlbum;

public class AlbumItemClickListener implements android.view.View.OnClickListener {

	final AlbumGridAdapter adapter;
	/**
	 * Index captured when the cell is bound; the item is looked up only at click time.
	 */
	private final int position;

	public AlbumItemClickListener(AlbumGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		new InitDialogWithSearchAndAlbum().show(AlbumGridAdapter.contextOf(adapter), AlbumGridAdapter.datasOf(adapter).get(position), false);
	}

}
