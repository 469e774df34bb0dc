/*
 * Receives the alias registration result. For code 6002 it re-posts MSG_SET_ALIAS with the same
 * alias to the activity's handler after 5000 ms; every other code is ignored.
 */
package unnamed;

import cn.jpush.android.api.TagAliasCallback;

import com.qh.half.activity.v4.MainActivity_v4;

import java.util.Set;

public class TagAliasResultCallback implements TagAliasCallback {
    final MainActivity_v4 activity;

    public TagAliasResultCallback(MainActivity_v4 activity){
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        switch (code) {
            case 6002:
                MainActivity_v4.getHandler(activity).sendMessageDelayed(MainActivity_v4.getHandler(activity).obtainMessage(MainActivity_v4.MSG_SET_ALIAS, alias), 5000L);
                break;
        }
    }
}
