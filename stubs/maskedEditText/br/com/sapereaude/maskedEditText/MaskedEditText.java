/*
 * Stand-in for the library br.com.sapereaude:maskedEditText (not on Maven Central), with only what the registration screen uses: an EditText whose raw text is
 * the digits typed, without the mask's separators.
 */
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * No mask is applied while typing, unlike the library.
 */
public class MaskedEditText extends AppCompatEditText {

    public MaskedEditText(Context context) {
        super(context);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The text without mask characters: only its digits. */
    public String getRawText() {
        CharSequence text = getText();
        if (text == null) return "";
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) digits.append(c);
        }
        return digits.toString();
    }
}
