/*
 * Builds and drives a stock lookup screen for one product inside EstoqueActivity. A single-tab
 * TabHost has a content area, contextView, that is swapped between a search form and one of two
 * result views, with a bar of back and search buttons below it. The search button runs a general
 * search or a lot search depending on the checked radio button. Each search shows its result view,
 * sets busca and asks the activity to query, and results come back through updateEstoqueList or
 * updateLoteList. Form and result views are built once and reused, so selections survive moving
 * back and forth.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.estoque;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.modulo.produto.api.estoque.facade.IEstoqueFacadeListener;
import com.dorrotec.sim3g.modulo.produto.api.estoque.to.DadosIniciaisEstoqueTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.to.EstoqueTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.to.LoteTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EstoqueFrame implements IEstoqueFacadeListener {

	private EstoqueActivity activity;

	private WsLinearLayout rootView;

	private WsLinearLayout contextView;

	private LinearLayout layBotoesFinais;

	private WsLabel lbBuscaGeral;
	private WsLabel lbBuscaLote;

	private LinearLayout layBuscaGeral;
	private LinearLayout layBuscaLote;

	private WsScrollView layForm;

	private EstoqueGeralListView lstEstoque;

	private EstoqueLoteListView lstLotes;

	private WsButton btBuscar;
	private WsButton btAnterior;

	/**
	 * True while contextView shows a result view. exibirBuscaGeral and exibirBuscaLote set it and
	 * exibirFormulario clears it. The back button reads it to choose between returning to the form
	 * and leaving the screen.
	 */
	private boolean busca;

	private WsRadioButton rbTipoBuscaGeral;
	private WsRadioButton rbTipoBuscaLote;

	private WsRadioGroup rgTipoBusca;

	/**
	 * Sub-forms for the two search kinds; exibirFormularioGeral and exibirFormularioLote toggle
	 * them so that one is visible and the other is GONE.
	 */
	private WsLinearLayout layGeral;
	private WsLinearLayout layLote;

	/**
	 * Assigned only inside getTabForumario; spUnidadeGeral and spUnidadeLote get the same filial
	 * list but keep separate selections.
	 */
	private WsSpinner spUnidadeGeral;
	private WsSpinner spUnidadeLote;
	private WsSpinner spTipoEstoque;
	private TabHost tabHost;

	private String codProduto;
	private String descProduto;

	private DadosIniciaisEstoqueTO dadosIniciais;

	/**
	 * Maps each totalizer key from the initial data to its label, so updateTotalizadores can
	 * rewrite text in place; keys absent at build time never get a label.
	 */
	private Map<String, WsLabel> totalizadoresMap = new HashMap<String, WsLabel>(0);

	/**
	 * Order matters: initGUI creates the form widgets through the tab content factory, and
	 * preencheDadosIniciais and configureActions dereference them. dadosIniciais is read on the
	 * first line, so it must not be null.
	 */
	public EstoqueFrame(EstoqueActivity activity, final DadosIniciaisEstoqueTO dadosIniciais) {
		this.activity = activity;
		this.dadosIniciais = dadosIniciais;
		this.codProduto = dadosIniciais.getCodigoProduto();
		this.descProduto = dadosIniciais.getDescricaoProduto();

		initGUI();

		preencheDadosIniciais();

		configureActions();
	}

	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		rootView.setBackgroundColor(Color.WHITE);
		rootView.setOrientation(LinearLayout.VERTICAL);
		// Weight 1 on the body and 0 on the button bar lets the body take all leftover height
		// while the buttons keep their natural height at the bottom.
		rootView.addView(getCorpo(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		rootView.addView(getBotoes(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
	}

	private View getCorpo() {
		LinearLayout layCorpo = new LinearLayout(this.activity);
		layCorpo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		layCorpo.setBackgroundColor(Color.WHITE);

		// TabHost.setup() requires children carrying the framework ids tabs and tabcontent, which
		// is why those ids are assigned below.
		tabHost = new TabHost(activity, null);
		tabHost.setId(android.R.id.tabhost);
		layCorpo.addView(tabHost, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		TabWidget tabWidget = new TabWidget(activity);
		tabWidget.setId(android.R.id.tabs);
		tabHost.addView(tabWidget, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		FrameLayout tabContent = new FrameLayout(activity);
		tabContent.setId(android.R.id.tabcontent);
		// TabHost is a FrameLayout, so the tab strip and the content frame start at the same top
		// edge; this top padding keeps the content below the strip.
		tabContent.setPadding(0, this.activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
		tabHost.addView(tabContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		tabHost.setup();

		TabSpec tabFormulario = tabHost.newTabSpec(AppMessages.get("cadastro.geral"));
		tabFormulario.setIndicator(AppMessages.get("busca.estoque"), activity.getResources().getDrawable(R2.drawable.ws_icone_acao_pesquisar));
		tabFormulario.setContent(new TabContentFactory() {

			public View createTabContent(String tag) {
				contextView = new WsLinearLayout(activity);
				contextView.setOrientation(LinearLayout.VERTICAL);
				contextView.setBackgroundColor(Color.WHITE);
				contextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

				// Fills contextView with the form as it is created; every later content swap
				// reuses this same contextView.
				exibirFormulario();

				return contextView;
			}
		});
		// Adding the first tab makes TabHost show it, which runs the factory above. That creates
		// contextView and, through exibirFormulario, every form widget before initGUI returns.
		tabHost.addTab(tabFormulario);

		return layCorpo;
	}

	private View getBotoes() {
		layBotoesFinais = new LinearLayout(this.activity);
		layBotoesFinais.setBackgroundColor(Color.WHITE);
		layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
		layBotoesFinais.setGravity(Gravity.BOTTOM);

		btAnterior = new WsButton(this.activity);
		btAnterior.setTextColor(Color.BLACK);
		btAnterior.setText(AppMessages.get(AppMessages.get("button.anterior")));
		btAnterior.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R2.drawable.ic_btn_anterior), null, null, null);
		// The back button and the search container both get weight 1, so they split the bar width
		// equally; when btBuscar is GONE its container still keeps its half.
		layBotoesFinais.addView(btAnterior, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		LinearLayout layBtAcao = new LinearLayout(this.activity);
		layBtAcao.setBackgroundColor(Color.WHITE);
		btBuscar = new WsButton(this.activity);
		btBuscar.setTextColor(Color.BLACK);
		btBuscar.setText(AppMessages.get("button.buscar"));
		btBuscar.setCompoundDrawablesWithIntrinsicBounds(0, 0, R2.drawable.ws_icone_acao_pesquisar, 0);
		layBtAcao.addView(btBuscar, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layBotoesFinais.addView(layBtAcao, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		return layBotoesFinais;
	}

	private View getTabBuscaGeral() {
		// Built lazily on the first general search, with empty lists; lstEstoque is filled later
		// through updateEstoqueList.
		if (this.layBuscaGeral == null) {
			this.layBuscaGeral = new LinearLayout(this.activity);
			this.layBuscaGeral.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
			this.layBuscaGeral.setOrientation(LinearLayout.VERTICAL);

			String codProduto = this.codProduto;
			String descProduto = this.descProduto;

			this.lbBuscaGeral = new WsLabel(this.activity, codProduto + " - " + descProduto);
			this.lbBuscaGeral.setTextColor(Color.BLUE);
			this.layBuscaGeral.addView(this.lbBuscaGeral);

			List<ComboTO> tipoEstoqueList = new ArrayList<ComboTO>();
			List<EstoqueTO> estoques = new ArrayList<EstoqueTO>();

			this.lstEstoque = new EstoqueGeralListView(this.activity, tipoEstoqueList, estoques);
			this.lstEstoque.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			this.layBuscaGeral.addView(this.lstEstoque, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
			// Weight 1 on the list and 0 on the totals keeps the totals block below the list at
			// its natural height.
			this.layBuscaGeral.addView(getTotalizadoresView(), new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0));
		}

		return this.layBuscaGeral;
	}

	private View getTotalizadoresView() {
		int dp16 = this.activity.getResources().getDimensionPixelSize(R2.dimen.dp_16);

		LinearLayout layoutTotalizadores = new LinearLayout(this.activity);
		layoutTotalizadores.setOrientation(LinearLayout.VERTICAL);
		layoutTotalizadores.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutTotalizadores.setPadding(0, dp16, 0, 0);
		layoutTotalizadores.setGravity(Gravity.RIGHT);

		// One label per entry of the initial totalizer map; the iteration order of that map sets
		// the order of the labels.
		for (Map.Entry<String, BigDecimal> entry : this.dadosIniciais.getTotalizadores().entrySet()) {

			WsLabel label = new WsLabel(this.activity, getTotalizadorText(entry), 1);

			label.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
			label.setTypeface(null, Typeface.BOLD);
			label.setGravity(Gravity.RIGHT);

			layoutTotalizadores.addView(label);

			this.totalizadoresMap.put(entry.getKey(), label);
		}

		return layoutTotalizadores;
	}

	private void updateTotalizadores(Map<String, BigDecimal> totalizadores) {
		for (Map.Entry<String, BigDecimal> entry : totalizadores.entrySet()) {
			// Keys not registered in getTotalizadoresView are ignored, and registered keys missing
			// from the new map keep their previous text.
			if (this.totalizadoresMap.containsKey(entry.getKey())) {
				WsLabel label = this.totalizadoresMap.get(entry.getKey());
				label.setText(getTotalizadorText(entry));
			}
		}
	}

	/**
	 * For a key "ABC" the text is the "total" message, a space, "abc : ", then the value as
	 * DecimalUtils.formatar renders it with 2 as the decimals argument.
	 */
	private String getTotalizadorText(Map.Entry<String, BigDecimal> entry) {
		StringBuilder sb = new StringBuilder();
		sb.append(AppMessages.get("total")).append(" ");

		sb.append(entry.getKey().toLowerCase()).append(" : ");
		sb.append(DecimalUtils.formatar((Number) entry.getValue(), 2));

		return sb.toString();
	}

	/**
	 * Built on the first lot search and reused afterwards. The label text is refreshed on each call,
	 * from the lot filial selected at that moment.
	 */
	private View getTabBuscaLote() {

		if (this.layBuscaLote == null) {
			this.layBuscaLote = new LinearLayout(this.activity);
			this.layBuscaLote.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
			this.layBuscaLote.setOrientation(LinearLayout.VERTICAL);

			StringBuilder sb = new StringBuilder();
			// The text set here is replaced at the end of the method, which refreshes the label on
			// every call including this first one.
			sb.append(spUnidadeLote.getSelectedItem().getId() == null ? "" : spUnidadeLote.getSelectedItem().getDescricao());

			this.lbBuscaLote = new WsLabel(this.activity, sb.toString());
			this.lbBuscaLote.setTextColor(Color.BLUE);
			this.layBuscaLote.addView(this.lbBuscaLote);

			List<LoteTO> lotes = new ArrayList<LoteTO>();
			this.lstLotes = new EstoqueLoteListView(this.activity, lotes);
			this.lstLotes.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			this.layBuscaLote.addView(this.lstLotes);

		}

		// A selected filial item whose id is null shows an empty label instead of its description.
		lbBuscaLote.setText(spUnidadeLote.getSelectedItem().getId() == null ? "" : spUnidadeLote.getSelectedItem().getDescricao());
		lbBuscaLote.invalidate();
		return this.layBuscaLote;
	}

	private View getTabForumario() {
		// Built once; later calls return the same view, so the radio choice and spinner selections
		// persist when the user comes back from a result view.
		if (this.layForm == null) {
			this.layForm = new WsScrollView(this.activity);

			WsLinearLayout layCorpoForm = new WsLinearLayout(this.activity);
			layCorpoForm.setOrientation(LinearLayout.VERTICAL);
			layCorpoForm.setBackgroundColor(Color.WHITE);
			layCorpoForm.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			String codProduto = this.codProduto;
			String descProduto = this.descProduto;

			WsLabel lbProdutoFormulario = new WsLabel(this.activity, codProduto + " - " + descProduto);
			lbProdutoFormulario.setTextColor(Color.BLUE);
			layCorpoForm.addView(lbProdutoFormulario, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			WsLabel lbTipoBusca = new WsLabel(this.activity, AppMessages.get("busca.por"), true);
			layCorpoForm.addView(lbTipoBusca);

			this.rgTipoBusca = new WsRadioGroup(this.activity);
			this.rgTipoBusca.setBackgroundColor(Color.WHITE);
			this.rgTipoBusca.setOrientation(LinearLayout.HORIZONTAL);

			this.rbTipoBuscaGeral = new WsRadioButton(this.activity);
			this.rbTipoBuscaGeral.setText(AppMessages.get("geral"));
			this.rgTipoBusca.addView(this.rbTipoBuscaGeral);

			this.rbTipoBuscaLote = new WsRadioButton(this.activity);
			this.rbTipoBuscaLote.setText(AppMessages.get("lote"));
			this.rgTipoBusca.addView(this.rbTipoBuscaLote);

			layCorpoForm.addView(this.rgTipoBusca);

			this.layGeral = new WsLinearLayout(this.activity);
			this.layGeral.setOrientation(LinearLayout.VERTICAL);
			this.layGeral.setBackgroundColor(Color.WHITE);
			this.layGeral.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			WsLabel lbUnidade = new WsLabel(this.activity, AppMessages.get("filial"), true);
			this.layGeral.addView(lbUnidade);
			// The three spinners are assigned only in this block, so preencheDadosIniciais and
			// both search methods depend on it having run.
			spUnidadeGeral = new WsSpinner(this.activity);
			this.layGeral.addView(spUnidadeGeral);
			layCorpoForm.addView(this.layGeral);

			this.layLote = new WsLinearLayout(this.activity);
			this.layLote.setOrientation(LinearLayout.VERTICAL);
			this.layLote.setBackgroundColor(Color.WHITE);
			this.layLote.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			WsLabel lbUnidadeLote = new WsLabel(this.activity, AppMessages.get("filial"), true);
			this.layLote.addView(lbUnidadeLote);
			spUnidadeLote = new WsSpinner(this.activity);
			this.layLote.addView(spUnidadeLote);

			WsLabel lbTipoEstoque = new WsLabel(this.activity, AppMessages.get("tipo.estoque"), true);
			this.layLote.addView(lbTipoEstoque);
			spTipoEstoque = new WsSpinner(this.activity);
			this.layLote.addView(spTipoEstoque);

			layCorpoForm.addView(this.layLote);

			this.layForm.addView(layCorpoForm);

		}
		return this.layForm;
	}

	private void preencheDadosIniciais() {
		if (this.dadosIniciais != null) {
			// Both filial spinners receive the same list; spTipoEstoque is read only by the lot
			// search.
			spUnidadeGeral.setDados(dadosIniciais.getFilialList());
			spUnidadeLote.setDados(dadosIniciais.getFilialList());
			spTipoEstoque.setDados(dadosIniciais.getTipoEstoqueList());
		}

		// The radio texts were already set in getTabForumario; here they are set again together
		// with a black text color.
		this.rbTipoBuscaGeral.setText(AppMessages.get("geral"));
		this.rbTipoBuscaGeral.setTextColor(Color.BLACK);

		this.rbTipoBuscaLote.setText(AppMessages.get("lote"));
		this.rbTipoBuscaLote.setTextColor(Color.BLACK);

		// This runs before configureActions attaches the radio listeners, so it triggers none.
		// layGeral is already visible because exibirFormulario chose the general sub-form during
		// initGUI.
		this.rgTipoBusca.check(this.rbTipoBuscaGeral.getId());
	}

	private void configureActions() {
		// Each radio listener acts only when its own button becomes checked; the unchecked
		// callback of the other button is ignored.
		this.rbTipoBuscaGeral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					exibirFormularioGeral();
				}
			}
		});

		this.rbTipoBuscaLote.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					exibirFormularioLote();
				}
			}
		});

		this.btBuscar.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The checked radio button picks the search kind; any state other than general
				// checked goes to the lot search.
				if (rbTipoBuscaGeral.isChecked()) {
					buscaGeral();
				} else {
					buscaLote();
				}
			}
		});

		this.btAnterior.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// While a result is shown, back returns to the form and shows the search button
				// that the search hid. On the form, back leaves through the activity.
				if (busca) {
					exibirFormulario();
					btBuscar.setVisibility(View.VISIBLE);
					btAnterior.refreshDrawableState();
				} else {
					activity.voltar();
				}
			}
		});
	}

	public void buscaLote() {
		// Hidden so a search cannot be rerun from the result view; the back button makes it
		// visible again.
		this.btBuscar.setVisibility(View.GONE);
		// Must come before the query: it creates lstLotes, which updateLoteList dereferences when
		// results arrive.
		this.exibirBuscaLote();
		this.layBotoesFinais.invalidate();
		ComboTO unidade = spUnidadeLote.getSelectedItem();
		ComboTO tipoEstoque = spTipoEstoque.getSelectedItem();
		// Failures from the query go to AndroidExceptionHandler instead of propagating, and the
		// result view stays shown with whatever it already held.
		try {
			// The ids come straight from the selected items, so an item with a null id passes null
			// here.
			this.activity.pesquisaLote(unidade.getId(), tipoEstoque.getId());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		contextView.invalidate();
		this.btAnterior.refreshDrawableState();
	}

	public void buscaGeral() {
		this.btBuscar.setVisibility(View.GONE);
		// Must come before the query: it creates lstEstoque and the totals labels that
		// updateEstoqueList and updateTotalizadores use.
		this.exibirBuscaGeral();
		this.layBotoesFinais.invalidate();
		ComboTO unidade = spUnidadeGeral.getSelectedItem();
		try {
			this.activity.pesquisaEstoque(unidade.getId());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		contextView.invalidate();

		this.btAnterior.refreshDrawableState();
	}

	public WsLinearLayout getView() {
		return this.rootView;
	}

	private void exibirBuscaGeral() {
		// Swapping content means removing everything and adding the cached view, so a cached view
		// is never attached twice to contextView.
		contextView.removeAllViews();
		contextView.addView(getTabBuscaGeral());
		this.busca = true;
	}

	private void exibirBuscaLote() {
		contextView.removeAllViews();
		contextView.addView(getTabBuscaLote());
		this.busca = true;
	}

	/**
	 * Shows the lot sub-form if lot is checked. Otherwise it shows the general sub-form and checks
	 * general, which covers the state where neither button is checked.
	 */
	private void exibirFormulario() {
		contextView.removeAllViews();
		contextView.addView(getTabForumario());

		if (this.rbTipoBuscaLote.isChecked()) {
			this.exibirFormularioLote();
		} else {
			this.exibirFormularioGeral();

			if (!this.rbTipoBuscaGeral.isChecked()) {
				this.rgTipoBusca.check(this.rbTipoBuscaGeral.getId());
			}
		}

		this.busca = false;

	}

	private void exibirFormularioGeral() {
		this.layGeral.setVisibility(View.VISIBLE);
		this.layLote.setVisibility(View.GONE);

	}

	private void exibirFormularioLote() {
		this.layGeral.setVisibility(View.GONE);
		this.layLote.setVisibility(View.VISIBLE);

	}

	/**
	 * Requires an earlier buscaGeral, because lstEstoque and the totals labels exist only once the
	 * general result view is built.
	 */
	public void updateEstoqueList(List<EstoqueTO> produtos, List<ComboTO> tipoEstoqueList, Map<String, BigDecimal> totalizadores) {
		lstEstoque.atualizaComponentes(tipoEstoqueList, produtos);
		updateTotalizadores(totalizadores);
	}

	/**
	 * Requires an earlier buscaLote, which creates lstLotes.
	 */
	public void updateLoteList(List<LoteTO> loteTOList) {
		lstLotes.atualizaComponentes(loteTOList);
	}

}
