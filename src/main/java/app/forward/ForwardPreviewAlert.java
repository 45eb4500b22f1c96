/*
 * Builds a dialog that shows one message, lists the selected account's chats as rows to tick, and
 * sends the message to the ticked chats. The constructor stacks everything in one vertical
 * LinearLayout inside a ScrollView, in this order: the message cell, one row per chat, the silent
 * switch with its label, and the action button. chats and chatRows are filled in the same loop, so
 * index a of one always matches index a of the other, and performAction depends on that. The
 * constructor attaches no click listener to the action button, so callers reach it through
 * getActionButton and wire it to performAction themselves.
 */
package app.forward;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import co.golder.me.R;

import java.util.ArrayList;
import java.util.List;

import org.telegram.messenger.ChatList;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessageSender;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.h1_2;
import org.telegram.ui.ActionBar.y2_2;
import org.telegram.ui.Cells.m0_2;
import org.telegram.ui.Cells.p0_2;
import org.telegram.ui.Components.Switch;
import org.telegram.ui.Components.x20;

/**
 * The forward sheet: the message as it will be sent, the account's chats as rows to pick, a
 * switch to send without sound and the send button. performAction() sends to the picked chats.
 */
public class ForwardPreviewAlert extends h1_2 {
    private final MessageObject messageObject;
    /**
     * A copy of the account's list, taken once in the constructor. Chats added to the account
     * later get no row, and this list's order fixes the row order.
     */
    private final List<ChatList.Chat> chats;
    /**
     * Kept parallel to chats: row a stands for chats.get(a). Nothing ever removes from it or
     * reorders it.
     */
    private final List<p0_2> chatRows = new ArrayList<>();
    private final Switch silentSwitch;
    private final h1_2.i_2 actionButton;

    private ForwardPreviewAlert(Context context, MessageObject messageObject) {
        super(context);
        this.messageObject = messageObject;
        // Copying the list keeps the indices behind chatRows fixed even if the account's own list
        // changes while the sheet is open.
        chats = new ArrayList<>(ChatList.of(UserConfig.selectedAccount));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackground(y2_2.A1());

        m0_2 cell = new m0_2(context);
        cell.E4(messageObject, null, false, false);
        linearLayout.addView(cell, x20.c(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP, 10.0F, 10.0F, 10.0F, 10.0F));

        for (ChatList.Chat chat : chats) {
            final p0_2 row = new p0_2(context, 1);
            row.setTextColor(y2_2.D1("dialogTextGray2"));
            row.f(chat.title, null, false, true);
            // Each row toggles itself and keeps its own state. Nothing is stored on the side, so
            // performAction reads the current state straight from the rows.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the state that performAction later reads through b(). A second tap on
                    // the same row clears it again.
                    row.d(!row.b(), true);
                }
            });
            chatRows.add(row);
            linearLayout.addView(row, x20.n(MATCH_PARENT, WRAP_CONTENT, 0, 0, 0, 0, 0));
        }

        LinearLayout switchLayout = new LinearLayout(context);
        switchLayout.setGravity(Gravity.CENTER_VERTICAL);
        TextView switchLabel = new TextView(context);
        switchLabel.setTextColor(y2_2.D1("dialogTextGray2"));
        switchLabel.setText(LocaleController.getString("ForwardSilent", R.string.ForwardSilent));
        // A width of 0 with weight 1 gives the label all the space the switch leaves, which pushes
        // the switch to the row's far end.
        LinearLayout.LayoutParams labelParams = x20.c(0, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10.0F, 0.0F, 10.0F, 0.0F);
        labelParams.weight = 1;
        switchLayout.addView(switchLabel, labelParams);
        silentSwitch = new Switch(context);
        switchLayout.addView(silentSwitch, x20.c(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10.0F, 0.0F, 10.0F, 0.0F));
        linearLayout.addView(switchLayout, x20.g(MATCH_PARENT, 48));

        actionButton = new h1_2.i_2(context, 1);
        actionButton.setBackgroundDrawable(y2_2.h2(false));
        // The label from resources is upper-cased at run time, so the resource itself can stay in
        // normal case.
        actionButton.d(LocaleController.getString("ForwardSend", R.string.ForwardSend).toUpperCase(), 0);
        actionButton.setTextColor(y2_2.D1("chat_replyPanelName"));
        linearLayout.addView(actionButton, x20.g(MATCH_PARENT, 48));

        // A ScrollView holds only one child, which is why everything is built into linearLayout
        // first. The scrolling keeps the button reachable when there are many chats.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(linearLayout);
        setContentView(scrollView);
    }

    /**
     * text, channel and copyLink are the host's options for sharing plain text or a channel's
     * link; this screen passes none, and the sheet does not use them. fullScreen lets the sheet
     * take the whole height.
     */
    public static ForwardPreviewAlert create(Context context, MessageObject messageObject, String text, boolean channel, String copyLink, boolean fullScreen) {
        ForwardPreviewAlert alert = new ForwardPreviewAlert(context, messageObject);
        // The Dialog already has its window after the constructor, so the layout can be set here.
        // Width is always MATCH_PARENT, and only the height depends on fullScreen.
        alert.getWindow().setLayout(MATCH_PARENT, fullScreen ? MATCH_PARENT : WRAP_CONTENT);
        return alert;
    }

    /**
     * The switch is read only when performAction runs, so toggling it at any time before the send
     * tap takes effect.
     */
    public Switch getSwitch() {
        return silentSwitch;
    }

    public View getActionButton() {
        return actionButton;
    }

    /**
     * Sends the message to each picked chat, without sound when the switch is on, then dismisses
     * the sheet. With no chat picked it only dismisses.
     */
    public void performAction() {
        // Walks by index because chatRows and chats are parallel lists. Each ticked row triggers
        // exactly one send, to chats.get(a).id, in row order. For example, with rows 0 and 2
        // ticked out of three, the sends go to chats 0 and 2 in that order.
        for (int a = 0; a < chatRows.size(); a++) {
            if (chatRows.get(a).b()) {
                // The switch is read again for every send, so all sends in one tap share the same
                // silent flag.
                MessageSender.send(UserConfig.selectedAccount, chats.get(a).id, messageObject, silentSwitch.i());
            }
        }
        // Runs after every send call has returned, whether or not any row was ticked.
        dismiss();
    }
}
