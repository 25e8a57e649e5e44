/*
 * A Button whose label passes through AppMessages.get before display and which can hold a string
 * form id beside the view's numeric id. The constructor taking a CamposTO hides the button when
 * the configuration is not visible and disables it when it is not editable; a null configuration
 * leaves it unchanged.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorrotec.android.view.widget.dinamico.AComponenteDinamico;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.CamposTO;

/**
 * The Class WsButton.
 */
public class WsButton extends Button {

	/** ID referente a formulário */
	private String id;

	/** Referencia para as configurações do componente */
	private @SuppressWarnings("unused") CamposTO configuration;

	@AComponenteDinamico
	public WsButton(Context context, AttributeSet attrs, int defStyle) {
		// A defStyle of 0 falls back to the platform button style attribute, so the button keeps
		// the theme's button look.
		super(context, attrs, defStyle == 0 ? android.R.attr.buttonStyle
				: defStyle);

	}

	public WsButton(Context context, AttributeSet attrs, int defStyle,
			CamposTO configuration) {
		super(context, attrs, defStyle == 0 ? android.R.attr.buttonStyle
				: defStyle);

		configuracao(configuration);
	}

	public WsButton(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public WsButton(Context context) {
		super(context);

	}

	public WsButton(Context context, ViewGroup rootView) {
		super(context);
		// The button attaches itself to rootView during construction, so rootView must be
		// non-null.
		rootView.addView(this);
	}

	/**
	 * Instantiates a new button with a text.
	 *
	 * @param context
	 *            the context
	 * @param valor um texto
	 */
	public WsButton(Context context, String valor) {
		super(context);
		this.setText(valor);
	}

	/**
	 * This overload takes a String and leaves View's integer id untouched; the value is read back
	 * only through getButtonId.
	 */
	public void setId(String id) {
		this.id = id;
	}
	
	public String getButtonId() {
		return id;
	}
	
	public void setTextButton(CharSequence label) {
		String label_ = AppMessages.get(label.toString());
		super.setText(label_);
	}
	public void setText(String text) {
		// The translated label goes to the superclass CharSequence setter, which reaches the
		// override below and passes through AppMessages.get a second time.
		String label_ = AppMessages.get(text);
		super.setText(label_);
	}
	
	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		// TextView's CharSequence setters end here, so text set through any of them passes through
		// AppMessages.get; text must be non-null because toString is called on it.
		super.setText(AppMessages.get(text.toString()), type);
	}

	/**
	 * Aplica as configurações recebidas.
	 * 
	 * @param configuration - Configurações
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
