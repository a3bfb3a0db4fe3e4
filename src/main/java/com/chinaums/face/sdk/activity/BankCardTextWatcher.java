/*
 * Formats a bank card number while the user types, splitting it into groups of four characters
 * separated by spaces and moving the cursor past any new spaces. beforeTextChanged records the old
 * length and space count and empties the buffer. onTextChanged copies the new text into the buffer
 * and decides whether a reformat is needed. afterTextChanged rewrites the field only when that
 * flag is set.
 */
package com.chinaums.face.sdk.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class BankCardTextWatcher implements TextWatcher {
    /**
     * Cursor cap used by attach(EditText). It limits where the selection is placed, not how many
     * characters can be typed.
     */
    private static final int DEFAULT_MAX_LENGTH = 22;
    private EditText editText;
    private int lastLength = 0;
    private int maxLength = DEFAULT_MAX_LENGTH;
    /**
     * Set in onTextChanged and cleared at the end of afterTextChanged. Its value also blocks a
     * second reformat from the setText call there: onTextChanged computes false while the flag is
     * still true.
     */
    private boolean pendingReformat = false;
    private int spaceCount = 0;
    private StringBuffer digits = new StringBuffer();

    public BankCardTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
        editText.addTextChangedListener(this);
    }

    public static void attach(EditText editText) {
        new BankCardTextWatcher(editText, DEFAULT_MAX_LENGTH);
    }

    public static void attach(EditText editText, int maxLength) {
        new BankCardTextWatcher(editText, maxLength);
    }

    public void afterTextChanged(Editable editable) {
        if (this.pendingReformat) {
            int newSelection = this.editText.getSelectionEnd();
            // Strip all existing spaces
            int i2 = 0;
            while (i2 < this.digits.length()) {
                if (this.digits.charAt(i2) == ' ') {
                    this.digits.deleteCharAt(i2);
                    continue;
                }
                i2++;
            }
            // Insert a space after every group of four characters
            int spaceCount2 = 0;
            for (int i3 = 0; i3 < this.digits.length(); i3++) {
                // The positions are checked while the buffer grows, so each space lands after four
                // characters. For example, 123456789 becomes 1234 56789 at index 4, then 1234 5678
                // 9 at index 9.
                if (i3 == 4 || i3 == 9 || i3 == 14 || i3 == 19 || i3 == 24) {
                    this.digits.insert(i3, ' ');
                    spaceCount2++;
                }
            }
            // Typing a fifth digit into 1234 gives 1234 5, which has one more space than before,
            // so the cursor moves from 5 to 6. When there are fewer spaces than before, the cursor
            // is left unchanged.
            if (spaceCount2 > this.spaceCount) {
                newSelection += spaceCount2 - this.spaceCount;
            }
            char[] tmp = new char[this.digits.length()];
            this.digits.getChars(0, this.digits.length(), tmp, 0);
            String newText = this.digits.toString();
            if (newSelection > newText.length()) {
                newSelection = newText.length();
            } else if (newSelection < 0) {
                newSelection = 0;
            }
            this.editText.setText(newText);
            Editable ea = this.editText.getText();
            Selection.setSelection(ea, newSelection >= this.maxLength ? this.maxLength : newSelection);
            this.pendingReformat = false;
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.lastLength = s.length();
        if (this.digits.length() > 0) {
            StringBuffer stringBuffer = this.digits;
            stringBuffer.delete(0, stringBuffer.length());
        }
        this.spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                this.spaceCount++;
            }
        }
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int afterLength = s.length();
        this.digits.append(s.toString());
        this.pendingReformat = afterLength != this.lastLength && afterLength > 3 && !this.pendingReformat;
    }
}
