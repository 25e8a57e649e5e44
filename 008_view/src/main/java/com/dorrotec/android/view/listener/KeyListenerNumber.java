/*
 * A NumberKeyListener whose accepted characters and input type can be replaced. A null char array
 * or a type of zero falls back to the built-in defaults.
 */
package com.dorrotec.android.view.listener;

import android.text.InputType;
import android.text.method.NumberKeyListener;

public class KeyListenerNumber extends NumberKeyListener {

	/**
	 * The default set is the digits plus comma, dot and minus, used while accepted_chars is null.
	 */
	private final char[] ACCEPTED_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',',','.','-'};

	private final int TYPE_CLASS_NUMBER = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;

	private char[] accepted_chars = null;
	private int type_class = 0;
	
	public KeyListenerNumber(){
		super();
	}

	public KeyListenerNumber(char[] accepted_chars, int type_class){
		super();
		this.accepted_chars = accepted_chars;
		this.type_class = type_class;
	}

	public void setAccepted_chars(char[] accepted_chars) {
		this.accepted_chars = accepted_chars;
	}

	public void setType_class(int type_class) {
		this.type_class = type_class;
	}

	public int getInputType() {
		// Zero means unset: with the no-arg constructor, for example, this returns
		// TYPE_CLASS_NUMBER combined with the no-suggestions flag.
		return type_class != 0 ? type_class : TYPE_CLASS_NUMBER;
	}

	@Override
	protected char[] getAcceptedChars() {
		return accepted_chars != null ? accepted_chars : ACCEPTED_CHARS;
	}

}
