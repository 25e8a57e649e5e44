package com.dorrotec.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrotec.android.view.widget.dinamico.AComponenteDinamico;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.CamposTO;

import java.text.MessageFormat;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * A textarea combines an EditText, a Label to show the status off the text and a
 * Scrollview to make the text scrollable.
 */
public class WsTextArea extends LinearLayout {

	private TextView counterLabel;
	private EditText editText;
	private TextWatcher textChangeListener;
	private CamposTO configuration;

	private int maxLenght;
	private final String POSITIVE_COUNT_OTHER = AppMessages.get("voce.pode.digitar.xx.caracteres");
	private final String POSITIVE_COUNT_ONE = AppMessages.get("textarea.voce.pode.digitar.um.caracter");
	private final String COUNT_ZERO = AppMessages.get("textarea.voce.nao.pode.digitar.carater");
	private final String NEGATIVE_COUNT_ONE = AppMessages.get("textarea.voce.excedeu.um.caracter");
	private final String NEGATIVE_COUNT_OTHER = AppMessages.get("textarea.voce.excedeu.caracteres");

	private final String NO_MAX_LENGHT_ZERO = AppMessages.get("textarea.voce.nao.digitou.carater");
	private final String NO_MAX_LENGHT_ONE = AppMessages.get("textarea.voce.digitou.um.caracter");
	private final String NO_MAX_LENGHT_OTHER = AppMessages.get("textarea.voce.digitou.caracteres");

	@AComponenteDinamico
	public WsTextArea(Context context, AttributeSet attribs, int defStyle) {
		// The attributes and style are not read; this builds an empty area with no limit and the
		// counter shown.
		this(context, "", 0, false, true, null);
	}

	public WsTextArea(Context context) {
		this(context, "", 0, false, true, null);
	}

	public WsTextArea(Context context, CamposTO configuration) {
		this(context, "", 0, false, true, configuration);
	}

	public WsTextArea(Context context, String text) {
		this(context, text, 0, false, true, null);
	}

	public WsTextArea(Context context, String text, int maxlength) {
		this(context, text, maxlength, true, true, null);
	}

	public WsTextArea(Context context, String text, int maxlength, boolean limitTexting) {
		this(context, text, maxlength, limitTexting, true, null);
	}

	public WsTextArea(Context context, String text, int maxlength, boolean limitTexting, boolean showlength) {
		this(context, text, maxlength, limitTexting, showlength, null);
	}

	/**
	 * Construct the TextArea. The constructor without the maxLenght, limitTexting
	 * and showLength arguments will allow unlimited texting and show the character
	 * count to the user. The constructor with maxlength = 0 will allow unlimited
	 * texting and show the character count to the user. The maxlength can also be
	 * set afterwards.
	 * 
	 * @param context
	 * @param text
	 * @param maxlength
	 * @param limitTexting
	 * @param showlength
	 */
	public WsTextArea(Context context, String text, int maxlength, boolean limitTexting, boolean showlength,
			CamposTO configuration) {

		// Areas built without a minimum line count get 5 lines.
		this(context, text, maxlength, limitTexting, showlength, configuration, 5);
	}

	public WsTextArea(Context context, String text, int maxlength, boolean limitTexting, boolean showlength,
			CamposTO configuration, int numeroMinimoDeLinhas) {

		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.TOP);

		// The label to show the character count
		counterLabel = new TextView(context);
		counterLabel.setBackgroundColor(Color.DKGRAY);
		counterLabel.setTextColor(Color.WHITE);
		addView(counterLabel, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		// The actual EditText.
		editText = new EditText(context);
		editText.setGravity(Gravity.TOP);
		editText.setSingleLine(false);
		editText.setMinLines(numeroMinimoDeLinhas);

		// The wrapper around the EditText to make the text scroll
		ScrollView scrollEditText = new ScrollView(context);
		scrollEditText.setFillViewport(true);
		scrollEditText.setSmoothScrollingEnabled(true);
		scrollEditText.addView(editText, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		addView(scrollEditText, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		// Listener to the onChange events to let the counter knows about the
		// changes.
		textChangeListener = new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				// do nothing
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// do nothing
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateLabel();
			}
		};

		// Order matters: setLimitTexting reads maxLenght to build its filter, so the limit must be
		// set first. The first text is loaded before that filter is installed.
		setMaxLength(maxlength);
		setText(text);
		setLimitTexting(limitTexting);
		setShowLenght(showlength);
		this.configuration = configuration;
		// A configuration value, when present, replaces the text argument and refreshes the
		// counter.
		if (configuration != null) {
			if (!configuration.isVisivel()) {
				setVisibility(View.GONE);
			}
			if (!configuration.isEditavel()) {
				setEnabled(false);
				// This setEnabled is overridden below, so only the inner EditText is disabled.
				setOnTouchListener(null);
			}
			if (configuration.getValue() != null) {
				setText(configuration.getValue().toString());
			}
		}

	}

	public void setMinLines(int numeroMinimoDeLinhas) {
		// Any value of 1 or less, including zero and negatives, becomes one line.
		if (numeroMinimoDeLinhas > 1) {
			editText.setMinLines(numeroMinimoDeLinhas);
		} else {
			editText.setMinLines(1);
		}

	}

	public CamposTO getConfiguration() {
		return configuration;
	}

	public boolean isObrigatorio() {
		// With no configuration the field is never required.
		return configuration != null ? configuration.isObrigatorio() : false;
	}

	public void updateLabel() {

		invalidate();
		if (counterLabel.getVisibility() != View.GONE) {
			int howMuchMore;
			// Remaining characters are the limit minus the current length. For example, a limit of
			// 10 with 12 characters gives -2, shown as exceeded by 2.
			howMuchMore = maxLenght - editText.getText().length();

			if (maxLenght > 0) {

				if (howMuchMore < -1) {
					counterLabel.setText(MessageFormat.format(NEGATIVE_COUNT_OTHER, Math.abs(howMuchMore)));
				} else if (howMuchMore == -1) {
					counterLabel.setText(NEGATIVE_COUNT_ONE);
				} else if (howMuchMore == 0) {
					counterLabel.setText(COUNT_ZERO);
				} else if (howMuchMore == 1) {
					counterLabel.setText(POSITIVE_COUNT_ONE);
				} else if (howMuchMore > 1) {
					counterLabel.setText(MessageFormat.format(POSITIVE_COUNT_OTHER, howMuchMore));
				}
			} else {

				// With no limit maxLenght is 0, so howMuchMore is minus the length: 0 when empty,
				// -1 for one character. Seven characters give -7, shown as 7.
				if (howMuchMore == 0) {
					counterLabel.setText(NO_MAX_LENGHT_ZERO);
				} else if (howMuchMore == -1) {
					counterLabel.setText(NO_MAX_LENGHT_ONE);
				} else {
					counterLabel.setText(MessageFormat.format(NO_MAX_LENGHT_OTHER, Math.abs(howMuchMore)));
				}
			}
		}
	}

	/**
	 * The length to which the text will be limited. Setting it to 0 or lower will
	 * remove the limit.
	 */
	public void setMaxLength(int maxlength) {
		// Negative limits become 0, which means no limit. The input filter is not rebuilt here;
		// call setLimitTexting again after changing the limit.
		maxLenght = maxlength < 0 ? 0 : maxlength;
		updateLabel();
	}

	public void setText(String text) {
		// Null becomes empty, and HTML entities are decoded, e.g. "&amp;" becomes "&".
		editText.setText(text == null ? "" : StringEscapeUtils.unescapeHtml(text));
		updateLabel();
	}

	/**
	 * Sets the id of the inner EditText; setIdWsTextArea sets it on the layout itself.
	 */
	public void setId(int id) {
		editText.setId(id);
	}

	/**
	 * If set to true, the text will be limited to maxlenght. Entering more text
	 * will have no effect.
	 */
	public void setLimitTexting(boolean limitTexting) {
		// A limit of 0 installs no filter even when limitTexting is true. The else branch clears
		// every filter on the EditText, including ones set from outside.
		if (limitTexting && maxLenght > 0) {
			InputFilter[] filterArray = new InputFilter[1];
			filterArray[0] = new InputFilter.LengthFilter(maxLenght);
			editText.setFilters(filterArray);
		} else {
			editText.setFilters(new InputFilter[0]);
		}
	}

	/**
	 * If set to true, the character count will be shown to the user.
	 */
	public void setShowLenght(boolean showLenght) {
		if (showLenght) {
			// The same watcher instance is kept so the else branch can detach it.
			editText.addTextChangedListener(textChangeListener);
			counterLabel.setVisibility(View.VISIBLE);
			updateLabel();
		} else {
			editText.removeTextChangedListener(textChangeListener);
			counterLabel.setVisibility(View.GONE);
		}
	}

	public String getText() {
		return editText.getText().toString();
	}

	public void setEnabled(boolean enabled) {
		editText.setEnabled(enabled);
	}

	public void addTextChangedListener(TextWatcher watcher) {
		editText.addTextChangedListener(watcher);

	}

	public void removeTextChangedListener(TextWatcher watcher) {
		editText.removeTextChangedListener(watcher);

	}

	public EditText getEditText() {
		return editText;
	}

	/**
	 * Each listener is replaced as given; passing null clears it.
	 */
	public void enableDisableEditText(boolean enable, OnClickListener onClick, int typeClassText,
			OnKeyListener onKeyListener, OnTouchListener onTouchListener, int color) {
		editText.setCursorVisible(enable);
		editText.setFocusable(enable);
		editText.setTextColor(color);
		editText.setRawInputType(typeClassText);
		editText.setOnClickListener(onClick);
		editText.setOnKeyListener(onKeyListener);
		editText.setOnTouchListener(onTouchListener);
	}

	public int getMaxLength() {
		return maxLenght;
	}

	public void setIdWsTextArea(int id) {
		super.setId(id);
	}

}
