/*
 * Supplies Gson with the String[] type that UserProfessionJsonCallback decodes the profession
 * names into.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

class StringArrayTypeToken extends TypeToken<String[]> {
    final UserProfessionJsonCallback owner;

    StringArrayTypeToken(UserProfessionJsonCallback userProfessionJsonCallback) {
        owner = userProfessionJsonCallback;
    }
}
