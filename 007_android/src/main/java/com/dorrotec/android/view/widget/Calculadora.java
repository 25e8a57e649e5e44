/*
 * Shows a calculator keypad in an alert dialog and hands the finished number to a
 * TecladoOnValueChangedListener. Taps on the keypad buttons and hardware key presses both go
 * through the same action methods. These methods edit the typed text in value, keep the first
 * operand in previousValue and the pending operator in operation, and redraw the display after
 * each change. The dialog and its buttons are built lazily on the first show(). On confirm, any
 * pending operator is applied first, then value is parsed and delivered.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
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
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;

public class Calculadora {

	/**
	 * NONE means no operator is pending. EQUALS means the last step was equals, so the next digit
	 * or separator starts a fresh number, while an operator chains on the result.
	 */
	private enum Operation {
		PLUS, MINUS, DIVIDE, MULTIPLY, EQUALS, NONE
	}

	private Context context;

	private TecladoOnValueChangedListener onValueChangedListener;

	private DialogOnClickListener defineOnClickListener;

	private DialogOnClickListener cancelOnClickListener;

	private DialogOnKeyListener onKeyListener;

	private OnClickListener btnOnClickListener;

	/**
	 * Taken from the default locale's DecimalFormatSymbols; it is the character appended to value
	 * and stripped from formatted results.
	 */
	private char decimalSeparator;

	/**
	 * Text of the number being typed, shown on the display's second line; it must stay non-empty
	 * because actionPosNeg reads its first character, and each operator resets it to "0".
	 */
	private String value;

	/**
	 * First operand, or the running result after a chained operator, kept as formatted text and
	 * shown on the first display line while an operator is pending.
	 */
	private String previousValue;

	private BigDecimal result;

	private Operation operation;

	/**
	 * Set once a separator is in value, so a second one is refused and later digits count against
	 * maxDecimalDigits.
	 */
	private boolean hasDecimalSeparator;

	/**
	 * Digits typed after the separator; actionNumber stops appending once this reaches
	 * maxDecimalDigits.
	 */
	private int decimalDigitsCounter;

	/**
	 * Set once anything is typed after the last operator; doMath uses it to tell a real second
	 * operand from a mere change of operator.
	 */
	private boolean hasSecondOperator;

	/**
	 * Zero or less hides the separator button and blocks the separator key; the sign of this value
	 * also picks the ConfiguracaoDecimal used to format results.
	 */
	private int maxDecimalDigits;

	/**
	 * When false, the sign button is hidden and definirValores refuses a negative number.
	 */
	private boolean hasPosNeg;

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

	private ImageButton btnDivide;
	private ImageButton btnMultiply;
	private ImageButton btnMinus;
	private ImageButton btnPlus;
	private ImageButton btnEquals;
	private ImageButton btnClear;
	private ImageButton btnBackspace;

	/**
	 * Created on the first show() and then reused, so calculation state carries over between
	 * showings.
	 */
	private AlertDialog dialog;

	public Calculadora(Context context, TecladoOnValueChangedListener onValueChangedListener) {
		this(context, onValueChangedListener, DecimalUtils.NUM_CASAS_DECIMAIS_GERAL, true);
	}

	public Calculadora(Context context, TecladoOnValueChangedListener onValueChangedListener, int numeroCasasDecimais) {
		this(context, onValueChangedListener, numeroCasasDecimais, true);
	}

	public Calculadora(Context context, TecladoOnValueChangedListener onValueChangedListener,
			boolean habilitaMaisMenos) {
		this(context, onValueChangedListener, DecimalUtils.NUM_CASAS_DECIMAIS_GERAL, habilitaMaisMenos);
	}

	/**
	 * Only stores settings and resets state; no views exist until show() is called.
	 */
	public Calculadora(Context context, TecladoOnValueChangedListener onValueChangedListener, int numeroCasasDecimais,
			boolean habilitaMaisMenos) {
		this.context = context;
		this.onValueChangedListener = onValueChangedListener;
		this.maxDecimalDigits = numeroCasasDecimais;
		this.hasPosNeg = habilitaMaisMenos;

		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		this.decimalSeparator = symbols.getDecimalSeparator();
		this.value = "0";
		this.previousValue = "0";
		this.result = BigDecimal.ZERO;
		this.operation = Operation.NONE;
		this.hasDecimalSeparator = false;
		this.decimalDigitsCounter = 0;
		this.hasSecondOperator = false;
	}

	/**
	 * Builds the dialog only on the first call; later calls reshow the same dialog with whatever
	 * state the previous use left.
	 */
	public void show() {
		if (dialog == null) {
			initDialog();
		}
		dialog.show();
	}

	/**
	 * Order matters: createActions must create the listeners before createDialog attaches them to
	 * the buttons and dialog, and configure needs the buttons and display that createDialog
	 * builds.
	 */
	private void initDialog() {
		createActions();
		createDialog();
		configure();
	}

	/**
	 * Parses value and, if negatives are allowed or the number is not below zero, passes both the
	 * BigDecimal and the raw text to the listener and dismisses the dialog. A negative number with
	 * the sign disabled shows a warning instead. Only value is read, so callers finish any pending
	 * operation with actionEquals first, as both confirm paths do.
	 */
	public void definirValores() {
		BigDecimal valueDecimal = DecimalUtils.parse(value);
		if (!hasPosNeg && valueDecimal.compareTo(DecimalUtils.zero()) < 0) {
			WsDialog.showAvisoDialog("validation.numeric.notnegative");
		} else {
			if (onValueChangedListener != null) {
				onValueChangedListener.onValueChanged(valueDecimal, this.value);
			}
			dialog.dismiss();
		}
	}

	private void createActions() {
		// Confirm button: a pending operation is finished first, so typing "12 + 3" and confirming
		// delivers 15 rather than 3.
		defineOnClickListener = new DialogOnClickListener() {

			public void onClickHandler(DialogInterface dialog, int id) throws Exception {
				if (!(operation == Operation.EQUALS || operation == Operation.NONE)) {
					actionEquals();
				}
				definirValores();
			}

		};

		// Has no work of its own; the typed value is simply not delivered.
		cancelOnClickListener = new DialogOnClickListener() {

			public void onClickHandler(DialogInterface dialog, int id) throws Exception {

			}

		};

		// Shared by every keypad button. It tells them apart by identity against the button
		// fields, so it only works once createKeyboardGUI has assigned those fields.
		btnOnClickListener = new OnClickListener() {

			public void onClickHandler(View v) throws Exception {
				// Gives a 50 ms vibration on every tap before the action runs.
				Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(50);
				if (v == btnZero) {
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
				} else if (v == btnDecimalSeparator) {
					actionDecimalSeparator();
				} else if (v == btnPosNeg) {
					actionPosNeg();
				} else if (v == btnDivide) {
					actionDivide();
				} else if (v == btnMultiply) {
					actionMultiply();
				} else if (v == btnMinus) {
					actionMinus();
				} else if (v == btnPlus) {
					actionPlus();
				} else if (v == btnEquals) {
					actionEquals();
				} else if (v == btnClear) {
					actionClear();
				} else if (v == btnBackspace) {
					actionBackspace();
				}
			}

		};

		// Maps hardware keys to the same actions as the buttons. Digits and operators match either
		// the key code or the character that event.getNumber() reports for the key, so a key that
		// types '+' or '*' without its own key code still works.
		onKeyListener = new DialogOnKeyListener() {

			public boolean onKeyHandler(DialogInterface dialog, int keyCode, KeyEvent event) throws Exception {
				// Back is handled on key release and closes without delivering a value.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					dialog.dismiss();
				}
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					int chr = event.getNumber();
					if (keyCode == KeyEvent.KEYCODE_1 || chr == '1') {
						actionNumber(1);
					} else if (keyCode == KeyEvent.KEYCODE_2 || chr == '2') {
						actionNumber(2);
					} else if (keyCode == KeyEvent.KEYCODE_3 || chr == '3') {
						actionNumber(3);
					} else if (keyCode == KeyEvent.KEYCODE_4 || chr == '4') {
						actionNumber(4);
					} else if (keyCode == KeyEvent.KEYCODE_5 || chr == '5') {
						actionNumber(5);
					} else if (keyCode == KeyEvent.KEYCODE_6 || chr == '6') {
						actionNumber(6);
					} else if (keyCode == KeyEvent.KEYCODE_7 || chr == '7') {
						actionNumber(7);
					} else if (keyCode == KeyEvent.KEYCODE_8 || chr == '8') {
						actionNumber(8);
					} else if (keyCode == KeyEvent.KEYCODE_9 || chr == '9') {
						actionNumber(9);
					} else if (keyCode == KeyEvent.KEYCODE_0 || chr == '0') {
						actionNumber(0);
					} else if (keyCode == KeyEvent.KEYCODE_COMMA || keyCode == KeyEvent.KEYCODE_PERIOD) {
						actionDecimalSeparator();
					} else if (keyCode == KeyEvent.KEYCODE_DEL) {
						actionBackspace();
					} else if (keyCode == KeyEvent.KEYCODE_SLASH || chr == '/') {
						actionDivide();
					} else if (keyCode == KeyEvent.KEYCODE_STAR || chr == '*') {
						actionMultiply();
					} else if (keyCode == KeyEvent.KEYCODE_MINUS || chr == '-') {
						actionMinus();
					} else if (keyCode == KeyEvent.KEYCODE_PLUS || chr == '+') {
						actionPlus();
					} else if (keyCode == KeyEvent.KEYCODE_EQUALS || chr == '=') {
						actionEquals();
					} else if (keyCode == KeyEvent.KEYCODE_ENTER) {
						if (onValueChangedListener != null) {
							if (!(operation == Operation.EQUALS || operation == Operation.NONE)) {
								actionEquals();
							}
							definirValores();
						}
					}

				}
				// Every key event is consumed, including ones that match nothing, so the dialog's
				// default key handling never runs; this is why back is dismissed by hand above.
				return true;
			}

		};

	}

	private void createDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The display goes in the custom title and the keypad in the body, so the result sits
		// above the keys.
		builder.setCustomTitle(createDisplayGUI());
		builder.setView(createKeyboardGUI());
		builder.setNegativeButton(AppMessages.get("cancelar"), cancelOnClickListener);
		builder.setPositiveButton(AppMessages.get("button.definir"), defineOnClickListener);
		builder.setCancelable(true);

		dialog = builder.create();
		// Set after create() so keys sent to the dialog reach the calculator.
		dialog.setOnKeyListener(onKeyListener);
	}

	private View createDisplayGUI() {
		int layoutMargin = WsAndroidViewConfiguration.calculaPixels(5);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(layoutMargin, layoutMargin, layoutMargin, 0);
		layout.setGravity(Gravity.TOP);
		layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		// Uses the edit-text style so it looks like an input field, but only updateDisplay and
		// configure write its text.
		display = new TextView(this.context, null, android.R.attr.editTextStyle);
		display.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		display.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layout.addView(display);

		return layout;
	}

	/**
	 * Builds four rows of buttons in phone-calculator order. Every button gets btnOnClickListener,
	 * which is why createActions must run before this.
	 */
	private View createKeyboardGUI() {
		int layoutMargin = WsAndroidViewConfiguration.calculaPixels(5);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(layoutMargin, 0, layoutMargin, 0);
		layout.setGravity(Gravity.TOP);
		layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		// Segunda Linha
		LinearLayout grpSegundaLinha = new LinearLayout(context);
		grpSegundaLinha.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(grpSegundaLinha, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		btnSeven = new ImageButton(context);
		btnSeven.setImageResource(R2.drawable.ic_btn_7);
		btnSeven.setOnClickListener(btnOnClickListener);
		grpSegundaLinha.addView(btnSeven, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnEight = new ImageButton(context);
		btnEight.setImageResource(R2.drawable.ic_btn_8);
		btnEight.setOnClickListener(btnOnClickListener);
		grpSegundaLinha.addView(btnEight, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnNine = new ImageButton(context);
		btnNine.setImageResource(R2.drawable.ic_btn_9);
		btnNine.setOnClickListener(btnOnClickListener);
		grpSegundaLinha.addView(btnNine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnDivide = new ImageButton(context);
		btnDivide.setImageResource(R2.drawable.ic_btn_divisao);
		btnDivide.setOnClickListener(btnOnClickListener);
		grpSegundaLinha.addView(btnDivide, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnClear = new ImageButton(context);
		btnClear.setImageResource(R2.drawable.ic_btn_clear);
		btnClear.setOnClickListener(btnOnClickListener);
		grpSegundaLinha.addView(btnClear, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		// Terceira Linha
		LinearLayout grpTerceiraLinha = new LinearLayout(context);
		grpTerceiraLinha.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(grpTerceiraLinha, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		btnFour = new ImageButton(context);
		btnFour.setImageResource(R2.drawable.ic_btn_4);
		btnFour.setOnClickListener(btnOnClickListener);
		grpTerceiraLinha.addView(btnFour, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnFive = new ImageButton(context);
		btnFive.setImageResource(R2.drawable.ic_btn_5);
		btnFive.setOnClickListener(btnOnClickListener);
		grpTerceiraLinha.addView(btnFive, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnSix = new ImageButton(context);
		btnSix.setImageResource(R2.drawable.ic_btn_6);
		btnSix.setOnClickListener(btnOnClickListener);
		grpTerceiraLinha.addView(btnSix, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnMultiply = new ImageButton(context);
		btnMultiply.setImageResource(R2.drawable.ic_btn_multiplicacao);
		btnMultiply.setOnClickListener(btnOnClickListener);
		grpTerceiraLinha.addView(btnMultiply, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnBackspace = new ImageButton(context);
		btnBackspace.setImageResource(R2.drawable.ic_btn_delete);
		btnBackspace.setOnClickListener(btnOnClickListener);
		grpTerceiraLinha.addView(btnBackspace, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
				1));

		// Quarta Linha
		LinearLayout grpQuartaLinha = new LinearLayout(context);
		grpQuartaLinha.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(grpQuartaLinha, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		btnOne = new ImageButton(context);
		btnOne.setImageResource(R2.drawable.ic_btn_1);
		btnOne.setOnClickListener(btnOnClickListener);
		grpQuartaLinha.addView(btnOne, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnTwo = new ImageButton(context);
		btnTwo.setImageResource(R2.drawable.ic_btn_2);
		btnTwo.setOnClickListener(btnOnClickListener);
		grpQuartaLinha.addView(btnTwo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnThree = new ImageButton(context);
		btnThree.setImageResource(R2.drawable.ic_btn_3);
		btnThree.setOnClickListener(btnOnClickListener);
		grpQuartaLinha.addView(btnThree, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnMinus = new ImageButton(context);
		btnMinus.setImageResource(R2.drawable.ic_btn_subtracao);
		btnMinus.setOnClickListener(btnOnClickListener);
		grpQuartaLinha.addView(btnMinus, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnPosNeg = new ImageButton(context);
		btnPosNeg.setImageResource(R2.drawable.ic_btn_sinal);
		btnPosNeg.setOnClickListener(btnOnClickListener);
		grpQuartaLinha.addView(btnPosNeg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		// Quinta Linha
		LinearLayout grpQuintaLinha = new LinearLayout(context);
		grpQuintaLinha.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(grpQuintaLinha, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		btnZero = new ImageButton(context);
		btnZero.setImageResource(R2.drawable.ic_btn_0);
		btnZero.setOnClickListener(btnOnClickListener);
		grpQuintaLinha
				.addView(btnZero, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.75f));

		btnDecimalSeparator = new ImageButton(context);
		btnDecimalSeparator.setImageResource(R2.drawable.ic_btn_virgula);
		btnDecimalSeparator.setOnClickListener(btnOnClickListener);
		grpQuintaLinha.addView(btnDecimalSeparator, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, 1));

		btnPlus = new ImageButton(context);
		btnPlus.setImageResource(R2.drawable.ic_btn_soma);
		btnPlus.setOnClickListener(btnOnClickListener);
		grpQuintaLinha.addView(btnPlus, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnEquals = new ImageButton(context);
		btnEquals.setImageResource(R2.drawable.ic_btn_igual);
		btnEquals.setOnClickListener(btnOnClickListener);
		grpQuintaLinha.addView(btnEquals, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		return layout;
	}

	/**
	 * INVISIBLE rather than GONE keeps the hidden buttons' space, so the rows keep their shape.
	 */
	private void configure() {
		// Side Effects
		if (this.maxDecimalDigits <= 0) {
			this.btnDecimalSeparator.setVisibility(ImageButton.INVISIBLE);
		}
		if (!hasPosNeg) {
			this.btnPosNeg.setVisibility(ImageButton.INVISIBLE);
		}

		// Default Values
		display.setText("\n" + value);
	}

	/**
	 * Replaces the current value text; it only reaches the display if set before the first show(),
	 * since configure writes the initial text. hasDecimalSeparator and decimalDigitsCounter keep
	 * their current values, and the text must be non-empty.
	 */
	public void setValorInicial(String valor) {
		this.value = valor;
	}

	/**
	 * Line one shows the first operand and operator while one is pending and is blank otherwise;
	 * line two shows value. For example, previousValue "12" with PLUS and value "3" gives "12
	 * +\n3".
	 */
	private void updateDisplay() {
		StringBuffer buffer = new StringBuffer();
		if (!(operation == Operation.EQUALS || operation == Operation.NONE)) {
			buffer.append(previousValue);
			switch (operation) {
			case DIVIDE:
				buffer.append(" /");
				break;
			case MULTIPLY:
				buffer.append(" *");
				break;
			case PLUS:
				buffer.append(" +");
				break;
			case MINUS:
				buffer.append(" -");
				break;
			}
		}
		buffer.append("\n");
		buffer.append(value);
		display.setText(buffer.toString());
	}

	/**
	 * After equals, a digit starts a new number instead of extending the result. A lone "0" is
	 * replaced, so "0" then 5 gives "5", not "05". Once a separator is present, digits stop at
	 * maxDecimalDigits; with 2, "1,23" ignores a further 4.
	 */
	private void actionNumber(int number) {
		if (operation == Operation.EQUALS) {
			operation = Operation.NONE;
			value = "0";
		}
		if (value.length() == 1 && value.charAt(0) == '0') {
			value = String.valueOf(number);
		} else {
			if (this.maxDecimalDigits > 0 && hasDecimalSeparator) {
				if (decimalDigitsCounter < maxDecimalDigits) {
					value += String.valueOf(number);
					decimalDigitsCounter++;
				}
			} else {
				value += String.valueOf(number);
			}
		}
		// Set even when a digit was refused, so a following operator still computes.
		hasSecondOperator = true;
		updateDisplay();
	}

	/**
	 * After equals this starts a new number, so the result becomes "0" plus the separator. Only
	 * one separator per number is allowed, and none when decimals are disabled.
	 */
	private void actionDecimalSeparator() {
		if (operation == Operation.EQUALS) {
			operation = Operation.NONE;
			value = "0";
		}
		if (this.maxDecimalDigits > 0 && !hasDecimalSeparator) {
			value += decimalSeparator;
			hasDecimalSeparator = true;
			updateDisplay();
		}
		// Set even when no separator was appended.
		hasSecondOperator = true;
	}

	/**
	 * Toggles a leading minus. A lone "0" stays unsigned, but "0,5" with a comma separator becomes
	 * "-0,5". hasSecondOperator is left unchanged.
	 */
	private void actionPosNeg() {
		if (value.charAt(0) == '-') {
			value = value.substring(1, value.length());
		} else if ((value.length() == 1 && value.charAt(0) != '0') || value.length() > 1) {
			value = "-".concat(value);
		}
		updateDisplay();
	}

	private void actionDivide() {
		doMath(Operation.DIVIDE);
	}

	private void actionMultiply() {
		doMath(Operation.MULTIPLY);
	}

	private void actionMinus() {
		doMath(Operation.MINUS);
	}

	private void actionPlus() {
		doMath(Operation.PLUS);
	}

	/**
	 * Applies the pending operator through doMath, which leaves the result in previousValue, then
	 * moves that result into value so it can be delivered or used as the next first operand. If
	 * nothing was typed after the operator, doMath returns early and the first operand becomes the
	 * result, so "12 + =" gives 12.
	 */
	private void actionEquals() {
		if (!(operation == Operation.EQUALS || operation == Operation.NONE)) {
			doMath(operation);
			value = previousValue;
			previousValue = "0";
			operation = Operation.EQUALS;
			updateDisplay();
		}
	}

	/**
	 * Executes a calculation
	 * 
	 * @param operation
	 *            - the operation of the calculation. Possible values are
	 *            Operation.PLUS, Operation.MINUS, Operation.DIVIDE and
	 *            Operation.MULTIPLY
	 */
	private void doMath(Operation operation) {
		// With no pending operation, value is simply stored as the first operand. An operator
		// with no second operand typed only replaces the pending one. Otherwise the
		// pending operation, not the new one, is computed. For example, "12 +", then "3", then "-"
		// gives 15 with MINUS pending.
		Operation tempOperation = operation;
		if (this.operation == Operation.EQUALS || this.operation == Operation.NONE) {
			previousValue = value;
		} else {
			if (!hasSecondOperator) {
				this.operation = operation;
				updateDisplay();
				return;
			}
			// With matching operators tempOperation already holds the pending one; with different
			// ones the pending operator is computed and the new one waits.
			if (this.operation != operation && hasSecondOperator) {
				tempOperation = this.operation;
			}
			BigDecimal firstOperand = DecimalUtils.parse(previousValue);
			BigDecimal secondOperand = DecimalUtils.parse(value);
			switch (tempOperation) {
			case DIVIDE:
				result = DecimalUtils.dividir(firstOperand, secondOperand);
				break;
			case MULTIPLY:
				result = DecimalUtils.multiplicar(firstOperand, secondOperand);
				break;
			case PLUS:
				result = DecimalUtils.somar(firstOperand, secondOperand);
				break;
			case MINUS:
				result = DecimalUtils.diminuir(firstOperand, secondOperand);
				break;
			}
			// Results are formatted with maxDecimalDigits places when that is positive; otherwise
			// 0 or 3 is passed to ConfiguracaoDecimal.
			ConfiguracaoDecimal config;
			if (maxDecimalDigits > 0) {
				config = new ConfiguracaoDecimal(0);
				config.setCasasDecimais(maxDecimalDigits);
			} else if (maxDecimalDigits < 0) {
				config = new ConfiguracaoDecimal(0);
			} else {
				config = new ConfiguracaoDecimal(3);
			}

			previousValue = DecimalUtils.formatar(result, config, false);
			// Removes a trailing separator and any zeros right after it, so "15,00" becomes "15"
			// but "15,50" is kept, since only zeros may follow the separator. The backslash
			// escapes the separator so that a '.' is matched literally rather than as any
			// character.
			previousValue = previousValue.replaceAll('\\' + String.valueOf(decimalSeparator) + "0*$", "");
		}

		// Whether the value was stored or computed, the new operator becomes pending and a fresh
		// second operand starts at "0".
		this.operation = operation;
		value = "0";
		hasDecimalSeparator = false;
		decimalDigitsCounter = 0;
		hasSecondOperator = false;
		updateDisplay();
	}

	/**
	 * Ignored right after equals so the result cannot be edited. A single remaining character
	 * resets to "0". A minus and one digit such as "-5", or the literal "-0,", also resets to "0"
	 * instead of leaving a bare sign. Otherwise the last character is dropped.
	 */
	private void actionBackspace() {
		if (operation == Operation.EQUALS) {
			return;
		}
		if (value.length() == 1) {
			value = "0";
			// Cleared so that an operator pressed now only replaces the pending one.
			hasSecondOperator = false;
		} else {
			if ((value.length() == 2 && value.charAt(0) == '-') || (value.equals("-0,"))) {
				value = "0";
				hasDecimalSeparator = false;
				decimalDigitsCounter = 0;
				hasSecondOperator = false;
			} else {
				if (this.hasDecimalSeparator) {
					// Deleting the separator itself allows it again; deleting a decimal digit
					// frees one more slot under maxDecimalDigits.
					if (value.charAt(value.length() - 1) == decimalSeparator) {
						hasDecimalSeparator = false;
					} else {
						decimalDigitsCounter--;
					}
				}
				value = value.substring(0, value.length() - 1);
			}
		}
		updateDisplay();
	}

	/**
	 * Returns every piece of calculation state to the constructor's starting values, including any
	 * pending operator.
	 */
	private void actionClear() {
		value = "0";
		previousValue = "0";
		result = BigDecimal.ZERO;
		operation = Operation.NONE;
		hasDecimalSeparator = false;
		decimalDigitsCounter = 0;
		hasSecondOperator = false;
		updateDisplay();
	}
}
