/*
 * Narrows the album grid to one directory when a directory row is tapped. Each listener is bound
 * to one row position. At click time it reads that row's DirData from the directory adapter and
 * the full imagePaths list from the adapter's outer activity. It then resets the grid data, sets
 * the title to the directory name and hides the directory list.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.qh.half.activity.v3.AlbumLoadActivity;
import com.qh.half.model.DirData;
import com.qh.imin.R;

import java.io.File;
import java.util.ArrayList;

public class AlbumDirClickListener implements View.OnClickListener {

	final AlbumLoadActivity.DirListAdapter owner;
	private final int position;

	public AlbumDirClickListener(AlbumLoadActivity.DirListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// keep only the images in the chosen directory, the folder of its cover picture
		String folder = new File(((DirData) AlbumLoadActivity.DirListAdapter.getDirs(owner).get(position)).getPic()).getParent();
		ArrayList<String> paths = new ArrayList<String>();
		for (String img : AlbumLoadActivity.DirListAdapter.getOuterActivity(owner).imagePaths) {
			// Parent folders must match exactly, so images in subfolders of the chosen folder are
			// left out, and the kept images stay in imagePaths order.
			if (folder.equals(new File(img).getParent())) paths.add(img);
		}
		AlbumLoadActivity.DirListAdapter.getOuterActivity(owner).adapter.setDatas(paths);
		AlbumLoadActivity.DirListAdapter.getOuterActivity(owner).adapter.notifyDataSetChanged();
		((TextView) AlbumLoadActivity.DirListAdapter.getOuterActivity(owner).findViewById(R.id.text_title)).setText(((DirData) AlbumLoadActivity.DirListAdapter.getDirs(owner).get(position)).getDir_name());
		AlbumLoadActivity.DirListAdapter.getOuterActivity(owner).hideDirList();
	}
}
