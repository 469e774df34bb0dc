/*
 * Keeps the boy and girl switches on the settings screen from both being off, and mirrors the boy
 * switch into preferences. "boy_is_close" stores the inverse of the switch, and "str_boy" stores
 * "1" for on or "0" for off.
 */
package unnamed;

import android.plus.SM;
import android.widget.CompoundButton;

import com.qh.half.activity.v4.SettingActivity_v4;

public class BoyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity_v4 activity;

    public BoyCheckedChangeListener(SettingActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 不允许男女同时关闭：关闭男时若女已关闭，则改为打开女
        if (SM.spLoadBoolean(activity.context, "girl_is_close") && !isChecked) {
            // Girl is stored as closed and boy is being unchecked, so girl is turned back on
            // before boy is set off. That ends with girl on ("1") and boy off ("0").
            activity.girlSwitch.setChecked(true);
            SM.spSaveBoolean(activity.context, "girl_is_close", false);
            SM.spSaveString(activity.context, "str_girl", "1");

            activity.boySwitch.setChecked(false);
            SM.spSaveBoolean(activity.context, "boy_is_close", true);
            SM.spSaveString(activity.context, "str_boy", "0");
        } else {
            activity.boySwitch.setChecked(isChecked);
            SM.spSaveBoolean(activity.context, "boy_is_close", !isChecked);
            if (isChecked) {
                SM.spSaveString(activity.context, "str_boy", "1");
            } else {
                SM.spSaveString(activity.context, "str_boy", "0");
            }
        }
    }
}
