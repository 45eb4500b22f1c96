// Plain stand-in of the host messenger client: a message with the texts the screens show.
package org.telegram.messenger;

import java.util.ArrayList;

import org.telegram.tgnet.a3_2;
import org.telegram.tgnet.g40;
import org.telegram.tgnet.o30;

public class MessageObject {
    public a3_2 messageOwner;
    public CharSequence messageText;
    public CharSequence caption;
    public ArrayList<Object> photoThumbs;

    public MessageObject(int account, a3_2 message, boolean generateLayout, boolean checkMediaExists) {
        messageOwner = message;
        applyNewText();
    }

    /** Recomputes the texts from messageOwner: f is the text, the media's captionLegacy the caption. */
    public void applyNewText() {
        messageText = messageOwner.f;
        boolean captioned = messageOwner.g != null && !(messageOwner.g instanceof g40) && !(messageOwner.g instanceof o30);
        caption = captioned ? messageOwner.g.captionLegacy : null;
    }
}
