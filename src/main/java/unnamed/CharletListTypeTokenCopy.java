package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.CharletListData;

import java.util.ArrayList;

/**
 * Captures the same type as CharletListTypeToken for Gson.
 */
public class CharletListTypeTokenCopy extends
		TypeToken<ArrayList<CharletListData>> {

}
