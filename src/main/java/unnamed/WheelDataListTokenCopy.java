package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.WheelData;

import java.util.ArrayList;

public  class WheelDataListTokenCopy extends
        TypeToken<ArrayList<WheelData>> {
}
