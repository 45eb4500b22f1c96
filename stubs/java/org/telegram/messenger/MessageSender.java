// Plain stand-in of the host messenger client: sends a message. It stands in for the server too,
// handing the message's text to the chat, where it can be read back.
package org.telegram.messenger;

public class MessageSender {
    public static void send(int account, long chatId, MessageObject message, boolean silent) {
        for (ChatList.Chat chat : ChatList.of(account)) {
            if (chat.id == chatId) {
                chat.received.add(new ChatList.Received(message.messageOwner.f, silent));
            }
        }
    }
}
