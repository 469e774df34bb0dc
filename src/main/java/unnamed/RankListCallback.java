/*
 * Turns the ranking reply into a list dialog. The tony_top field holds a JSON array string, which
 * Gson parses into GameRankData items. Each item becomes one line with its rank counted from 1,
 * its name and its score.
 */
package unnamed;

import android.app.AlertDialog;
import android.plus.JsonTask;

import com.google.gson.Gson;
import com.qh.half.activity.GameActivity;
import com.qh.half.model.GameRankData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RankListCallback implements JsonTask.JsonCallBack {

	final GameActivity activity;

	public RankListCallback(GameActivity gameActivity) {
		activity = gameActivity;
	}

	@Override
	public void getJsonCallBack(int status, String response) {
		try {
			JSONObject json = new JSONObject(response);
			// getString throws JSONException when the key is missing. The catch below handles it,
			// and no dialog appears.
			String texts = json.getString("tony_top");
			ArrayList<GameRankData> rankDatas = new Gson().fromJson(texts, new RankDataTypeToken(this).getType());
			// An empty ranking shows no dialog at all.
			if (rankDatas.size() > 0) {
				String[] itemsDialog = new String[rankDatas.size()];
				for (int i = 0; i < itemsDialog.length; i++) {
					// Example: the first entry, named A with score 5, reads "第1名    A    5盒礼物".
					itemsDialog[i] = "第" + String.valueOf(i + 1) + "名    "
							+ rankDatas.get(i).getName() + "    "
							+ rankDatas.get(i).getScore() + "盒礼物";
				}
				new AlertDialog.Builder(activity.context)
						.setItems(itemsDialog, null)
						.setCancelable(true).setTitle("排行榜")
						.setPositiveButton("确定", new RankDialogDismissListener(this)).show();

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getError(int status) {

	}

}
