/*
 * Static helpers that build strings from text fields, numbers, URIs, fragments and parser
 * positions, then hand them to Android or HMS logging, a view hint, a reporter or a Bundle. The
 * methods keep no state and work only on their arguments. Several append to a StringBuilder the
 * caller passes in, so that builder still holds the added text after the call. A few also act on
 * the UI: they inflate a layout, set an image, show the login dialog or handle a click.
 */
package app.util;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bankcard.WalletFragment;
import app.ui.dialogs.LoginDialog;
import app.ui.misc.ClickTracker;

import app.report.TextReporter;
import app.games.PreferenceStore;

import com.huawei.hms.support.log.HMSLog;
import com.ixvevel.lg.Customs.TacEditText;
import com.ixvevel.lg.MainActivity;

import org.xmlpull.v1.XmlPullParser;

public class AppHelper {
    /**
     * The capacity only sizes the builder's first buffer, so the result is always a+b+c. A
     * negative capacity makes the StringBuilder constructor throw NegativeArraySizeException.
     */
    public static String joinWithCapacity(int capacity, String a, String b, String c) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a);
        sb.append(b);
        return sb.append(c).toString();
    }

    /**
     * trim drops leading and trailing characters up to U+0020, so "  ab \n" becomes "ab".
     */
    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * The builder is changed in place and its whole content is returned. A builder holding "id="
     * and text " 7 " gives "id=7".
     */
    public static String appendTrimmedText(EditText edt, StringBuilder builder) {
        builder.append(edt.getText().toString().trim());
        return builder.toString();
    }

    /**
     * Each part is appended through String.valueOf, so a missing adapter or layout manager shows
     * as "null" and does not throw.
     */
    public static String appendExceptionLabel(RecyclerView r, StringBuilder builder) {
        builder.append(" ").append(r).append(", adapter:").append(r.getAdapter()).append(", layout:").append(r.getLayoutManager()).append(", context:").append(r.getContext());
        return builder.toString();
    }

    public static String getTrimmedTacText(TacEditText tacField) {
        return tacField.getText().toString().trim();
    }

    public static String concatWithInt(String element, int value) {
        return element + value;
    }

    /**
     * Moves width into a frame whose zero is origin, scales it, then shifts it by offset. Width
     * 10, origin 4, scale 2 and offset 1 give (10-4)*2+1 = 13.
     */
    public static float scaleAndOffset(float width, float origin, float scale, float offset) {
        return (width - origin) * scale + offset;
    }

    /**
     * String.valueOf turns a null text into "null", so null counts as 4 characters: (null, 3)
     * gives 7, and ("ab", 3) gives 5.
     */
    public static int lengthPlusInt(String text, int length) {
        return String.valueOf(text).length() + length;
    }

    public static String concatWithLong(String str, long value) {
        return str + value;
    }

    public static String concatWithUri(String before, Uri uri) {
        return before + uri;
    }

    public static String concatWithFragment(String start, Fragment fragment, String end) {
        return start + fragment + end;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String appendTwoAndBuild(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String text) {
        builder.append(parser.getPositionDescription());
        builder.append(text);
        return builder.toString();
    }

    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderWithIndex(String text, int index, String suffix) {
        return new StringBuilder()
                .append(text)
                .append(index)
                .append(suffix);
    }

    public static Bundle createStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static StringBuilder newConcatBuilder(String prefix, String key) {
        return new StringBuilder()
                .append(prefix)
                .append(key);
    }

    /**
     * width only presizes the builder. The parts are joined in the order first, second, msg and
     * logged at warning level under tag.
     */
    public static void logWarningConcat(int width, String first, String second, String msg, String tag) {
        StringBuilder sb = new StringBuilder(width);
        sb.append(first);
        sb.append(second);
        sb.append(msg);
        Log.w(tag, sb.toString());
    }

    /**
     * String.valueOf makes a null text append as "null" and not throw.
     */
    public static void appendTrimmedTacText(TacEditText e, StringBuilder builder) {
        builder.append(String.valueOf(e.getText()).trim());
    }

    /**
     * The overlays of target are dismissed before the login dialog is shown.
     */
    public static void openDialogForActivity(MainActivity target, MainActivity ctx, MainActivity helper, MainActivity source) {
        target.dismissOverlays(ctx);
        new LoginDialog(helper, source).show();
    }

    /**
     * The drawable is resolved through the fragment's context, so calling this while the fragment
     * is detached makes requireContext throw IllegalStateException.
     */
    public static void applyDrawableResource(WalletFragment fragment, int res, Resources.Theme theme, ImageView img) {
        img.setImageDrawable(fragment.requireContext().getResources().getDrawable(res, theme));
    }

    public static void logException(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        HMSLog.e(tag, builder.toString());
    }

    public static void logDebugConcat(String prefix, int value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logInfoConcat(String prefix, int value, String tag) {
        HMSLog.i(tag, prefix + value);
    }

    /**
     * A builder holding "Max " with value 5 sets the hint "Max 5", and the builder keeps the
     * appended value.
     */
    public static void setHintFromBuilder(StringBuilder builder, int value, EditText editText) {
        builder.append(value);
        editText.setHint(builder.toString());
    }

    public static void appendWithChar(StringBuilder builder, String a, char delimiter, String b) {
        builder.append(a);
        builder.append(delimiter);
        builder.append(b);
    }
    /**
     * The inflater comes from parent's context, but the view is inflated against root. With attach
     * true, inflate returns root, not the new view.
     */
    public static View inflateLayout(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /**
     * The reporter receives the builder's full content, so any text already in the builder is
     * reported too.
     */
    public static void reportBuilderText(StringBuilder builder, String text, TextReporter reporter, String path) {
        builder.append(text);
        reporter.report(path, builder.toString());
    }

    /**
     * The click is tracked before its sound is played; the result is the login state, not whether
     * the action was handled.
     */
    public static boolean handleViewAction(View clicked, MainActivity target, View root, String anchor,  MainActivity ctx) {
        ClickTracker.getInstance().track(clicked);
        target.playSound(root, anchor);
        return PreferenceStore.getInstance().isLoggedIn(ctx);
    }
}
