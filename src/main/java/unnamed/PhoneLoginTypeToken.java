/*
 * Gson TypeToken subclass whose getType() yields PhoneLoginData, which PhoneLoginCallBack passes
 * to fromJson.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.PhoneLoginData;

class PhoneLoginTypeToken extends TypeToken<PhoneLoginData> {
    final PhoneLoginCallBack owner;

    PhoneLoginTypeToken(PhoneLoginCallBack owner) {
        this.owner = owner;
    }
}
