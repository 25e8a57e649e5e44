/*
 * A numeric EditText, separate from WsEditText, that forces a signed decimal number keyboard and
 * can attach a formatting mask as a text watcher. It reads its text either as a stripped string or
 * as a BigDecimal. Watchers added or removed through the view are mirrored in its own list so
 * callers can inspect them.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dorrotec.android.view.widget.dinamico.AComponenteDinamico;
import com.dorrotec.android.view.widget.mask.InputMask;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class WsEditTextNumerico extends EditText{
	
	ArrayList<TextWatcher> textWatchers = new ArrayList<TextWatcher>();

	@AComponenteDinamico
	public WsEditTextNumerico(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle == 0 ? android.R.attr.editTextStyle : defStyle);
		// This is set after the super call, so it overrides any inputType given in the XML
		// attributes.
		this.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
	}
	
	public WsEditTextNumerico(Context context) {
		this(context, null, 0);
	}
	
	public WsEditTextNumerico(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Seta a máscrara para o campo numérico
	 * @param pattern ##.###-##.###-##.###-###
	 */
	public void setMascara(String pattern){
		if(!StringUtils.isBlank(pattern)){
			// Each non-blank call adds another InputMask, and masks attached earlier stay
			// attached.
			this.addTextChangedListener(new InputMask(this, pattern));
		}
	}
	
	/**
	 * Retorna o valor digitado no formato string sem mascara, mantendo apenas dígitos, pontos decimais e o sinal de menos
	 * @return
	 */
	public String getStringValue(){
		String strValue = this.getEditableText().toString();
		// The regex keeps digits, '.', '-' and, because '|' is literal inside a character class,
		// '|' as well; for example "R$ -1.234,56" becomes "-1.23456".
		return strValue == null ? "" : strValue.replaceAll("[^\\d|\\.|\\-]","");
	}
	
	public BigDecimal getValue(){
		// Unlike getStringValue, this hands the whole text, mask characters included, to
		// DecimalUtils.parseObject.
		return DecimalUtils.parseObject(this.getEditableText().toString());
	}
	
	public void setValue(BigDecimal value){
		// BigDecimal.toString may use exponent notation (new BigDecimal("1E+3") prints "1E+3"),
		// and a null value throws NullPointerException.
		this.setText(value.toString());
	}
	
	public void setMaxLength(int maxLenght){
		InputFilter[] filterArray = new InputFilter[1];
		filterArray[0] = new InputFilter.LengthFilter(maxLenght);
		this.setFilters(filterArray);
	}
	
	@Override
	public void addTextChangedListener(TextWatcher watcher) {
		super.addTextChangedListener(watcher);
		this.textWatchers.add(watcher);
	}
	
	@Override
	public void removeTextChangedListener(TextWatcher watcher) {
		super.removeTextChangedListener(watcher);
		this.textWatchers.remove(watcher);
	}
	
	public ArrayList<TextWatcher> getTextWatchers(){
		return this.textWatchers;
	}
}
