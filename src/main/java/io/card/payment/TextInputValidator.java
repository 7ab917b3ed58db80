package io.card.payment;

import android.text.Editable;
import android.text.Spanned;

class TextInputValidator implements InputValidator
{
	@Override
	public boolean isValid()
	{
		return text != null && text.length() > 0;
	}
	
	@Override
	public void afterTextChanged(Editable s)
	{
		text = s.toString().trim();
	}
	
	// =========================================================================
	//  For InputValidator
	// =========================================================================
	
	@Override
	public final String getText()
	{
		return text;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}
	
	@Override
	public final boolean isValidInput()
	{
		return isValid();
	}
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
	{
		return null;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
	
	private String text;
}
