/*
 * Binds the tips dialog layout to typed fields: the inflate overloads build the view tree from
 * R.layout.dialog_tips and pass it to bind, which finds the two RTextView buttons, the message
 * text view and the title by ID. bind returns them with the LinearLayout root in one holder, or
 * throws naming the first view it could not find. Callers set text and click handlers through the
 * final fields.
 */
package com.ld.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.lib_base.R;
import com.ruffian.library.widget.RTextView;

public final class DialogTipsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RTextView buttonLeft;
    @NonNull
    public final RTextView buttonRight;
    @NonNull
    public final TextView textview;
    @NonNull
    public final TextView title;

    public DialogTipsBinding(@NonNull LinearLayout rootView, @NonNull RTextView buttonLeft, @NonNull RTextView buttonRight, @NonNull TextView textview, @NonNull TextView title) {
        this.rootView = rootView;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.textview = textview;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached and without container layout params, leaving it to the caller to place
        // the root, for example as a dialog's content.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params here; the root joins it solely through
        // addView, so attachToParent true with a null parent cannot be used.
        View root = inflater.inflate(R.layout.dialog_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipsBinding bind(@NonNull View rootView) {
        // Lookups run in the order button_left, button_right, textview, title, and each one
        // updates id first, so the exception below reports exactly the view whose lookup returned
        // null and skips the rest.
        int id = R.id.button_left;
        RTextView buttonLeft = (RTextView) ViewBindings.findChildViewById(rootView, id);
        if (buttonLeft != null) {
            id = R.id.button_right;
            RTextView buttonRight = (RTextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonRight != null) {
                id = R.id.textview;
                TextView textview = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textview != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // Reached only when all four lookups succeed; the root is cast, so it must
                        // be a LinearLayout.
                        return new DialogTipsBinding((LinearLayout) rootView, buttonLeft, buttonRight, textview, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
