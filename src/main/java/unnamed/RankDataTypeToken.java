/*
 * Captures the generic type ArrayList<GameRankData>, so that Gson can build a typed list for
 * RankListCallback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.GameRankData;

import java.util.ArrayList;

class RankDataTypeToken extends TypeToken<ArrayList<GameRankData>> {

	final RankListCallback callback;

	RankDataTypeToken(RankListCallback callback) {
		this.callback = callback;
	}
	
}
