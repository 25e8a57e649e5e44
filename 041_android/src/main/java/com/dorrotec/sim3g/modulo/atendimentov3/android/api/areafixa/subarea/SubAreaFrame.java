/*
 * Builds, entirely in code, a two-tab editing screen for a sub-area: one tab holds a form with
 * type, description, real size and needed size plus GPS and save buttons, and the other holds the
 * culture list with an add button. The constructor must build every view first, then attach the
 * button callbacks to SubAreaActivity, register fields with the activity's validation handler, and
 * finally load the culture list, because each step reads widgets made by the one before. All later
 * changes to the culture list pass through methods that also rewrite the culture tab title with
 * the current count. preencheDadosIniciais either clears the form for a new sub-area or loads an
 * existing one.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.areafixa.subarea;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Owns the view tree and widget references, and is the activity's only handle on them: the
 * activity reads values through the getters and pushes culture changes back through the update
 * methods.
 */
public class SubAreaFrame {

	/**
	 * Culture list widget; its size feeds the count shown in the culture tab title.
	 */
	private SubAreaListView lstCulturas;
	private TabHost tabHost;
	/**
	 * Built before the tabs are added and returned unchanged by the tab content factories.
	 */
	private View viewTabSubArea;
	private View viewTabCulura;
	private LinearLayout rootView;
	private SubAreaActivity activity;

	private WsLabel lbTipo;
	private WsSpinner spTipo;
	private WsLabel lbDescricao;
	private WsEditText txDescricao;
	private WsLabel lbTamanhoReal;
	private WsEditTextNumericoTeclado txTamanhoReal;
	private WsLabel lbTamanhoNecessario;
	private WsEditTextNumericoTeclado txTamanhoNecessario;
	private WsButton btMapeamentoGPS;
	private WsButton btGravarSubArea;
	private WsButton btAddCultura;

	/**
	 * Order matters: configureActions and configureHandler read buttons, labels and fields that
	 * only exist after initGUI, and atualizaCulturas reads the second tab, which getCorpo adds.
	 */
	public SubAreaFrame(SubAreaActivity activity, List<ComboTO> tipoAreaList, List<LocalAreaSubAreaCultura> culturaList, String sglUnidadeMedida) {
		this.activity = activity;

		this.initGUI(tipoAreaList, culturaList, sglUnidadeMedida);
		this.configureActions();
		this.configureHandler();

		this.atualizaCulturas(culturaList);
	}

	private void initGUI(List<ComboTO> tipoAreaList, List<LocalAreaSubAreaCultura> culturaList, String sglUnidadeMedida) {
		this.rootView = new LinearLayout(activity);
		this.rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		this.rootView.setBackgroundColor(Color.WHITE);
		this.rootView.setOrientation(LinearLayout.VERTICAL);

		// Weight 1 lets the tab body take all vertical space in the root.
		this.rootView.addView(this.getCorpo(tipoAreaList, culturaList, sglUnidadeMedida),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
	}

	/**
	 * Cria a montagem do corpo da tela (Tabs)
	 * 
	 * @param tipoAreaList
	 *            a listagem de tipos de area disponiveis para criar uma area
	 * @param culturas
	 *            a listagem de culturas cadastradas na area
	 * @param sglUnidadeMedida
	 *            a unidade de medida
	 * @return o corpo da tela
	 */
	private LinearLayout getCorpo(List<ComboTO> tipoAreaList, List<LocalAreaSubAreaCultura> culturas, String sglUnidadeMedida) {
		LinearLayout layCorpo = new LinearLayout(this.activity);
		layCorpo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		layCorpo.setBackgroundColor(Color.WHITE);

		// The TabHost, its TabWidget and its content FrameLayout get the framework ids tabhost,
		// tabs and tabcontent, because setup() finds the tab strip and content area by those ids.
		this.tabHost = new TabHost(this.activity, null);
		this.tabHost.setId(android.R.id.tabhost);
		layCorpo.addView(this.tabHost, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		TabWidget tabWidget = new TabWidget(this.activity);
		tabWidget.setId(android.R.id.tabs);
		this.tabHost.addView(tabWidget, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		FrameLayout tabContent = new FrameLayout(this.activity);
		tabContent.setId(android.R.id.tabcontent);
		// TabHost lays its children out as a FrameLayout, so the tab strip and the content
		// overlap; this top padding pushes tab content below the strip.
		tabContent.setPadding(0, this.activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
		this.tabHost.addView(tabContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		// setup() must run after both child views are added and before any addTab call.
		this.tabHost.setup();

		// Tab SubArea
		this.initFormulario(tipoAreaList, sglUnidadeMedida);
		TabSpec tabSubArea = this.tabHost.newTabSpec("subarea");
		tabSubArea.setIndicator(AppMessages.get("areafixa.subarea.titulo"), this.activity.getResources().getDrawable(R2.drawable.ic_area_clonar));
		tabSubArea.setContent(new TabContentFactory() {
			public View createTabContent(String tag) {
				return SubAreaFrame.this.viewTabSubArea;
			}
		});

		this.tabHost.addTab(tabSubArea);

		// Tab Culturas
		this.initListagem(culturas);
		// The tag of this tab is the same translated text that recalculaResumoCultura uses for the
		// title, while the indicator starts with a different message until the first recount
		// replaces it.
		TabSpec tabCultura = this.tabHost.newTabSpec(AppMessages.get("areafixa.subarea.group"));
		tabCultura.setIndicator(AppMessages.get("agricola.areas.secao.culturas.combo"), this.activity.getResources().getDrawable(R2.drawable.ws_icone_menu_pesquisa_agricola));
		tabCultura.setContent(new TabHost.TabContentFactory() {
			public View createTabContent(String tag) {
				return SubAreaFrame.this.viewTabCulura;
			}
		});

		// Added second, so it is child index 1 of the tab widget, the index recalculaResumoCultura
		// relies on.
		this.tabHost.addTab(tabCultura);
		return layCorpo;
	}

	/**
	 * Cria os componentes da aba Dados da SubArea
	 * 
	 * @param tipoAreaList
	 *            a listagem de tipos de area disponiveis para ser criado
	 * @param sglUnidadeMedida
	 *            a unidade de medida
	 */
	private void initFormulario(List<ComboTO> tipoAreaList, String sglUnidadeMedida) {
		WsLinearLayout layFormulario = new WsLinearLayout(this.activity);
		layFormulario.setOrientation(WsLinearLayout.VERTICAL);
		layFormulario.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		this.lbTipo = new WsLabel(this.activity, "areafixa.subarea.label.subarea", true);
		layFormulario.addView(this.lbTipo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

		this.spTipo = new WsSpinner(this.activity, tipoAreaList);
		layFormulario.addView(this.spTipo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

		this.lbDescricao = new WsLabel(this.activity, "areafixa.subarea.label.descricao", true);
		layFormulario.addView(this.lbDescricao, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

		this.txDescricao = new WsEditText(this.activity);
		layFormulario.addView(this.txDescricao, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

		// Row that puts the real-size field beside the unit label; it is created here but added
		// after its caption so the caption sits above the row.
		LinearLayout lytTamanhoReal = new LinearLayout(this.activity);
		lytTamanhoReal.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lytTamanhoReal.setOrientation(LinearLayout.HORIZONTAL);

		this.lbTamanhoReal = new WsLabel(this.activity, "areafixa.subarea.label.tamanhoreal", true);
		layFormulario.addView(this.lbTamanhoReal, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

		this.txTamanhoReal = new WsEditTextNumericoTeclado(this.activity, 2);
		// Both children of the row use MATCH_PARENT width, so LinearLayout splits the row
		// inversely to the weights: on a 1000 px row the field gets 1000 - 1000 × 0.08 = 920 px
		// and the unit label 80 px.
		this.txTamanhoReal.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.08f));
		this.txTamanhoReal.setHabilitaCalculadora(true);
		this.txTamanhoReal.setHabilitaMaisMenos(false);

		WsLabel lblTamanhoRealHA = new WsLabel(this.activity, sglUnidadeMedida);
		lblTamanhoRealHA.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 0.92));
		lytTamanhoReal.addView(this.txTamanhoReal);
		lytTamanhoReal.addView(lblTamanhoRealHA);

		layFormulario.addView(lytTamanhoReal, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

		LinearLayout lytTamanhoNecessario = new LinearLayout(this.activity);
		lytTamanhoNecessario.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lytTamanhoNecessario.setOrientation(LinearLayout.HORIZONTAL);

		// Same caption-then-row layout as the real size, for the needed size.
		this.lbTamanhoNecessario = new WsLabel(this.activity, "areafixa.subarea.label.tamanhonecessario", true);
		layFormulario.addView(this.lbTamanhoNecessario, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

		this.txTamanhoNecessario = new WsEditTextNumericoTeclado(this.activity, 2);
		this.txTamanhoNecessario.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.08f));
		this.txTamanhoNecessario.setHabilitaCalculadora(true);
		this.txTamanhoNecessario.setHabilitaMaisMenos(false);

		WsLabel lblTamanhoNecessarioHA = new WsLabel(this.activity, sglUnidadeMedida);
		lblTamanhoNecessarioHA.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 0.92));
		lytTamanhoNecessario.addView(this.txTamanhoNecessario);
		lytTamanhoNecessario.addView(lblTamanhoNecessarioHA);

		layFormulario.addView(lytTamanhoNecessario, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		WsLinearLayout layCorpo = new WsLinearLayout(this.activity);
		layCorpo.setOrientation(WsLinearLayout.VERTICAL);
		layCorpo.setLayoutParams(new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
		layCorpo.addView(layFormulario, new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT, 0));
		// The form gets weight 0 and the button bar weight 1, so any spare height goes to the bar,
		// and the bar's BOTTOM gravity keeps its buttons at its lower edge.
		layCorpo.addView(this.getBotaoAbaSubArea(), new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT, 1));
		this.viewTabSubArea = layCorpo;
	}

	/**
	 * Cria os componentes da aba de Listagem das culturas
	 * 
	 * @param culturas
	 *            a listagem de culturas da area
	 */
	private void initListagem(List<LocalAreaSubAreaCultura> culturas) {
		WsLinearLayout layListagem = new WsLinearLayout(this.activity);
		layListagem.setOrientation(WsLinearLayout.VERTICAL);
		layListagem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		// The list receives the initial cultures here, and the constructor loads the same list
		// again through atualizaCulturas to set the tab title count.
		this.lstCulturas = new SubAreaListView(this.activity, culturas);
		layListagem.addView(this.lstCulturas, new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT, 0));
		layListagem.addView(this.getBotaoAbaCultura(), new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT, 1));
		this.viewTabCulura = layListagem;
	}

	/**
	 * Each button sits in its own wrapper with weight 1, so the GPS and save buttons share the bar
	 * width equally.
	 */
	private LinearLayout getBotaoAbaSubArea() {

		LinearLayout layBotoesFinais = new LinearLayout(this.activity);
		layBotoesFinais.setBackgroundColor(Color.WHITE);
		layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
		layBotoesFinais.setGravity(Gravity.BOTTOM);

		LinearLayout layBtMapeamentoGPS = new LinearLayout(this.activity);
		layBtMapeamentoGPS.setBackgroundColor(Color.WHITE);
		this.btMapeamentoGPS = new WsButton(this.activity);
		this.btMapeamentoGPS.setTextColor(Color.BLACK);
		this.btMapeamentoGPS.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		// The text is passed as a message key, not through AppMessages.get as the add button does.
		this.btMapeamentoGPS.setText("areafixa.subarea.button.gps");
		this.btMapeamentoGPS.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_gps, 0, 0, 0);
		layBtMapeamentoGPS.addView(this.btMapeamentoGPS, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layBotoesFinais.addView(layBtMapeamentoGPS, new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT,
				WsLinearLayout.LayoutParams.WRAP_CONTENT, 1));

		LinearLayout layBtGravarSubArea = new LinearLayout(this.activity);
		layBtGravarSubArea.setBackgroundColor(Color.WHITE);
		this.btGravarSubArea = new WsButton(this.activity);
		this.btGravarSubArea.setTextColor(Color.BLACK);
		this.btGravarSubArea.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		this.btGravarSubArea.setText("button.gravar");
		this.btGravarSubArea.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_gravar, 0, 0, 0);
		layBtGravarSubArea.addView(this.btGravarSubArea, WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT);
		layBotoesFinais.addView(layBtGravarSubArea, new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT,
				WsLinearLayout.LayoutParams.WRAP_CONTENT, 1));

		return layBotoesFinais;
	}

	/**
	 * Single wrapper with weight 0, so the add button keeps its wrapped width rather than
	 * stretching across the bar.
	 */
	private LinearLayout getBotaoAbaCultura() {

		LinearLayout layBotoesFinais = new LinearLayout(this.activity);
		layBotoesFinais.setBackgroundColor(Color.WHITE);
		layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
		layBotoesFinais.setGravity(Gravity.BOTTOM);

		LinearLayout layBtAcao = new LinearLayout(this.activity);
		layBtAcao.setBackgroundColor(Color.WHITE);
		this.btAddCultura = new WsButton(this.activity);
		this.btAddCultura.setTextColor(Color.BLACK);
		this.btAddCultura.setText(AppMessages.get("adicionar"));
		this.btAddCultura.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_adicionar, 0, 0, 0);
		layBtAcao.addView(this.btAddCultura, WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT);
		layBotoesFinais.addView(layBtAcao, new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT,
				WsLinearLayout.LayoutParams.WRAP_CONTENT, 0));

		return layBotoesFinais;
	}

	/**
	 * Rewrites the culture tab title with the list size as the message argument, for example a
	 * list of 3 cultures yields the group message formatted with 3. Looks up the title view by the
	 * framework id android.R.id.title inside tab index 1, and does nothing if the indicator has no
	 * such view.
	 */
	private void recalculaResumoCultura() {
		TextView t = (TextView) this.tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
		if (t != null) {
			t.setText(AppMessages.get("areafixa.subarea.group", this.lstCulturas.size()));
			// Forces the title to redraw with the new text.
			t.invalidate();
		}
	}

	/**
	 * Each click only delegates to the activity, which holds the GPS, save and add-culture logic.
	 */
	private void configureActions() {

		if (this.btMapeamentoGPS != null) {
			this.btMapeamentoGPS.setOnClickListener(new OnClickListener() {
				public void onClickHandler(View view) throws Exception {
					SubAreaFrame.this.activity.abrirTelaMapeamentoGPS();
				}
			});
		}

		if (this.btGravarSubArea != null) {
			this.btGravarSubArea.setOnClickListener(new OnClickListener() {
				public void onClickHandler(View view) throws Exception {
					SubAreaFrame.this.activity.gravarSubArea();
				}
			});
		}

		if (this.btAddCultura != null) {
			this.btAddCultura.setOnClickListener(new OnClickListener() {
				public void onClickHandler(View view) throws Exception {
					SubAreaFrame.this.activity.abrirTelaAdicionarCultura();
				}
			});
		}
	}

	/**
	 * Registers the type, description and real-size fields, each under a key with its caption
	 * text, with the activity's validation handler; the needed-size field is not registered. The
	 * handler must be an AndroidHandlerValidation or the cast throws.
	 */
	public void configureHandler() {
		AndroidHandlerValidation handler = (AndroidHandlerValidation) this.activity.getHandler();

		handler.add("tipoArea", this.lbTipo.getText(), new View[] { this.spTipo });
		handler.add("descricao", this.lbDescricao.getText(), new View[] { this.txDescricao });
		handler.add("tamanhoArea", this.lbTamanhoReal.getText(), new View[] { this.txTamanhoReal });
	}

	/**
	 * Root of the whole tree, for the activity to place on screen.
	 */
	public ViewGroup getView() {
		return this.rootView;
	}

	/**
	 * Remove a cultura da lista
	 * 
	 * @param cultura a cultura a ser removida
	 */
	public void removerCultura(LocalAreaSubAreaCultura cultura) {
		// List removal and title recount always go together so the tab count stays in step with
		// the list.
		this.lstCulturas.removerItem(cultura);
		this.recalculaResumoCultura();
	}

	// Getters e Setters
	public String getIdTipoArea() {
		// Calls getId directly on the selected item, so the spinner must have a selection when
		// this is read.
		return this.spTipo.getSelectedItem().getId();
	}

	public String getDescricao() {
		return this.txDescricao.getText().toString();
	}

	public BigDecimal getTamanhoReal() {
		// Values come from the numeric fields as BigDecimal, the same type setValue receives in
		// preencheDadosIniciais.
		return this.txTamanhoReal.getValue();
	}

	public BigDecimal getTamanhoNecessario() {
		return this.txTamanhoNecessario.getValue();
	}

	/**
	 * Altera/Adiciona a cultura a lista
	 * 
	 * @param cultura a cultura
	 */
	public void atualizaCultura(LocalAreaSubAreaCultura cultura) {
		// Per its javadoc this either replaces the matching culture or adds a new one; the recount
		// follows in both cases.
		this.lstCulturas.atualizarItem(cultura);
		this.recalculaResumoCultura();
	}

	/**
	 * Substitui a lista antiga
	 * 
	 * @param culturas a nova lista
	 */
	public void atualizaCulturas(List<LocalAreaSubAreaCultura> culturas) {
		// Replaces the list contents as a whole, then refreshes the count in the tab title.
		this.lstCulturas.atualizarItens(culturas);
		this.recalculaResumoCultura();
	}

	/**
	 * Preenche os dados iniciais para caso de edicao da area
	 * 
	 * @param lasa a area atual, ou null para nova area
	 */
	public void preencheDadosIniciais(LocalAreaSubArea lasa) {
		// New sub-area: empty list, blank description, no type selected and both sizes zero. This
		// branch does not call recalculaResumoCultura.
		if (lasa == null) {
			this.lstCulturas.atualizarItens(new ArrayList<LocalAreaSubAreaCultura>(0));
			this.txDescricao.setText("");
			this.spTipo.selectItemByChave(null);
			this.txTamanhoReal.setValue(DecimalUtils.zero());
			this.txTamanhoNecessario.setValue(DecimalUtils.zero());
		} else {
			List<LocalAreaSubAreaCultura> localAreaSubAreaCulturaList;
			// A sub-area without a culture list is shown as an empty list, so atualizarItens never
			// receives null from here.
			if (lasa.getLocalAreaSubAreaCulturaList() == null) {
				localAreaSubAreaCulturaList = new ArrayList<LocalAreaSubAreaCultura>(0);
			} else {
				localAreaSubAreaCulturaList = lasa.getLocalAreaSubAreaCulturaList();
			}

			this.lstCulturas.atualizarItens(localAreaSubAreaCulturaList);
			this.recalculaResumoCultura();

			this.txDescricao.setText(lasa.getDescricao());
			// The spinner is keyed by text, so the type's PK is turned into a string, for example
			// PK 7 selects the item keyed "7". getTipoArea must not be null here.
			this.spTipo.selectItemByChave("" + lasa.getTipoArea().getPK());
			this.txTamanhoReal.setValue(lasa.getTamanhoArea());
			this.txTamanhoNecessario.setValue(lasa.getTamanhoAreaNecessario());
		}
	}

	/**
	 * Writes into the same field that getTamanhoReal reads and that the validation handler checks
	 * as tamanhoArea.
	 */
	protected void setTamanhoReal(BigDecimal tamanhoReal) {
		this.txTamanhoReal.setValue(tamanhoReal);
	}

}
