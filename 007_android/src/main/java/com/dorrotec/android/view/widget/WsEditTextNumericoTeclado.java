/*
 * A button that shows a formatted number and, when tapped, opens a TecladoNumerico keypad instead
 * of a text keyboard. All the constructors end in the ten-argument one. It stores the value, the
 * sign and calculator flags, the input type (1, 2 or 3 pick an icon and a fixed number of decimal
 * places) and the digit limit, then applies an optional CamposTO. The keypad reports back through
 * an internal listener that stores the new value, reformats the text and forwards the change to
 * any external listener. format builds its decimal settings from inputType, maxDecimalDigits and
 * separadorMilhar, so changing those through setters shows in the text only when the value is next
 * set.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.widget.dinamico.AComponenteDinamico;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.CamposTO;

import java.math.BigDecimal;

public class WsEditTextNumericoTeclado extends Button {

	private boolean hasPosNeg;
	private boolean hasCalc;
	/**
	 * The current number. It starts as BigDecimal.ZERO when no valor is given and is replaced by
	 * keypad input, by setValue or by a configured value.
	 */
	private BigDecimal value;
	/**
	 * This is the class's own type code, not the TextView input type flags: 1, 2 and 3 choose the
	 * icon and the decimal places, and any other value falls back to maxDecimalDigits.
	 */
	private int inputType;
	private Context context;
	/**
	 * The internal listener handed to each keypad; it updates this view before calling
	 * onValueChangedListener.
	 */
	private TecladoOnValueChangedListener tecladoOnValueChangedListener;
	/**
	 * The optional external listener; it stays null until setOnValueChangedListener is called.
	 */
	private TecladoOnValueChangedListener onValueChangedListener;
	/**
	 * The number of decimal places passed to the keypad and read by format; for input types 1 to 3
	 * setNumeroCasasDecimais replaces it with fixed constants.
	 */
	private int maxDecimalDigits;
	/**
	 * The digit limit handed to the keypad on each tap. The constructor caps it at 12, but
	 * setMaxDigitos stores its argument as given.
	 */
	public int maxDigitos;
	private CamposTO configuration;
	/**
	 * Whether format asks for a thousands separator; the constructor sets it to true.
	 */
	private boolean separadorMilhar;

	public WsEditTextNumericoTeclado(Context context) {
		this(context, null, 0, DecimalUtils.NUM_CASAS_DECIMAIS_GERAL, true, true, 0, null, null);
	}
	
	public WsEditTextNumericoTeclado(Context context, boolean hasPosNeg) {
		this(context, null, 0, DecimalUtils.NUM_CASAS_DECIMAIS_GERAL, hasPosNeg, true, 0, null, null);
	}

	/**
	 * Campo numérico com teclado do wealth view, utilize este componente para que as configurações dinâmicas sejam aplicadas
	 * 
	 * @param context
	 * @param configuration configuração do componente 
	 */
	public WsEditTextNumericoTeclado(Context context, CamposTO configuration) {
		this(context, null, 0, DecimalUtils.NUM_CASAS_DECIMAIS_GERAL, true, true, 0, null, configuration);
	}
	
	public WsEditTextNumericoTeclado(Context context, AttributeSet attrs) {
		this(context, attrs, 0, DecimalUtils.NUM_CASAS_DECIMAIS_GERAL, true, true, 0, null, null);
	}

	@AComponenteDinamico
	public WsEditTextNumericoTeclado(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, DecimalUtils.NUM_CASAS_DECIMAIS_GERAL, true, true, 0, null, null);
	}

	public WsEditTextNumericoTeclado(Context context, int numeroCasasDecimais) {
		this(context, null, 0, numeroCasasDecimais, true, true, 0, null, null);
	}

	public WsEditTextNumericoTeclado(Context context, int numeroCasasDecimais, boolean habilitaMaisMenos) {
		this(context, null, 0, numeroCasasDecimais, habilitaMaisMenos, true, 0, null, null);
	}

	public WsEditTextNumericoTeclado(Context context, int numeroCasasDecimais, boolean habilitaMaisMenos, boolean habilitaCalculadora) {
		this(context, null, 0, numeroCasasDecimais, habilitaMaisMenos, habilitaCalculadora, 0, null, null);
	}

	public WsEditTextNumericoTeclado(Context context, int numeroCasasDecimais, boolean habilitaMaisMenos, boolean habilitaCalculadora, boolean monetario) {
		// The boolean monetario becomes input type 1 when true and 0 otherwise, through the
		// eight-argument boolean constructor.
		this(context, null, 0, numeroCasasDecimais, habilitaMaisMenos, habilitaCalculadora, monetario, null);
	}

	public WsEditTextNumericoTeclado(Context context, int numeroCasasDecimais, boolean habilitaMaisMenos, boolean habilitaCalculadora, int inputType) {
		this(context, null, 0, numeroCasasDecimais, habilitaMaisMenos, habilitaCalculadora, inputType, null, null);
	}

	public WsEditTextNumericoTeclado(Context context, int numeroCasasDecimais, boolean habilitaMaisMenos, boolean habilitaCalculadora, boolean monetario, BigDecimal valor) {
		this(context, null, 0, numeroCasasDecimais, habilitaMaisMenos, habilitaCalculadora, monetario, valor);
	}

	public WsEditTextNumericoTeclado(Context context, int numeroCasasDecimais, boolean habilitaMaisMenos, boolean habilitaCalculadora, int inputType, BigDecimal valor) {
		this(context, null, 0, numeroCasasDecimais, habilitaMaisMenos, habilitaCalculadora, inputType, valor, null);
	}

	public WsEditTextNumericoTeclado(Context context,
									 AttributeSet attrs, 
									 int defStyle,
									 int numeroCasasDecimais, 
									 boolean habilitaMaisMenos, 
									 boolean habilitaCalculadora, 
									 boolean monetario, 
									 BigDecimal valor) {
		// The attrs and defStyle received here are not passed on; null and 0 are used instead.
		this(context, null, 0, numeroCasasDecimais, habilitaMaisMenos, habilitaCalculadora, monetario ? 1 : 0, valor, null); 
	}

	public WsEditTextNumericoTeclado(Context context, 
									 AttributeSet attrs, 
									 int defStyle, 
									 int numeroCasasDecimais, 
									 boolean habilitaMaisMenos, 
									 boolean habilitaCalculadora, 
									 int inputType, 
									 BigDecimal valor){
		this(context, attrs, defStyle, numeroCasasDecimais, habilitaMaisMenos, habilitaCalculadora, inputType, valor, null);
	}

	/**
	 * Componente para exibir campos numéricos em formato monetário, percentual ou quantidade, editados por um teclado numérico
	 * @param context
	 * @param attrs
	 * @param defStyle
	 * @param numeroCasasDecimais número de casas decimais exibidas
	 * @param habilitaMaisMenos exibe o sinal de + e - , desabilitar para numéricos que nunca serão negativos
	 * @param habilitaCalculadora permite o uso da calculadora ao clicar no componente
	 * @param inputType tipo do campo (1 monetário, 2 percentual, 3 quantidade)
	 * @param valor define o valor inicial
	 * @param configuration - permite a integração com a configuração dinâmica
	 */
	public WsEditTextNumericoTeclado(Context context, 
									AttributeSet attrs, 
									int defStyle, 
									int numeroCasasDecimais, 
									boolean habilitaMaisMenos, 
									boolean habilitaCalculadora, 
									int inputType, 
									BigDecimal valor,
									CamposTO configuration) {
		// Twelve is the default digit limit.
		this(context, attrs, defStyle, numeroCasasDecimais, habilitaMaisMenos, habilitaCalculadora, inputType, valor, configuration, 12);
	}
		
	
	public WsEditTextNumericoTeclado(Context context, 
			AttributeSet attrs, 
			int defStyle, 
			int numeroCasasDecimais, 
			boolean habilitaMaisMenos, 
			boolean habilitaCalculadora, 
			int inputType, 
			BigDecimal valor,
			CamposTO configuration,
			int maxDigitos) {

		// A defStyle of 0 falls back to the platform edit text style, giving the button the look
		// of an edit field.
		super(context, attrs, (defStyle == 0) ? android.R.attr.editTextStyle : defStyle);
		this.context = context;
		this.value = (valor == null) ? BigDecimal.ZERO : valor;
		this.hasPosNeg = habilitaMaisMenos;
		this.hasCalc = habilitaCalculadora;
		this.inputType = inputType;
		// For example, a maxDigitos of 15 becomes 12, while 8 stays 8.
		this.maxDigitos = maxDigitos > 12 ? 12 : maxDigitos;
		this.separadorMilhar = true;
		

		// This must run after inputType is set, because for types 1, 2 and 3 it replaces the given
		// count with the matching DecimalUtils constant.
		this.setNumeroCasasDecimais(numeroCasasDecimais);
		
		switch (this.inputType) {
		case 1:
			this.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_input_monetario, 0, 0, 0);
			break;
		case 2:
			this.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_input_percentual, 0, 0, 0);
			break;
		case 3:
			this.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_input_quantidade, 0, 0, 0);
			break;
		}
		
		this.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		// format reads inputType, maxDecimalDigits and separadorMilhar, so all three are set above
		// before the first text is shown.
		this.setText(format(value));

		// Without focus in touch mode, a tap goes straight to the click listener that opens the
		// keypad.
		this.setFocusableInTouchMode(false);

		this.setMinHeight(context.getResources().getDimensionPixelSize(R2.dimen.dp_48));

		// The keypad calls this with the entered number. Because the method declares Exception,
		// anything the external listener throws propagates back to the keypad's call.
		this.tecladoOnValueChangedListener = new TecladoOnValueChangedListener() {

			@Override
			public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
				WsEditTextNumericoTeclado.this.value = value;
				WsEditTextNumericoTeclado.this.setText(format(WsEditTextNumericoTeclado.this.value));
				if (onValueChangedListener != null) {
					onValueChangedListener.onValueChanged(value, txtValue);
				}
			}
		};
		this.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new keypad is built on every tap from the current fields, so changes to
				// decimals, sign, calculator or input type made after construction apply from the
				// next tap.
				TecladoNumerico teclado = new TecladoNumerico(WsEditTextNumericoTeclado.this.context, 
														tecladoOnValueChangedListener, 
														maxDecimalDigits, 
														hasPosNeg, 
														hasCalc,
														WsEditTextNumericoTeclado.this.inputType);
				teclado.setMaxDigitos(WsEditTextNumericoTeclado.this.maxDigitos);
				teclado.show();
			}
		});
		
		/*nova configuração*/
		this.configuration = configuration;
		
		if(this.configuration != null){
			if(!this.configuration.isVisivel()){
				this.setVisibility(View.GONE);
			}
			
			if(!this.configuration.isEditavel()){
				// A disabled button does not fire its click listener, so the keypad cannot be
				// opened.
				this.setEnabled(false);
				this.setOnTouchListener(null);
			}
			
			if(this.configuration.getValue() != null){
				// The configured value becomes the value field and is shown formatted.
				this.value = new BigDecimal(this.configuration.getValue().toString());
				setText(format(this.value));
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
		return configuration != null ? this.configuration.isObrigatorio():false;
	}
	
	/**
	 * Types 1, 2 and 3 use ConfiguracaoDecimal 1, 4 and 2. For any other type, a positive
	 * maxDecimalDigits gives configuration 0 with that many places (2 gives configuration 0 with 2
	 * places), a negative one gives plain configuration 0, and zero gives configuration 3.
	 */
	private String format(BigDecimal value) {
		ConfiguracaoDecimal config;
		
		{
			if (inputType == 1) {
				config = new ConfiguracaoDecimal(1);

			} else if (inputType == 2) {
				config = new ConfiguracaoDecimal(4);

			} else if (inputType == 3) {
				config = new ConfiguracaoDecimal(2);

			} else {
				if(this.maxDecimalDigits > 0){
					config = new ConfiguracaoDecimal(0);
					config.setCasasDecimais(this.maxDecimalDigits);
				}else if(this.maxDecimalDigits < 0){
					config = new ConfiguracaoDecimal(0);
				}else{
					config = new ConfiguracaoDecimal(3);
				}
			}
			
			/* Setando separador de milhar*/
			config.setSeparadorMilhar(this.separadorMilhar);
			
			// The third argument to DecimalUtils.formatar is always false here.
			return DecimalUtils.formatar(value, 
										config, 
										false);
		}
	}

	public int getNumeroCasasDecimais() {
		return maxDecimalDigits;
	}

	/**
	 * The given count is kept only when inputType is not 1, 2 or 3.
	 */
	public void setNumeroCasasDecimais(int numeroCasasDecimais) {
		this.maxDecimalDigits = numeroCasasDecimais;
		switch (this.inputType) {
		case 1:
			this.maxDecimalDigits = DecimalUtils.NUM_CASAS_DECIMAIS_MONETARIO;
			break;
		case 2:
			this.maxDecimalDigits = DecimalUtils.NUM_CASAS_DECIMAIS_PORCENTAGEM;
			break;
		case 3:
			this.maxDecimalDigits = DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE;
			break;
		}
	}
	
	/**
	 * Sets the count even for types 1 to 3, bypassing the constants; a later setInputType or
	 * setNumeroCasasDecimais resets it.
	 */
	public void setNumeroCasasDecimaisIgnorandoConfiguracao(int numeroCasasDecimais){
		this.maxDecimalDigits = numeroCasasDecimais;
	}

	public boolean isHabilitaMaisMenos() {
		return hasPosNeg;
	}

	public void setHabilitaMaisMenos(boolean habilitaMaisMenos) {
		this.hasPosNeg = habilitaMaisMenos;
	}

	public boolean isHabilitaCalculadora() {
		return hasCalc;
	}

	public void setHabilitaCalculadora(boolean habilitaCalculadora) {
		this.hasCalc = habilitaCalculadora;
	}

	public boolean isMonetario() {
		return this.inputType == 1;
	}

	/**
	 * This routes through setInputType, so switching monetary off sets type 0 and resets the
	 * decimal count to 0.
	 */
	public void setMonetario(boolean monetario) {
		if (monetario)
			this.setInputType(1);
		else
			this.setInputType(0);
	}
	
	@Override
	public int getInputType() {
		// Returns the class's own type code rather than TextView input flags.
		return inputType;
	}

	/**
	 * Changes the icon and resets maxDecimalDigits through setNumeroCasasDecimais(0), but does not
	 * reformat the text. Types other than 1 to 3 keep the icon already shown, and the text stays
	 * as it is until setValue or the keypad updates it.
	 */
	@Override
	public void setInputType(int inputType) {
		this.inputType = inputType;
		setNumeroCasasDecimais(0);
		switch (this.inputType) {
		case 1:
			this.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_input_monetario, 0, 0, 0);
			break;
		case 2:
			this.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_input_percentual, 0, 0, 0);
			break;
		case 3:
			this.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_input_quantidade, 0, 0, 0);
			break;
		}
	}

	public BigDecimal getValue() {
		return value;
	}

	/**
	 * Stores the value and redisplays it; the external listener is not called on this path.
	 */
	public void setValue(BigDecimal value) {
		this.value = value;
		this.setText(format(this.value));
	}

	/**
	 * This applies from the next tap, when a new keypad is built with it.
	 */
	public void setMaxDigitos(int maxDigitos) {
		this.maxDigitos = maxDigitos;
	}

	public int getMaxDigitos() {
		return maxDigitos;
	}

	public void setOnValueChangedListener(TecladoOnValueChangedListener listener) {
		onValueChangedListener = listener;
	}
	
	public void removeOnValueChangedListener(){
		onValueChangedListener = null;
	}

	public boolean isSeparadorMilhar() {
		return this.separadorMilhar;
	}

	public void setSeparadorMilhar(boolean separadorMilhar) {
		// This affects the text only from the next formatting, in setValue or after keypad input.
		this.separadorMilhar = separadorMilhar;
	}
}
