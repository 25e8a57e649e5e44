/*
 * Provides a spinner-styled ListView whose click opens a searchable AlertDialog of ComboTO items.
 * performClick builds the dialog once, and createDialogContent creates txtSearch and the dialog's
 * listView. Text typed there goes through textWatcher to listSearch, which runs a
 * WsSearchAsyncTask over items. Tapping a row dismisses the dialog and calls selectItemByChave,
 * which reaches setSelection and updates selected. setDados replaces items and, once the dialog
 * exists, resets its field and list; a CamposTO configuration can hide, disable or preselect the
 * widget at construction.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.util.VoiceUtil;
import com.dorrotec.android.view.adapter.ComboTOListAdapter;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.dinamico.AComponenteDinamico;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class WsSearchDialog extends ListView {
	
	/**
	 * Never null after construction, since setDados swaps null for an empty list; the caller's
	 * list is kept, not copied.
	 */
	private List<ComboTO> items;
	
	/**
	 * Changed only by setSelection with an in-range position, or by setSelected; getSelectedItem
	 * returns it.
	 */
	private ComboTO selected;

	private OnItemClickListener onItemClickListener;

	/**
	 * Static caches filled by the first constructor and shared by every later instance.
	 */
	private static String msgNenhumRegistroEncontrado;

	private static String msgPesquisar;
	
	/**
	 * Assigned during field initialization, which runs after the ListView constructor, so
	 * getContext is already available.
	 */
	private InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	
	private Drawable icon;
	
	private DialogInterface.OnDismissListener onDismissListener;

	private boolean hasParcialIcons =false;
	
	private boolean buscaPorVoz = false;
	
	/**
	 * Passed to VoiceUtil.startRecognition by the microphone button.
	 */
	protected int requestCode = 33443;
	
	/**
	 * Null until the first performClick, and txtSearch and listView are created along with it, so
	 * code that touches them checks dialog or runs after the first opening.
	 */
	private AlertDialog dialog;
	private TextWatcher textWatcher;
	private OnItemSelectedListener onItemSelectedListener;
	/**
	 * The search in flight, stopped by listSearch before it starts the next one.
	 */
	private WsSearchAsyncTask task;
	
	private ListView listView;
	private WsEditText txtSearch;

	private CamposTO configuration;

	public WsSearchDialog(Context context) {
		this(context, null, 0, null, null, null, null);
	}
	
	public WsSearchDialog(Context context, List<ComboTO> itens) {
		this(context, null, 0, itens, null, null, null);
	}

	public WsSearchDialog(Context context, Drawable icon) {
		this(context, null, 0, null, null, icon, null);
	}
	
	public WsSearchDialog(Context context, List<ComboTO> items, Drawable icon) {
		this(context, null, 0, items, null, icon, null);
	}

	public WsSearchDialog(Context context, List<ComboTO> items, ComboTO selected) {
		this(context, null, 0, items, selected, null, null);
	}
	
	public WsSearchDialog(Context context, List<ComboTO> items, ComboTO selected, Drawable icon) {
		this(context, null, 0, items, selected, icon, null);
	}
	
	public WsSearchDialog(Context context, AttributeSet attrs) {
		this(context, attrs, 0, null, null, null, null);
	}

	@AComponenteDinamico
	public WsSearchDialog(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, null, null, null, null);
	}
	
	public WsSearchDialog(Context context, CamposTO configuration) {
		this(context, null, 0, null, null, null, configuration);
	}

	public WsSearchDialog(Context context, AttributeSet attrs, int defStyle,
			List<ComboTO> items, ComboTO selected, Drawable icon, CamposTO configuration) {
		// A defStyle of 0 falls back to the platform spinner style.
		super(context, attrs, defStyle == 0 ? android.R.attr.spinnerStyle : defStyle);
		setFocusable(true);
		
		if (msgNenhumRegistroEncontrado == null) {
			msgNenhumRegistroEncontrado = AppMessages.get("nenhum.registro.encontrado");
		}
		
		if (msgPesquisar == null) {
			msgPesquisar = AppMessages.get("filtrar.pesquisar");
		}
		
		this.icon = icon;
		configureActions();
		// Items are set before the configuration is read, so its value is matched as a string id
		// against these items.
		setDados(items, selected);
		this.configuration = configuration;
		
		if(configuration != null) {
			if (!configuration.isVisivel()) {
				setVisibility(View.GONE);
			} 
			
			if (!configuration.isEditavel()) {
				disable();
			}
			
			if (configuration.getValue() != null) {
				selectItemByChave( configuration.getValue().toString() );
			}
		}
	}

	public CamposTO getConfiguration() {
		return configuration;
	}

	public boolean isObrigatorio() {
		return (configuration != null) ? configuration.isObrigatorio() : false;
	}
	
	public void setDados(List<ComboTO> items) {
		setDados(items, (String)null);
	}

	public void setDados(List<ComboTO> items, ComboTO selected) {
		setDados(items, (selected != null) ? selected.getId() : null);
	}

	/**
	 * A null idSelected selects the first item whose id is null; if nothing matches, selected
	 * keeps its earlier value. Clearing txtSearch here can fire textWatcher and start a search.
	 */
	public void setDados(List<ComboTO> items, String idSelected) {
		if (items == null) {
			this.items = new ArrayList<ComboTO>(0);	
		} else {
			this.items = items;	
		}
		if (dialog != null) {
			txtSearch.setText("");			
			listView.setAdapter( getAdapter(this.items) );
		}
		setAdapter( new ComboTOListAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, this.items, icon) );
		selectItemByChave(idSelected);
	}

	public void setDados(List<ComboTO> itens, boolean selecionarUnicoRegistro) {
		setDados(itens);		
	}

	public List<ComboTO> getDados() {
		return items;
	}
	
	/**
	 * Treats a first item with a null id as a placeholder: [null "Select", 1 "A", 2 "B"] gives 2.
	 */
	public int size() {
		int size = items.size();
		if (!items.isEmpty() && items.get(0).getId() == null) {
			size--;
		}
		return size;
	}

	/**
	 * Returns after the first match; null matches only a null id, and other ids are compared with
	 * equals.
	 */
	public void selectItemByChave(String chave) {
		if (items != null && items.size() > 0) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).getId() == null && chave == null ||
						items.get(i).getId() != null && items.get(i).getId().equals(chave)) {
					setSelection(i);
					return;
				}
			}
		}
	}

	@Override
	public ComboTO getSelectedItem() {
		return selected;
	}

	public void enable() {
		toogleEnable(true);
	}

	public void disable() {
		toogleEnable(false);
	}

	public void toogleEnable(boolean enable) {
		setEnabled(enable);
		setFocusable(enable);
		setFocusableInTouchMode(enable);
		setClickable(enable);
		setLongClickable(enable);
	}

	public boolean isContemItemPadrao() {
		for (ComboTO item : items) {
			if (item.isPadrao()) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void setSelection(int position) {
		super.setSelection(position);
		// Out-of-range positions such as -1 still reach the ListView but leave selected unchanged.
		if (items.size() > 0 && position >= 0 && position < items.size()) {
			selected = items.get(position);
		}
	}
		
	/**
	 * Clearing a non-empty search fires textWatcher's empty-query search and also refills the
	 * adapter at once, so the dialog opens on the full list. The focus request is posted so it
	 * runs after show. super.performClick is not called, and any Throwable goes to
	 * AndroidExceptionHandler.
	 */
	@Override
	public boolean performClick() {
		try {
			if (dialog == null) {
				dialog = createDialog();
			}
			if (!txtSearch.getText().toString().equals("")) {
				txtSearch.setText("");
				WsSearchDialogAdapter adapter = (WsSearchDialogAdapter) listView.getAdapter();
				adapter.clear();
				for (ComboTO item : items) {
					adapter.add(item);
				}
				adapter.notifyDataSetChanged();				
			}
			listView.setSelection(0);
			dialog.show();
			txtSearch.post(new Runnable() {
	            public void run() {
	            	txtSearch.requestFocusFromTouch();
	            }
	        });
			return false;
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		return false;
	}
	
	private void configureActions() {
		
		onItemClickListener = new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ComboTO tempSelected = (ComboTO) listView.getItemAtPosition(position);
				// If getIdLong throws NumberFormatException, selectedId stays Long.MAX_VALUE and
				// the row is still accepted.
				long selectedId = Long.MAX_VALUE;
				try {
					if (tempSelected.getId() != null) {
						selectedId = tempSelected.getIdLong();
					} else {
						selectedId = 0;
					}
				} catch(NumberFormatException nfe) {					
				}
				// The "no record found" placeholder carries Long.MIN_VALUE and is not selectable
				if (tempSelected.getId() == null
						|| selectedId != Long.MIN_VALUE) {
					// Hides the keyboard before dismissing, then selects the tapped id, which
					// updates selected through setSelection.
					imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), 0);
					dialog.dismiss();
					selectItemByChave( tempSelected.getId() );
				}
			}
		};

		textWatcher = new TextWatcher() {
			// Remembers the last searched text so that repeated empty values start only one
			// search. Example: typing "ab" searches "A" then "AB", and clearing searches "" once,
			// which restores every item.
			private String lastQuery = "";
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String query = s.toString();
				if (query.equals("") == false || (query.equals("") && lastQuery.equals("") == false)) {
					lastQuery = query;
					listSearch(query.toUpperCase());
				}
			}
			@Override
			public void afterTextChanged(Editable s) {}			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}			
		};

		
	}
	
	private AlertDialog createDialog() {
		final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
		
		dialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		dialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		// Zero spacing puts the content flush with the dialog's edges.
		dialog.setView(createDialogContent(), 0, 0, 0, 0);
		
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		// The listener is read here only once; setOnDismissListener forwards later changes to the
		// built dialog.
		dialog.setOnDismissListener(getOnDismissListener());
		return dialog;
	}
	
	private View createDialogContent() {
		
		WsLinearLayout layout = new WsLinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		layout.setFocusableInTouchMode(true);
		layout.setFocusable(true);
		
		WsLinearLayout linhaPesquisa = new WsLinearLayout(getContext());
		linhaPesquisa.setOrientation(LinearLayout.HORIZONTAL);
		linhaPesquisa.setBackgroundColor(Color.WHITE);
		linhaPesquisa.setFocusableInTouchMode(true);
		linhaPesquisa.setFocusable(true);

		txtSearch = new WsEditText(getContext()); 
		txtSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
		
		// The left slot holds the search icon, while WsSearchAsyncTask uses the right slot for its
		// progress spinner.
		txtSearch.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_input_search, 0, 0, 0);
		txtSearch.setCompoundDrawablePadding(densityPixels(5));
		txtSearch.setSingleLine();
		txtSearch.addTextChangedListener(textWatcher);
		txtSearch.setHint(msgPesquisar);
		txtSearch.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		linhaPesquisa.addView(txtSearch);
		
		// Requires an Activity context. setBuscaPorVoz must be called before the first opening,
		// since this row is built only once.
		if (VoiceUtil.isPresent((Activity) getContext()) && isBuscaPorVoz()) {
			ImageView btnVoz = new ImageView(getContext());
			btnVoz.setImageResource(R2.drawable.ic_mic);
			
			btnVoz.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					VoiceUtil.startRecognition((Activity) getContext(), null, requestCode);
				}
			});
			btnVoz.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
			linhaPesquisa.addView(btnVoz);
		}
		
		layout.addViewMatchWrap(linhaPesquisa);

		// Shows the keyboard when the field gains focus and hides it when focus leaves.
		txtSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus) {
					InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(txtSearch, InputMethodManager.SHOW_IMPLICIT);
				} else {
					InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), 0);
				}
			};
		});
						
		final ShapeDrawable divider = new ShapeDrawable(new RectShape());
		divider.getPaint().setColor(0xfff1f1f1);
		
		listView = new ListView(getContext());
		listView.setAdapter( getAdapter(items) );
		listView.setOnItemClickListener(onItemClickListener);
		listView.setVerticalFadingEdgeEnabled(false);
		listView.setCacheColorHint(Color.WHITE);
		listView.setFastScrollEnabled(true);
		listView.setDivider(divider);
		listView.setDividerHeight(densityPixels(1));
		layout.addViewMatchMatch(listView);

		return layout;
	}
	
	private void listSearch(String query) {
		if (task != null) {
			task.stop();
		}
		// A new task each time, since an AsyncTask instance can execute only once; it reads items
		// directly.
		task = new WsSearchAsyncTask(getContext(), items, txtSearch, listView);
		task.execute(query);
	}
	
	/**
	 * The adapter gets its own list, so the clear and add calls made on it during searches change
	 * the copy, not items.
	 */
	private WsSearchDialogAdapter getAdapter(List<ComboTO> list) {
		List<ComboTO> clone = new ArrayList<ComboTO>(list.size());
		for (ComboTO item : list) {
			clone.add(item);
		}
		return new WsSearchDialogAdapter(getContext(), clone, icon);
	}

	/**
	 * Converts dp to pixels: 5 at density 1.5 gives 7.5, rounded to 8.
	 */
	private int densityPixels(int pixels) {
		float density = getContext().getResources().getDisplayMetrics().density;
		return  Math.round((float) pixels * density);
	}

	/**
	 * Returns the index of the first item with a non-null id equal to id, or -1; a non-numeric id
	 * can make getIdLong throw.
	 */
	public static int buscaPosicaoListaPeloId(List<ComboTO> lista, long id) {
		
		for (int i = 0; i < lista.size(); i++) {
			
			if (lista.get(i).getId() != null) {
				
				if (lista.get(i).getIdLong() == (id)) {
					return i;
				}
			}
		}
		
		return -1;
	}
	
	public boolean hasParcialIcons() {
		return hasParcialIcons;
	}

	public void setHasParcialIcons(boolean hasParcialIcons) {
		this.hasParcialIcons = hasParcialIcons;
	}

	public ComboTO getSelected() {
		return selected;
	}

	public void setSelected(ComboTO selected) {
		this.selected = selected;
	}

	public DialogInterface.OnDismissListener getOnDismissListener() {
		return onDismissListener;
	}

	/**
	 * If the dialog already exists the listener is applied to it now; otherwise createDialog picks
	 * it up.
	 */
	public void setOnDismissListener(
			DialogInterface.OnDismissListener onDismissListener) {
		this.onDismissListener = onDismissListener;
		if (dialog != null) {
			dialog.setOnDismissListener(onDismissListener);
		}
	}

	/**
	 * Sets the activity window to the hidden input state, then hides the keyboard from txtSearch,
	 * which exists only after the dialog was first built.
	 */
	public void hideSoftKeys() {
		if (imm != null) {
			Activity activity = (Activity) this.getContext();
			if (activity != null) {
				activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			}
		}	
		
		imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), 0);
	}
	
	public void showSoftKeys() {
		imm.showSoftInput(txtSearch, 0);
	}

	public void dismissFocus() {
		txtSearch.clearFocus();
		hideSoftKeys();
	}

	public boolean isBuscaPorVoz() {
		return buscaPorVoz;
	}

	public void setBuscaPorVoz(boolean buscaPorVoz) {
		this.buscaPorVoz = buscaPorVoz;
	}

	public WsEditText getTxtSearch() {
		return txtSearch;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}
}
