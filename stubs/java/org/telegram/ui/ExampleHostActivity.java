// Plain stand-in of the host messenger client: the example start. It loads the account's two chats,
// makes a message from its Intent (a text message, or a photo with the text as caption when
// EXTRA_MEDIA is set) and presents ProForwardFragment for it, as the host does.
package org.telegram.ui;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;

import app.forward.ProForwardFragment;
import org.telegram.messenger.ChatList;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.a3_2;
import org.telegram.tgnet.b40;
import org.telegram.tgnet.y2_2;
import org.telegram.ui.ActionBar.ScreenLayout;

public class ExampleHostActivity extends Activity {
    public static final String EXTRA_TEXT = "text";
    public static final String EXTRA_MEDIA = "media";

    public MessageObject message;
    public ProForwardFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ChatList.Chat> chats = ChatList.of(UserConfig.selectedAccount);
        chats.clear();
        chats.add(new ChatList.Chat(1, "Family"));
        chats.add(new ChatList.Chat(2, "Work"));

        a3_2 owner = new a3_2();
        String text = getIntent().getStringExtra(EXTRA_TEXT);
        owner.b = new y2_2();
        owner.b.a = 42;
        if (getIntent().getBooleanExtra(EXTRA_MEDIA, false)) {
            owner.f = "";
            owner.g = new b40();
            owner.g.captionLegacy = text;
        } else {
            owner.f = text;
        }
        message = new MessageObject(UserConfig.selectedAccount, owner, true, false);
        fragment = new ProForwardFragment(message);
        ScreenLayout layout = new ScreenLayout(this);
        setContentView(layout);
        layout.present(fragment);
    }
}
