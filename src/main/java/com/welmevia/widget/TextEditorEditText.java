/*
 * An EditText that changes only pre-IME key handling. The three constructors pass straight through
 * to the standard ones used from code and from layout inflation.
 */
package com.welmevia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.welmevia.ui.activity.ItemDescriptionEditorActivity;

// Lets ItemDescriptionEditorActivity handle the BACK key before the IME consumes it.
public class TextEditorEditText extends AppCompatEditText {

    public TextEditorEditText(Context context) {
        super(context);
    }

    public TextEditorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextEditorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && getContext() instanceof ItemDescriptionEditorActivity) {
            // Catch BACK button
            if (event.getAction() == KeyEvent.ACTION_UP) {
                ((ItemDescriptionEditorActivity) getContext()).finishWithResult();
            }
            // Returns true for both the down and up events so neither reaches the IME or default
            // handling. The result is delivered only on ACTION_UP, so one press finishes once.
            // Other keys, or any other hosting context, fall through below.
            return true;
        }

        // Default behaviour
        return super.onKeyPreIme(keyCode, event);
    }
}
