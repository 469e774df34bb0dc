/*
 * Supplies Gson with the UserCenterData type that UserCenterJsonCallback decodes the user center
 * reply into.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.UserCenterData;

class UserCenterDataTypeToken extends TypeToken<UserCenterData> {
    final UserCenterJsonCallback owner;

    UserCenterDataTypeToken(UserCenterJsonCallback userCenterJsonCallback) {
        owner = userCenterJsonCallback;
    }
}
