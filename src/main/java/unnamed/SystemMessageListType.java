/*
 * Gson TypeToken subclass whose getType() gives ArrayList<SystemMessageData>, so message list
 * replies parse into typed elements.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.SystemMessageActivity;
import com.qh.half.model.SystemMessageData;

import java.util.ArrayList;

public class SystemMessageListType extends TypeToken<ArrayList<SystemMessageData>> {
    final SystemMessageActivity activity;

    public SystemMessageListType(SystemMessageActivity activity) {
        this.activity = activity;
    }
}
