/*
 * Shows a list of ComboTO items as a spinner and, when tapped, opens a dialog in its place that
 * holds a search field and a filterable ListView. The constructors load the items through setDados
 * and then apply the optional CamposTO settings (visibility, editability, initial value).
 * performClick builds the dialog the first time it is needed and reuses it afterwards. Typing in
 * the search field starts a SearchAsyncTask that filters items in the background and refills the
 * dialog's WsSpinnerAdapter. A click on a row dismisses the dialog and selects the matching item
 * by key, which updates the tracked selected field.
 */
package com.dorrotec.android.view.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.util.VoiceUtil;
import com.dorrotec.android.view.adapter.ComboTOSpinnerAdapter;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.NovoPadrao;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.dinamico.AComponenteDinamico;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Spinner customizado para listar itens com opção de filtro embutido.
 */
@SuppressWarnings({ "unchecked", "rawtypes", "deprecation" })
public class WsSpinner extends Spinner {

	// Shared by every instance and read from AppMessages only while still null, so each message is
	// looked up at most once per process.
	private static String msgNenhumRegistroEncontrado;
	private static String msgPesquisar;

	// Passed to both the spinner adapter and the dialog adapter; the dialog adapter also derives a
	// grayscale copy of it for inactive items.
	private Drawable icon;

	// In the shown code this flag is only stored and returned by its accessors.
	private boolean hasParcialIcons = false;
	// When false, setSelection jumps to the position without the scroll animation.
	private boolean animate = true;

	// Never null once setDados has run, because a null list is replaced by an empty one.
	private List<ComboTO> items;
	// Kept in step with setSelection and returned by getSelectedItem in place of the Spinner's own
	// selected item.
	private ComboTO selected;

	// Both are created together with the dialog in createDialogContent and stay null until the
	// first performClick.
	private WsEditText txtSearch;
	private ListView listView;

	private AlertDialog dialog;

	// The most recent search; a new search stops it before starting its own.
	private SearchAsyncTask task;

	// Built once in configureActions and attached to the dialog views when the dialog is created.
	private TextWatcher textWatcher;
	private DialogInterface.OnDismissListener onDismissListener;
	private AdapterView.OnItemSelectedListener onItemSelectedListener;
	private AdapterView.OnItemClickListener onItemClickListener;

	// Read only when the dialog is built, so habilitaBuscaPorVoz has to be called before the first
	// click for the microphone button to appear.
	private boolean buscaPorVoz;
	private int requesteCode;

	/**
	 * Configurações de visibilidade, edição, valor inicial e obrigatoriedade
	 * do componente.
	 */
	private CamposTO configuration;

	// Every other constructor delegates here, passing null or 0 for whatever it does not take.
	public WsSpinner(Context context, AttributeSet attrs, int defStyle, List<ComboTO> items, ComboTO selected,
			Drawable icon, CamposTO configuration) {
		// A defStyle of 0 falls back to the platform spinner style attribute.
		super(context, attrs, defStyle == 0 ? android.R.attr.spinnerStyle : defStyle);
		setFocusable(true);
		if (msgNenhumRegistroEncontrado == null) {
			msgNenhumRegistroEncontrado = AppMessages.get("nenhum.registro.encontrado");
		}
		if (msgPesquisar == null) {
			msgPesquisar = AppMessages.get("filtrar.pesquisar");
		}
		this.icon = icon;
		// The listeners are prepared before any data so they exist when performClick builds the
		// dialog later.
		configureActions();
		setDados(items, selected);

		this.configuration = configuration;

		// Applied after setDados so the configured initial value is looked up among the items that
		// were just loaded.
		if (configuration != null) {
			if (!configuration.isVisivel()) {
				setVisibility(View.GONE);
			}
			if (!configuration.isEditavel()) {
				disable();
			}
			// The value is turned into a string and matched against item ids, so a numeric value 5
			// selects the item whose id is "5".
			if (configuration.getValue() != null) {
				selectItemByChave(String.valueOf(configuration.getValue()));
			}
		}
	}

	public WsSpinner(Context context) {
		this(context, null, 0, null, null, null, null);
	}

	public WsSpinner(Context context, List<ComboTO> itens) {
		this(context, null, 0, itens, null, null, null);
	}

	public WsSpinner(Context context, Drawable icon) {
		this(context, null, 0, null, null, icon, null);
	}

	public WsSpinner(Context context, List<ComboTO> items, Drawable icon) {
		this(context, null, 0, items, null, icon, null);
	}

	public WsSpinner(Context context, List<ComboTO> items, ComboTO selected) {
		this(context, null, 0, items, selected, null, null);
	}

	public WsSpinner(Context context, List<ComboTO> items, ComboTO selected, Drawable icon) {
		this(context, null, 0, items, selected, icon, null);
	}

	public WsSpinner(Context context, AttributeSet attrs) {
		this(context, attrs, 0, null, null, null, null);
	}

	@AComponenteDinamico
	public WsSpinner(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, null, null, null, null);
	}

	public WsSpinner(Context context, CamposTO configuration) {
		this(context, null, 0, null, null, null, configuration);
	}

	public CamposTO getConfiguration() {
		return configuration;
	}

	/**
	 * Retorna um boolean indicando se este componente é obrigatório durante a
	 * validação do formulário.
	 * 
	 * @return <code>true</code> somente se for definido nas configurações que
	 *         ele é obrigatório.
	 */
	public boolean isObrigatorio() {
		return (this.configuration != null ? this.configuration.isObrigatorio() : false);
	}

	/**
	 * Define os itens sem definir o item selecionado.
	 * 
	 * @param items
	 */
	public void setDados(List<ComboTO> items) {
		setDados(items, (String) null);
	}

	/**
	 * Define os itens com seus respectivos indicadores.
	 * 
	 * @param items
	 * @param selected
	 */
	public void setDados(List<ComboTO> items, ComboTO selected) {
		setDados(items, selected != null ? selected.getId() : null);
	}

	/**
	 * Define os itens com seu respectivo indicador.
	 * 
	 * @param items
	 * @param idSelected
	 */
	public void setDados(List<ComboTO> items, String idSelected) {
		// A null list becomes an empty list, so later calls such as size() and setSelection can
		// read items without a null check.
		if (items == null) {
			this.items = new ArrayList<ComboTO>(0);
		} else {
			this.items = items;
		}
		// If the dialog already exists, its filter is reset and its list gets a fresh copy of the
		// new items; items is assigned first, so a search started by clearing the text filters the
		// new list.
		if (this.dialog != null) {
			this.txtSearch.setText("");
			this.listView.setAdapter(getAdapter(this.items));
		}
		setAdapter(new ComboTOSpinnerAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, this.items,
				this.icon));
		// Selects the first row before the key lookup, so when idSelected matches nothing the
		// first item remains selected.
		setSelection(0);
		selectItemByChave(idSelected);
	}

	/**
	 * Define os itens sem definir o item selecionado.
	 * 
	 * @param itens
	 * @param selecionarUnicoRegistro
	 *            indicador de que caso exista somente um registro nos itens o
	 *            mesmo será selecionado automaticamente sem necessidade de
	 *            seleção por parte do usuário.
	 */
	public void setDados(List<ComboTO> itens, boolean selecionarUnicoRegistro) {
		setDados(itens);
		if (selecionarUnicoRegistro) {
			WsAndroidViewUtil.SpinnerUtil.setaItemPadraoNaCombo(this);
		}
	}

	/**
	 * Retorna a lista de itens do componente.
	 * 
	 * @return
	 */
	public List<ComboTO> getDados() {
		return items;
	}

	/**
	 * Retorna o tamanho da lista de itens do componente.
	 * 
	 * @return
	 */
	public int size() {
		// Example: items [blank item with null id, A, B] returns 2, while [A, B] also returns 2.
		int size = items.size();
		if (!items.isEmpty() && items.get(0).getId() == null) {
			// A primeira posição é sempre o item vazio (caso a tela utilize o
			// primeiro item vazio, por questão de padronização da
			// funcionalidade de todos os componentes).
			size--;
		}
		return size;
	}

	/**
	 * Seleciona o item com a chave informada.
	 * 
	 * @param chave
	 */
	public void selectItemByChave(String chave) {
		// Selects the first item whose id equals the key; a null key selects the first item with a
		// null id, and a key that matches nothing leaves the selection unchanged.
		if (items != null && items.size() > 0) {
			for (int i = 0; i < items.size(); i++) {
				if ((items.get(i).getId() == null && chave == null)
						|| (items.get(i).getId() != null && ((items.get(i).getId()).equals(chave)))) {
					setSelection(i);
					break;
				}
			}
		}
	}

	public void selectItem(Long chave) {
		if ((items != null) && (items.size() > 0)) {
			for (int i = 0; i < items.size(); i++) {
				final ComboTO to = items.get(i);
				// A null key matches the first item whose numeric id is 0, and a non-null key
				// never matches an id of 0, so an item with numeric id 0 can only be chosen by
				// passing null.
				if (((to != null) && (to.getIdLong() == 0L) && (chave == null))
						|| ((chave != null) && (to.getIdLong() != 0L) && (to.getIdLong() == chave))) {
					setSelection(i);
					break;
				}
			}
		}
	}

	/**
	 * Retorna o item selecionado na lista.
	 * 
	 * @return
	 */
	@Override
	public ComboTO getSelectedItem() {
		// Returns the field maintained by setSelection and cleared by unselectItem, not the
		// Spinner's own current item.
		return this.selected;
	}

	/**
	 * Retorna a chave do item selecionado na lista.
	 * 
	 * @return
	 */
	public String getSelectedId() {
		return selected == null ? null : selected.getId();
	}

	/**
	 * Retorna a chave do item selecionado na lista como um longo.
	 * 
	 * @return
	 */
	public Long getSelectedIdLong() {
		return selected == null ? null : selected.getIdLong();
	}

	/**
	 * Habilita o componente.
	 */
	public void enable() {
		toogleEnable(true);
	}

	/**
	 * Desabilita o componente.
	 */
	public void disable() {
		toogleEnable(false);
	}

	public void toogleEnable(boolean enable) {
		// Turns off focus, click and long click as well as the enabled state, so a disabled
		// spinner cannot be focused or open its dialog.
		setEnabled(enable);
		setFocusable(enable);
		setFocusableInTouchMode(enable);
		setClickable(enable);
		setLongClickable(enable);
	}

	public boolean isContemItemPadrao() {
		// True as soon as one item is flagged as padrão; an empty list gives false.
		for (ComboTO item : items) {
			if (item.isPadrao()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Desabilita a animação de scroll na lista.
	 */
	public void disableAnimation() {
		this.animate = false;
	}

	@Override
	public void setSelection(int position) {
		// Uses the two-argument overload only when animation is disabled; otherwise it keeps the
		// Spinner's default behaviour.
		if (!this.animate) {
			super.setSelection(position, this.animate);
		} else {
			super.setSelection(position);
		}
		// Positions outside the list, or any position when the list is empty, leave selected at
		// its previous value.
		if (this.items.size() > 0 && position >= 0 && position < this.items.size()) {
			this.selected = this.items.get(position);
		}
	}

	public void unselectItem() {
		// Only clears the tracked item; the row the spinner shows does not change.
		selected = null;
	}

	@Override
	public boolean performClick() {
		try {
			// The dialog and its views are built on the first click and reused afterwards.
			if (dialog == null) {
				dialog = createDialog();
			}
			// Clearing the text also fires the text watcher, but the adapter is refilled
			// synchronously here so the full list is visible at once.
			if (!txtSearch.getText().toString().equals("")) {
				txtSearch.setText("");
				WsSpinnerAdapter adapter = (WsSpinnerAdapter) listView.getAdapter();
				adapter.clear();
				for (ComboTO comboTO : items) {
					adapter.add(comboTO);
				}
				adapter.notifyDataSetChanged();
			}
			// Scrolls the dialog list back to the top on every open.
			listView.setSelection(0);
			dialog.show();
		} catch (Throwable t) {
			AndroidExceptionHandler.handle(t);
		}
		// Returning false after showing the dialog means the Spinner's own dropdown is never
		// opened.
		return false;
	}

	private void configureActions() {
		// Hides the soft keyboard raised by the search field whenever the dialog closes, whether
		// by a row click, a cancel or a touch outside.
		onDismissListener = new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		};

		onItemClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The row is read from the dialog's ListView, whose filtered content can differ
				// from items, so the id rather than the position is used to select it.
				ComboTO tempSelected = (ComboTO) listView.getItemAtPosition(position);
				// Starts at Long.MAX_VALUE so a non-numeric id, which makes getIdLong throw, still
				// counts as a valid click.
				long selectedId = Long.MAX_VALUE;
				try {
					if (tempSelected.getId() != null) {
						selectedId = tempSelected.getIdLong();
					} else {
						selectedId = 0;
					}
				} catch (NumberFormatException nfe) {
					// yield selected is a string, then every click are valid
				}
				// Rows with a null id are always accepted, and rows whose numeric id is
				// Long.MIN_VALUE (the value used to build the no-results row) are ignored, leaving
				// the dialog open.
				if (tempSelected.getId() == null || selectedId != Long.MIN_VALUE) {
					dialog.dismiss();
					selectItemByChave(tempSelected.getId());
				}
			}
		};

		textWatcher = new TextWatcher() {
			// Remembers the previous query so clearing the field refilters once, while repeated
			// empty text does nothing.
			private String lastQuery = "";

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String query = s.toString();
				if (!query.equals("") || (query.equals("") && !lastQuery.equals(""))) {
					this.lastQuery = query;
					// The query is upper-cased here and each description is upper-cased in the
					// task, which makes the match case-insensitive; for example "ab" matches
					// "Cabo".
					listSearch(query.toUpperCase());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		};
	}

	private AlertDialog createDialog() {
		AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Zero spacing so the white content fills the whole dialog window.
		dialog.setView(createDialogContent(), 0, 0, 0, 0);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnDismissListener(onDismissListener);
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

		this.txtSearch = new WsEditText(getContext());
		this.txtSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
		// The search icon occupies the left drawable slot; the right slot is used by
		// SearchAsyncTask for its progress indicator.
		this.txtSearch.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_input_search, 0, 0, 0);
		this.txtSearch.setCompoundDrawablePadding(densityPixels(5));
		this.txtSearch.setSingleLine();
		this.txtSearch.addTextChangedListener(textWatcher);
		this.txtSearch.setHint(msgPesquisar);

		this.txtSearch.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		linhaPesquisa.addView(this.txtSearch);

		// The cast requires the spinner to be created with an Activity context; the request code
		// is handed to VoiceUtil.startRecognition when the microphone is tapped.
		if (VoiceUtil.isPresent((Activity) getContext()) && buscaPorVoz) {
			ImageView btnVoz = new ImageView(getContext());
			btnVoz.setImageResource(R2.drawable.ic_mic);

			btnVoz.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					VoiceUtil.startRecognition((Activity) getContext(), null, requesteCode);
				}
			});
			btnVoz.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 0f));

			linhaPesquisa.addView(btnVoz);
		}
		layout.addViewMatchWrap(linhaPesquisa);

		ShapeDrawable div = new ShapeDrawable(new RectShape());
		div.getPaint().setColor(0xFFF1F1F1);

		this.listView = new ListView(getContext());
		// Gets a copy of items, so the clearing done during searches never empties the spinner's
		// own list.
		this.listView.setAdapter(getAdapter(items));
		this.listView.setOnItemClickListener(this.onItemClickListener);
		this.listView.setVerticalFadingEdgeEnabled(false);
		this.listView.setCacheColorHint(Color.WHITE);
		this.listView.setFastScrollEnabled(true);
		this.listView.setDivider(div);
		this.listView.setDividerHeight(densityPixels(1));
		layout.addViewMatchMatch(this.listView);
		return layout;
	}

	private void listSearch(String query) {
		if (task != null) {
			task.stop();
		}
		task = new SearchAsyncTask();
		task.execute(query);
	}

	private WsSpinnerAdapter getAdapter(List<ComboTO> list) {
		// ArrayAdapter keeps and edits the list it receives, so the copy keeps clear() and add()
		// calls on the dialog adapter away from items.
		List<ComboTO> clone = new ArrayList(list.size());
		for (ComboTO to : list) {
			clone.add(to);
		}
		return new WsSpinnerAdapter(getContext(), clone, this.icon);
	}

	private int densityPixels(int pixels) {
		// Converts dp to pixels; for example with density 2.0, 5 becomes 10, and with density 1.5,
		// 1 becomes 2 after rounding.
		return Math.round(pixels * getContext().getResources().getDisplayMetrics().density);
	}

	/**
	 * Busca na lista passada pela posição do item com tal id passado.
	 * 
	 * <p>
	 * <b>Observação:</b> deve-se estar atento para utilização deste método pois
	 * só é possível utilizá-lo quando a lista passada possui todos os ids como
	 * Long, ou seja, o método {@link ComboTO#getId()} tem que estar retornando
	 * valores numéricos <i>(datatype Long)</i>.
	 * 
	 * @param lista
	 * @param id
	 * @return a posição do item ou -1 caso não seja encontrado.
	 */
	public static int buscaPosicaoListaPeloId(List<ComboTO> lista, long id) {
		// Returns the first match and skips rows with a null id; an empty list returns -1.
		for (int i = 0; i < lista.size(); i++) {
			if (lista.get(i).getId() != null && lista.get(i).getIdLong() == id) {
				return i;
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

	public WsEditText getTxtSearch() {
		return txtSearch;
	}

	public void habilitaBuscaPorVoz(int requestCode) {
		this.buscaPorVoz = true;
		this.requesteCode = requestCode;
	}

	public void desabilitaBuscaPorVoz() {
		this.buscaPorVoz = false;
	}

	// Feeds the dialog's ListView, drawing each item as a description line with an optional
	// sub-description line beneath it.
	private class WsSpinnerAdapter extends ArrayAdapter<ComboTO> {

		private Context context;
		private Drawable icon;
		/**
		 * Fixed view ids used to find the layout and text views again inside a recycled row.
		 */
		private final int ID_LAYOUT = 999;
		private final int ID_DESCRIPTION = 1000;
		private final int ID_SUBDESCRIPTION = 1001;

		private Drawable grayScaleIcon;

		public WsSpinnerAdapter(Context context, List<ComboTO> objects, Drawable icon) {
			super(context, android.R.layout.simple_spinner_dropdown_item, objects);
			this.context = context;
			this.icon = icon;
			// The grayscale variant is built once per adapter rather than per row.
			if (icon != null) {
				this.grayScaleIcon = convertToGrayscale(icon);
			} else {
				this.grayScaleIcon = null;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The layout's own id is ID_LAYOUT, so findViewById returns the row itself and it is
			// stored as the tag for reuse.
			if (convertView == null) {
				convertView = createView();
				convertView.setTag(convertView.findViewById(ID_LAYOUT));
			}
			ComboTO to = getItem(position);
			WsLinearLayout layout = (WsLinearLayout) convertView.getTag();
			TextView txtDescricao = layout.findViewById(ID_DESCRIPTION);
			txtDescricao.setText(StringEscapeUtils.unescapeHtml(to.getDescricao()));

			TextView txtSubDescricao = layout.findViewById(ID_SUBDESCRIPTION);

			String subDescricao = to.getSubDescricao();
			if (!StringUtils.isBlank(subDescricao)) {
				txtSubDescricao.setText(StringEscapeUtils.unescapeHtml(subDescricao));
				txtSubDescricao.setVisibility(TextView.VISIBLE);
			} else {
				txtSubDescricao.setVisibility(TextView.GONE);
			}

			// Null ids map to 0; a non-numeric id keeps Long.MAX_VALUE and is styled like a normal
			// item.
			long id = Long.MAX_VALUE;
			try {
				if (to.getId() != null) {
					id = to.getIdLong();
				} else {
					id = 0;
				}
			} catch (NumberFormatException nfe) {
				// yield selected is a string, then every click are valid
			}

			// Only real items get active or inactive styling and an icon; blank rows (id 0) and
			// the no-results row (Long.MIN_VALUE) are drawn in the primary colour without an icon.
			if (id != 0 && id != Long.MIN_VALUE) {
				if (to.isAtivo()) {
					txtDescricao.setTextColor(NovoPadrao.FONTE_COR_PRIMARY);
					txtSubDescricao.setTextColor(NovoPadrao.FONTE_COR_SECONDARY);
					// Active items show the icon only when they also report hasIcon.
					if (icon != null && to.hasIcon()) {
						txtDescricao.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
					} else {
						txtDescricao.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
					}
				} else {
					// Inactive items get the disabled colour and, when an icon was given, always
					// the grayscale icon, regardless of hasIcon.
					txtDescricao.setTextColor(NovoPadrao.FONTE_COR_DISABLE);
					txtSubDescricao.setTextColor(NovoPadrao.FONTE_COR_DISABLE);
					if (grayScaleIcon != null) {
						txtDescricao.setCompoundDrawablesWithIntrinsicBounds(grayScaleIcon, null, null, null);
					} else {
						txtDescricao.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
					}
				}
			} else {
				// caso item não tenha id ou seja o item de nenhum registro encontrado.
				txtSubDescricao.setTextColor(NovoPadrao.FONTE_COR_PRIMARY);
				txtDescricao.setTextColor(NovoPadrao.FONTE_COR_PRIMARY);
				txtDescricao.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}

			return convertView;
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			ComboTO to = getItem(position);

			// Builds a new row on every call without using convertView, with the same ids and
			// styling as createView.
			WsLinearLayout layout = new WsLinearLayout(this.context).id(ID_LAYOUT).vertical();

			int padding = densityPixels(5);

			TextView txtDescricao = new TextView(this.context);
			txtDescricao.setId(ID_DESCRIPTION);
			txtDescricao.setGravity(Gravity.LEFT);
			txtDescricao.setText(to.getDescricao());
			txtDescricao.setPadding(padding, padding, padding, padding);
			txtDescricao.setCompoundDrawablePadding(padding);
			txtDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_GRANDE);
			txtDescricao.setTextColor(NovoPadrao.FONTE_COR_PRIMARY);
			layout.addViewMatchWrap(txtDescricao, 1);

			TextView txtSubDescricao = new TextView(this.context);
			txtSubDescricao.setId(ID_SUBDESCRIPTION);
			txtSubDescricao.setGravity(Gravity.LEFT);
			txtSubDescricao.setPadding(padding, padding, padding, padding);
			txtSubDescricao.setCompoundDrawablePadding(padding);
			txtSubDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_PEQUENA);
			txtSubDescricao.setTextColor(NovoPadrao.FONTE_COR_SECONDARY);
			String subDescricao = to.getSubDescricao();
			if (!StringUtils.isBlank(subDescricao)) {
				txtSubDescricao.setText(StringEscapeUtils.unescapeHtml(subDescricao));
				txtSubDescricao.setVisibility(View.VISIBLE);
			} else {
				txtSubDescricao.setVisibility(View.GONE);
			}

			layout.addViewMatchWrap(txtSubDescricao, 1);

			return layout;
		}

		/**
		 * Only builds the row skeleton; getView fills in the text, colours and icons for each
		 * item.
		 */
		private View createView() {
			WsLinearLayout layout = new WsLinearLayout(this.context).id(ID_LAYOUT).vertical();

			int padding = densityPixels(5);

			TextView txtDescricao = new TextView(this.context);
			txtDescricao.setId(ID_DESCRIPTION);
			txtDescricao.setGravity(Gravity.LEFT);
			txtDescricao.setPadding(padding, padding, padding, padding);
			txtDescricao.setCompoundDrawablePadding(padding);
			txtDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_GRANDE);
			txtDescricao.setTextColor(NovoPadrao.FONTE_COR_PRIMARY);
			layout.addViewMatchWrap(txtDescricao, 1);

			TextView txtSubDescricao = new TextView(this.context);
			txtSubDescricao.setId(ID_SUBDESCRIPTION);
			txtSubDescricao.setGravity(Gravity.LEFT);
			// No top padding, so the sub-description sits directly beneath the description.
			txtSubDescricao.setPadding(padding, 0, padding, padding);
			txtSubDescricao.setCompoundDrawablePadding(padding);
			txtSubDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_PEQUENA);
			txtSubDescricao.setTextColor(NovoPadrao.FONTE_COR_SECONDARY);
			layout.addViewMatchWrap(txtSubDescricao, 1);

			return layout;
		}

		private Drawable convertToGrayscale(Drawable drawable) {
			// Works only when the icon is a BitmapDrawable; the new drawable wraps the same bitmap
			// and carries its own filter, so the original icon keeps its colours.
			Bitmap bmpOriginal = ((BitmapDrawable) drawable).getBitmap();
			Drawable grayScaleDrawable = new BitmapDrawable(getContext().getResources(), bmpOriginal);

			ColorMatrix matrix = new ColorMatrix();
			// Saturation 0 removes all colour, leaving the grey levels.
			matrix.setSaturation(0);
			ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
			grayScaleDrawable.setColorFilter(filter);

			return grayScaleDrawable;
		}

	}

	private class SearchAsyncTask extends AsyncTask<String, Integer, List<ComboTO>> {
		/**
		 * Checked inside both the filtering loop and the refill loop so a stopped search ends as
		 * soon as possible.
		 */
		private boolean cancel = false;

		public void stop() {
			// With cancel(true) AsyncTask skips onPostExecute, so the list stays disabled and the
			// progress indicator stays until the search that replaced this one finishes.
			cancel = true;
			super.cancel(true);
		}

		@Override
		protected void onPreExecute() {
			listView.setEnabled(false);
			listView.setBackgroundColor(0xFFF1F1F1);
			// The progress drawable goes in the right slot only if it is empty, so overlapping
			// searches never stack indicators; the cast requires that drawable to be Animatable.
			if (WsSpinner.this.txtSearch.getCompoundDrawables()[2] == null) {
				Drawable res = getContext().getResources().getDrawable(R2.drawable.progress);
				Drawable[] old = WsSpinner.this.txtSearch.getCompoundDrawables();
				WsSpinner.this.txtSearch.setCompoundDrawablesWithIntrinsicBounds(old[0], old[1], res, old[3]);
				Animatable animation = (Animatable) WsSpinner.this.txtSearch.getCompoundDrawables()[2];
				animation.start();
			}
		}

		@Override
		protected List<ComboTO> doInBackground(String... params) {
			List<ComboTO> list = new ArrayList<ComboTO>();
			String txtFiltro = params[0];
			// Runs off the main thread and reads items directly; an empty query matches every item
			// because contains("") is true.
			for (ComboTO to : items) {
				if (cancel) {
					break;
				}
				// The sub-description is optional and is tested only when it is not null.
				String descricao = to.getDescricao().toUpperCase();
				String subDescricao = to.getSubDescricao();
				if (descricao.contains(txtFiltro)
						|| (subDescricao != null && subDescricao.toUpperCase().contains(txtFiltro))) {
					list.add(to);
				}
			}
			return list;
		}

		@Override
		protected void onPostExecute(List<ComboTO> result) {
			// The adapter's list is a copy, so clearing it leaves items intact.
			WsSpinnerAdapter adapter = (WsSpinnerAdapter) listView.getAdapter();
			adapter.clear();
			if (result.size() > 0) {
				for (ComboTO to : result) {
					if (cancel) {
						return;
					}
					adapter.add(to);
				}
			} else {
				// With no matches, a single row carrying the no-results message is shown;
				// onItemClick ignores clicks on it.
				adapter.add(new ComboTO(Long.MIN_VALUE, msgNenhumRegistroEncontrado));
			}
			adapter.notifyDataSetChanged();
			listView.setSelection(0);
			listView.setEnabled(true);
			listView.setBackgroundDrawable(null);

			// Removes only the progress indicator, keeping the search icon and the other slots as
			// they were.
			Drawable[] old = WsSpinner.this.txtSearch.getCompoundDrawables();
			WsSpinner.this.txtSearch.setCompoundDrawablesWithIntrinsicBounds(old[0], old[1], null, old[3]);
		}
	}
}
