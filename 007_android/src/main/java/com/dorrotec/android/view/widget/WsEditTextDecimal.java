/*
 * A WsEditText for decimal numbers: after the base setup, each constructor switches to a numeric
 * keyboard with a decimal point and starts the text at "0.0", replacing any text set from XML.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.dorrotec.android.view.widget.dinamico.AComponenteDinamico;

public class WsEditTextDecimal extends WsEditText {
	
	@AComponenteDinamico
	public WsEditTextDecimal(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setaAtributos();
	}

	public WsEditTextDecimal(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setaAtributos();
		
	}

	public WsEditTextDecimal(Context context) {
		super(context);
		this.setaAtributos();
		
	}
	
	//Number + ponto
	void setaAtributos(){
		this.setInputType(InputType.TYPE_CLASS_NUMBER+InputType.TYPE_NUMBER_FLAG_DECIMAL);
		this.setText("0.0");
		
	}

}
