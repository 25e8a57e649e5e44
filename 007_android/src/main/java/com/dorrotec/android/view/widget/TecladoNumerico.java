package com.dorrotec.android.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnKeyListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.regex.Pattern;

/**
 * Teclado de entrada de dados numericos
 * 
 */
public class TecladoNumerico {

	public static final int INPUT_TYPE_NONE = 0;
	public static final int INPUT_TYPE_MONETARIO = 1;
	public static final int INPUT_TYPE_PERCENTUAL = 2;
	public static final int INPUT_TYPE_QUANTIDADE_ITEM = 3;
	
	private Context context;

	private AlertDialog dialog;
	private TextView display;
	
	private ImageButton btnZero;
	private ImageButton btnOne;
	private ImageButton btnTwo;
	private ImageButton btnThree;
	private ImageButton btnFour;
	private ImageButton btnFive;
	private ImageButton btnSix;
	private ImageButton btnSeven;
	private ImageButton btnEight;
	private ImageButton btnNine;
	private ImageButton btnDecimalSeparator;
	private ImageButton btnPosNeg;
	private ImageButton btnBackspace;
	private ImageButton btnClear;
	private ImageButton btnCalc;

	private OnClickListener btnOnClickListener;
	private DialogOnClickListener cancelOnClickListener;
	private DialogOnClickListener defineOnClickListener;
	private DialogOnKeyListener onKeyListener;
	private TecladoOnValueChangedListener calculadoraOnValueChangedListener;

	/** Action listener disparado ao alterar o valor da variavel de controle */
	private TecladoOnValueChangedListener onValueChangedListener;
	
	/** Mostra o botao mais e menos */
	private boolean hasPosNeg;

	/** Mostra o botao calc */
	private boolean hasCalc;
	
	/* Variaveis de controle */
	private String value;
	/**
	 * While true, the decimal counter applies and maxDigitos includes one slot for the separator.
	 */
	private boolean hasDecimalSeparator;
	/**
	 * Number of digits typed after the separator, never above maxDecimalDigits through the key
	 * actions. It must match value: backspace decrements it, clear resets it, and the calculator
	 * result recomputes it.
	 */
	private int decimalDigitsCounter;
	/**
	 * Length limit for value, compared with value.length(), so a leading minus sign also counts.
	 * While a separator is present it is one higher than configured: actionDecimalSeparator adds
	 * one, and actionBackspace and actionClear take it back.
	 */
	private int maxDigitos; // tamanho do buffer
	private int maxDecimalDigits;
	private char decimalSeparator;
	
	/** Usado para mostrar um valor inicial e nao interferir no valor acumulado da digitacao */
	private String initDisplay;

	public TecladoNumerico(Context context,
			TecladoOnValueChangedListener onValueChangedListener) {
		this(context, onValueChangedListener, DecimalUtils.NUM_CASAS_DECIMAIS_GERAL, true, true, INPUT_TYPE_NONE);
	}

	public TecladoNumerico(Context context,
			TecladoOnValueChangedListener onValueChangedListener,
			int numeroCasasDecimais) {
		this(context, onValueChangedListener, numeroCasasDecimais, true, true, INPUT_TYPE_NONE);
	}

	public TecladoNumerico(Context context,
			TecladoOnValueChangedListener onValueChangedListener,
			int numeroCasasDecimais, boolean habilitaMaisMenos) {
		this(context, onValueChangedListener, numeroCasasDecimais, habilitaMaisMenos, true, INPUT_TYPE_NONE);
	}

	public TecladoNumerico(Context context,
			TecladoOnValueChangedListener onValueChangedListener,
			int numeroCasasDecimais, boolean habilitaMaisMenos,
			boolean habilitaCalculadora) {
		this(context, onValueChangedListener, numeroCasasDecimais, habilitaMaisMenos, habilitaCalculadora, INPUT_TYPE_NONE);
	}

	public TecladoNumerico(Context context,
			TecladoOnValueChangedListener onValueChangedListener, boolean habilitaMaisMenos,
			boolean habilitaCalculadora) {
		this(context, onValueChangedListener, DecimalUtils.NUM_CASAS_DECIMAIS_GERAL, habilitaMaisMenos, habilitaCalculadora, INPUT_TYPE_NONE);
	}

	public TecladoNumerico(Context context,
			TecladoOnValueChangedListener onValueChangedListener, boolean habilitaMaisMenos,
			boolean habilitaCalculadora, int inputType) {
		this(context, onValueChangedListener, DecimalUtils.NUM_CASAS_DECIMAIS_GERAL, habilitaMaisMenos, habilitaCalculadora, inputType);
	}

	public TecladoNumerico(Context context,
			TecladoOnValueChangedListener onValueChangedListener,
			int numeroCasasDecimais, boolean habilitaMaisMenos,
			boolean habilitaCalculadora, int inputType) {
		
		// Default limit of 18 characters for value.
		this(context, onValueChangedListener, numeroCasasDecimais, habilitaMaisMenos, habilitaCalculadora, inputType, 18);
	}
	
	public TecladoNumerico(Context context,
			TecladoOnValueChangedListener onValueChangedListener,
			int numeroCasasDecimais, boolean habilitaMaisMenos,
			boolean habilitaCalculadora, int inputType, int maximoDigitos) {

		// ajusta configuracao padrao
		this.context = context;
		this.onValueChangedListener = onValueChangedListener;
		this.hasPosNeg = habilitaMaisMenos;
		this.hasCalc = habilitaCalculadora;
		this.maxDecimalDigits = numeroCasasDecimais;
		this.maxDigitos = maximoDigitos;
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		// Uses the default locale at construction, and value stores this character, so the same
		// locale decides what DecimalUtils.parse receives.
		this.decimalSeparator = symbols.getDecimalSeparator();

		// ajusta variaveis de controle
		this.value = "0";
		this.hasDecimalSeparator = false;
		this.decimalDigitsCounter = 0;
	}

	/**
	 * Mostra o popup do teclado. <br>
	 * Alterar qualquer configuracao depois de invocar este metodo nao tera nenhum efeito.
	 */
	public void show() {
		// The dialog is built once. Later show() calls reuse it until dismiss() clears it.
		if(dialog == null) {
			initDialog();
		}
		dialog.show();
	}

	/**
	 * Metodo com a sequencia de metodos responsaveis pela criacao do dialog.
	 */
	private void initDialog() {
		// Listeners must exist before createDialog, because the dialog buttons and keys take them
		// when they are built. configure runs last because it uses the buttons and the display.
		createActions();
        createDialog();
        configure();
	}

	/**
	 * Cria todas as acoes que serao disparadas pelos elementos graficos do teclado
	 */
	private void createActions() {

		// cria a acao do botao Definir
		defineOnClickListener = new DialogOnClickListener() {
			@Override
			public void onClickHandler(DialogInterface dialog, int id) throws Exception {
				if (onValueChangedListener != null) {
					// The dialog closes by itself after this positive button handler returns.
					onValueChangedListener.onValueChanged(DecimalUtils.parse(value), value);
				}
			}
		};

		// cria a acao do botao Cancelar
		cancelOnClickListener = new DialogOnClickListener() {
			// Empty on purpose, because AlertDialog dismisses itself after a button click.
			@Override
			public void onClickHandler(DialogInterface dialog, int id) throws Exception { }
		};

		// cria a acao dos botoes do teclado
		btnOnClickListener = new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(50);
				// Dispatch compares button identity with the fields set in createKeyboardGUI, so a
				// button built elsewhere is ignored.
				if(v == btnZero) {
					actionNumber(0);
				} else if (v == btnOne) {
					actionNumber(1);
				} else if (v == btnTwo) {
					actionNumber(2);
				} else if (v == btnThree) {
					actionNumber(3);
				} else if (v == btnFour) {
					actionNumber(4);
				} else if (v == btnFive) {
					actionNumber(5);
				} else if (v == btnSix) {
					actionNumber(6);
				} else if (v == btnSeven) {
					actionNumber(7);
				} else if (v == btnEight) {
					actionNumber(8);
				} else if (v == btnNine) {
					actionNumber(9);
				} else if (v == btnClear) {
					actionClear();
				} else if (v == btnBackspace) {
					actionBackspace();
				} else if (v == btnCalc) {
					actionCalc();
				} else if (v == btnPosNeg) {
					actionPosNeg();
				} else if (v == btnDecimalSeparator) {
					actionDecimalSeparator();
				}
			}
		};

		// cria a acao das teclas fisicas
		this.onKeyListener = new DialogOnKeyListener() {
			@Override
			public boolean onKeyHandler(DialogInterface dialog, int keyCode, KeyEvent event) throws Exception {
				
				// verifica se o usuario cancelou a acao
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					// The listener consumes every key, so the dialog's default back handling never
					// runs and the dialog has to be dismissed here.
					dialog.dismiss();
				}
				
				// ajusta o valor a ser exibido dentro do display
				if(event.getAction() == KeyEvent.ACTION_DOWN){
					// getNumber also matches keys that produce the digit under a different
					// keycode.
					if(keyCode == KeyEvent.KEYCODE_1 || event.getNumber() == '1') {
						actionNumber(1);
					} else if(keyCode == KeyEvent.KEYCODE_2 || event.getNumber() == '2') {
						actionNumber(2);
					} else if(keyCode == KeyEvent.KEYCODE_3 || event.getNumber() == '3') {
						actionNumber(3);
					} else if(keyCode == KeyEvent.KEYCODE_4 || event.getNumber() == '4') {
						actionNumber(4);
					} else if(keyCode == KeyEvent.KEYCODE_5 || event.getNumber() == '5') {
						actionNumber(5);
					} else if(keyCode == KeyEvent.KEYCODE_6 || event.getNumber() == '6') {
						actionNumber(6);
					} else if(keyCode == KeyEvent.KEYCODE_7 || event.getNumber() == '7') {
						actionNumber(7);
					} else if(keyCode == KeyEvent.KEYCODE_8 || event.getNumber() == '8') {
						actionNumber(8);
					} else if(keyCode == KeyEvent.KEYCODE_9 || event.getNumber() == '9') {
						actionNumber(9);
					} else if(keyCode == KeyEvent.KEYCODE_0 || event.getNumber() == '0') {
						actionNumber(0);
					} else if(keyCode == KeyEvent.KEYCODE_COMMA || keyCode == KeyEvent.KEYCODE_PERIOD) {
						actionDecimalSeparator();
					} else if(keyCode == KeyEvent.KEYCODE_DEL) {
						actionBackspace();
					} else	if(keyCode == KeyEvent.KEYCODE_ENTER) {
						if (onValueChangedListener != null) {
							onValueChangedListener.onValueChanged(DecimalUtils.parse(value), value);
							// The value is delivered before the dialog closes.
							TecladoNumerico.this.dialog.dismiss();
						}
					}
				}
				
				// consome o evento de tecla
				return true;
			}
		};
		
		// cria a acao do onValueChange do botao da calculadora
		calculadoraOnValueChangedListener = new TecladoOnValueChangedListener() {
			@Override
			public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
				// atualiza valores com o que vem da calculadora
				TecladoNumerico.this.value = txtValue;
				// The calculator's text replaces value, so the separator flag and decimal counter
				// are rebuilt from it to keep them in sync with what is typed next.
				boolean tinhaSeparador = TecladoNumerico.this.hasDecimalSeparator;
				TecladoNumerico.this.hasDecimalSeparator = TecladoNumerico.this.value.contains(String.valueOf(decimalSeparator));
				TecladoNumerico.this.maxDigitos += (hasDecimalSeparator ? 1 : 0) - (tinhaSeparador ? 1 : 0);
				// The -1 limit keeps the trailing empty piece, so "12," splits into "12" and ""
				// and gives 0 decimals instead of an index error. Pattern.quote is needed because
				// '.' is a regex metacharacter. Example: "-3,25" gives 2.
				TecladoNumerico.this.decimalDigitsCounter = hasDecimalSeparator ? TecladoNumerico.this.value.split(Pattern.quote(String.valueOf(decimalSeparator)), -1)[1].length() : 0;
						
				updateDisplay();
			}
		};
	}

	/**
	 * Cria o conteudo do dialog em si.
	 */
	private void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Set as the custom title, the display stays above the keys and outside the dialog's
        // content view.
        builder.setCustomTitle(createDisplayGUI());
        builder.setView(createKeyboardGUI());
        builder.setNegativeButton(AppMessages.get("cancelar"), cancelOnClickListener);
        builder.setPositiveButton(AppMessages.get("button.definir"), defineOnClickListener);
        builder.setCancelable(true);
        this.dialog = builder.create(); // cria o dialog
        this.dialog.setOnKeyListener(onKeyListener); // vincula o listener das teclas fisicas
	}

	/**
	 * Configura o display.
	 */
	private View createDisplayGUI() {
        int layoutPadding = WsAndroidViewConfiguration.calculaPixels(6);
        
        LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(layoutPadding, layoutPadding, layoutPadding, 0);
        layout.setGravity(Gravity.TOP);
		layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		// The editTextStyle attribute makes the display look like an input field. Input still
		// comes only from the keys.
		display = new TextView(context, null, android.R.attr.editTextStyle);
		display.setId(R2.id.tclnum_display);
		display.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		
		display.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layout.addView(display);
		
		return layout;
	}

	/**
	 * Define valor inicial que sera apresentado no display
	 * @param value valor broto para ser usado no init display
	 */
	public void setInitDisplay(String value) {
		this.initDisplay = value;
	}

	/**
	 * Define valor inicial que sera apresentado no display, e se solicitado, o valor persistente e inicialmente igual ao broto display
	 * @param value valor broto para ser usado no init display
	 * @param setValue caso seja true, o valor persistente e inicialmente igual ao broto display
	 */
	public void setInitDisplay(String value, boolean setValue) {
		this.initDisplay = value;
		if(setValue) {
			setValue(value);
		}
	}
	
	/**
	 * Define o valor inicial
	 * @param value valor broto final
	 */
	public void setValue(String value) {
		// Only value changes here. The separator flag, decimal counter and maxDigitos keep their
		// current state.
		this.value = value;
	}
	
	/**
	 * Configura o teclado.
	 */
	private View createKeyboardGUI() {
		int layoutPadding = WsAndroidViewConfiguration.calculaPixels(6);
		
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(layoutPadding, 0, layoutPadding, 0);
        layout.setGravity(Gravity.TOP);
		layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		/* Primeira linha do teclado, com as teclas 7 - 8 - 9 */

		LinearLayout grpPrimeiraLinha = new LinearLayout(context);
		grpPrimeiraLinha.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(grpPrimeiraLinha, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		btnSeven = new ImageButton(context);
		btnSeven.setId(R2.id.tclnum_7);
		btnSeven.setImageResource(R2.drawable.ic_btn_7);
		btnSeven.setOnClickListener(btnOnClickListener);
		grpPrimeiraLinha.addView(btnSeven, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnEight = new ImageButton(context);
		btnEight.setId(R2.id.tclnum_8);
		btnEight.setImageResource(R2.drawable.ic_btn_8);
		btnEight.setOnClickListener(btnOnClickListener);
		grpPrimeiraLinha.addView(btnEight, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnNine = new ImageButton(context);
		btnNine.setId(R2.id.tclnum_9);
		btnNine.setImageResource(R2.drawable.ic_btn_9);
		btnNine.setOnClickListener(btnOnClickListener);
		grpPrimeiraLinha.addView(btnNine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnClear = new ImageButton(context);
		btnClear.setId(R2.id.tclnum_limpar);
		btnClear.setImageResource(R2.drawable.ic_btn_clear);
		btnClear.setOnClickListener(btnOnClickListener);
		grpPrimeiraLinha.addView(btnClear, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		
		/* Segunda linha do teclado, com as teclas 4 - 5 - 6 */

		LinearLayout grpSegundaLinha = new LinearLayout(context);
		grpSegundaLinha.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(grpSegundaLinha, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		btnFour = new ImageButton(context);
		btnFour.setId(R2.id.tclnum_4);
		btnFour.setImageResource(R2.drawable.ic_btn_4);
		btnFour.setOnClickListener(btnOnClickListener);
		grpSegundaLinha.addView(btnFour, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnFive = new ImageButton(context);
		btnFive.setId(R2.id.tclnum_5);
		btnFive.setImageResource(R2.drawable.ic_btn_5);
		btnFive.setOnClickListener(btnOnClickListener);
		grpSegundaLinha.addView(btnFive, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnSix = new ImageButton(context);
		btnSix.setId(R2.id.tclnum_6);
		btnSix.setImageResource(R2.drawable.ic_btn_6);
		btnSix.setOnClickListener(btnOnClickListener);
		grpSegundaLinha.addView(btnSix, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnBackspace = new ImageButton(context);
		btnBackspace.setId(R2.id.tclnum_backspace);
		btnBackspace.setImageResource(R2.drawable.ic_btn_delete);
		btnBackspace.setOnClickListener(btnOnClickListener);
		grpSegundaLinha.addView(btnBackspace, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		/* Terceira linha do teclado, com as teclas 1 - 2 - 3 */

		LinearLayout grpTerceiraLinha = new LinearLayout(context);
		grpTerceiraLinha.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(grpTerceiraLinha, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		btnOne = new ImageButton(context);
		btnOne.setId(R2.id.tclnum_1);
		btnOne.setImageResource(R2.drawable.ic_btn_1);
		btnOne.setOnClickListener(btnOnClickListener);
		grpTerceiraLinha.addView(btnOne, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnTwo = new ImageButton(context);
		btnTwo.setId(R2.id.tclnum_2);
		btnTwo.setImageResource(R2.drawable.ic_btn_2);
		btnTwo.setOnClickListener(btnOnClickListener);
		grpTerceiraLinha.addView(btnTwo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnThree = new ImageButton(context);
		btnThree.setId(R2.id.tclnum_3);
		btnThree.setImageResource(R2.drawable.ic_btn_3);
		btnThree.setOnClickListener(btnOnClickListener);
		grpTerceiraLinha.addView(btnThree, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnPosNeg = new ImageButton(context);
		btnPosNeg.setImageResource(R2.drawable.ic_btn_sinal);
		btnPosNeg.setOnClickListener(btnOnClickListener);
		grpTerceiraLinha.addView(btnPosNeg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		
		/* Quarta linha do teclado, com as teclas 0 - , - Calc */

		LinearLayout grpQuartaLinha = new LinearLayout(context);
		grpQuartaLinha.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(grpQuartaLinha, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// organiza a tecla 0
		LinearLayout grpQuartaLinhaEsquerda = new LinearLayout(context);
		grpQuartaLinhaEsquerda.setOrientation(LinearLayout.HORIZONTAL);
		// Both halves of the last row have weight 1, so the 0 key is as wide as the separator and
		// Calc together.
		grpQuartaLinha.addView(grpQuartaLinhaEsquerda, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnZero = new ImageButton(context);
		btnZero.setId(R2.id.tclnum_0);
		btnZero.setImageResource(R2.drawable.ic_btn_0);
		btnZero.setOnClickListener(btnOnClickListener);
		grpQuartaLinhaEsquerda.addView(btnZero, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// organiza as teclas , e Calc
		LinearLayout grpQuartaLinhaDireita = new LinearLayout(context);
		grpQuartaLinhaDireita.setOrientation(LinearLayout.HORIZONTAL);
		grpQuartaLinha.addView(grpQuartaLinhaDireita, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		
		btnDecimalSeparator = new ImageButton(context);
		btnDecimalSeparator.setId(R2.id.tclnum_virgula);
		btnDecimalSeparator.setImageResource(R2.drawable.ic_btn_virgula);
		btnDecimalSeparator.setOnClickListener(btnOnClickListener);
		grpQuartaLinhaDireita.addView(btnDecimalSeparator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnCalc = new ImageButton(context);
		btnCalc.setImageResource(R2.drawable.ic_btn_calculadora);
		btnCalc.setOnClickListener(btnOnClickListener);
		grpQuartaLinhaDireita.addView(btnCalc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		
        return layout;
	}

	/**
	 * Configura o componentes do teclado.
	 */
	private void configure() {
		// trata casas decimais
		if (maxDecimalDigits <= 0) { btnDecimalSeparator.setVisibility(View.INVISIBLE); }
		
		// ajusta o visual do teclado
		if (!hasCalc) { btnCalc.setVisibility(View.INVISIBLE); }
		// INVISIBLE rather than GONE keeps the hidden key's slot, so the columns stay aligned.
		if (!hasPosNeg) { btnPosNeg.setVisibility(View.INVISIBLE); }
		
		// apresenta o valor inicial do display
		updateDisplay();
	}

	/**
	 * Atualiza o valor do displays cada vez que uma tecla e pressionada.
	 */
	private void updateDisplay() {
		
		// verifica se existe valor inicial para mostrar
		if ( initDisplay != null ) {
			// initDisplay is shown once and then cleared, so the next update shows value. If set
			// after the dialog is built, it replaces the display of the next key press.
			display.setText(initDisplay);
			initDisplay = null;
		} else {
			display.setText(value);
		}
	}

	/**
	 * Ao apertar um botao numerico.
	 * @param number numero digitado
	 */
	public void actionNumber(int number) {
		// numero de digitos maximo atingido e nao possui separador ou
		// numero de casas decimais atingido, ignora tecla
		if ((value.length() >= maxDigitos) && ((!hasDecimalSeparator) || (value.length() >= (maxDigitos + maxDecimalDigits)) || (decimalDigitsCounter >= maxDecimalDigits))) {
			// bloqueia a opcao de 0 esquerda, por padrao
			if (value.length() == 1 && maxDigitos == 1 && value.charAt(0) == '0') { value = String.valueOf(number); }
		}
		// substitui o 0 inicial pelo numero digitado
		else if (value.length() == 1 && value.charAt(0) == '0') { value = String.valueOf(number); }
		// sem separador, digita ate atingir o tamanho maximo da parte inteira
		else if (maxDecimalDigits <= 0 || !hasDecimalSeparator) { value += String.valueOf(number); }
		// digita apenas se a parte decimal ainda nao foi preenchida
		else if (decimalDigitsCounter < maxDecimalDigits) { value += String.valueOf(number); decimalDigitsCounter++; }

		// Every branch refreshes the display, even when the digit was ignored, and this also uses
		// up a pending initDisplay.
		updateDisplay();
	}

	/**
	 * Ao apertar o botao decimal.
	 */
	public void actionDecimalSeparator() {
		// Rejects the separator when value already fills the integer and decimal buffer, when
		// decimals are disabled, or when one is present. Example: maxDigitos 18 and 2 decimals
		// refuse it at 20 characters.
		if(maxDecimalDigits + maxDigitos <= value.length() || maxDecimalDigits <= 0 || hasDecimalSeparator) { return; }
		value += this.decimalSeparator;
		hasDecimalSeparator = true;
		maxDigitos++; // inclui mais uma digito para inclur o separador na contagem;
		updateDisplay();
	}

	/**
	 * Ao apertar o botao de inverter o sinal.
	 */
	public void actionPosNeg() {
		// The key actions never leave value empty, since it starts as "0" and backspace turns a
		// single character into "0". Example: "12" becomes "-12", "-12" becomes "12", and "0"
		// stays unsigned while "0,5" can be negated.
		if ( value.charAt ( 0 ) == '-' ) {
			value = value.substring(1, value.length());
		} else if ((value.length() == 1 && value.charAt(0) != '0') || value.length() > 1) {
			value = "-".concat(value);
		}
		updateDisplay();
	}

	/**
	 * Ao apertar o botao backspace.
	 */
	public void actionBackspace() {
		// apenas 0
		if  (value.length() == 1) 	{ value = "0"; }
		// caso especifico de digitacao, continua como 0
		else if((value.length () == 2 && value.charAt(0) == '-') 
				// o valor nao pode ir menor que zero, atualiza o valor para = 0
				|| (value.equals("-0,"))) { actionClear(); }
		else {
			// remove da ultima casa decimal
			if(hasDecimalSeparator) {
				// toda vez que existe uma casa decimal, valida marca a presença dela, e atualiza o limite de itens (o separador  decimal, por padrao, é recebido como um item, para calcular corretamente o tamanho do buffer de digitos)
				if ( value.charAt(value.length() - 1) == this.decimalSeparator ) {
					// Deleting the separator itself undoes the extra slot that
					// actionDecimalSeparator added to maxDigitos.
					hasDecimalSeparator = false;
					maxDigitos--;
				} else {
					// deleta uma entrada a partir da casa decimal
					decimalDigitsCounter--;
				}
			}

			// Example: "1,5" with one decimal becomes "1," with the counter back at 0.
			value = value.substring(0, value.length() - 1);
		}
		updateDisplay();
	}

	/**
	 * Ao apertar o botao clear.
	 */
	public void actionClear() {
		// maxDigitos drops by one only while hasDecimalSeparator is still true, so this must run
		// before the flag is cleared.
		value = "0";
		// reset da variavel de controle
		maxDigitos -= hasDecimalSeparator?1:0;
		hasDecimalSeparator = false;
		decimalDigitsCounter = 0;
		updateDisplay();
	}
	
	/**
	 * Ao apertar o botao da calculadora.
	 */
    public void actionCalc() {
		// cria a calculadora e apresenta a propria
		Calculadora calculadora = new Calculadora(context, calculadoraOnValueChangedListener, this.maxDecimalDigits, this.hasPosNeg);
		// The calculator gets the same decimal count and sign option, and its result comes back
		// through calculadoraOnValueChangedListener, which overwrites value.
		calculadora.show();
    }

	public void setMaxDigitos(int maxDigitos) {
		// Zero or negative limits are ignored and the previous limit stays.
		if(maxDigitos > 0) {
			this.maxDigitos = maxDigitos;
		}
	}

    public void dismiss() {
		if(dialog != null) {
			dialog.dismiss();
			// Dropping the dialog makes the next show() build it again. That applies current
			// settings, while value and the counters carry over.
			dialog = null;
		}
    }
}
