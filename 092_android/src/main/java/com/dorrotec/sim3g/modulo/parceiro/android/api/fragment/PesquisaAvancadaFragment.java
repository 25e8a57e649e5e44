/*
 * Builds an advanced client-search form entirely in code and moves values between its widgets and
 * a FiltrosListagemClientesTO. The constructor loads field settings, builds every row, then fills
 * the widgets from the filter object. getDadosSelecionados writes the widget state back into that
 * same object and returns it. limpar resets the object and fills the form again. Options for each
 * multi-choice come from the PesquisaAvancadaListasTO, except cities, which the activity's
 * controller looks up from the selected state IDs when the form is filled and again whenever the
 * state selection changes.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.MultiChoiceFilterOnValueChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoiceFilter;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.expandablelayout.WsExpandablePanel;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastroCampoTO;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoSearchAvancadoListView;
import com.dorrotec.sim3g.modulo.parceiro.api.to.FiltrosListagemClientesTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.PesquisaAvancadaListasTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SelecionaClienteNovoSearchAvancadoListTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shares one mutable FiltrosListagemClientesTO with its caller, so reading or clearing the form
 * changes the caller's filter object directly rather than a copy.
 */
public class PesquisaAvancadaFragment {

	private WsEditText etNome;
	private WsEditText etNomeFantasia;
	private WsEditText etMatricula;
	private WsEditText etDocumento;
	private WsEditText etBairro;
	private WsEditText etLogradouro;
	private WsEditText etLocal;
	private WsRadioButton rbTodos;
	private WsRadioButton rbAtivo;
	private WsRadioButton rbInativo;
	private WsRadioButton rbPontoSedeSim;
	private WsRadioButton rbPontoSedeNao;
	private WsLinearLayout rootView;

	private WsRadioGroup rgSituacao;
	private WsRadioGroup rgPontoSede;
	private WsMultiChoiceFilter cmbUnidade;
	private WsMultiChoiceFilter cmbUnidadeFederativa;
	private WsMultiChoiceFilter cmbCidade;
	/**
	 * Set by the state listener's background step and read in onPostExecute to enable or disable
	 * the city field; it starts false so the city field stays off until a state is chosen.
	 */
	private boolean habilitaCampoCidade;
	/**
	 * Carries the city options from the background lookup to onPostExecute; it is replaced by a
	 * new list, never added to, so an empty selection or a failure leaves it empty.
	 */
	private List<ComboTO> listCombo;
	/**
	 * Pixel sizes for 8 and 16 dp, computed once in initGUI and reused as row and side padding.
	 */
	private int dpi_8;
	private int dpi_16;
	private WsExpandablePanel panelOrdenacao;
	private ListView ordenacaoList;
	private SelecionaClienteNovoActivity activity;
	/**
	 * The instance given to the constructor; getDadosSelecionados and limpar change it in place.
	 */
	private FiltrosListagemClientesTO filtros;
	private PesquisaAvancadaListasTO listagens;
	private WsMultiChoiceFilter cmbGrupoParceiro;
	private WsMultiChoiceFilter cmbClassificacao;
	private WsMultiChoiceFilter cmbSituacaoCadastro;
	private WsMultiChoiceFilter cmbTipologia;
	private WsMultiChoiceFilter cmbRegiao;
	/**
	 * Stays null when the field settings have no "parceirosuperior" entry, which is why every use
	 * of it first checks for null.
	 */
	private WsMultiChoiceFilter cmbParceiroSuperior;
	/**
	 * Field settings for the "parceiro" register, keyed by field name; initGUI reads it, so it
	 * must be loaded before the widgets are built.
	 */
	private Map<String, ConfiguracaoCadastroCampoTO> configCampos;


	/**
	 * Order matters here: configCampos must exist before initGUI reads it, and initGUI must create
	 * every widget before atualizaInformacoesFiltrosFragment dereferences them, or the fill would
	 * fail on null widgets.
	 */
	public PesquisaAvancadaFragment(SelecionaClienteNovoActivity activity, FiltrosListagemClientesTO filtros, PesquisaAvancadaListasTO listagens){
		this.habilitaCampoCidade = false;
		this.listCombo = new ArrayList<ComboTO>();
		this.activity = activity;
		this.filtros = filtros;
		this.listagens = listagens;
		configCampos = activity.getConfigCampos("parceiro");
		initGUI();
		atualizaInformacoesFiltrosFragment(filtros);
	}

	/**
	 * Inicializa os componentes da interface grafica, efetuando a construção do layout da tela.
	 */
	private void initGUI() {

		final DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Converts density-independent units to pixels with the screen density; at density 2.0
		// this gives 16 px here and 32 px on the next line, and the int cast drops any fraction,
		// so 1.5 × 8 = 12.0 becomes 12.
		this.dpi_8 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
		this.dpi_16 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

		rootView = new WsLinearLayout(activity);
		
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		final WsLinearLayout layRootTelaPesquisa = new WsLinearLayout(activity);
		layRootTelaPesquisa.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layRootTelaPesquisa.setOrientation(WsLinearLayout.VERTICAL);
		layRootTelaPesquisa.setPadding(this.dpi_16, 0, this.dpi_16, 0);

		WsLinearLayout layLinha = new WsLinearLayout(activity);
		layLinha.setPadding(0, this.dpi_8, 0, this.dpi_8);
		layLinha.setOrientation(WsLinearLayout.VERTICAL);

		rgSituacao = new WsRadioGroup(activity);
		rgSituacao.setOrientation(WsLinearLayout.HORIZONTAL);
		rgSituacao.setGravity(Gravity.LEFT);
		rbTodos = new WsRadioButton(activity);
		rbTodos.setText(AppMessages.get("label.todos"));
		rbTodos.setTextColor(Color.BLACK);
		// The IDs 2, 1 and 0 are what the check calls later pass back through getId, so each radio
		// group selects the button that matches a filter value.
		rbTodos.setId(2);
		rbAtivo = new WsRadioButton(activity);
		rbAtivo.setText(AppMessages.get("ativo"));
		rbAtivo.setTextColor(Color.BLACK);
		rbAtivo.setId(1);
		rbInativo = new WsRadioButton(activity);
		rbInativo.setText(AppMessages.get("inativo"));
		rbInativo.setTextColor(Color.BLACK);
		rbInativo.setId(0);
		rgSituacao.addView(rbTodos);
		rgSituacao.addView(rbAtivo);
		rgSituacao.addView(rbInativo);
		layLinha.addViewWrapWrap(new WsLabel(activity, "standard.cliente.situacao", true, Typeface.BOLD));
		// Each row follows the same pattern: a vertical layout with 8 dp top and bottom padding, a
		// bold label from a message key, then the input stretched to the row width.
		layLinha.addViewMatchMatch(rgSituacao);		
		layRootTelaPesquisa.addView(layLinha);
		
		WsLinearLayout layLinha1 = new WsLinearLayout(activity);
		layLinha1.setPadding(0, this.dpi_8, 0, this.dpi_8);
		layLinha1.setOrientation(WsLinearLayout.VERTICAL);

		rgPontoSede = new WsRadioGroup(activity);
		rgPontoSede.setOrientation(WsLinearLayout.HORIZONTAL);
		rgPontoSede.setGravity(Gravity.LEFT);
		rbPontoSedeSim = new WsRadioButton(activity);
		rbPontoSedeSim.setText(AppMessages.get("sim"));
		rbPontoSedeSim.setTextColor(Color.BLACK);
		// The Sim and Não buttons reuse IDs 1 and 0 inside their own group; rgPontoSede.check only
		// looks among its own children.
		rbPontoSedeSim.setId(1);
		rbPontoSedeNao = new WsRadioButton(activity);
		rbPontoSedeNao.setText(AppMessages.get("nao"));
		rbPontoSedeNao.setTextColor(Color.BLACK);
		rbPontoSedeNao.setId(0);
		rgPontoSede.addView(rbPontoSedeSim);
		rgPontoSede.addView(rbPontoSedeNao);
		layLinha1.addViewWrapWrap(new WsLabel(activity, "standard.cliente.somente.clientes.ponto.sede", true, Typeface.BOLD));
		layLinha1.addViewMatchMatch(rgPontoSede);
		layRootTelaPesquisa.addView(layLinha1);

		WsLinearLayout layLinha2 = new WsLinearLayout(activity);
		layLinha2.setPadding(0, this.dpi_8, 0, this.dpi_8);
		layLinha2.setOrientation(WsLinearLayout.VERTICAL);
		cmbUnidade = WsMultiChoiceFilter.builder.build();
		layLinha2.addViewWrapWrap(new WsLabel(activity, "standard.cliente.unidade", true, Typeface.BOLD));
		layLinha2.addViewMatchMatch(cmbUnidade);
		layRootTelaPesquisa.addView(layLinha2);

		WsLinearLayout layLinha3 = new WsLinearLayout(activity);
		layLinha3.setPadding(0, this.dpi_8, 0, this.dpi_8);
		layLinha3.setOrientation(WsLinearLayout.VERTICAL);
		etNome = new WsEditText(activity);
		layLinha3.addViewWrapWrap(new WsLabel(activity, "standard.cliente.nome", true, Typeface.BOLD));
		layLinha3.addViewMatchMatch(etNome);
		layRootTelaPesquisa.addView(layLinha3);

		WsLinearLayout layLinha4 = new WsLinearLayout(activity);
		layLinha4.setPadding(0, this.dpi_8, 0, this.dpi_8);
		layLinha4.setOrientation(WsLinearLayout.VERTICAL);
		etNomeFantasia = new WsEditText(activity);
		layLinha4.addViewWrapWrap(new WsLabel(activity, "standard.cliente.nomefantasia", true, Typeface.BOLD));
		layLinha4.addViewMatchMatch(etNomeFantasia);
		layRootTelaPesquisa.addView(layLinha4);

		WsLinearLayout layLinha5 = new WsLinearLayout(activity);
		layLinha5.setPadding(0, this.dpi_8, 0, this.dpi_8);
		layLinha5.setOrientation(WsLinearLayout.VERTICAL);
		etMatricula = new WsEditText(activity);
		layLinha5.addViewWrapWrap(new WsLabel(activity, "standard.cliente.matricula", true, Typeface.BOLD));
		layLinha5.addViewMatchMatch(etMatricula);
		layRootTelaPesquisa.addView(layLinha5);

		WsLinearLayout layLinha6 = new WsLinearLayout(activity);
		layLinha6.setPadding(0, this.dpi_8, 0, this.dpi_8);
		layLinha6.setOrientation(WsLinearLayout.VERTICAL);
		etDocumento = new WsEditText(activity);
		layLinha6.addViewWrapWrap(new WsLabel(activity, "standard.cliente.documento", true, Typeface.BOLD));
		layLinha6.addViewMatchMatch(etDocumento);
		layRootTelaPesquisa.addView(layLinha6);

		WsLinearLayout layLinha7 = new WsLinearLayout(activity);
		layLinha7.setPadding(0, this.dpi_8, 0, this.dpi_8);
		layLinha7.setOrientation(WsLinearLayout.VERTICAL);
		etLocal = new WsEditText(activity);
		layLinha7.addViewWrapWrap(new WsLabel(activity, "standard.cliente.local", true, Typeface.BOLD));
		layLinha7.addViewMatchMatch(etLocal);
		layRootTelaPesquisa.addView(layLinha7);

		WsLinearLayout layLinha8 = new WsLinearLayout(activity);
		layLinha8.setPadding(0, this.dpi_8, 0, this.dpi_8);
		layLinha8.setOrientation(WsLinearLayout.VERTICAL);
		etLogradouro = new WsEditText(activity);
		layLinha8.addViewWrapWrap(new WsLabel(activity, "standard.cliente.logradouro", true, Typeface.BOLD));
		layLinha8.addViewMatchMatch(etLogradouro);
		layRootTelaPesquisa.addView(layLinha8);

		WsLinearLayout layLinha9 = new WsLinearLayout(activity);
		layLinha9.setPadding(0, this.dpi_8, 0, this.dpi_8);
		layLinha9.setOrientation(WsLinearLayout.VERTICAL);
		etBairro = new WsEditText(activity);
		layLinha9.addViewWrapWrap(new WsLabel(activity, "standard.cliente.bairro", true, Typeface.BOLD));
		layLinha9.addViewMatchMatch(etBairro);
		layRootTelaPesquisa.addView(layLinha9);

		WsLinearLayout layLinha10 = new WsLinearLayout(activity);
		layLinha10.setPadding(0, this.dpi_8, 0, this.dpi_8);
		layLinha10.setOrientation(WsLinearLayout.VERTICAL);
		cmbUnidadeFederativa = WsMultiChoiceFilter.builder.build();

		// Reloads the city choices each time the state selection changes, so the cities shown
		// always belong to the states currently chosen.
		cmbUnidadeFederativa.setOnValueChangedListener(new MultiChoiceFilterOnValueChangedListener() {

			@Override
			public void onValueChangedHandler(View view, List<ComboTO> itens, List<ComboTO> selectedItems)
					throws Exception {

				// The controller lookup runs in doInBackground, off the UI thread, while the
				// widget updates stay in onPostExecute on the UI thread; the progress dialog
				// opened in onPreExecute blocks the form until onPostExecute closes it.
				new AsyncTask<Void, Void, Void>() {

					@Override
					protected void onPreExecute() {
						WsDialog.showProgressDialog(PesquisaAvancadaFragment.this.activity, "label.aguarde.pontuado");
					};

					@Override
					protected Void doInBackground(Void... params) {
						try {
							// With no state selected the lookup is skipped and the city field gets
							// an empty list and is disabled; an exception from the controller ends
							// the same way, after it is passed to the exception handler.
							if (PesquisaAvancadaFragment.this.cmbUnidadeFederativa.getSelectedItens().size() > 0){
								PesquisaAvancadaFragment.this.listCombo = PesquisaAvancadaFragment.this.activity.getController().buscaCidadesPorUF
										(PesquisaAvancadaFragment.this.cmbUnidadeFederativa.getSelectedItensIDs());
								PesquisaAvancadaFragment.this.habilitaCampoCidade = true;
							} else{
								PesquisaAvancadaFragment.this.listCombo = new ArrayList<ComboTO>();
								PesquisaAvancadaFragment.this.habilitaCampoCidade = false;
							}
						} catch (Exception e) {
							PesquisaAvancadaFragment.this.listCombo = new ArrayList<ComboTO>();
							PesquisaAvancadaFragment.this.habilitaCampoCidade = false;
							AndroidExceptionHandler.handle(e);
						}
						return null;
					};

					@Override
					protected void onPostExecute(Void result) {
						//atualiza as cidades com as buscadas para as UFs selecionadas
						PesquisaAvancadaFragment.this.cmbCidade.setParams(
								PesquisaAvancadaFragment.this.listCombo, new ArrayList<ComboTO>());

						//Habilita / desabilita o campo cidade
						PesquisaAvancadaFragment.this.cmbCidade.setEnabled(habilitaCampoCidade);

						// Closed only after the city field is updated, so the user cannot touch it
						// while the new options are being applied.
						WsDialog.dismissProgressDialog();
					};
				}.execute();

			}
		});

		layLinha10.addViewWrapWrap(new WsLabel(activity, "standard.cliente.uf", true, Typeface.BOLD));
		layLinha10.addViewMatchMatch(cmbUnidadeFederativa);
		layRootTelaPesquisa.addView(layLinha10);
		WsLinearLayout layLinha11 = new WsLinearLayout(activity);
		layLinha11.setPadding(0, this.dpi_8, 0, this.dpi_8);
		layLinha11.setOrientation(WsLinearLayout.VERTICAL);
		cmbCidade = WsMultiChoiceFilter.builder.build();
		layLinha11.addViewWrapWrap(new WsLabel(activity, "standard.cliente.cidade", true, Typeface.BOLD));
		layLinha11.addViewMatchMatch(cmbCidade);
		layRootTelaPesquisa.addView(layLinha11);
		
		WsLinearLayout layLinha12 = new WsLinearLayout(activity);
		layLinha12.setPadding(0, this.dpi_8, 0, this.dpi_8);
		layLinha12.setOrientation(WsLinearLayout.VERTICAL);
		cmbGrupoParceiro = WsMultiChoiceFilter.builder.build();
		layLinha12.addViewWrapWrap(new WsLabel(activity, "standard.cliente.grupo.parceiro", true, Typeface.BOLD));
		layLinha12.addViewMatchMatch(cmbGrupoParceiro);
		layRootTelaPesquisa.addView(layLinha12);
		
		WsLinearLayout layLinha13 = new WsLinearLayout(activity);
		layLinha13.setPadding(0, this.dpi_8, 0, this.dpi_8);
		layLinha13.setOrientation(WsLinearLayout.VERTICAL);
		cmbClassificacao = WsMultiChoiceFilter.builder.build();
		layLinha13.addViewWrapWrap(new WsLabel(activity, "standard.cliente.classificacao", true, Typeface.BOLD));
		layLinha13.addViewMatchMatch(cmbClassificacao);
		layRootTelaPesquisa.addView(layLinha13);

		
		WsLinearLayout layLinha14 = new WsLinearLayout(activity);
		layLinha14.setPadding(0, this.dpi_8, 0, this.dpi_8);
		layLinha14.setOrientation(WsLinearLayout.VERTICAL);
		cmbSituacaoCadastro = WsMultiChoiceFilter.builder.build();
		layLinha14.addViewWrapWrap(new WsLabel(activity, "standard.cliente.situacao.cadastro.extenso", true, Typeface.BOLD));		
		layLinha14.addViewMatchMatch(cmbSituacaoCadastro);
		layRootTelaPesquisa.addView(layLinha14);

		WsLinearLayout layLinha15 = new WsLinearLayout(activity);
		layLinha15.setPadding(0, this.dpi_8, 0, this.dpi_8);
		layLinha15.setOrientation(WsLinearLayout.VERTICAL);
		cmbTipologia = WsMultiChoiceFilter.builder.build();
		layLinha15.addViewWrapWrap(new WsLabel(activity, "standard.cliente.tipologia", true, Typeface.BOLD));		
		layLinha15.addViewMatchMatch(cmbTipologia);
		layRootTelaPesquisa.addView(layLinha15);

		WsLinearLayout layLinha16 = new WsLinearLayout(activity);
		layLinha16.setPadding(0, this.dpi_8, 0, this.dpi_8);
		layLinha16.setOrientation(WsLinearLayout.VERTICAL);
		cmbRegiao = WsMultiChoiceFilter.builder.build();
		layLinha16.addViewWrapWrap(new WsLabel(activity, "standard.cliente.regiao", true, Typeface.BOLD));		
		layLinha16.addViewMatchMatch(cmbRegiao);
		layRootTelaPesquisa.addView(layLinha16);
		
		
		// The parent-partner row is built only when the settings contain this field; its label
		// text comes from the settings rather than a message key, and the row is hidden but still
		// created when viewing is not allowed.
		ConfiguracaoCadastroCampoTO parceiroSuperiorConfig = configCampos.get("parceirosuperior");
		if(parceiroSuperiorConfig != null){
			WsLinearLayout layLinha17 = new WsLinearLayout(activity);
			layLinha17.setPadding(0, this.dpi_8, 0, this.dpi_8);
			layLinha17.setOrientation(WsLinearLayout.VERTICAL);
			layLinha17.setVisibility(parceiroSuperiorConfig.isPermiteVisualizar() ? View.VISIBLE : View.GONE);
			cmbParceiroSuperior = WsMultiChoiceFilter.builder.build();
			layLinha17.addViewWrapWrap(new WsLabel(activity, parceiroSuperiorConfig.getLabel(), true, Typeface.BOLD));		
			layLinha17.addViewMatchMatch(cmbParceiroSuperior);
			layRootTelaPesquisa.addView(layLinha17);
		}

		// Starts with no ordering items; atualizarItensSelecionados supplies the filter's ordering
		// entries during each fill.
		ordenacaoList = new SelecionaClienteNovoSearchAvancadoListView(activity, new ArrayList<SelecionaClienteNovoSearchAvancadoListTO>(0));

		ordenacaoList.setClickable(true);
		ordenacaoList.setPadding(0, 0, this.dpi_16, 0);

		LinearLayout lay = new LinearLayout(activity);
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		lay.addView(ordenacaoList);

		// The sorting list sits in an expandable panel with a fixed opaque header color; a
		// collapsed height of 0 hides the list completely until the panel is opened.
		panelOrdenacao = new WsExpandablePanel(activity, null, "standard.cliente.ordenacao", lay, Color.argb(255, 0, 121, 107), false);
		panelOrdenacao.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		panelOrdenacao.setOrientation(WsLinearLayout.VERTICAL);
		panelOrdenacao.setCollapsedHeight(0);
		layRootTelaPesquisa.addViewMatchWrap(panelOrdenacao);


		// All rows go into one scroll view, so the long form stays reachable on small screens.
		NestedScrollView scroll = new NestedScrollView(activity);
		scroll.addView(layRootTelaPesquisa);
		scroll.setClipToPadding(false);
		scroll.setScrollBarStyle(NestedScrollView.SCROLLBARS_OUTSIDE_OVERLAY);

		rootView.addViewMatchWrap(scroll, 1);

	}

	public ViewGroup getRootView() {
		return rootView;
	}

	public void atualizaInformacoesFiltrosFragment(FiltrosListagemClientesTO filtros){

		if(filtros.getSituacao() == null){
			rgSituacao.check(rbTodos.getId());
		}else{
			rgSituacao.check(filtros.getSituacao() ? rbAtivo.getId() : rbInativo.getId());
		}

		cmbUnidade.setParams(listagens.getFilialList(), filtros.getFilialList());
		cmbUnidadeFederativa.setParams(listagens.getUnidadeFederativaList(), filtros.getUnidadeFederativaList());

		// Uses the state selection set just above, so it must come after
		// cmbUnidadeFederativa.setParams. Unlike the listener, this lookup runs on the calling
		// thread. If the controller throws, the error is handled and the city field keeps whatever
		// it held before.
		if(cmbUnidadeFederativa.getSelectedItens().size()>0){
			try {
				cmbCidade.setParams(activity.getController().buscaCidadesPorUF(cmbUnidadeFederativa.getSelectedItensIDs()), filtros.getCidadeList());
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}else{
			// With no state selected the city field is emptied and disabled, matching what the
			// state listener does.
			cmbCidade.setParams(new ArrayList<ComboTO>(), new ArrayList<ComboTO>());
			cmbCidade.setEnabled(false);
		}


		cmbGrupoParceiro.setParams(listagens.getGrupoParceiroList(), filtros.getGrupoParceiroList());
		cmbClassificacao.setParams(listagens.getClassificacaoList(), filtros.getClassificacaoList());
		cmbSituacaoCadastro.setParams(listagens.getSituacaoCadastroList(), filtros.getSituacaoCadastroList());
		cmbTipologia.setParams(listagens.getTipologiaList(), filtros.getTipologiaList());
		cmbRegiao.setParams(listagens.getRegiaoList(), filtros.getRegiaoList());
		
		// Skipped when the parent-partner row was never built.
		if(cmbParceiroSuperior != null){
			cmbParceiroSuperior.setParams(listagens.getParceiroSuperiorList(), filtros.getParceiroSuperiorList());
		}
		
		
		etNome.setText(filtros.getNome());
		etNomeFantasia.setText(filtros.getNomeFantasia());
		etMatricula.setText(filtros.getMatricula());
		etDocumento.setText(filtros.getDocumento());
		etLocal.setText(filtros.getLocal());
		etLogradouro.setText(filtros.getLogradouro());
		etBairro.setText(filtros.getBairro());

		// Both a null and a false value select Não; only an explicit true selects Sim.
		rgPontoSede.check(filtros.getSomentePontoSede() != null && filtros.getSomentePontoSede() ? rbPontoSedeSim.getId() : rbPontoSedeNao.getId());

		((SelecionaClienteNovoSearchAvancadoListView)ordenacaoList).atualizarItensSelecionados(filtros.getOrdenacaoList());
	}

	/**
	 * Obtem os Dados da telaPesquisaAvancada
	 * @return os dados selecionados na tela
	 */
	public FiltrosListagemClientesTO getDadosSelecionados(){
		filtros.setSituacao(rbTodos.isChecked() ? null : rbAtivo.isChecked());
		filtros.setFilialList(cmbUnidade.getSelectedItens());
		filtros.setNome(etNome.getText().toString());
		filtros.setNomeFantasia(etNomeFantasia.getText().toString());
		filtros.setMatricula(etMatricula.getText().toString());
		filtros.setDocumento(etDocumento.getText().toString());
		filtros.setLocal(etLocal.getText().toString());
		filtros.setLogradouro(etLogradouro.getText().toString());
		filtros.setBairro(etBairro.getText().toString());
		filtros.setUnidadeFederativaList(cmbUnidadeFederativa.getSelectedItens());
		filtros.setCidadeList(cmbCidade.getSelectedItens());
		filtros.setGrupoParceiroList(cmbGrupoParceiro.getSelectedItens());
		filtros.setClassificacaoList(cmbClassificacao.getSelectedItens());
		filtros.setSituacaoCadastroList(cmbSituacaoCadastro.getSelectedItens());
		filtros.setTipologiaList(cmbTipologia.getSelectedItens());
		filtros.setRegiaoList(cmbRegiao.getSelectedItens());
		
		if(cmbParceiroSuperior != null){
			filtros.setParceiroSuperiorList(cmbParceiroSuperior.getSelectedItens());
		}
		
		// Stores false whenever Sim is not checked, so a filter loaded with null comes back as
		// false.
		filtros.setSomentePontoSede(rbPontoSedeSim.isChecked());
		
		// The result keeps the filter's own ordering entries in their order, marking as checked
		// those whose id is selected in the list view.
		filtros.setOrdenacaoList(this.mergeItens(((SelecionaClienteNovoSearchAvancadoListView)ordenacaoList).getSelectedItensList(), filtros.getOrdenacaoList()));

		return filtros;
	}

	/**
	 * Marca como selecionados os itens de classificacaoList cujo id consta entre os itens selecionados pelo usuário.
	 *
	 * @return os itens de classificacaoList, na mesma ordem
	 */
	private List<SelecionaClienteNovoSearchAvancadoListTO> mergeItens(List<SelecionaClienteNovoSearchAvancadoListTO> selectedItensList, List<SelecionaClienteNovoSearchAvancadoListTO> classificacaoList) {

		// Collects the selected ids into a set, then walks classificacaoList in order and marks
		// each entry whose id is in the set. The entries are the same objects and are changed in
		// place. An entry already checked stays checked, because this method never sets false. For
		// example, selected ids {3} and entries [1, 3, 5] return [1, 3, 5] with entry 3 marked.
		List<SelecionaClienteNovoSearchAvancadoListTO> retorno = new ArrayList<SelecionaClienteNovoSearchAvancadoListTO>();
		Set<Long> idsSelecionados = new HashSet<Long>();

		for(SelecionaClienteNovoSearchAvancadoListTO to : selectedItensList){
			idsSelecionados.add(to.getId());
		}

		for(SelecionaClienteNovoSearchAvancadoListTO to : classificacaoList){
			if(idsSelecionados.contains(to.getId())){
				to.setChecked(true);
			}
			retorno.add(to);
		}

		return retorno;

	}

	public void limpar() {
		filtros.setSituacao(true);
		filtros.setFilialList(null);
		filtros.setNome(null);
		filtros.setNomeFantasia(null);
		filtros.setMatricula(null);
		filtros.setDocumento(null);
		filtros.setLocal(null);
		filtros.setLogradouro(null);
		filtros.setBairro(null);
		filtros.setUnidadeFederativaList(null);
		filtros.setCidadeList(null);
		filtros.setGrupoParceiroList(null);
		filtros.setClassificacaoList(null);
		filtros.setSituacaoCadastroList(null);
		filtros.setTipologiaList(null);
		filtros.setRegiaoList(null);
		filtros.setParceiroSuperiorList(null);
		filtros.setSomentePontoSede(false);
		
		// Because every list selection is now null, what each multi-choice shows after this
		// depends on how its setParams treats a null selection.
		atualizaInformacoesFiltrosFragment(filtros);
	}
}
