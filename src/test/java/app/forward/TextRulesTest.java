/*
 * Tests the text rules under the sheets. findUrls and findTokens are called directly, while the
 * remove and replace paths are driven by building rows and cells with fixed states and handing
 * them straight to applyRemoveSettings and applyReplaceSettings. Each call opens a fresh activity
 * with the given text and reads the result back from its input field. The argument order of both
 * apply methods is mentions, hashtags, t.me-family links, then other links.
 */
package app.forward;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.ActionBar.h1_2;
import org.telegram.ui.Cells.p0_2;
import org.telegram.ui.Cells.t5_2;
import org.telegram.ui.ExampleHostActivity;

/** The rules that removing and replacing rest on. */
@RunWith(RobolectricTestRunner.class)
public class TextRulesTest {
    /**
     * Four t.me-family hosts, one of them over http, followed by one link to another host carrying
     * a query string.
     */
    static final String LINKS = "a https://t.me/x b http://telegram.me/y c https://telegram.dog/z d https://telesco.pe/v e https://example.com/w?q=1";

    static p0_2 row(ExampleHostActivity activity, boolean checked) {
        p0_2 row = new p0_2(activity, 1);
        // Sets the row's state directly instead of clicking, so no sheet is needed.
        row.d(checked, false);
        return row;
    }

    static t5_2 cell(ExampleHostActivity activity, String text) {
        t5_2 cell = new t5_2(activity);
        cell.c(text, false);
        return cell;
    }

    static String remove(String text, boolean ids, boolean tags, boolean tgLinks, boolean otherLinks) {
        ExampleHostActivity activity = ProForwardFragmentTest.open(text, false);
        activity.fragment.applyRemoveSettings(new h1_2.l_2(activity), row(activity, ids), row(activity, tags), row(activity, tgLinks), row(activity, otherLinks), null);
        return ProForwardFragmentTest.input(activity);
    }

    @Test
    public void findUrlsAndFindTokensKeepTextOrderAndDuplicates() {
        // Matching keeps the scheme's case, accepts schemes other than http, and returns repeated
        // links once for each occurrence.
        assertEquals(List.of("HTTPS://t.me/a?b=1", "ftp://files.io/f", "HTTPS://t.me/a?b=1"),
                ProForwardFragment.findUrls("see HTTPS://t.me/a?b=1 ftp://files.io/f and HTTPS://t.me/a?b=1"));
        // A trailing "!" is cut off, digits and underscores stay part of the tag, and the bare #
        // and the escaped tag are not returned.
        assertEquals(List.of("#tag_1", "#b", "#b"), ProForwardFragment.findTokens("#tag_1! @me #b #b # #\u0442\u0435\u0433", "#"));
        assertEquals(List.of("@me"), ProForwardFragment.findTokens("#tag_1! @me #b", "@"));
    }

    @Test
    public void tgLinksAndOtherLinksStayApart() {
        assertEquals(LINKS, remove(LINKS, false, false, false, false));
        // The tgLinks flag alone removes every t.me-family link, whatever the host or scheme, and
        // leaves the other link. otherLinks does the reverse.
        assertEquals("a  b  c  d  e https://example.com/w?q=1", remove(LINKS, false, false, true, false));
        assertEquals("a https://t.me/x b http://telegram.me/y c https://telegram.dog/z d https://telesco.pe/v e ", remove(LINKS, false, false, false, true));
        assertEquals("a  b  c  d  e ", remove(LINKS, false, false, true, true));
        assertEquals("Hi  see  https://t.me/c", remove("Hi @alice see #news https://t.me/c", true, true, false, false));
    }

    @Test
    public void replacingRunsMentionsThenHashtagsThenLinks() {
        ExampleHostActivity activity = ProForwardFragmentTest.open("@a #b https://t.me/c", false);
        activity.fragment.applyReplaceSettings(new h1_2.l_2(activity), row(activity, true), row(activity, true), row(activity, false), row(activity, true),
                cell(activity, "#c"), cell(activity, "https://e.com/t"), cell(activity, "https://t.me/kept"), cell(activity, "L"), null);
        assertEquals("L L https://t.me/c", ProForwardFragmentTest.input(activity));
    }
}
