/*
 * An EditText that applies an optional CamposTO when it is built. It hides the field when the
 * configuration marks it not visible, disables it when not editable, and fills it with the
 * configured value after unescaping HTML entities. Every constructor funnels into the
 * four-argument one. The class also keeps its own record of the text watchers added to it and of
 * the last maximum length set.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.dorrotec.android.view.widget.dinamico.AComponenteDinamico;
import com.dorrotec.util.api.to.CamposTO;

import java.util.ArrayList;

import org.apache.commons.lang.StringEscapeUtils;

public class WsEditText extends EditText {

	private int maxLength;
	/**
	 * Mirrors every watcher passed to addTextChangedListener so callers can read them back. This
	 * class does not override removeTextChangedListener, so removing a watcher from the view does
	 * not shrink this list.
	 */
	ArrayList<TextWatcher> textWatchers = new ArrayList<TextWatcher>();

	private CamposTO configuration;

	public WsEditText(Context context){
		this(context, null, 0, null);
	}

	/**
	 * EditText normal do wealth view, utilize este componente para que as configurações dinâmicas sejam aplicadas
	 * 
	 * @param context
	 * @param configuration configuração do componente 
	 */
	public WsEditText(Context context, CamposTO configuration) {
		this(context, null, 0, configuration);
	}

	public WsEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0, null);
	}

	@AComponenteDinamico
	public WsEditText(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, null);
	}

	/**
	 * @param context
	 * @param attrs
	 * @param defStyle
	 * @param configuration - permite a integração com a configuração dinâmica
	 */
	public WsEditText(Context context, AttributeSet attrs, int defStyle, CamposTO configuration) {
		// A defStyle of 0 is replaced by the platform edit text style attribute, so the field
		// keeps the standard look when it is built from code.
		super(context, attrs, defStyle == 0 ? android.R.attr.editTextStyle : defStyle);
		
		this.configuration = configuration;

		if(configuration != null){
			if(!configuration.isVisivel()){
				this.setVisibility(View.GONE);
			}

			if(!configuration.isEditavel()){
				this.setEnabled(false);
				this.setOnTouchListener(null);
			}

			if(configuration.getValue() != null){
				// For example, a configured value of "a &amp; b" is shown as "a & b".
				setText(StringEscapeUtils.unescapeHtml(configuration.getValue().toString()));
			}
		}
	}

	/**
	 * @return retorna a configuração deste componente
	 */
	public CamposTO getConfiguration() {
		return configuration;
	}

	public boolean isObrigatorio(){
		// Without a configuration the field is never required.
		return configuration != null ? configuration.isObrigatorio():false;
	}

	public void setMaxLength(int maxLenght){
		this.maxLength = maxLenght;
		InputFilter[] filterArray = new InputFilter[1];
		filterArray[0] = new InputFilter.LengthFilter(maxLenght);
		// setFilters replaces the whole filter array, so any filter set earlier is dropped;
		// maxLength only records the number for getMaxLength.
		this.setFilters(filterArray);
	}

	@Override
	public void addTextChangedListener(TextWatcher watcher) {
		super.addTextChangedListener(watcher);
		this.textWatchers.add(watcher);
	}

	public ArrayList<TextWatcher> getTextWatchers(){
		return this.textWatchers;
	}

	public int getMaxLength(){
		return this.maxLength;
	}

}
