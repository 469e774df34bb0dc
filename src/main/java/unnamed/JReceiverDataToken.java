/*
 * Gson type token for JReceiverData; the subclass keeps the generic type at runtime, and the token
 * also holds a receiver reference.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.JReceiverData;
import com.qh.half.receiver.JReceiver;

public  class JReceiverDataToken extends TypeToken<JReceiverData>{
    final JReceiver receiver;

    public JReceiverDataToken(JReceiver receiver) {

        this.receiver = receiver;
    }
}
