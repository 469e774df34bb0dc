/*
 * Counterpart of BoyCheckedChangeListener for the girl switch. It stores "girl_is_close" as the
 * inverse of the switch and "str_girl" as "1" or "0", and keeps both switches from being off
 * together.
 */
package unnamed;

import android.plus.SM;
import android.widget.CompoundButton;

import com.qh.half.activity.v4.SettingActivity_v4;

public class GirlCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity_v4 activity;

    public GirlCheckedChangeListener(SettingActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Boy is stored as closed, so unchecking girl switches boy back on and saves that before
        // girl is forced off. One switch stays enabled.
        if (SM.spLoadBoolean(activity.context, "boy_is_close") && !isChecked) {
            activity.boySwitch.setChecked(true);
            SM.spSaveBoolean(activity.context, "boy_is_close", false);
            SM.spSaveString(activity.context, "str_boy", "1");

            activity.girlSwitch.setChecked(false);
            SM.spSaveBoolean(activity.context, "girl_is_close", true);
            SM.spSaveString(activity.context, "str_girl", "0");
        } else {
           activity.girlSwitch.setChecked(isChecked);
            SM.spSaveBoolean(activity.context, "girl_is_close", !isChecked);
            if (isChecked) {
                SM.spSaveString(activity.context, "str_girl", "1");
            } else {
                SM.spSaveString(activity.context, "str_girl", "0");
            }
        }
    }
}
