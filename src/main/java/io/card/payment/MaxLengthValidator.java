package io.card.payment;

final class MaxLengthValidator extends TextInputValidator implements InputValidator
{
	MaxLengthValidator(final int maxLength)
	{
		this.maxLength = maxLength;
	}
	
	private int maxLength = 20;
	
	@Override
	public final boolean isValid()
	{
		return super.isValid() && getText().length() <= maxLength;
	}}
