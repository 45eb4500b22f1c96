/*
 * Robolectric tests that open ExampleHostActivity with a message text, drive its fragment by
 * clicking views found in the hierarchy, and then check the input field, the sheets and the chats
 * that received messages. find searches depth first, in layout order, so tests can address rows,
 * cells and icons by their position. sheet() and type() read the most recently shown dialog, so
 * each must run right after the click that opened that dialog. Several tests open a second
 * activity and check that the sheets' states and strings carried over from the first.
 */
package app.forward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import co.golder.me.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.messenger.ChatList;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.c_2;
import org.telegram.ui.ActionBar.h1_2;
import org.telegram.ui.ActionBar.n_2;
import org.telegram.ui.Cells.m0_2;
import org.telegram.ui.Cells.p0_2;
import org.telegram.ui.Cells.t5_2;
import org.telegram.ui.ExampleHostActivity;

/** What the screen does, each through the screen as the host opens it. */
@RunWith(RobolectricTestRunner.class)
public class ProForwardFragmentTest {
    /**
     * Holds one of each kind of token the sheets act on: a mention, a hashtag, a t.me link and a
     * link to another host.
     */
    static final String TEXT = "Hi @alice see #news https://t.me/chan and https://example.com/x";

    static ExampleHostActivity open(String text, boolean media) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExampleHostActivity.class)
                .putExtra(ExampleHostActivity.EXTRA_TEXT, text).putExtra(ExampleHostActivity.EXTRA_MEDIA, media);
        // setup() takes the activity through create, start and resume, so the fragment's views
        // exist as soon as this returns.
        return Robolectric.buildActivity(ExampleHostActivity.class, intent).setup().get();
    }

    /**
     * The search is pre-order and includes the view itself. Results therefore follow layout order,
     * which the tests' fixed indices such as rows.get(1) rely on.
     */
    static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int a = 0; a < ((ViewGroup) view).getChildCount(); a++) {
                found.addAll(find(((ViewGroup) view).getChildAt(a), type));
            }
        }
        return found;
    }

    static String input(ExampleHostActivity activity) {
        return activity.fragment.chatEnterView.getMessageEditText().getText().toString();
    }

    /** The edit and search icons of the fast-action bar, the bar that holds the FastAction label. */
    static List<ImageView> fastActionIcons(ExampleHostActivity activity) {
        String label = activity.getString(R.string.FastAction);
        for (TextView view : find(activity.fragment.contentView, TextView.class)) {
            // The bar is found by its label's text rather than by position, so the helper keeps
            // working when RTL changes the child order.
            if (label.contentEquals(view.getText())) {
                // Searches from the label's parent, so the result is exactly the icons in that
                // bar, in layout order.
                return find((View) view.getParent(), ImageView.class);
            }
        }
        throw new AssertionError("no fast-action bar");
    }

    /** The action bar's menu icons: id 2 (search), then id 1 (edit). */
    static List<ImageView> menuIcons(ExampleHostActivity activity) {
        // Takes the first n_2 anywhere in the window. Its icons come back in the order they were
        // added to the menu.
        return find(find(activity.getWindow().getDecorView(), n_2.class).get(0), ImageView.class);
    }

    static View sheet() {
        // Reads whichever dialog was shown last. Calling it before the click that opens a sheet
        // would return an older dialog.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Checks only the first checked.length rows, so any extra rows are ignored. If there are fewer
     * rows than values, rows.get throws.
     */
    static void assertChecked(View sheet, boolean... checked) {
        List<p0_2> rows = find(sheet, p0_2.class);
        for (int a = 0; a < checked.length; a++) {
            assertEquals("row " + a, checked[a], rows.get(a).b());
        }
    }

    @Test
    public void opensWithPreviewFastActionsAndTheTextInTheInput() {
        ExampleHostActivity activity = open(TEXT, false);
        assertEquals(TEXT, input(activity));
        assertEquals(1, find(activity.fragment.contentView, m0_2.class).size());
        assertEquals(2, fastActionIcons(activity).size());
        // In LTR the FastAction label is the first child of the bar.
        assertTrue(((ViewGroup) fastActionIcons(activity).get(0).getParent()).getChildAt(0) instanceof TextView);
        assertEquals(2, menuIcons(activity).size());
        // isRTL is a static field, so the new value affects the next open() call. It is reset in
        // finally so a failed assertion cannot leave the rest of the suite in RTL.
        LocaleController.isRTL = true;
        try {
            // Under RTL the same label moves to index 2, after the two icons.
            assertTrue(((ViewGroup) fastActionIcons(open(TEXT, false)).get(0).getParent()).getChildAt(2) instanceof TextView);
        } finally {
            LocaleController.isRTL = false;
        }

        // With media set, the same text still reaches the input.
        assertEquals(TEXT, input(open(TEXT, true)));
    }

    @Test
    public void backArrowClosesTheScreenAndTearsDownTheInput() {
        ExampleHostActivity activity = open(TEXT, false);
        View input = activity.fragment.chatEnterView;
        // The back button is the first ImageView inside c_2, because that constructor adds it
        // before anything else.
        find(find(activity.getWindow().getDecorView(), c_2.class).get(0), ImageView.class).get(0).performClick();
        assertTrue(activity.isFinishing());
        // A null parent shows the input view was detached when the screen closed.
        assertNull(input.getParent());
    }

    @Test
    public void removeSheetSavesItsStatesAndRemovesTheCheckedKinds() {
        ExampleHostActivity activity = open(TEXT, false);
        // Text typed into the input before opening the sheet must be acted on too. Here that is
        // #typed, which the expected result shows removed.
        activity.fragment.chatEnterView.getMessageEditText().setText(TEXT + " #typed");
        fastActionIcons(activity).get(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<p0_2> rows = find(sheet(), p0_2.class);
        // Ticking rows 1 and 2 removed @alice, #news and #typed but kept both links. Each removal
        // leaves the spaces around it, hence "Hi  see " and the trailing space.
        rows.get(1).performClick();
        rows.get(2).performClick();
        find(sheet(), h1_2.i_2.class).get(0).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Hi  see  https://t.me/chan and https://example.com/x ", input(activity));

        // A fresh activity's edit icon reopens the same sheet with rows 1 and 2 still ticked, so
        // the states were saved beyond the first activity.
        menuIcons(open(TEXT, false)).get(1).performClick();
        assertChecked(sheet(), false, true, true, false);
    }

    @Test
    public void replaceSheetSavesItsStatesAndStringsAndReplacesTheCheckedKinds() {
        ExampleHostActivity activity = open(TEXT, false);
        activity.fragment.chatEnterView.getMessageEditText().setText(TEXT + " @typed");
        fastActionIcons(activity).get(1).performClick();
        View sheet = sheet();
        List<p0_2> rows = find(sheet, p0_2.class);
        List<t5_2> cells = find(sheet, t5_2.class);
        // With rows 0, 1 and 3 ticked and the three cells filled, @alice and @typed became @bob
        // and the t.me link became t.me/mine. The other link became the empty string, which leaves
        // a double space before @bob, and #news stayed as it was.
        rows.get(0).performClick();
        rows.get(1).performClick();
        rows.get(3).performClick();
        type(cells.get(0), "https://t.me/mine");
        type(cells.get(1), "@bob");
        assertEquals("@bob", cells.get(1).getTextView().getText().toString());
        type(cells.get(2), "");
        assertEquals("", cells.get(2).getTextView().getText().toString());
        find(sheet, h1_2.i_2.class).get(0).performClick();
        assertEquals("Hi @bob see #news https://t.me/mine and  @bob", input(activity));

        // Reopening in a new activity restores both the ticks and the typed strings. Cell 3, never
        // typed into, is empty and shows the ReplaceHint hint.
        menuIcons(open(TEXT, false)).get(0).performClick();
        assertChecked(sheet(), true, true, false, true);
        cells = find(sheet(), t5_2.class);
        assertEquals("https://t.me/mine", cells.get(0).getTextView().getText().toString());
        assertEquals("@bob", cells.get(1).getTextView().getText().toString());
        assertEquals("", cells.get(3).getTextView().getText().toString());
        assertEquals(activity.getString(R.string.ReplaceHint), cells.get(3).getTextView().getHint().toString());
    }

    static void type(t5_2 cell, String text) {
        // Clicking a cell opens an AlertDialog. The helper sets its first EditText and presses the
        // positive button.
        cell.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the button posted, so the cell's text is already
        // updated when the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void previewForwardsTheEditedTextToThePickedChat() {
        ExampleHostActivity activity = open(TEXT, false);
        activity.fragment.chatEnterView.getMessageEditText().setText("edited");
        // The send button opens ForwardPreviewAlert as the newest dialog, and the cast depends on
        // nothing else being shown after it.
        activity.fragment.chatEnterView.getSendButton().performClick();
        ForwardPreviewAlert preview = (ForwardPreviewAlert) ShadowDialog.getLatestDialog();
        View sheet = preview.getWindow().getDecorView();
        // The preview shows the edited input text, not the text the activity was opened with.
        assertEquals("edited", find(sheet, m0_2.class).get(0).getText().toString());
        assertFalse(preview.getSwitch().i());
        preview.getSwitch().performClick();
        assertTrue(preview.getSwitch().i());
        // Row 1 maps to chats.get(1) because ForwardPreviewAlert keeps rows and chats parallel.
        find(sheet, p0_2.class).get(1).performClick();
        preview.getActionButton().performClick();

        List<ChatList.Chat> chats = ChatList.of(UserConfig.selectedAccount);
        // Only the ticked chat received anything. The entry carries the edited text and
        // silent=true from the switch turned on above.
        assertEquals(List.of(), chats.get(0).received);
        assertEquals(List.of(new ChatList.Received("edited", true)), chats.get(1).received);
        assertFalse(preview.isShowing());
        assertTrue(activity.isFinishing());
        assertEquals(42, activity.message.messageOwner.b.a);
    }
}
