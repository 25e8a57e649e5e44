package com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils;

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

/**
 * A ListView styled as a spinner. Clicking it opens an AlertDialog with a search field and a
 * filtered list. The chosen item is tracked in `selected`, not in the ListView's own selection.
 */
public class WsSearchDialog extends ListView {

	private List<ComboTO> items;
	private ComboTO selected;

	private Drawable icon;
	
	/**
	 * These are static, so they are loaded on the first construction and then shared by every
	 * instance.
	 */
	private static String msgNenhumRegistroEncontrado;
	private static String msgPesquisar;

	/**
	 * {@link ListView} exibido dentro do {@link Dialog}.
	 */
	private ListView listView;

	/**
	 * {@link Dialog} que exibe o campo de pesquisa e o {@link ListView}.
	 */
	private AlertDialog dialog;

	/**
	 * {@link Listener} chamado quando o {@link Dialog} e fechado.
	 */
	private DialogInterface.OnDismissListener onDismissListener;

	private boolean hasParcialIcons;

	/**
	 * {@link TextWatcher} associado com o {@link TextView} central de busca de itens da lista.
	 */
	private TextWatcher textWatcher;

	private AdapterView.OnItemClickListener onItemClickListener;
	private AdapterView.OnItemSelectedListener onItemSelectedListener;

	/**
	 * Indica se o campo de busca de item possui o botão para realização da busca via voice.
	 */
	private boolean buscaPorVoz = false;

	private InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

	private WsSearchAsyncTask task;

	/**
	 * Campo utilizado para realização da pesquisa ao digitar texto.
	 */
	private WsEditText txtSearch;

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
	public WsSearchDialog(Context context, AttributeSet attrs,
			int defStyle) {
		this(context, attrs, defStyle, null, null, null, null);
	}

	protected int requestCode = 33443;

	private CamposTO configuration;
	
	// Construtores ---------------------------------------------------------------------------------------------------

	public WsSearchDialog(Context context, CamposTO configuration) {
		this(context,null,0,null,null,null,configuration);
	}
	
	public WsSearchDialog(Context context, AttributeSet attrs, int defStyle, List<ComboTO> items, ComboTO selected, Drawable icon, CamposTO configuration) {
		// A defStyle of 0 is replaced by the platform spinner style, so the closed view looks like
		// a spinner.
		super(context, attrs, defStyle == 0? android.R.attr.spinnerStyle : defStyle);
		setFocusable(true);
		if(msgNenhumRegistroEncontrado == null) {
			msgNenhumRegistroEncontrado = AppMessages.get("nenhum.registro.encontrado");
		}
		if(msgPesquisar == null) {
			msgPesquisar = AppMessages.get("filtrar.pesquisar");
		}
		// The icon must be set before setDados, because the adapters built there read it.
		this.icon = icon;
		configureActions();
		setDados(items, selected);
		
		// This runs after setDados, so a configured value overrides the initial selection. The
		// value is turned into a String key, e.g. 5 becomes "5".
		this.configuration = configuration;
		if(configuration != null){
			if(!configuration.isVisivel())
				setVisibility(View.GONE);
			if(!configuration.isEditavel())
				disable();
			if(configuration.getValue() != null)
				selectItemByChave(configuration.getValue()+"");
		}
		
	}
	
	public CamposTO getConfiguration() {
		return configuration;
	}
	
	public boolean isObrigatorio(){
		return configuration != null ? configuration.isObrigatorio() : false;
	}
	
	// Métodos públicos -----------------------------------------------------------------------------------------------

	/**
	 * Define os items da lista.
	 *
	 * @param items
	 *            items da lista
	 */
	public void setDados(List<ComboTO> items) {
		setDados(items, (String)null);
	}

	/**
	 * Define os items da lista.
	 *
	 * @param items
	 *            items da lista
	 */
	public void setDados(List<ComboTO> items, ComboTO selected) {
		// A null selection selects the first item with a null id, if the list has one.
		setDados(items, (selected != null ? selected.getId() : (String)null));
	}

	/**
	 * Define os items da lista.
	 *
	 * @param items
	 *            items da lista
	 * @param idSelected
	 *            ID do valor selecionado
	 */
	public void setDados(List<ComboTO> items, String idSelected) {
		// A null list becomes an empty list, so later code never sees null items. A non-null list
		// is kept by reference, not copied.
		if (items == null) {
			this.items = new ArrayList<ComboTO>(0);	
		} else {
			this.items = items;
		}
		
		// The dialog exists only after the first click. Clearing the text may fire the TextWatcher
		// and start a search for "".
		if (dialog != null) {
			txtSearch.setText("");
			listView.setAdapter(getAdapter(this.items));
		}
		
		setAdapter(new ComboTOListAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, this.items, icon));
		// If no item matches, `selected` keeps its previous value.
		selectItemByChave(idSelected);
	}
	
	/**
	 * Define os items da lista.
	 *
	 * @param itens
	 *            lista de items
	 * @param selecionarUnicoRegistro
	 *            não utilizado
	 */
	public void setDados(List<ComboTO> itens, boolean selecionarUnicoRegistro) {
		setDados(itens);
	}
	
	/**
	 * Retorna a lista de items.
	 *
	 * @return items
	 */
	public List<ComboTO> getDados() {
		return items;
	}

	/**
	 * Retorna a quantidade de itens no spinner.
	 *
	 * @return quantidade
	 */
	public int size() {
		// A leading item with a null id is treated as a placeholder and not counted, e.g. [null,
		// A, B] gives 2. Only position 0 is checked.
		int size = items.size();
		if (!items.isEmpty() && items.get(0).getId() == null)
			size--;
		return size;
	}

	/**
	 * Define a seleção baseada em um ID.
	 *
	 * @param chave
	 *            ID do valor selecionado
	 */
	public void selectItemByChave(String chave) {
		if (items == null || items.size() <= 0) {
			return;
		}
		// The first match wins when ids are duplicated. A null key matches only an item whose id
		// is null.
		for (int i = 0; i < items.size(); i++) {
			if ((items.get(i).getId() == null && chave == null) ||
				(items.get(i).getId() != null && items.get(i).getId().equals(chave))) {
				setSelection(i);
				break;
			}
		}
	}

	/**
	 * Retorna o item selecionado.
	 *
	 * @return item selecionado
	 */
	@Override
	public ComboTO getSelectedItem() {
		// This returns the tracked `selected`, which only setSelection and setSelected change.
		return selected;
	}

	/**
	 * Determina o valor de {@link View#setEnabled(boolean)}, {@link View#setFocusable(boolean)},
	 * {@link View#setFocusableInTouchMode(boolean)}, {@link View#setClickable(boolean)} e
	 * {@link View#setLongClickable(boolean)} como {@value true}
	 */
	public void enable() {
		toogleEnable(true);
	}

	/**
	 * Determina o valor de {@link View#setEnabled(boolean)}, {@link View#setFocusable(boolean)},
	 * {@link View#setFocusableInTouchMode(boolean)}, {@link View#setClickable(boolean)} e
	 * {@link View#setLongClickable(boolean)} como {@value false}
	 */
	public void disable() {
		toogleEnable(false);
	}

	/**
	 * Determina o valor de {@link View#setEnabled(boolean)}, {@link View#setFocusable(boolean)},
	 * {@link View#setFocusableInTouchMode(boolean)}, {@link View#setClickable(boolean)} e
	 * {@link View#setLongClickable(boolean)} dependendo do valor do parâmetro.
	 *
	 * @param enable
	 *            variável que indica se deve habilitar ou não a edição
	 */
	public void toogleEnable(boolean enable) {
		setEnabled(enable);
		setFocusable(enable);
		setFocusableInTouchMode(enable);
		setClickable(enable);
		setLongClickable(enable);
	}

	/**
	 * Verifica a existência de item padrão (selecionado) na lista deste componente.
	 *
	 * @return existência de item padrão na lista
	 */
	public boolean isContemItemPadrao() {
		for (ComboTO item : items)
			if (item.isPadrao()) {
				return true;
			}

		return false;
	}

	// Sobrecarga de métodos ------------------------------------------------------------------------------------------

	@Override
	public void setSelection(int position) {
		super.setSelection(position);
		// Out-of-range positions, e.g. -1, still reach super but leave `selected` unchanged.
		if ((items.size() > 0) && ((position >= 0) && (position < items.size()))) {
			selected = items.get(position);
		}
	}

	// Gerenciamento de ações -----------------------------------------------------------------------------------------

	/**
	 * Abre o dialog de pesquisa, limpando o filtro anterior.
	 */
	@Override
	public boolean performClick() {
		try {
			// The dialog is built lazily, so the Context must be able to host a dialog only when
			// the view is first clicked.
			if (dialog == null) {
				dialog = createDialog();
			}

			// The previous filter is reset and the full list is restored at once, without waiting
			// for the search task.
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

			// Posted so that focus is requested after show() has attached the dialog window.
			txtSearch.post(new Runnable() {
				@Override
				public void run() {
					txtSearch.requestFocusFromTouch();
				}
			});
		} catch (Throwable t) {
			AndroidExceptionHandler.handle(t);
		}
		// This always returns false. Failures go to AndroidExceptionHandler and are not rethrown.
		return false;
	}

	// Criação de ações -----------------------------------------------------------------------------------------------

	/**
	 * Configura as ações do spinner.
	 */
	private void configureActions() {
		this.onItemClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The position refers to the filtered dialog list, not to `items`, so the item is
				// read from listView.
				ComboTO tempSelected = (ComboTO) listView.getItemAtPosition(position);

				// A null id counts as 0. A non-numeric id keeps MAX_VALUE, so it can still be
				// selected.
				long selectedId = Long.MAX_VALUE;
				try {
					if (tempSelected.getId() != null)
						selectedId = tempSelected.getIdLong();
					else
						selectedId = 0;
				} catch (NumberFormatException e) {}

				// ignora itens cujo id seja Long.MIN_VALUE
				if (tempSelected.getId() == null || (selectedId != Long.MIN_VALUE)) {
					imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), 0);
					dialog.dismiss();
					// Selection is made by id, so with duplicate ids the first item in `items` is
					// selected.
					selectItemByChave(tempSelected.getId());
				}
			}
		};

		this.textWatcher = new TextWatcher() {
			// lastQuery stops repeated empty searches: an empty query runs only when the field
			// goes from non-empty to empty. Queries are upper-cased before searching.
			private String lastQuery = "";

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String query = s.toString();
				if (!(query.equals("")) || (query.equals("") && !lastQuery.equals(""))) {
					lastQuery = query;
					listSearch(query.toUpperCase());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				;
			}

			@Override
			public void afterTextChanged(Editable s) {
				;
			}
		};
	}

	/**
	 * Cria o dialog.
	 *
	 * @return dialog
	 */
	private AlertDialog createDialog() {
		AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); // Estilo de soft keyboard
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); // Estado do soft keyboard
		// sem padding
		dialog.setView(createDialogContent(), 0, 0, 0, 0);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		// The listener is captured here. setOnDismissListener forwards later changes to the
		// existing dialog.
		dialog.setOnDismissListener(getOnDismissListener());
		return dialog;
	}

	/**
	 * Cria o {@link View} do conteúdo apresentado no {@link Dialog}.
	 *
	 * @return {@link View}
	 */
	private View createDialogContent() {
		WsLinearLayout layout = new WsLinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		layout.setFocusableInTouchMode(true);
		layout.setFocusable(true);

		/* Linha com txtSearc e imagem do voice */
		WsLinearLayout linhaPesquisa = new WsLinearLayout(getContext());
		linhaPesquisa.setOrientation(LinearLayout.HORIZONTAL);
		linhaPesquisa.setBackgroundColor(Color.WHITE);
		linhaPesquisa.setFocusableInTouchMode(true);
		linhaPesquisa.setFocusable(true);

		/*---------------- Campo de busca ----------------*/
		txtSearch = new WsEditText(getContext());

		txtSearch.setId(R2.id.edit_text);
		txtSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
		txtSearch.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_input_search, 0, 0, 0);
		txtSearch.setCompoundDrawablePadding(densityPixels(5));
		txtSearch.setSingleLine();
		txtSearch.addTextChangedListener(textWatcher);
		txtSearch.setHint(msgPesquisar);
		// Weight 1 lets the field take the row's free width, while the mic button keeps weight 0.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		txtSearch.setLayoutParams(params);
		linhaPesquisa.addView(txtSearch);
		/*-----------------------------------------------*/

		/*---------- Imagem (botão) para voice ----------*/
		if (VoiceUtil.isPresent((Activity) getContext()) && isBuscaPorVoz()) {
			ImageView btnVoz = new ImageView(getContext());
			btnVoz.setImageResource(R2.drawable.ic_mic);
			btnVoz.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The result is delivered to the Activity with requestCode; this view does not
					// receive it.
					VoiceUtil.startRecognition((Activity) getContext(), null, requestCode);
				}
			});
			btnVoz.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			linhaPesquisa.addView(btnVoz);
		}
		/*-----------------------------------------------*/

		layout.addViewMatchWrap(linhaPesquisa);

		/*-----------------------------------------------*/

		txtSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(txtSearch, InputMethodManager.SHOW_IMPLICIT);
				} else {
					InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), 0);
				}
			}
		});

		ShapeDrawable divider = new ShapeDrawable(new RectShape());
		divider.getPaint().setColor(0xfff1f1f1);

		listView = new ListView(getContext());
		// The dialog list gets a copy, because ArrayAdapter clear/add change the list it was
		// given.
		listView.setAdapter(getAdapter(items));
		listView.setOnItemClickListener(onItemClickListener);
		listView.setVerticalFadingEdgeEnabled(false);
		listView.setCacheColorHint(Color.WHITE);
		listView.setFastScrollEnabled(true);
		listView.setDivider(divider);
		listView.setDividerHeight(densityPixels(1));
		layout.addViewMatchMatch(listView);

		return layout;
	}

	// Gerenciamento de lógica de negócio ------------------------------------------------------------------------------

	/**
	 * Pesquisa a lista com base na query informada.
	 *
	 * @param query
	 *            query para pesquisa na lista
	 */
	private void listSearch(String query) {
		// Only one search task is kept; the previous one is stopped before the next query starts.
		if (task != null) {
			task.stop();
		}
		// The task receives `items` as it is now, so a later setDados affects only later searches.
		task = new WsSearchAsyncTask(getContext(), items, txtSearch, listView);
		task.execute(query);
	}

	// Manipulação da visualização ------------------------------------------------------------------------------------

	/**
	 * Retorna o adaptador para uso na exibição dos items no spinner.
	 *
	 * @param list
	 *            items a serem exibidos
	 * @return adaptador para uso na exibição dos items no spinner
	 */
	private WsSearchDialogAdapter getAdapter(List<ComboTO> list) {
		// This is a shallow copy: the list is new, but the ComboTO objects are shared.
		List<ComboTO> clone = new ArrayList<ComboTO>(list.size());
		for (ComboTO item : list) {
			clone.add(item);
		}
		return new WsSearchDialogAdapter(getContext(), clone, icon);
	}

	/**
	 * Retorna o tamanho de pixel do dispositivo.
	 *
	 *
	 * @param pixels
	 *            tamanho dos pixels do padrão mínimo
	 * @return tamanho de pixel do dispositivo
	 */
	private int densityPixels(int pixels) {
		// Converts dp to pixels with rounding, e.g. density 1.5 × 5 = 7.5 → 8, and 1.5 × 1 → 2.
		return Math.round(getContext().getResources().getDisplayMetrics().density * pixels);
	}

	// Gerenciamento de utilitários -----------------------------------------------------------------------------------

	/**
	 * Busca a posição na lista informada com base no ID passado. Executa uma iteração pela lista até encontrar o ID.
	 *
	 * @param lista
	 *            lista a ter o seu item identificado pelo ID passado
	 * @param id
	 *            ID do item
	 * @return posição do ID na lista informada
	 */
	public static int buscaPosicaoListaPeloId(List<ComboTO> lista, long id) {
		// Returns the first matching index, or -1 if none matches. Items with a null id are
		// skipped.
		for (int i = 0; i < lista.size(); i++) {
			if ((lista.get(i).getId() != null) && (lista.get(i).getIdLong() == id)) {
				return i;
			}
		}
		return -1;
	}

	// Getters e setters ----------------------------------------------------------------------------------------------
	public boolean hasParcialIcons() {
		return hasParcialIcons;
	}

	public void setHasParcialIcons(boolean hasParcialIcons) {
		this.hasParcialIcons = hasParcialIcons;
	}

	public ComboTO getSelected() {
		return selected;
	}

	/**
	 * This does not move the ListView selection.
	 */
	public void setSelected(ComboTO selected) {
		this.selected = selected;
	}

	public DialogInterface.OnDismissListener getOnDismissListener() {
		return onDismissListener;
	}

	public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
		this.onDismissListener = onDismissListener;
		if (dialog != null) {
			dialog.setOnDismissListener(onDismissListener);
		}
	}

	/**
	 * txtSearch is null until the dialog is first created, and the Context must be an Activity.
	 */
	public void hideSoftKeys() {
		if (imm != null) {
			Activity activity = (Activity) getContext();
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

	/**
	 * Returns null before the first click.
	 */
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
