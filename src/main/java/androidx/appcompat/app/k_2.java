/*
 * AlertDialog.Builder under the short name the app's code makes it by, with the short members it
 * calls: q sets the message, t the positive and w the negative button (v and s by the text's
 * resource id), z the view, o creates the dialog.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class k_2 extends AlertDialog.Builder {
    public k_2(Context context) {
        super(context);
    }

    public k_2(Context context, int theme) {
        super(context, theme);
    }

    public k_2 q(CharSequence message) {
        setMessage(message);
        return this;
    }

    public k_2 t(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public k_2 w(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public k_2 v(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public k_2 s(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    public k_2 z(View view) {
        setView(view);
        return this;
    }

    public AlertDialog o() {
        return create();
    }
}
