package io.card.payment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaxLengthValidatorTest {

    private static boolean validFor(int maxLength, String typed) {
        MaxLengthValidator validator = new MaxLengthValidator(maxLength);
        validator.afterTextChanged(new SpannableStringBuilder(typed));
        return validator.isValidInput();
    }

    @Test
    public void takesTheLengthItWasBuiltWith() {
        // Only a length of exactly 5 passes here: 6, 0 and 3 characters all fail.
        assertTrue(validFor(5, "12345"));
        assertFalse(validFor(5, "123456"));
        assertFalse(validFor(5, ""));
        assertFalse(validFor(5, "   "));
    }
}
