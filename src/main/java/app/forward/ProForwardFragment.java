/*
 * Lets the user rewrite the text of a message before forwarding it, working on a private copy so
 * the message passed in is left alone. The constructor copies the message, b1 reads its caption or
 * message text into the text field, and N builds the screen: a preview cell with the text blanked,
 * an input holding the text, and a bar and menu that open a remove dialog and a replace dialog.
 * Each dialog's OK button saves its choices to forwardPrefs and rewrites the input, using regexes
 * to find mentions, hashtags and links. The send button writes the input into the copy and opens a
 * ForwardPreviewAlert, whose action button calls performAction and then S().
 */
package app.forward;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.CharacterStyle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import co.golder.me.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.a3_2;
import org.telegram.tgnet.a40;
import org.telegram.tgnet.b40;
import org.telegram.tgnet.c40;
import org.telegram.tgnet.e30;
import org.telegram.tgnet.e40;
import org.telegram.tgnet.f30;
import org.telegram.tgnet.f3_2;
import org.telegram.tgnet.f40;
import org.telegram.tgnet.fl0;
import org.telegram.tgnet.g40;
import org.telegram.tgnet.g4_2;
import org.telegram.tgnet.gi;
import org.telegram.tgnet.k30;
import org.telegram.tgnet.n30;
import org.telegram.tgnet.o30;
import org.telegram.tgnet.q30;
import org.telegram.tgnet.r01;
import org.telegram.tgnet.s50;
import org.telegram.tgnet.u0_2;
import org.telegram.tgnet.v30;
import org.telegram.tgnet.wz;
import org.telegram.tgnet.y30;
import org.telegram.ui.ActionBar.c_2;
import org.telegram.ui.ActionBar.h1_2;
import org.telegram.ui.ActionBar.n_2;
import org.telegram.ui.ActionBar.v0_2;
import org.telegram.ui.ActionBar.w0_2;
import org.telegram.ui.ActionBar.y2_2;
import org.telegram.ui.ActionBar.z0_2;
import org.telegram.ui.Cells.i6_2;
import org.telegram.ui.Cells.m0_2;
import org.telegram.ui.Cells.n0_2;
import org.telegram.ui.Cells.p0_2;
import org.telegram.ui.Cells.t5_2;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.Switch;
import org.telegram.ui.Components.tf;
import org.telegram.ui.Components.vj0;
import org.telegram.ui.Components.w4_2;
import org.telegram.ui.Components.x20;
import org.telegram.ui.r61;

/**
 * Shares three pieces of state between its methods: the copied message, the working string text,
 * and forwardPrefs. N creates forwardPrefs and chatEnterView, and the dialog, apply and preview
 * methods all read them, so those methods need N to have run first.
 */
public class ProForwardFragment extends z0_2 {
    /**
     * The copy made in the constructor. N clears its text fields and openPreview writes the edited
     * text into them, so every change lands here and not on the message passed in.
     */
    private final MessageObject messageObject;

    /**
     * Created in N and also stored in g. The scroll view and the bottom block are both added to
     * it.
     */
    vj0 contentView;

    /**
     * Created in N. The dialogs, the two apply methods, openPreview and c1 all use it, and its
     * edit text is the only source the apply methods and openPreview read the user's text from.
     */
    protected ChatActivityEnterView chatEnterView;
    /**
     * Working text. b1 sets it from the message, and both apply methods set it from the rewritten
     * input. N reads it once to fill the input. openPreview reads the input itself, not this
     * field.
     */
    private String text = "";
    /**
     * Read to preset every checkbox and replacement row in the two dialogs, and written by the two
     * apply methods, so the choices carry over to the next time either dialog opens.
     */
    SharedPreferences forwardPrefs;
    // Tokens are replaced longest first, so that one which starts a longer one does not cut it.
    private static final Comparator<String> LONGEST_FIRST = Comparator.comparingInt(String::length).reversed();

    /**
     * Wraps a copy of mo's messageOwner in a new MessageObject for UserConfig.selectedAccount.
     * photoThumbs is assigned, not copied, so the copy and mo share the same thumbs object. mo
     * itself must not be null.
     */
    public ProForwardFragment(MessageObject mo) {
        MessageObject newMo = new MessageObject(UserConfig.selectedAccount, copyMessage(mo.messageOwner), true, false);
        newMo.photoThumbs = mo.photoThumbs;
        messageObject = newMo;
    }

    @Override
    public View N(Context context) {
        y2_2.I0(context, false);
        i.setBackButtonDrawable(new w0_2(false));
        i.setTitle(LocaleController.getString("ProForward", R.string.ProForward));
        // The ids match the menu items added just below. 2 (search icon) opens the replace dialog
        // and 1 (edit icon) opens the remove dialog, the same actions as the two icons in the bar.
        // -1 calls S().
        i.setActionBarMenuOnItemClick(new c_2.h_2() {
            @Override
            public void b(int id) {
                if (id == -1) {
                    S();
                } else if (id == 1) {
                    if (text != null) showRemoveLinksDialog(s0());
                } else if (id == 2) {
                    if (text != null) showReplaceLinksDialog(s0());
                }

            }
        });

        n_2 item = i.A();
        item.i(2, org.telegram.messenger.R.drawable.msg_search, AndroidUtilities.dp(46));
        item.i(1, org.telegram.messenger.R.drawable.msg_edit, AndroidUtilities.dp(46));

        contentView = new vj0(context, h_4) {
            @Override
            public boolean G() {
                return false;
            }
        };
        // N returns g at its end, so this assignment decides which view the method hands back.
        g = contentView;
        contentView.N(y2_2.A1(), y2_2.O2());
        contentView.setOccupyStatusBar(false);
        // This 45 and the 250s below are raw pixels, not passed through AndroidUtilities.dp, so
        // their size on screen changes with screen density.
        contentView.setPadding(0, 45, 0, 0);

        // The file name ends with the value of f, so each value of f keeps its own set of FPRO_
        // settings. Every key used by the two dialogs lives in this one file.
        forwardPrefs = ApplicationLoader.applicationContext.getSharedPreferences("forwardConfig" + f, Context.MODE_PRIVATE);


        ScrollView scrollView = new ScrollView(context);
        scrollView.setPadding(0, 0, 0, 250);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.TOP);
        linearLayout.setPadding(0, 0, 0, 250);
        scrollView.addView(linearLayout);

        // The preview cell shows the message without its text; the text goes into the input field
        if (messageObject != null) {
            // g is null for a message without media, and then only f is blanked.
            if (messageObject.messageOwner != null) {
                messageObject.messageOwner.f = "";
                if (messageObject.messageOwner.g != null) {
                    messageObject.messageOwner.g.captionLegacy = "";
                }
            }

            // openPreview later fills these two fields, f and captionLegacy again from the input.
            messageObject.caption = "";
            messageObject.messageText = "";
        }
        // The click, long-click and touch listeners on the cell are removed. The delegate below
        // leaves most calls empty or returns false or null. The rest forward to static n0_2
        // methods, with the delegate itself as the first argument.
        m0_2 cell = new m0_2(s0());
        cell.E4(messageObject, null, false, false);
        cell.setOnClickListener(null);
        cell.setOnTouchListener(null);
        cell.setOnLongClickListener(null);
        cell.setDelegate(new m0_2.k_2() {
            @Override
            public void u(int chatID) {
                n0_2.Q(this, chatID);
            }

            @Override
            public void c() {
                n0_2.K(this);
            }

            @Override
            public void X(m0_2 cell) {

            }

            @Override
            public void e(m0_2 cell, ArrayList<fl0> tags, int offset, int ot, int lang) {

            }

            @Override
            public void C(m0_2 cell, float x, float y) {

            }

            @Override
            public void F(m0_2 cell, CharacterStyle url, boolean longPress) {

            }

            @Override
            public boolean f(int what, Bundle args) {
                return n0_2.R(this, what, args);
            }

            @Override
            public boolean w(w4_2 manager) {
                return n0_2.g(this, manager);
            }

            @Override
            public boolean r() {
                return false;
            }

            @Override
            public boolean d() {
                return n0_2.a(this);
            }

            @Override
            public boolean L() {
                return false;
            }

            @Override
            public boolean J() {
                return false;
            }

            @Override
            public boolean b() {
                return false;
            }

            @Override
            public void R(m0_2 cell, g4_2 forward, boolean isChat) {
                n0_2.u(this, cell, forward, isChat);
            }

            @Override
            public void H(m0_2 cell, int media) {

            }

            @Override
            public void v(m0_2 cell) {
                n0_2.z(this, cell);
            }

            @Override
            public boolean O(m0_2 cell, r01 document, float x, float y) {
                return false;
            }

            @Override
            public void K(m0_2 cell, float x, float y) {

            }

            @Override
            public void Q(m0_2 cell) {

            }

            @Override
            public void j(m0_2 cell) {

            }

            @Override
            public void n(m0_2 cell, int num) {

            }

            @Override
            public void g(m0_2 cell) {

            }

            @Override
            public void S(m0_2 cell, long did) {
                n0_2.D(this, cell, did);
            }

            @Override
            public boolean T(m0_2 cell, u0_2 reply, int what, float x, float y) {
                return false;
            }

            @Override
            public void V(m0_2 cell, org.telegram.tgnet.y2_2 peer) {
                n0_2.d(this, cell, peer);
            }

            @Override
            public boolean A(MessageObject messageObject) {
                return false;
            }

            @Override
            public void m(m0_2 cell, String name) {

            }

            @Override
            public void l(m0_2 cell, org.telegram.tgnet.y2_2 peer) {
                n0_2.n(this, cell, peer);
            }

            @Override
            public void D(m0_2 cell, int webpage) {

            }

            @Override
            public void z(m0_2 cell, r01 document, float x, float y) {

            }

            @Override
            public void G(m0_2 cell, u0_2 reply, int what, float x, float y) {

            }

            @Override
            public void I(m0_2 cell) {

            }

            @Override
            public r61 P() {
                return null;
            }

            @Override
            public void s(m0_2 cell, org.telegram.tgnet.y2_2 peer) {

            }

            @Override
            public boolean t(m0_2 cell) {
                return false;
            }

            @Override
            public void E(m0_2 cell) {

            }

            @Override
            public void q(MessageObject messageObject) {

            }

            @Override
            public void M(MessageObject messageObject) {

            }

            @Override
            public void N(MessageObject messageObject, String i, String x, String y, String lmao, int what, int set) {

            }

            @Override
            public void i() {

            }

            @Override
            public i6_2.i_2 W() {
                return null;
            }

            @Override
            public void y(m0_2 cell) {

            }

            @Override
            public void h(m0_2 cell) {

            }

            @Override
            public void B() {

            }

            @Override
            public boolean o(MessageObject messageObject, boolean longPress) {
                return n0_2.O(this, messageObject, longPress);
            }

            @Override
            public void U() {

            }

            @Override
            public String k(long user_id) {
                return null;
            }

            @Override
            public void p(m0_2 cell) {

            }

            @Override
            public void x(m0_2 cell, float x, float y) {

            }
        });
        // The preview becomes the first child of the scrolling column.
        linearLayout.addView(cell, x20.c(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP, 0.0F, AndroidUtilities.dp(15.0F), 0.0F, 15.0F));

        // The bar that sits above the input. It is at least dp(35) tall, uses the reply panel line
        // colour, and holds the FastAction label and the edit and search icons. Left-to-right
        // locales put the label before the icons; right-to-left ones put it after them.
        LinearLayout moveLayout = new LinearLayout(context);
        moveLayout.setOrientation(LinearLayout.HORIZONTAL);
        moveLayout.setPadding(12, 0, 12, 0);
        moveLayout.setGravity(Gravity.CENTER_VERTICAL);
        moveLayout.setBackgroundColor(y2_2.D1("chat_replyPanelLine"));
        moveLayout.setMinimumHeight(AndroidUtilities.dp(35));


        if (!LocaleController.isRTL) {
            TextView textView = new TextView(context);
            textView.setTextColor(y2_2.D1("chat_replyPanelName"));
            textView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
            textView.setText(LocaleController.getString("FastAction", R.string.FastAction));

            moveLayout.addView(textView, x20.c(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10.0F, 0.0F, 10.0F, 0.0F));
        }


        ImageView edit = new ImageView(context);
        // mutate() gives this ImageView its own drawable state. Without it, the colour filter
        // could also tint other uses of msg_edit that share the cached resource.
        Drawable editDrawable = context.getResources().getDrawable(org.telegram.messenger.R.drawable.msg_edit).mutate();
        editDrawable.setColorFilter(y2_2.D1("chat_replyPanelIcons"), PorterDuff.Mode.MULTIPLY);
        edit.setImageDrawable(editDrawable);
        // Same action as menu item 1: opens the remove dialog.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text != null) {
                    showRemoveLinksDialog(s0());
                }
            }
        });
        moveLayout.addView(edit, x20.c(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10.0F, 0.0F, 10.0F, 0.0F));

        ImageView search = new ImageView(context);
        Drawable searchDrawable = context.getResources().getDrawable(org.telegram.messenger.R.drawable.msg_search).mutate();
        searchDrawable.setColorFilter(y2_2.D1("chat_replyPanelIcons"), PorterDuff.Mode.MULTIPLY);
        search.setImageDrawable(searchDrawable);
        // Same action as menu item 2: opens the replace dialog. The search drawable is mutated for
        // the same reason as the edit one.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text != null) {
                    showReplaceLinksDialog(s0());
                }
            }
        });
        moveLayout.addView(search, x20.c(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10.0F, 0.0F, 10.0F, 0.0F));

        if (LocaleController.isRTL) {
            TextView textView = new TextView(context);
            textView.setTextColor(y2_2.D1("chat_replyPanelName"));
            textView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
            textView.setText(LocaleController.getString("FastAction", R.string.FastAction));

            // In right-to-left layouts the label fills the remaining width instead of wrapping its
            // text.
            moveLayout.addView(textView, x20.c(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10.0F, 0.0F, 10.0F, 0.0F));
        }

        // Inserted before contentView's last existing child rather than appended, so that child
        // keeps its place at the end of the child order, after the scroll view.
        contentView.addView(scrollView, contentView.getChildCount() - 1, x20.b(MATCH_PARENT, MATCH_PARENT));

        chatEnterView = new ChatActivityEnterView(s0(), contentView, null, false);
        // Stacks the bar on top of the input field. The block is added to contentView after the
        // scroll view, so it comes later in the child order than the scrolling content.
        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setBackgroundColor(y2_2.D1("chat_replyPanelLine"));
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        bottomLayout.addView(moveLayout, x20.d(MATCH_PARENT, 35, Gravity.BOTTOM | (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT)));
        bottomLayout.addView(chatEnterView, x20.d(MATCH_PARENT, WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM));
        contentView.addView(bottomLayout, x20.d(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM));

        // Of the delegate's methods, the non-empty ones only forward to static tf methods, passing
        // the delegate itself. d and z, which receive text, are empty.
        chatEnterView.setDelegate(new ChatActivityEnterView.h2_2() {
            @Override
            public void b() {

            }

            @Override
            public int e() {
                return tf.f(this);
            }

            @Override
            public void s(int type) {

            }

            @Override
            public void m() {

            }

            @Override
            public void C() {
                tf.g(this);
            }

            @Override
            public void a(int state) {

            }

            @Override
            public void d(CharSequence text, boolean fromVoice) {

            }

            @Override
            public void H() {

            }

            @Override
            public void B() {

            }

            @Override
            public void E(boolean recording) {

            }

            @Override
            public void j(View currentTooltip, boolean outbound, CharSequence rippleColor) {

            }

            @Override
            public void A(int which, boolean show, int reset) {

            }

            @Override
            public void h() {

            }

            @Override
            public void z(CharSequence text, boolean parseEntities, int reply) {

            }

            @Override
            public void x(CharSequence text) {

            }

            @Override
            public boolean y() {
                return tf.d(this);
            }

            @Override
            public void u(int scrollString, float amount) {

            }

            @Override
            public int t() {
                return tf.b(this);
            }

            @Override
            public void k(boolean pinned) {

            }

            @Override
            public void w() {

            }

            @Override
            public void v(boolean show) {

            }

            @Override
            public void g(boolean big) {
                tf.j(this, big);
            }

            @Override
            public void o(int offset, int height) {

            }

            @Override
            public void p() {
                tf.l(this);
            }

            @Override
            public void q() {
                tf.k(this);
            }

            @Override
            public void r() {
                tf.m(this);
            }

            @Override
            public void D() {

            }

            @Override
            public void F() {

            }

            @Override
            public void G() {

            }

            @Override
            public void c() {
                tf.h(this);
            }

            @Override
            public void f(float progress) {
                tf.a(this, progress);
            }

            @Override
            public gi i() {
                return tf.c(this);
            }

            @Override
            public void l() {
                tf.i(this);
            }

            @Override
            public boolean n() {
                return tf.e(this);
            }
        });
        chatEnterView.q6(false, false, false);
        chatEnterView.B6(true, true);
        // Shows whatever text holds at this point: the message text if b1 has already run,
        // otherwise the initial empty string.
        chatEnterView.getMessageEditText().setText(text);

        // Replaces the send button's click listener. Pressing send opens the preview through
        // onSendClick, and the input's text reaches the message only there.
        chatEnterView.getSendButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProForwardFragment.this.onSendClick(view);
            }
        });

        return g;
    }

    // Copies the message so the forwarded text can be edited without touching the original
    private a3_2 copyMessage(a3_2 source) {
        // Null in gives null out. The wz and s50 types are recreated as themselves and every other
        // type as plain a3_2. Only the fields listed below are carried over, so any field a
        // subclass adds keeps its default.
        if (source == null) {
            return null;
        }
        a3_2 message;
        if (source instanceof wz) {
            message = new wz();
        } else if (source instanceof s50) {
            message = new s50();
        } else {
            message = new a3_2();
        }
        // Fields are assigned by reference, except g and b, which get new objects: openPreview
        // writes b.a on the copy, and the original message keeps its own.
        message.a = source.a;
        // If source.b is null, the copy's b stays null too. Only b.a is carried into the new
        // object; its other fields keep their defaults.
        if (source.b != null) {
            message.b = new org.telegram.tgnet.y2_2();
            message.b.a = source.b.a;
        }
        message.c = source.c;
        message.d = source.d;
        message.o = source.o;
        message.e = source.e;
        message.t = source.t;
        message.u = source.u;
        message.f = source.f;
        if (source.g != null) {
            message.g = copyMedia(source.g);
        }
        message.h = source.h;
        message.j = source.j;
        message.k = source.k;
        message.l = source.l;
        message.m = source.m;
        message.n = source.n;
        message.p = source.p;
        message.q = source.q;
        message.C = source.C;
        message.K = source.K;
        message.L = source.L;
        message.M = source.M;
        message.N = source.N;
        message.O = source.O;
        message.P = source.P;
        message.Q = source.Q;
        message.R = source.R;
        message.S = source.S;
        message.T = source.T;
        message.U = source.U;
        message.V = source.V;
        message.X = source.X;
        message.B = source.B;
        message.A = source.A;

        return message;
    }

    /**
     * Recreates the media as the same one of fourteen listed types, tested in this order so the
     * first instanceof match wins; any other type becomes plain f3_2. The sixteen fields below are
     * assigned by reference. captionLegacy is the one N and openPreview overwrite, and because it
     * belongs to the new object, the source media keeps its caption.
     */
    private f3_2 copyMedia(f3_2 media) {
        f3_2 result;
        if (media instanceof b40) {
            result = new b40();
        } else if (media instanceof e30) {
            result = new e30();
        } else if (media instanceof y30) {
            result = new y30();
        } else if (media instanceof a40) {
            result = new a40();
        } else if (media instanceof o30) {
            result = new o30();
        } else if (media instanceof c40) {
            result = new c40();
        } else if (media instanceof f40) {
            result = new f40();
        } else if (media instanceof n30) {
            result = new n30();
        } else if (media instanceof k30) {
            result = new k30();
        } else if (media instanceof f30) {
            result = new f30();
        } else if (media instanceof v30) {
            result = new v30();
        } else if (media instanceof e40) {
            result = new e40();
        } else if (media instanceof g40) {
            result = new g40();
        } else if (media instanceof q30) {
            result = new q30();
        } else {
            result = new f3_2();
        }
        result.bytes = media.bytes;
        result.captionLegacy = media.captionLegacy;
        result.photo = media.photo;
        result.audio_unused = media.audio_unused;
        result.geo = media.geo;
        result.title = media.title;
        result.address = media.address;
        result.provider = media.provider;
        result.venue_id = media.venue_id;
        result.document = media.document;
        result.video_unused = media.video_unused;
        result.phone_number = media.phone_number;
        result.first_name = media.first_name;
        result.last_name = media.last_name;
        result.user_id = media.user_id;
        result.webpage = media.webpage;
        return result;
    }

    /**
     * Builds a dialog with four checkboxes, preset from FPRO_REMOVE_TGLINKS, FPRO_REMOVE_IDS,
     * FPRO_REMOVE_TAGS and FPRO_OTHER_TGLINKS, each defaulting to false. The rows' tap listeners
     * only touch the cells themselves. Nothing is stored until OK calls applyRemoveSettings, which
     * saves the four states and strips the checked kinds of token from the input.
     */
    private void showRemoveLinksDialog(final Context context) {
        h1_2.l_2 prefDlg = new h1_2.l_2(context);
        prefDlg.k(LocaleController.getString("RemoveIds", R.string.RemoveIds));
        prefDlg.d(false);
        prefDlg.c(false);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        final p0_2 cell_tg_links = new p0_2(context, 1);
        cell_tg_links.setTextColor(y2_2.D1("dialogTextGray2"));
        cell_tg_links.f(LocaleController.getString("RemoveTgLinks", R.string.RemoveTgLinks), null, forwardPrefs.getBoolean("FPRO_REMOVE_TGLINKS", false), true);
        cell_tg_links.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cell_tg_links.d(!cell_tg_links.b(), true);
            }
        });
        linearLayout.addView(cell_tg_links, x20.n(MATCH_PARENT, WRAP_CONTENT, 0, 0, 0, 0, 0));

        final p0_2 cell_ids = new p0_2(context, 1);
        cell_ids.setTextColor(y2_2.D1("dialogTextGray2"));
        cell_ids.f(LocaleController.getString("RemoveJustIds", R.string.RemoveJustIds), null, forwardPrefs.getBoolean("FPRO_REMOVE_IDS", false), true);
        cell_ids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cell_ids.d(!cell_ids.b(), true);
            }
        });
        linearLayout.addView(cell_ids, x20.n(MATCH_PARENT, WRAP_CONTENT, 0, 0, 5, 0, 0));

        final p0_2 cell_tags = new p0_2(context, 1);
        cell_tags.setTextColor(y2_2.D1("dialogTextGray2"));
        cell_tags.f(LocaleController.getString("RemoveTags", R.string.RemoveTags), null, forwardPrefs.getBoolean("FPRO_REMOVE_TAGS", false), true);
        cell_tags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cell_tags.d(!cell_tags.b(), true);
            }
        });
        linearLayout.addView(cell_tags, x20.n(MATCH_PARENT, WRAP_CONTENT, 0, 0, 5, 0, 0));

        final p0_2 cell_other_links = new p0_2(context, 1);
        cell_other_links.setTextColor(y2_2.D1("dialogTextGray2"));
        cell_other_links.f(LocaleController.getString("RemoveOtherLinks", R.string.RemoveOtherLinks), null, forwardPrefs.getBoolean("FPRO_OTHER_TGLINKS", false), true);
        cell_other_links.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cell_other_links.d(!cell_other_links.b(), true);
            }
        });
        linearLayout.addView(cell_other_links, x20.n(MATCH_PARENT, WRAP_CONTENT, 0, 0, 5, 0, 0));

        h1_2.i_2 button = new h1_2.i_2(s0(), 1);
        button.setBackgroundDrawable(y2_2.h2(false));
        button.d(LocaleController.getString("OK", R.string.OK).toUpperCase(), 0);
        button.setTextColor(y2_2.D1("windowBackgroundWhiteRedText"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyRemoveSettings(prefDlg, cell_ids, cell_tags, cell_tg_links, cell_other_links, view);
            }
        });
        linearLayout.addView(button, x20.g(MATCH_PARENT, 48));

        prefDlg.e(linearLayout);
        P1(prefDlg.a());
        if (chatEnterView.z4()) {
            chatEnterView.f4();
        }
    }

    /**
     * Works like the remove dialog, except that each of the four checkboxes is followed by a row
     * holding its replacement string. Each row is preset from the matching _STR key and edited
     * through showReplaceInput. The pairs run in this order: tg links, @ tokens, hashtags, other
     * links, all inside a ScrollView. OK calls applyReplaceSettings, which saves the states and
     * strings and rewrites the input.
     */
    private void showReplaceLinksDialog(final Context context) {
        h1_2.l_2 prefDlg = new h1_2.l_2(context);
        prefDlg.k(LocaleController.getString("ReplaceIDandLinks", R.string.ReplaceIDandLinks));
        prefDlg.d(false);
        prefDlg.c(false);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);

        final p0_2 cell_tg_links = new p0_2(context, 1);
        cell_tg_links.setTextColor(y2_2.D1("dialogTextGray2"));
        cell_tg_links.f(LocaleController.getString("ReplaceTgLinks", R.string.ReplaceTgLinks), null, forwardPrefs.getBoolean("FPRO_REPLACE_TGLINKS", false), true);
        cell_tg_links.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cell_tg_links.d(!cell_tg_links.b(), true);
            }
        });
        linearLayout.addView(cell_tg_links, x20.n(MATCH_PARENT, WRAP_CONTENT, 0, 0, 0, 0, 0));

        t5_2 cellTgLinks = new t5_2(context);
        cellTgLinks.c(forwardPrefs.getString("FPRO_REPLACE_TG_LINKS_STR", ""), true);
        cellTgLinks.getTextView().setHint(LocaleController.getString("ReplaceHint", R.string.ReplaceHint));
        cellTgLinks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProForwardFragment.this.showReplaceInput(cellTgLinks, context, v);
            }
        });
        linearLayout.addView(cellTgLinks, x20.n(MATCH_PARENT, WRAP_CONTENT, 0, 0, 0, 0, 0));

        final p0_2 cell_ids = new p0_2(context, 1);
        cell_ids.setTextColor(y2_2.D1("dialogTextGray2"));
        cell_ids.f(LocaleController.getString("ReplaceIDs", R.string.ReplaceIDs), null, forwardPrefs.getBoolean("FPRO_REPLACE_IDS", false), true);
        linearLayout.addView(cell_ids, x20.n(MATCH_PARENT, WRAP_CONTENT, 0, 0, 5, 0, 0));
        cell_ids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cell_ids.d(!cell_ids.b(), true);
            }
        });

        t5_2 cellIds = new t5_2(context);
        cellIds.c(forwardPrefs.getString("FPRO_REPLACE_IDS_STR", ""), true);
        cellIds.getTextView().setHint(LocaleController.getString("ReplaceHint", R.string.ReplaceHint));
        linearLayout.addView(cellIds, x20.n(MATCH_PARENT, WRAP_CONTENT, 0, 0, 0, 0, 0));
        cellIds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProForwardFragment.this.showReplaceInput(cellIds, context, v);
            }
        });

        final p0_2 cell_tags = new p0_2(context, 1);
        cell_tags.setTextColor(y2_2.D1("dialogTextGray2"));
        cell_tags.f(LocaleController.getString("ReplaceTags", R.string.ReplaceTags), null, forwardPrefs.getBoolean("FPRO_REPLACE_TAGS", false), true);
        cell_tags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cell_tags.d(!cell_tags.b(), true);
                ProForwardFragment.this.onTagsToggle(cell_tags, context);
            }
        });
        linearLayout.addView(cell_tags, x20.n(MATCH_PARENT, WRAP_CONTENT, 0, 0, 5, 0, 0));

        t5_2 cellTags = new t5_2(context);
        cellTags.c(forwardPrefs.getString("FPRO_REPLACE_TAGS_STR", ""), true);
        cellTags.getTextView().setHint(LocaleController.getString("ReplaceHint", R.string.ReplaceHint));
        cellTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProForwardFragment.this.showReplaceInput(cellTags, context, v);
            }
        });
        linearLayout.addView(cellTags, x20.n(MATCH_PARENT, WRAP_CONTENT, 0, 0, 0, 0, 0));

        final p0_2 cell_other_links = new p0_2(context, 1);
        cell_other_links.setTextColor(y2_2.D1("dialogTextGray2"));
        cell_other_links.f(LocaleController.getString("ReplaceOtherLinks", R.string.ReplaceOtherLinks), null, forwardPrefs.getBoolean("FPRO_REPLACE_OTHER_TGLINKS", false), true);
        cell_other_links.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cell_other_links.d(!cell_other_links.b(), true);
            }
        });
        linearLayout.addView(cell_other_links, x20.n(MATCH_PARENT, WRAP_CONTENT, 0, 0, 5, 0, 0));

        t5_2 cellOtherLinks = new t5_2(context);
        cellOtherLinks.c(forwardPrefs.getString("FPRO_REPLACE_OTHER_LINKS_STR", ""), true);
        cellOtherLinks.getTextView().setHint(LocaleController.getString("ReplaceHint", R.string.ReplaceHint));
        cellOtherLinks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProForwardFragment.this.showReplaceInput(cellOtherLinks, context, v);
            }
        });
        linearLayout.addView(cellOtherLinks, x20.n(MATCH_PARENT, WRAP_CONTENT, 0, 0, 0, 0, 0));

        h1_2.i_2 button = new h1_2.i_2(s0(), 1);
        button.setBackgroundDrawable(y2_2.h2(false));
        button.d(LocaleController.getString("OK", R.string.OK).toUpperCase(), 0);
        button.setTextColor(y2_2.D1("windowBackgroundWhiteRedText"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyReplaceSettings(prefDlg, cell_ids, cell_tags, cell_tg_links, cell_other_links, cellIds, cellTags, cellTgLinks, cellOtherLinks, view);
            }
        });
        linearLayout.addView(button, x20.g(MATCH_PARENT, 48));

        scrollView.addView(linearLayout);
        prefDlg.e(scrollView);
        P1(prefDlg.a());
        if (chatEnterView.z4()) {
            chatEnterView.f4();
        }
    }

    private String replaceLinks(boolean replaceTgLinks, boolean replaceOtherLinks, String text, String tgLinks, String otherLinks) {
        try {
            List<String> urls = findUrls(text);
            urls.sort(LONGEST_FIRST);
            for (String token : urls) {
                // Both branches test tgLink, so at most one of the two replacements applies to any
                // one token.
                boolean tgLink = isTgLink(token);
                // Links outside the Telegram domains take the other-links replacement
                if (!tgLink && replaceOtherLinks) {
                    text = text.replace(token, otherLinks);
                }

                // Links to those domains take the tg-links replacement
                if (replaceTgLinks && tgLink) {
                    text = text.replace(token, tgLinks);
                }
            }
        } catch (Exception ignore) {
        }
        return text;
    }

    /** True when the link's host is t.me, telegram.me, telegram.dog or telesco.pe, or under one. */
    private static boolean isTgLink(String token) {
        String host = Uri.parse(token.toLowerCase().replace('\\', '/')).getHost();
        return host != null && host.matches("(.*\\.)?(t\\.me|telegram\\.me|telegram\\.dog|telesco\\.pe)\\W*");
    }

    /**
     * Every "#" followed by word characters is replaced, longest first. With an empty replacement,
     * "#news #newsletter" becomes " ": "#newsletter" goes first, then "#news", and the space
     * between them stays. An exception returns the text as it stood at that point.
     */
    private String replaceHashtags(String text, String tags) {
        List<String> hashtags;
        try {
            hashtags = findTokens(text, "#");
            hashtags.sort(LONGEST_FIRST);
            for (String token : hashtags) {
                text = text.replace(token, tags);
            }
        } catch (Exception ignore) {
        }
        return text;
    }

    private String replaceMentions(String text, String ids) {
        List<String> tokens;
        try {
            tokens = findTokens(text, "@");
            tokens.sort(LONGEST_FIRST);
            for (String token : tokens) {
                text = text.replace(token, ids);
            }
        } catch (Exception ignore) {
        }
        return text;
    }


    /**
     * Matches a listed scheme, case-insensitively, then one or more "//" or backslashes, then a
     * run of characters from the class. The run stops at whitespace, quotes and any other
     * character outside the class. Inside the class, "\+-=" forms the range from '+' to '=', which
     * also takes in ',', '<' and the digits. Results come in text order and may repeat.
     */
    public static List<String> findUrls(String text) {
        List<String> links = new ArrayList<>();
        Matcher m = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE).matcher(text);
        while (m.find()) {
            links.add(text.substring(m.start(0), m.end(0)));
        }
        return links;
    }

    /**
     * The token goes into the pattern unescaped, which works for "#" and "@" because neither has a
     * special meaning there. \w covers ASCII letters, digits and underscore by default, so
     * "#tag_1" is found but a tag written in non-Latin letters is not. A bare prefix, as in "# ",
     * matches nothing.
     */
    public static List<String> findTokens(String text, String token) {
        List<String> tokens = new ArrayList<>();
        Matcher m = Pattern.compile("(" + token + "\\w+)").matcher(text);
        while (m.find()) {
            tokens.add(m.group(1));
        }
        return tokens;
    }

    public void showReplaceInput(t5_2 cell, Context context, View v) {
        showTextInputDialog(cell, context);
    }

    /**
     * The field starts with the cell's current text, or empty if the cell has none. Only OK
     * changes the cell, through applyDialogText. Closing the dialog any other way leaves the cell
     * as it was, and the stored strings change only in applyReplaceSettings either way.
     */
    private void showTextInputDialog(t5_2 cell, Context context) {
        v0_2.j_2 builder = new v0_2.j_2(context);
        builder.w(LocaleController.getString("ReplaceHint", R.string.ReplaceHint));

        final EditText input = new EditText(context);
        if (cell.getTextView().getText() != null && cell.getTextView().getText().length() > 0)
            input.setText(cell.getTextView().getText());

        builder.D(input);
        builder.u(LocaleController.getString("OK", R.string.OK), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                applyDialogText(input, cell, dialog, which);
            }
        });
        builder.F();
    }

    public void onTagsToggle(p0_2 cell_tags, Context context) {
    }

    /**
     * True when the copy has media in g of a type other than g40 and o30. b1 then takes the
     * caption as the text, and otherwise messageText.
     */
    private boolean hasMediaContent() {
        a3_2 msg = messageObject.messageOwner;
        return msg != null && msg.g != null && !(msg.g instanceof g40) && !(msg.g instanceof o30);
    }

    /**
     * Must run before N, because N blanks caption and messageText on the copy, after which this
     * would set text to "". A null caption or messageText also gives "".
     */
    @Override
    public boolean b1() {
        super.b1();
        if (hasMediaContent()) {
            text = messageObject.caption != null ? messageObject.caption.toString() : "";
        } else {
            text = messageObject.messageText != null ? messageObject.messageText.toString() : "";
        }
        return true;
    }

    /**
     * First saves all four checkbox states, whatever they are. Then applies the checked rewrites
     * to the input's current text in a fixed order: mentions, hashtags, links. Each later step
     * scans the output of the earlier ones. So a mention replacement such as "#news" is itself
     * replaced when the tags box is also checked.
     */
    public void applyReplaceSettings(h1_2.l_2 prefDlg, p0_2 cell_ids, p0_2 cell_tags, p0_2 cell_tg_links, p0_2 cell_other_links, t5_2 replaceIds, t5_2 replaceTags, t5_2 replaceTgLinks, t5_2 replaceOtherLinks, View view) {
        prefDlg.b().run();
        // Each key gets its own edit and apply, so the four writes are separate. The states are
        // stored even when every box is unchecked and nothing gets rewritten.
        forwardPrefs.edit().putBoolean("FPRO_REPLACE_IDS", cell_ids.b()).apply();
        forwardPrefs.edit().putBoolean("FPRO_REPLACE_TAGS", cell_tags.b()).apply();
        forwardPrefs.edit().putBoolean("FPRO_REPLACE_TGLINKS", cell_tg_links.b()).apply();
        forwardPrefs.edit().putBoolean("FPRO_REPLACE_OTHER_TGLINKS", cell_other_links.b()).apply();
        // The rewrites start from what the input holds now, the user's own edits included.
        text = chatEnterView.getMessageEditText().getText().toString();

        if (cell_ids.b()) {
            String val = "";
            // The replacement is the cell's text (empty while it shows the hint), and it is stored
            // only while its box is checked.
            if (replaceIds.getTextView().getText() != null) {
                val = replaceIds.getTextView().getText().toString();
            }
            forwardPrefs.edit().putString("FPRO_REPLACE_IDS_STR", val).apply();

            // Example with "@mine": "via @bob and @bobby" becomes "via @mine and @mine". "@bobby"
            // is replaced before "@bob".
            text = replaceMentions(text, val);
        }
        if (cell_tags.b()) {
            String val = "";
            if (replaceTags.getTextView().getText() != null) {
                val = replaceTags.getTextView().getText().toString();
            }
            forwardPrefs.edit().putString("FPRO_REPLACE_TAGS_STR", val).apply();

            // Example with "#x": "#a and #b" becomes "#x and #x". An empty row removes the tags
            // and leaves the spaces around them.
            text = replaceHashtags(text, val);
        }
        // Both link strings are saved when either box is checked. replaceLinks also gets both
        // checkbox states, so the kind whose box is unchecked stays as it is even though its
        // string is stored.
        if (cell_tg_links.b() || cell_other_links.b()) {
            String val = "";
            if (replaceTgLinks.getTextView().getText() != null) {
                val = replaceTgLinks.getTextView().getText().toString();
            }
            forwardPrefs.edit().putString("FPRO_REPLACE_TG_LINKS_STR", val).apply();

            String val2 = "";
            if (replaceOtherLinks.getTextView().getText() != null) {
                val2 = replaceOtherLinks.getTextView().getText().toString();
            }
            forwardPrefs.edit().putString("FPRO_REPLACE_OTHER_LINKS_STR", val2).apply();

            text = replaceLinks(cell_tg_links.b(), cell_other_links.b(), text, val, val2);
        }
        text = text == null ? "" : text;
        // The rewritten text replaces the input. The message itself is untouched until
        // openPreview.
        chatEnterView.getMessageEditText().setText(text);
    }

    @Override
    public void c1() {
        // chatEnterView is only created in N, hence the null check.
        super.c1();
        if (chatEnterView != null) {
            chatEnterView.V5();
        }
    }

    /**
     * Same action as menu item 1 and the edit icon.
     */
    public void onEditClick(View view) {
        if (text != null) showRemoveLinksDialog(s0());
    }

    /**
     * Same action as menu item 2 and the search icon.
     */
    public void onSearchClick(View view) {
        if (text != null) showReplaceLinksDialog(s0());
    }

    public void onSendClick(View view) {
        openPreview();
    }

    public void onPreviewSend(ForwardPreviewAlert preview, View view) {
        // performAction runs before S(), while the preview still holds the edited copy.
        preview.performAction();
        S();
    }

    /**
     * Writes the edited text into all four text fields of the copy. The preview then shows it
     * whether it reads the caption or the message text. If the input has no text, the message
     * goes to the preview unchanged.
     */
    private void openPreview() {
        chatEnterView.f4();

        // The input's text is checked for null once, but read again for each field. All four
        // fields get the same string.
        if (messageObject != null && chatEnterView.getMessageEditText().getText() != null) {
            messageObject.messageOwner.f = chatEnterView.getMessageEditText().getText().toString();
            if (messageObject.messageOwner.g != null) {
                messageObject.messageOwner.g.captionLegacy = chatEnterView.getMessageEditText().getText().toString();
            }
            messageObject.caption = chatEnterView.getMessageEditText().getText().toString();
            messageObject.messageText = chatEnterView.getMessageEditText().getText().toString();
            messageObject.messageOwner.b.a = -1;
            messageObject.applyNewText();
        }
        // The preview receives the copy itself, not a further copy, so it shows the state written
        // just above.
        ForwardPreviewAlert preview = ForwardPreviewAlert.create(s0(), messageObject, null, false, null, true);
        preview.getSwitch().k(false, false);

        // Clicks on the switch go to toggleSwitchState, which passes the inverse of i() back to k.
        preview.getSwitch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSwitchState(preview, view);
            }
        });
        P1(preview);
        // Set after P1(preview), this replaces whatever listener the alert's action button had, so
        // the button runs onPreviewSend.
        preview.getActionButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPreviewSend(preview, view);
            }
        });
    }

    static void toggleSwitchState(ForwardPreviewAlert preview, View view) {
        boolean isChecked = preview.getSwitch().i();
        Switch valueSwitch = preview.getSwitch();
        if (isChecked) {
            valueSwitch.k(false, true);
        } else {
            valueSwitch.k(true, true);
        }
    }

    public void applyRemoveSettings(h1_2.l_2 prefDlg, p0_2 cell_ids, p0_2 cell_tags, p0_2 cell_tg_links, p0_2 cell_other_links, View view) {
        prefDlg.b().run();
        forwardPrefs.edit().putBoolean("FPRO_REMOVE_IDS", cell_ids.b()).apply();
        forwardPrefs.edit().putBoolean("FPRO_REMOVE_TAGS", cell_tags.b()).apply();
        forwardPrefs.edit().putBoolean("FPRO_REMOVE_TGLINKS", cell_tg_links.b()).apply();
        forwardPrefs.edit().putBoolean("FPRO_OTHER_TGLINKS", cell_other_links.b()).apply();
        text = chatEnterView.getMessageEditText().getText().toString();

        if (cell_ids.b()) {
            text = replaceMentions(text, "");

        }
        if (cell_tags.b()) {
            text = replaceHashtags(text, "");
        }
        if (cell_tg_links.b() || cell_other_links.b()) {

            text = replaceLinks(cell_tg_links.b(), cell_other_links.b(), text, "", "");
        }
        text = text == null ? "" : text;
        chatEnterView.getMessageEditText().setText(text);
    }

    static void applyDialogText(EditText input, t5_2 cell, DialogInterface dialog, int which) {
        // An empty input, or one whose text is null, gives "" for the cell.
        cell.c(input.getText() != null && input.getText().length() > 0 ? input.getText().toString() : "", false);
    }
}
