/*
 * A Button styled as a spinner that opens an AlertDialog with a checkable list of ComboTO items
 * and shows a summary of the chosen items as its own text. The committed selection lives in
 * selected/selecionados, and the dialog edits a working copy in tempSelected/tempSelecionados.
 * Confirm copies the working copy to the committed one only if the count meets quantidadeMinima,
 * while cancel copies the committed selection back. A "select all" checkbox in the dialog title is
 * kept in step with the count, and its listener is detached whenever the code sets it, so the
 * change does not fan out to every row. setParams builds the dialog, so it must run (the
 * constructors call it) before the button is clicked or show() is called.
 */
package com.dorrotec.android.view.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnCancelListener;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnShowListener;
import com.dorrotec.android.view.listener.MultiChoiceOnValueChangedListener;
import com.dorrotec.android.view.listener.OnCheckedChangeListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.dinamico.AComponenteDinamico;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringEscapeUtils;

public class WsMultiChoice extends Button {

	private static final String ZERO_ITEMS_SELECIONADOS = AppMessages.get("ws.nenhum.selecionado");
	private static final String ONE_ITEMS_SELECIONADOS = AppMessages.get("ws.um.selecionado");
	private static final String OTHER_ITEMS_SELECIONADOS = AppMessages.get("ws.varios.selecionados");
	private static final String SELECIONAR_TODOS = AppMessages.get("selecionar.todos");

	/**
	 * Items in list order; an item's index here is its index in both boolean arrays and in the
	 * dialog rows.
	 */
	private List<ComboTO> itens;
	/**
	 * Committed selection; selecionados counts its true entries and drives the button text.
	 */
	private boolean[] selected;
	private int selecionados;

	/**
	 * Working copy edited while the dialog is open, so cancel can throw the edits away.
	 */
	private boolean[] tempSelected;
	private int tempSelecionados;

	private AlertDialog dialog;

	private View.OnClickListener defineButtonOnClickListener;
	private String msgmValidacao;
	
	private DialogInterface.OnMultiChoiceClickListener multiChoiceClickListener;
	private DialogOnClickListener cancelButtonOnClickListener;
	private DialogOnCancelListener onCancelListener;
	private DialogOnShowListener onShowListener;
	private OnCheckedChangeListener onCheckedChangeListener;

	private MultiChoiceOnValueChangedListener onValueChangedListener;

	private CheckBox ckbSelectDeselectAll;

	private Toast toast;

	private String itemDescription = "item";
	private String itemDescriptionPlural = "itens";

	/**
	 * Minimum count needed for confirm to commit; kept within 0..itens.size() by setParams and
	 * setQuantidadeMinima.
	 */
	private int quantidadeMinima = 0;

	private boolean editableDialog = true;

	/**
	 * When true, a single selection shows the generic one-item message; when false, it shows that
	 * item's description.
	 */
	private boolean umItemSelecionado = true;

	private CamposTO configuration;
	private String middleOptionLabel;
	private OnClickListener defineMiddleOptionOnClickListener;

	public WsMultiChoice(Context context) {
		this(context, null, 0, null, null, null);
	}

	public WsMultiChoice(Context context, CamposTO configuration) {
		this(context, null, 0, null, null, configuration);
	}

	public WsMultiChoice(Context context, List<ComboTO> itens) {
		this(context, null, 0, itens, null, null);
	}

	public WsMultiChoice(Context context, List<ComboTO> itens, List<ComboTO> selectedItems) {
		this(context, null, 0, itens, selectedItems, null);
	}

	public WsMultiChoice(Context context, AttributeSet attrs) {
		this(context, attrs, 0, null, null, null);
	}

	public WsMultiChoice(Context context, AttributeSet attrs, List<ComboTO> itens) {
		this(context, attrs, 0, itens, null, null);
	}

	public WsMultiChoice(Context context, AttributeSet attrs, List<ComboTO> itens, List<ComboTO> selectedItems) {
		this(context, attrs, 0, itens, selectedItems, null);
	}

	@AComponenteDinamico
	public WsMultiChoice(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, null, null, null);
	}

	public WsMultiChoice(Context context, AttributeSet attrs, int defStyle, List<ComboTO> itens) {
		this(context, attrs, defStyle, itens, null, null);
	}

	public WsMultiChoice(Context context, AttributeSet attrs, int defStyle, List<ComboTO> itens,
			List<ComboTO> selectedItems) {
		this(context, attrs, defStyle, itens, selectedItems, null);
	}

	public WsMultiChoice(Context context, AttributeSet attrs, int defStyle, List<ComboTO> itens,
			List<ComboTO> selectedItems, CamposTO configuration) {
		// A defStyle of 0 falls back to the platform spinner style, so the button looks like a
		// drop-down.
		super(context, attrs, defStyle == 0 ? android.R.attr.spinnerStyle : defStyle);
		setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		setTextColor(Color.BLACK);
		configureActions();
		setFocusable(true);
		setParams(itens, selectedItems);
		this.configuration = configuration;
		if (configuration != null) {
			if (!configuration.isVisivel()) {
				this.setVisibility(View.GONE);
			}
			if (!configuration.isEditavel()) {
				this.setEnabled(false);
				this.setOnTouchListener(null);
			}
			// A List held as the configuration's value replaces the initial selection, by running
			// setParams again with the same items.
			if (configuration.getValue() != null && configuration.getValue() instanceof List<?>) {
				this.setParams(itens, (List<ComboTO>) configuration.getValue());
			}
		}
	}

	public CamposTO getConfiguration() {
		return configuration;
	}

	public boolean isObrigatorio() {
		return configuration != null ? configuration.isObrigatorio() : false;
	}

	private void configureActions() {
		setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				// The dialog must be shown before getButton is called, because AlertDialog buttons
				// only exist once it is created. Setting the positive listener here replaces the
				// default one that would always dismiss, so the dialog stays open when the minimum
				// is not met.
				dialog.show();
				if (!editableDialog) {
					// In read-only mode confirm is disabled and the middle button gets its text
					// but no listener.
					dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
					if (middleOptionLabel != null) {
						Button btn = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
						btn.setText(AppMessages.get(middleOptionLabel));
						btn.setEnabled(false);
					}
				} else {
					dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(defineButtonOnClickListener);
					if (middleOptionLabel != null) {
						Button btn = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
						btn.setText(AppMessages.get(middleOptionLabel));
						btn.setOnClickListener(defineMiddleOptionOnClickListener);
					}
				}

			}
		});
		multiChoiceClickListener = new DialogInterface.OnMultiChoiceClickListener() {
			public void onClick(DialogInterface dialog, int which, boolean isChecked) {
				// Read-only mode undoes the row the user just toggled and shows the validation
				// toast instead of changing any state.
				if (!editableDialog) {
					ckbSelectDeselectAll.setOnCheckedChangeListener(null);
					((AlertDialog) dialog).getListView().setItemChecked(which, isChecked ? false : true);
					ckbSelectDeselectAll.setOnCheckedChangeListener(onCheckedChangeListener);
					showToastValidation();
				} else {
					try {
						tempSelected[which] = isChecked;
						// The count is kept in step with the array. Example with 3 items and 2
						// checked: checking the third gives 3 == size, so the title checkbox is
						// ticked with its listener detached, which would otherwise re-apply the
						// state to every row.
						if (isChecked) {
							tempSelecionados++;
							if (tempSelecionados == itens.size()) {
								ckbSelectDeselectAll.setOnCheckedChangeListener(null);
								ckbSelectDeselectAll.setChecked(true);
								ckbSelectDeselectAll.setOnCheckedChangeListener(onCheckedChangeListener);
							}
						} else {
							// This comparison runs before the decrement, while the count still
							// equals the size. That way, unticking any row of a full list clears
							// the title checkbox.
							if (tempSelecionados == itens.size()) {
								ckbSelectDeselectAll.setOnCheckedChangeListener(null);
								ckbSelectDeselectAll.setChecked(false);
								ckbSelectDeselectAll.setOnCheckedChangeListener(onCheckedChangeListener);
							}
							tempSelecionados--;
						}
					} catch (Throwable t) {
						AndroidExceptionHandler.handle(t);
					}
				}
			}
		};
		defineButtonOnClickListener = new com.dorrotec.android.view.listener.OnClickListener() {
			public void onClickHandler(View v) throws Exception {
				// Example: with quantidadeMinima 2 and one row checked, nothing is committed and a
				// warning is built from the several-items message with 2 and the plural
				// description.
				if (tempSelecionados >= quantidadeMinima) {
					System.arraycopy(tempSelected, 0, selected, 0, selected.length);
					selecionados = tempSelecionados;
					updateText();
					dialog.dismiss();

					if (onValueChangedListener != null) {
						// Listeners receive the full item list and a fresh list of the committed
						// items.
						onValueChangedListener.onValueChanged(WsMultiChoice.this, getItems(), getSelectedItens());
					}
				} else {
					String mensagem;
					if (quantidadeMinima == 1) {
						mensagem = MessageFormat.format(ONE_ITEMS_SELECIONADOS, itemDescription);
					} else {
						mensagem = MessageFormat.format(OTHER_ITEMS_SELECIONADOS, quantidadeMinima,
								itemDescriptionPlural);
					}

					WsDialog.showAvisoDialog("Quantidade mínima de " + mensagem);
				}
			}
		};
		cancelButtonOnClickListener = new DialogOnClickListener() {
			public void onClickHandler(DialogInterface dialog, int id) throws Exception {
				// Cancel button: restores the working copy from the committed selection and sets
				// the title checkbox to match, as full or not full.
				System.arraycopy(selected, 0, tempSelected, 0, selected.length);
				tempSelecionados = selecionados;
				if (itens.size() != tempSelecionados) {
					controlSelectDeselectAll(false);
				} else if (itens.size() == tempSelecionados) {
					controlSelectDeselectAll(true);
				}
				dialog.dismiss();
			}
		};

		onCancelListener = new DialogOnCancelListener() {
			public void onCancelHandler(DialogInterface dialog) throws Exception {
				// Back key or outside touch: restores the working copy the same way, without
				// touching the title checkbox.
				System.arraycopy(selected, 0, tempSelected, 0, selected.length);
				tempSelecionados = selecionados;
				dialog.dismiss();
			}
		};

		onShowListener = new DialogOnShowListener() {
			public void onShowHandler(DialogInterface dialog) throws Exception {
				// The dialog was built with no checked array, so each show re-checks the rows from
				// the committed selection. This also drops row states left by an earlier cancel.
				ListView listView = ((AlertDialog) dialog).getListView();
				for (int i = 0; i < itens.size(); i++) {
					listView.setItemChecked(i, selected[i]);
				}
			}
		};

		onCheckedChangeListener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChangedHandler(CompoundButton buttonView, boolean isChecked) throws Exception {
				// Title checkbox toggled by the user: read-only mode flips it back and shows the
				// toast. Otherwise every working entry and dialog row is set to the new state, and
				// the count becomes the length or 0.
				int lenght = tempSelected.length;
				if (!editableDialog) {
					ckbSelectDeselectAll.setOnCheckedChangeListener(null);
					ckbSelectDeselectAll.setChecked(isChecked ? false : true);
					ckbSelectDeselectAll.setOnCheckedChangeListener(onCheckedChangeListener);
					showToastValidation();
				} else {
					if (isChecked) {
						tempSelecionados = lenght;
					} else {
						tempSelecionados = 0;
					}
					for (int i = 0; i < lenght; i++) {
						tempSelected[i] = isChecked;
						if (dialog != null)
							dialog.getListView().setItemChecked(i, isChecked);
					}
				}
			}
		};
	}

	/**
	 * Builds the dialog title: a "select all" label that takes the spare width, then a checkbox.
	 * Dimensions given in dp go through calculaPixels, and the results are used as pixel padding
	 * and height.
	 */
	private View createCustomTitle(boolean isAllSelected) {

		int margin = 9;
		int padding = 10;
		int minimumHeight = 53;

		int dp9 = WsAndroidViewConfiguration.calculaPixels(margin);
		int dp10 = WsAndroidViewConfiguration.calculaPixels(padding);
		int dp53 = WsAndroidViewConfiguration.calculaPixels(minimumHeight);
		LinearLayout view = new LinearLayout(getContext());
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		view.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		view.setPadding(dp10, dp9, dp10, dp9);
		view.setMinimumHeight(dp53);

		TextView txtSelectDeselectAll = new TextView(getContext());
		txtSelectDeselectAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
		txtSelectDeselectAll.setText(SELECIONAR_TODOS);
		txtSelectDeselectAll.setBackgroundResource(android.R.drawable.list_selector_background);
		view.addView(txtSelectDeselectAll, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 1));

		ckbSelectDeselectAll = new CheckBox(getContext());
		// The initial state is set before the listener is attached, so it does not fire here.
		ckbSelectDeselectAll.setChecked(isAllSelected);
		ckbSelectDeselectAll.setOnCheckedChangeListener(onCheckedChangeListener);
		view.addView(ckbSelectDeselectAll, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 0));

		return view;
	}

	@SuppressLint("InlinedApi")
	private void controlSelectDeselectAll(boolean checked) {
		ckbSelectDeselectAll.setOnCheckedChangeListener(null);
		ckbSelectDeselectAll.setChecked(checked);
		ckbSelectDeselectAll.setOnCheckedChangeListener(onCheckedChangeListener);
	}

	@SuppressLint("InlinedApi")
	private void createDialog() {
		Builder builder = new Builder(getContext());

		builder.setCustomTitle(createCustomTitle(tempSelecionados == itens.size()));

		CharSequence[] itemsDescricao = new CharSequence[itens.size()];
		for (int i = 0; i < itens.size(); i++) {
			// Descriptions may carry HTML entities, which are unescaped to plain text for display.
			itemsDescricao[i] = StringEscapeUtils.unescapeHtml(itens.get(i).getDescricao());
		}

		builder.setMultiChoiceItems(itemsDescricao, null, multiChoiceClickListener);
		builder.setNegativeButton(AppMessages.get("cancelar"), cancelButtonOnClickListener);
		// Neutral and positive button listeners are attached when the dialog is shown
		if (middleOptionLabel != null) {
			builder.setNeutralButton(AppMessages.get(middleOptionLabel), null);
		}
		builder.setPositiveButton(AppMessages.get("confirmar"), null);
		builder.setCancelable(true);
		builder.setOnCancelListener(onCancelListener);
		dialog = builder.create();
		dialog.setOnShowListener(onShowListener);
	}

	private void updateText() {
		// Button text: 0 shows the none-selected message, 1 shows the one-item message or that
		// item's description, and more show the count with the plural description.
		if (selecionados == 0) {
			setText(MessageFormat.format(ZERO_ITEMS_SELECIONADOS, itemDescription));
		} else if (selecionados == 1) {
			if (umItemSelecionado) {
				setText(MessageFormat.format(ONE_ITEMS_SELECIONADOS, itemDescription));
			} else {
				setText(getSelectedItens().get(0).getDescricao());
			}
		} else {
			setText(MessageFormat.format(OTHER_ITEMS_SELECIONADOS, selecionados, itemDescriptionPlural));
		}
	}

	public List<ComboTO> getItems() {
		return itens;
	}

	/**
	 * Returns a new list of the committed items in item order, not in the order they were
	 * selected.
	 */
	public List<ComboTO> getSelectedItens() {
		List<ComboTO> list = new ArrayList<ComboTO>();
		for (int i = 0; i < selected.length; i++) {
			if (selected[i]) {
				list.add(itens.get(i));
			}
		}

		return list;
	}

	/**
	 * Ids of committed items; items sharing an id collapse into one entry.
	 */
	public Set<Long> getSelectedItensIDs() {
		Set<Long> ids = new HashSet<Long>();
		for (int i = 0; i < selected.length; i++) {
			if (selected[i]) {
				ids.add(itens.get(i).getIdLong());
			}
		}

		return ids;
	}

	public void setParams(List<ComboTO> itens) {
		setParams(itens, null);
	}

	/**
	 * Replaces the items and resets both selections. A null item list becomes an empty one, and a
	 * minimum larger than the new size drops to 0. Selected items are matched with indexOf
	 * (equals), and those not found are ignored.
	 */
	public void setParams(List<ComboTO> itens, List<ComboTO> selectedItems) {
		if (itens != null) {
			this.itens = itens;
		} else {
			this.itens = new ArrayList<ComboTO>();
		}
		if (quantidadeMinima < 0 || quantidadeMinima > this.itens.size()) {
			quantidadeMinima = 0;
		}
		this.selected = new boolean[this.itens.size()];
		this.tempSelected = new boolean[this.itens.size()];
		Arrays.fill(this.selected, false);
		Arrays.fill(this.tempSelected, false);
		if (selectedItems != null) {
			selecionados = 0;
			for (ComboTO item : selectedItems) {
				int position = this.itens.indexOf(item);
				if (position != -1) {
					selecionados++;
					this.selected[position] = true;
					this.tempSelected[position] = true;
				}
			}
			tempSelecionados = selecionados;
		} else {
			// Selection arrays were just cleared, so the counters must be too
			selecionados = 0;
			tempSelecionados = 0;
		}
		// The dialog is rebuilt after the arrays and counters are set, because the title
		// checkbox's first state reads tempSelecionados.
		createDialog();
		tempSelecionados = selecionados;
		updateText();
	}

	/**
	 * Replaces the committed and working selections without rebuilding the dialog; the rows pick
	 * them up on the next show. A null list leaves the selection as is but still refreshes the
	 * text.
	 */
	public void setSelectedItems(List<ComboTO> selectedItems) {
		if (selectedItems != null) {
			selecionados = 0;
			for (int i = 0; i < selected.length; i++) {
				selected[i] = false;
				tempSelected[i] = false;
			}
			for (ComboTO item : selectedItems) {
				int position = this.itens.indexOf(item);
				if (position != -1) {
					selecionados++;
					this.selected[position] = true;
					this.tempSelected[position] = true;
				}
			}
			tempSelecionados = selecionados;
		}
		tempSelecionados = selecionados;
		updateText();
	}

	public void setOnValueChangedListener(MultiChoiceOnValueChangedListener listener) {
		onValueChangedListener = listener;
	}

	public void removeOnValueChangedListener() {
		onValueChangedListener = null;
	}

	public void setQuantidadeMinima(int quantidade) {
		// Checked against the current item count, so it should follow setParams. Example: 5 with 3
		// items gives 0.
		if (quantidade >= 0 && quantidade <= itens.size()) {
			this.quantidadeMinima = quantidade;
		} else {
			this.quantidadeMinima = 0;
		}
	}

	public int getQuantidadeMinima() {
		return quantidadeMinima;
	}

	public void setUmItemSelecionado(boolean umItemSelecionado) {
		this.umItemSelecionado = umItemSelecionado;
	}

	public void show() {
		this.dialog.show();
	}

	public void setDescricaoItem(String descricao, String plural) {
		// Both names must be non-blank or neither changes; the button text uses them from the next
		// updateText.
		if (descricao != null && descricao.trim().length() > 0) {
			if (plural != null && plural.trim().length() > 0) {
				this.itemDescription = descricao;
				this.itemDescriptionPlural = plural;
			}
		}
	}

	private void showToastValidation() {
		if (!StringUtil.isEmpty(msgmValidacao)) {
			// A new toast appears only when a message key is set and no earlier toast is still on
			// screen, so repeated taps do not queue toasts.
			if (toast == null || toast.getView() == null || !toast.getView().isShown()) {
				toast = Toast.makeText(getContext(), AppMessages.get(msgmValidacao), Toast.LENGTH_SHORT);
				toast.show();
			}
		}
	}

	/**
	 * Read on every click and checkbox change, so it takes effect without rebuilding the dialog.
	 */
	public void setEditableDialog(boolean editable, String msgmValidacao) {
		this.editableDialog = editable;
		this.msgmValidacao = msgmValidacao;
	}

	public void setMiddleOptionLabel(String middleOptionLabel) {
		this.middleOptionLabel = middleOptionLabel;
	}

	public void setMiddleOptionOnClickListener(final MiddleOptionAction middleOptionOnClickListener) {
		// Wraps the action so it gets this widget and the current dialog. It is attached to the
		// neutral button on each show in editable mode.
		this.defineMiddleOptionOnClickListener = new OnClickListener() {
			public void onClick(View view) {
				middleOptionOnClickListener.execute(WsMultiChoice.this, dialog);
			}
		};

	}

	/**
	 * Callback for the neutral dialog button; it runs with the dialog still open and can dismiss
	 * it or read the selection.
	 */
	public interface MiddleOptionAction {

		void execute(WsMultiChoice multiChoice, AlertDialog alertDialog);

	}

}
