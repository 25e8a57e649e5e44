/*
 * A CheckBox whose String labels are looked up with AppMessages.get and HTML-unescaped before
 * display. Built with a CamposTO, it is hidden when the configuration is not visible and disabled
 * when it is not editable; a null configuration changes nothing.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorrotec.android.view.widget.dinamico.AComponenteDinamico;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.CamposTO;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * The Class WsCheckBox.
 */
public class WsCheckBox extends CheckBox {

	/** Referencia para as configurações do componente */
	private @SuppressWarnings("unused") Object configuration;

	@AComponenteDinamico
	public WsCheckBox(Context context, AttributeSet attrs, int defStyle) {
		// A defStyle of 0 falls back to the platform checkbox style attribute.
		super(context, attrs, defStyle == 0 ? android.R.attr.checkboxStyle
				: defStyle);

	}

	public WsCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public WsCheckBox(Context context) {
		super(context);

	}

	public WsCheckBox(Context context, CamposTO configuration) {
		super(context);

		configuracao(configuration);
	}

	public void setText(String text) {
		String label = AppMessages.get(text);
		String decodedHtml = StringEscapeUtils.unescapeHtml(label);
		// unescapeHtml returns null only for null input, and in that case the raw text argument is
		// shown instead.
		if (decodedHtml == null) decodedHtml = text;
		// Only this String overload translates and unescapes; CharSequence setText calls reach the
		// superclass unchanged.
		super.setText(decodedHtml, TextView.BufferType.EDITABLE);
	}

	/**
	 * Aplica as configurações recebidas.
	 * 
	 * @param configuration
	 *            - Configurações
	 */
	private void configuracao(CamposTO configuration) {
		this.configuration = configuration;
		if (configuration != null) {
			if (!configuration.isVisivel()) {
				setVisibility(GONE);
			}
			if (!configuration.isEditavel()) {
				setEnabled(false);
				setOnTouchListener(null);
			}
		}
	}
}
