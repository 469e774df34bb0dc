/*
 * Gson TypeToken subclass giving PhoneLoginData as the target type for SetInfoCallBack's fromJson
 * call.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.PhoneLoginData;

class SetInfoTypeToken extends TypeToken<PhoneLoginData> {
    final SetInfoCallBack owner;

    SetInfoTypeToken(SetInfoCallBack owner) {
        this.owner = owner;
    }
}
