/*
 * Orders chat conversations by the time of each one's last message, newest first. The raw
 * Comparator casts both arguments, so passing anything other than EMConversation throws
 * ClassCastException.
 */
package unnamed;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.qh.half.activity.v4.ChatListActivity_v4;

import java.util.Comparator;

public class ConversationComparator implements Comparator {
    final ChatListActivity_v4 activity;

    public ConversationComparator(ChatListActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object conversation1, Object conversation2) {
        return compareConversations((EMConversation) conversation1, (EMConversation) conversation2);
    }

    public int compareConversations(EMConversation conversation1, EMConversation conversation2) {
        EMMessage message2 = conversation2.getLastMessage();
        EMMessage message1 = conversation1.getLastMessage();
        // If conversation2's time is 200 and conversation1's is 100, this returns 1, which places
        // conversation2 first. Equal times return 0.
        return message2.getMsgTime() == message1.getMsgTime() ? 0 : (message2.getMsgTime() > message1.getMsgTime() ? 1 : -1);
    }
}
