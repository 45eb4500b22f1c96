// Plain stand-in of the host messenger client: the chats of each account, with what each received.
package org.telegram.messenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatList {
    public record Received(String text, boolean silent) {
    }

    public static class Chat {
        public final long id;
        public final String title;
        public final List<Received> received = new ArrayList<>();

        public Chat(long id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    private static final Map<Integer, List<Chat>> chats = new HashMap<>();

    public static synchronized List<Chat> of(int account) {
        return chats.computeIfAbsent(account, k -> new ArrayList<>());
    }
}
