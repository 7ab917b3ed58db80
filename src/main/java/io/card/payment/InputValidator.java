/*
 * Joins Android text watching and input filtering with validity checks on the entered text.
 */
package io.card.payment;

import android.text.InputFilter;
import android.text.TextWatcher;

interface InputValidator extends TextWatcher, InputFilter
{
	boolean isValid();

	String getText();

	boolean isValidInput();
}
