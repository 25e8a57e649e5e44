/*
 * Builds the search form for the partner positivação screen as an Android view tree and hands the
 * user's choices to the activity. The constructor runs four steps in a fixed order. initGUI
 * creates every widget, including the search button made in getRodape. preencherDadosIniciais
 * fills the combos and zeroes the day counts, configureHandler registers the branch combo for
 * validation, and configureActions attaches the listeners. The last three steps dereference
 * widgets from initGUI, so moving any of them earlier fails with a NullPointerException. A search
 * click sends every field to activity.pesquisarParceiroPositivado, and a branch change calls
 * activity.alterarFilial.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.positivacao.pesquisa;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.EParceiroPositivacao;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.IParceiroPositivacaoFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoDadosIniciaisPesquisaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.text.StrBuilder;

/**
 * Acts both as a facade listener, where only the segment callback does any work, and as a tutorial
 * source that maps its widgets to tutorial codes.
 */
public class ParceiroPositivacaoPesquisaFrame implements IParceiroPositivacaoFacadeListener, ITutorialFrame {

	/** Atributos **/
	private WsLinearLayout rootView;
	/**
	 * Owning activity: context for every widget, source of resources and of the validation
	 * handler, and receiver of the search and branch-change calls.
	 */
	private ParceiroPositivacaoPesquisaActivity activity;
	/**
	 * Initial data, read only by preencherDadosIniciais to fill the branch and segment combos.
	 */
	private ParceiroPositivacaoDadosIniciaisPesquisaTO dados;

	/**
	 * Each period filter is a checkbox plus a whole-day field; both values are sent on search, and
	 * the day count is sent even when its checkbox is unchecked.
	 */
	private WsCheckBox chbPeriodoAtendimento;
	private WsEditTextNumericoTeclado txtQtdeDiasAtendimento;
	private WsCheckBox chbPeriodoPedido;
	private WsEditTextNumericoTeclado txtQtdeDiasPedido;
	private WsCheckBox chbPeriodoNFiscal;
	private WsEditTextNumericoTeclado txtQtdeDiasNFiscal;
	private WsCheckBox chbSomenteCliente;
	private WsCheckBox chbSomenteProspect;
	/**
	 * Ordering choice; its ids come from getOpcoesOrdenacao.
	 */
	private WsSpinner cmbOpcaoOrdenacao;
	private WsEditText txtStringBusca;
	/**
	 * Search option whose selected id is sent together with the text of txtStringBusca; its ids
	 * come from getOpcoesBusca.
	 */
	private WsSpinner cmbOpcaoBusca;
	/**
	 * Starts unchecked; its state is sent on search as a plain boolean.
	 */
	private WsCheckBox cboxIniciaCom;
	/**
	 * Created in getRodape, not in criarViewCamposPesquisa, so the footer must be built before
	 * configureActions runs.
	 */
	private WsButton btnPesquisar;
	private WsSpinner cmbUnidade;
	/**
	 * Its text doubles as the display name given to the validation handler in configureHandler.
	 */
	private WsLabel lblUnidade;
	private WsSpinner cmbSegmento;
	/**
	 * Empty layout under the toolbar, used only as the anchor view for the screen-level tutorial
	 * entry.
	 */
	private WsLinearLayout layTourGuide;

	/**
	 * Order matters: initGUI must come first because every later step reads fields it assigns.
	 */
	public ParceiroPositivacaoPesquisaFrame(ParceiroPositivacaoPesquisaActivity activity,
			ParceiroPositivacaoDadosIniciaisPesquisaTO dados) {
		this.activity = activity;
		this.dados = dados;
		initGUI();
		preencherDadosIniciais();
		configureHandler();
		configureActions();
	}

	/**
	 * Stacks the toolbar, the tutorial anchor, the form and the footer vertically. The form gets
	 * weight 1 so it takes the remaining height, and the footer gets weight 0 so it keeps its
	 * wrapped height at the bottom.
	 */
	private void initGUI() {
		this.rootView = new WsLinearLayout(activity);
		this.rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		this.rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		this.rootView.setOrientation(LinearLayout.VERTICAL);
		this.rootView.addView(
				WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("parceiro.positivacao.pesquisa.title"), null));
		this.layTourGuide = new WsLinearLayout(activity);
		this.rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		this.rootView.addViewMatchMatch(criarViewCamposPesquisa(), 1);
		this.rootView.addViewMatchWrap(getRodape(), 0);
	}

	/**
	 * Builds the filter sections top to bottom in display order: branch, segment, search option,
	 * text with "starts with", the three period rows, the client and prospect checkboxes, a
	 * separator and the ordering. Everything is wrapped in a scroll view, so the form scrolls
	 * while the footer button stays fixed.
	 */
	private View criarViewCamposPesquisa() {
		WsLinearLayout layRaiz = new WsLinearLayout(activity);
		layRaiz.setOrientation(LinearLayout.VERTICAL);
		layRaiz.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		WsLinearLayout layUnidade = new WsLinearLayout(activity);
		layUnidade.setOrientation(LinearLayout.VERTICAL);
		this.lblUnidade = new WsLabel(activity, "standard.pedido.filial", true);
		layUnidade.addView(lblUnidade);
		this.cmbUnidade = new WsSpinner(activity);
		layUnidade.addView(cmbUnidade);
		layRaiz.addView(layUnidade);

		WsLinearLayout laySegmento = new WsLinearLayout(activity);
		laySegmento.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblSegmento = new WsLabel(activity, "venda.segmento", true);
		laySegmento.addView(lblSegmento);
		cmbSegmento = new WsSpinner(activity);
		laySegmento.addView(cmbSegmento);
		layRaiz.addView(laySegmento);

		WsLinearLayout layOpcaoBusca = new WsLinearLayout(activity);
		layOpcaoBusca.setOrientation(LinearLayout.VERTICAL);
		cmbOpcaoBusca = new WsSpinner(activity);
		// Search options are fixed at build time, unlike the branch and segment combos, which are
		// filled from dados afterwards.
		cmbOpcaoBusca.setDados(getOpcoesBusca());
		layOpcaoBusca.addView(cmbOpcaoBusca);
		layRaiz.addView(layOpcaoBusca);

		WsLinearLayout layStringBusca = new WsLinearLayout(activity);
		layStringBusca.setOrientation(LinearLayout.HORIZONTAL);
		WsLinearLayout layCampoTexto = new WsLinearLayout(activity);
		layCampoTexto.setOrientation(LinearLayout.VERTICAL);
		layCampoTexto.setPadding(5, 5, 5, 5);
		this.txtStringBusca = new WsEditText(activity);
		layCampoTexto.addView(txtStringBusca);
		// The text field takes weight 1 of the row, so it stretches, while the "starts with" group
		// gets weight 0 and keeps its natural width.
		layStringBusca.addView(layCampoTexto, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);

		WsLinearLayout layIniciaCom = new WsLinearLayout(activity);
		layIniciaCom.setOrientation(LinearLayout.HORIZONTAL);
		layIniciaCom.setPadding(5, 5, 5, 5);
		cboxIniciaCom = new WsCheckBox(activity);
		cboxIniciaCom.setChecked(false);
		cboxIniciaCom.setPadding(5, 0, 5, 0);
		layIniciaCom.addView(cboxIniciaCom);
		WsLabel lblIniciaCom = new WsLabel(activity, "produto.iniciacom");
		layIniciaCom.addView(lblIniciaCom);
		layStringBusca.addView(layIniciaCom, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_0F);

		layRaiz.addView(layStringBusca);

		WsLinearLayout layPeriodoBusca = new WsLinearLayout(activity);
		layPeriodoBusca.setOrientation(LinearLayout.VERTICAL);

		// Each period row is laid out as checkbox, caption, numeric field, then a "days." caption;
		// the field and the trailing caption share the free width with weight 1 each.
		WsLinearLayout layPeriodoAtendimento = new WsLinearLayout(activity);
		layPeriodoAtendimento.setOrientation(LinearLayout.HORIZONTAL);
		layPeriodoAtendimento.setGravity(Gravity.CENTER);
		layPeriodoAtendimento.setPadding(0, 0, 5, 0);
		chbPeriodoAtendimento = new WsCheckBox(activity);
		chbPeriodoAtendimento.setPadding(5, 0, 5, 0);
		layPeriodoAtendimento.addView(chbPeriodoAtendimento);

		WsLabel lblPeriodoAtendimento = new WsLabel(activity, "parceiro.positivacao.pesquisa.periodo.busca.atendimento");
		lblPeriodoAtendimento.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
		lblPeriodoAtendimento.setGravity(Gravity.LEFT);
		lblPeriodoAtendimento.setPadding(0, 0, 5, 5);
		layPeriodoAtendimento.addView(lblPeriodoAtendimento);

		txtQtdeDiasAtendimento = new WsEditTextNumericoTeclado(activity);
		txtQtdeDiasAtendimento.setPadding(5, 0, 0, 0);
		txtQtdeDiasAtendimento.setGravity(Gravity.CENTER);
		// Calculator and plus/minus are turned off and decimals are set to zero, so the field
		// holds whole days only.
		txtQtdeDiasAtendimento.setHabilitaCalculadora(false);
		txtQtdeDiasAtendimento.setHabilitaMaisMenos(false);
		txtQtdeDiasAtendimento.setNumeroCasasDecimais(0);
		layPeriodoAtendimento.addViewMatchWrap(txtQtdeDiasAtendimento, 1);

		WsLabel lblDiasAtendimento = new WsLabel(activity);
		lblDiasAtendimento.setPadding(5, 0, 5, 5);
		lblDiasAtendimento.setGravity(Gravity.LEFT);
		// Trailing caption is the message text with a literal "." appended; the same construction
		// is repeated for the other two period rows.
		StrBuilder sbDiasAtendimento = new StrBuilder();
		sbDiasAtendimento.append(AppMessages.get("positivacao.pesquisa.dias"));
		sbDiasAtendimento.append(".");
		lblDiasAtendimento.setText(sbDiasAtendimento.toString());
		layPeriodoAtendimento.addViewMatchWrap(lblDiasAtendimento, 1);
		layPeriodoBusca.addView(layPeriodoAtendimento);

		WsLinearLayout layPeriodoPedido = new WsLinearLayout(activity);
		layPeriodoPedido.setOrientation(LinearLayout.HORIZONTAL);
		layPeriodoPedido.setGravity(Gravity.CENTER);
		layPeriodoPedido.setPadding(0, 0, 5, 0);
		chbPeriodoPedido = new WsCheckBox(activity);
		chbPeriodoPedido.setPadding(5, 0, 5, 0);
		layPeriodoPedido.addView(chbPeriodoPedido);

		WsLabel lblPeriodoPedido = new WsLabel(activity, "positivacao.pesquisa.periodo.busca.pedido");
		lblPeriodoPedido.setGravity(Gravity.LEFT);
		lblPeriodoPedido.setPadding(0, 0, 20, 5);
		layPeriodoPedido.addViewMatchWrap(lblPeriodoPedido, 0);

		// Configured identically to txtQtdeDiasAtendimento: centred, no calculator, no plus/minus,
		// zero decimals.
		txtQtdeDiasPedido = new WsEditTextNumericoTeclado(activity);
		txtQtdeDiasPedido.setPadding(5, 0, 0, 0);
		txtQtdeDiasPedido.setGravity(Gravity.CENTER);
		txtQtdeDiasPedido.setHabilitaCalculadora(false);
		txtQtdeDiasPedido.setHabilitaMaisMenos(false);
		txtQtdeDiasPedido.setNumeroCasasDecimais(0);
		layPeriodoPedido.addViewMatchWrap(txtQtdeDiasPedido, 1);

		WsLabel lblDiasPedido = new WsLabel(activity);
		lblDiasPedido.setPadding(5, 0, 5, 5);
		lblDiasPedido.setGravity(Gravity.LEFT);
		StrBuilder sbDiasPedido = new StrBuilder();
		sbDiasPedido.append(AppMessages.get("positivacao.pesquisa.dias"));
		sbDiasPedido.append(".");
		lblDiasPedido.setText(sbDiasPedido.toString());
		layPeriodoPedido.addViewMatchWrap(lblDiasPedido, 1);
		layPeriodoBusca.addView(layPeriodoPedido);

		WsLinearLayout layPeriodoNFiscal = new WsLinearLayout(activity);
		layPeriodoNFiscal.setOrientation(LinearLayout.HORIZONTAL);
		layPeriodoNFiscal.setGravity(Gravity.CENTER);
		layPeriodoNFiscal.setPadding(0, 0, 5, 0);
		chbPeriodoNFiscal = new WsCheckBox(activity);
		chbPeriodoNFiscal.setPadding(5, 0, 5, 0);
		layPeriodoNFiscal.addView(chbPeriodoNFiscal);

		WsLabel lblNotaFiscal = new WsLabel(activity, "positivacao.pesquisa.periodo.busca.nota.fiscal");
		lblNotaFiscal.setPadding(0, 0, 27, 0);
		lblNotaFiscal.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
		lblNotaFiscal.setGravity(Gravity.LEFT);
		layPeriodoNFiscal.addView(lblNotaFiscal);

		// Same whole-day setup as the other two period fields.
		txtQtdeDiasNFiscal = new WsEditTextNumericoTeclado(activity);
		txtQtdeDiasNFiscal.setPadding(5, 0, 0, 0);
		txtQtdeDiasNFiscal.setGravity(Gravity.CENTER);
		txtQtdeDiasNFiscal.setHabilitaCalculadora(false);
		txtQtdeDiasNFiscal.setHabilitaMaisMenos(false);
		txtQtdeDiasNFiscal.setNumeroCasasDecimais(0);
		layPeriodoNFiscal.addViewMatchWrap(txtQtdeDiasNFiscal, 1);

		WsLabel lblDiasNFiscal = new WsLabel(activity);
		lblDiasNFiscal.setPadding(5, 0, 5, 5);
		lblDiasNFiscal.setGravity(Gravity.LEFT);
		StrBuilder sbDiasNFiscal = new StrBuilder();
		sbDiasNFiscal.append(AppMessages.get("positivacao.pesquisa.dias"));
		sbDiasNFiscal.append(".");
		lblDiasNFiscal.setText(sbDiasNFiscal.toString());
		layPeriodoNFiscal.addViewMatchWrap(lblDiasNFiscal, 1);
		layPeriodoBusca.addView(layPeriodoNFiscal);

		layRaiz.addView(layPeriodoBusca);

		WsLinearLayout layOpcaoLancamento = new WsLinearLayout(activity);
		layOpcaoLancamento.setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout laySomenteLancamento = new WsLinearLayout(activity);
		laySomenteLancamento.setOrientation(LinearLayout.HORIZONTAL);
		chbSomenteCliente = new WsCheckBox(activity);
		chbSomenteCliente.setPadding(5, 0, 5, 0);
		laySomenteLancamento.addView(chbSomenteCliente);

		WsLabel lblSomenteLancamento = new WsLabel(activity, "parceiro.positivacao.pesquisa.somente.cliente");
		laySomenteLancamento.addView(lblSomenteLancamento);
		layOpcaoLancamento.addView(laySomenteLancamento);
		layRaiz.addView(layOpcaoLancamento);

		// Despite the layout names, this block holds the prospect-only checkbox, which is set
		// explicitly to unchecked.
		WsLinearLayout layOpcaoComEstoque = new WsLinearLayout(activity);
		layOpcaoComEstoque.setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout layProdutoComEstoque = new WsLinearLayout(activity);
		layProdutoComEstoque.setOrientation(LinearLayout.HORIZONTAL);
		chbSomenteProspect = new WsCheckBox(activity);
		chbSomenteProspect.setPadding(0, 0, 5, 0);
		chbSomenteProspect.setChecked(false);
		layProdutoComEstoque.addView(chbSomenteProspect);

		WsLabel lblProdComEstoque = new WsLabel(activity, "parceiro.positivacao.pesquisa.somente.prospect");
		layProdutoComEstoque.addView(lblProdComEstoque);
		layOpcaoComEstoque.addView(layProdutoComEstoque);
		layRaiz.addView(layOpcaoComEstoque);

		// Dark separator line between the filter checkboxes and the ordering section.
		layRaiz.addView(getViewSeparador());

		WsLinearLayout layOpcaoOrdenacao = new WsLinearLayout(activity);
		layOpcaoOrdenacao.setOrientation(LinearLayout.VERTICAL);
		layOpcaoOrdenacao.setPadding(0, 5, 0, 0);

		WsLabel lblOpcaoOrdenacao = new WsLabel(activity, "positivacao.pesquisa.ordenar.resultado.por", true);
		layOpcaoOrdenacao.addView(lblOpcaoOrdenacao);
		cmbOpcaoOrdenacao = new WsSpinner(activity);
		cmbOpcaoOrdenacao.setDados(getOpcoesOrdenacao());
		layOpcaoOrdenacao.addView(cmbOpcaoOrdenacao);
		layRaiz.addView(layOpcaoOrdenacao);

		// Only the scroll view is returned; layRaiz is reachable solely through it.
		WsScrollView layScroll = new WsScrollView(activity);
		layScroll.addView(layRaiz, WsParamsUtils.MATCH_WRAP);

		return layScroll;
	}

	public WsLinearLayout getRootView() {
		return rootView;
	}

	/**
	 * Must run after initGUI. One BigDecimal zero from DecimalUtils is used for all three day
	 * fields, so each starts at 0.
	 */
	private void preencherDadosIniciais() {
		BigDecimal zero = DecimalUtils.zero();
		// Branch and segment lists come from the initial-data TO; the segment list can later be
		// replaced through atualizarSegmentoLista.
		cmbUnidade.setDados(this.dados.getCmbFilial());
		cmbSegmento.setDados(this.dados.getCmbSegmento());
		txtQtdeDiasAtendimento.setValue(zero);
		txtQtdeDiasPedido.setValue(zero);
		txtQtdeDiasNFiscal.setValue(zero);
	}

	// Configura ações
	private void configureActions() {

		// Collects fourteen values in a fixed positional order that must match the parameters of
		// activity.pesquisarParceiroPositivado. Adjacent arguments share types, for example
		// cboxIniciaCom and chbPeriodoAtendimento, or chbSomenteCliente and chbSomenteProspect.
		// Swapping such a pair would still compile but send the wrong filter.
		this.btnPesquisar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				// The search text is passed exactly as typed; no trimming or emptiness check is
				// done here.
				activity.pesquisarParceiroPositivado(cmbUnidade.getSelectedItem().getId(), cmbSegmento.getSelectedItem().getId(),
						cmbOpcaoBusca.getSelectedItem().getId(), txtStringBusca.getText().toString(), cboxIniciaCom.isChecked(),
						chbPeriodoAtendimento.isChecked(), txtQtdeDiasAtendimento.getValue(), chbPeriodoPedido.isChecked(),
						txtQtdeDiasPedido.getValue(), chbPeriodoNFiscal.isChecked(), txtQtdeDiasNFiscal.getValue(),
						chbSomenteCliente.isChecked(), chbSomenteProspect.isChecked(), cmbOpcaoOrdenacao.getSelectedItem().getId());
			}
		});

		// On a branch selection, the newly selected branch id is forwarded to the activity; any
		// new segment list it produces is applied through atualizarSegmentoLista.
		cmbUnidade.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {

			// Clearing the selection does nothing.
			@Override
			public void onNothingSelectedHandler(AdapterView<?> adapterView) throws Exception {
			}

			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				// Reads the id from the combo's selected item rather than from the position or id
				// arguments.
				activity.alterarFilial(cmbUnidade.getSelectedItem().getId());
			}
		});

	}

	/* ** Configure handlers ** */
	private void configureHandler() {
		// The cast assumes the activity's handler is an AndroidHandlerValidation; any other
		// handler type makes the constructor throw ClassCastException.
		AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
		// Registers the key "idFilialVenda" with the branch label's current text as its display
		// name and cmbUnidade as the view to validate, so lblUnidade must already exist.
		handler.add("idFilialVenda", lblUnidade.getText().toString(), new View[] { cmbUnidade });
	}

	/**
	 * Nine search options, each pairing an EParceiroPositivacao value as id with a translated
	 * caption; list order is the order shown in the combo.
	 */
	private List<ComboTO> getOpcoesBusca() {
		List<ComboTO> opcoes = new ArrayList<ComboTO>();
		opcoes.add(new ComboTO(EParceiroPositivacao.NOME.getValue(), AppMessages.get("local.consulta.nome")));
		opcoes.add(new ComboTO(EParceiroPositivacao.NOMEFANTASIA.getValue(), AppMessages.get("chamado.busca.cliente.nome.fantasia")));
		opcoes.add(new ComboTO(EParceiroPositivacao.MATRICULA.getValue(), AppMessages.get("local.consulta.matricula")));
		opcoes.add(
				new ComboTO(EParceiroPositivacao.DOCIDENTIFICACAO.getValue(), AppMessages.get("documento.controledocumento.table.documento")));
		opcoes.add(new ComboTO(EParceiroPositivacao.CIDADE.getValue(), AppMessages.get("local.cidade")));
		opcoes.add(new ComboTO(EParceiroPositivacao.UF.getValue(), AppMessages.get("local.consulta.uf")));
		opcoes.add(new ComboTO(EParceiroPositivacao.BAIRRO.getValue(), AppMessages.get("parceiro.pesquisa.label.bairro.combo")));
		opcoes.add(new ComboTO(EParceiroPositivacao.LOGRADOURO.getValue(), AppMessages.get("parceiro.pesquisa.label.logradouro.combo")));
		opcoes.add(new ComboTO(EParceiroPositivacao.TODOS.getValue(), AppMessages.get("pedido.aba.todos")));
		return opcoes;
	}

	/**
	 * Three ordering options. NOME's id also appears in the search list, so an id is meaningful
	 * only together with the combo it came from.
	 */
	private List<ComboTO> getOpcoesOrdenacao() {
		List<ComboTO> opcoes = new ArrayList<ComboTO>();
		opcoes.add(new ComboTO(EParceiroPositivacao.NOME.getValue(), AppMessages.get("local.consulta.nome")));
		opcoes.add(new ComboTO(EParceiroPositivacao.POSITIVADOS_NAOPOSITIVADOS.getValue(),
				AppMessages.get("positivacao.pesquisa.ordenar.positvado.e.nao.positivado")));
		opcoes.add(new ComboTO(EParceiroPositivacao.NAOPOSITIVADOS_POSITIVADOS.getValue(),
				AppMessages.get("positivacao.pesquisa.ordenar.nao.positvado.e.positivado")));
		return opcoes;
	}

	/**
	 * Besides returning the footer, this method assigns btnPesquisar as a side effect. The 48dp
	 * dimension resource is converted to pixels and used as both minimum width and minimum height,
	 * with the search icon drawn to the left of the text.
	 */
	private View getRodape() {
		WsLinearLayout layRodape = new WsLinearLayout(activity);
		layRodape.setOrientation(LinearLayout.HORIZONTAL);
		layRodape.setGravity(Gravity.BOTTOM);
		this.btnPesquisar = new WsButton(activity);
		int dp48 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
		btnPesquisar.setMinimumWidth(dp48);
		btnPesquisar.setMinimumHeight(dp48);
		this.btnPesquisar.setText(AppMessages.get("button.pesquisar"));
		this.btnPesquisar.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R2.drawable.ic_mono_search), null,
				null, null);
		layRodape.addViewMatchWrap(this.btnPesquisar);
		return layRodape;
	}

	/**
	 * The layout has no children, so its visible height comes only from the top padding of
	 * calculaPixels(2), painted dark gray.
	 */
	private View getViewSeparador() {
		WsLinearLayout laySeparator = new WsLinearLayout(activity);
		laySeparator.setBackgroundColor(Color.DKGRAY);
		laySeparator.setPadding(0, WsAndroidViewConfiguration.calculaPixels(2), 0, 0);
		return laySeparator;
	}

	/**
	 * Result lists are not shown on this frame, so the callback is left empty.
	 */
	@Override
	public void atualizarParceiroPositivacaoLista(List<ParceiroPositivacaoTO> lista) {
	}

	/**
	 * Replaces the segment combo's contents with whatever list the facade supplies.
	 */
	@Override
	public void atualizarSegmentoLista(List<ComboTO> segmentoTOLista) {
		cmbSegmento.setDados(segmentoTOLista);
	}

	
	
	/**
	 * The first entry is the screen-level tutorial step anchored to layTourGuide; the rest map
	 * individual controls to their tutorial codes in roughly top-to-bottom form order.
	 */
	@Override
	public TutorialTO getTutorialTO() {
	    List<WSTutorialConfiguracao> configList = new ArrayList<>();		
	    configList.add(	WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CON_CONSULTA_ParceiroPosPesquisa).build() );
	   		
	    configList.add( WSTutorialConfiguracao.builder.view(cmbUnidade).codigo(EWSTutorialControle.CON_CONSULTA_ParceiroPosPesquisa_cboUnidade).build() );
	    configList.add( WSTutorialConfiguracao.builder.view(cmbSegmento).codigo(EWSTutorialControle.CON_CONSULTA_ParceiroPosPesquisa_cboSegmento).build() );
	    configList.add( WSTutorialConfiguracao.builder.view(cmbOpcaoBusca).codigo(EWSTutorialControle.CON_CONSULTA_ParceiroPosPesquisa_cboOpcaoBusca).build() );
	    configList.add( WSTutorialConfiguracao.builder.view(txtStringBusca).codigo(EWSTutorialControle.CON_CONSULTA_ParceiroPosPesquisa_txtBusca).build() );
	    configList.add( WSTutorialConfiguracao.builder.view(cboxIniciaCom).codigo(EWSTutorialControle.CON_CONSULTA_ParceiroPosPesquisa_chkIniciaCom).build() );
	    configList.add( WSTutorialConfiguracao.builder.view(chbPeriodoAtendimento).codigo(EWSTutorialControle.CON_CONSULTA_ParceiroPosPesquisa_chkPeriodoAtendimento).build() );
	    configList.add( WSTutorialConfiguracao.builder.view(txtQtdeDiasAtendimento).codigo(EWSTutorialControle.CON_CONSULTA_ParceiroPosPesquisa_txtQtdeDiasAtendimento).build() );
	    configList.add( WSTutorialConfiguracao.builder.view(chbPeriodoNFiscal).codigo(EWSTutorialControle.CON_CONSULTA_ParceiroPosPesquisa_cboPeriodoNFiscal).build() );
	    configList.add( WSTutorialConfiguracao.builder.view(txtQtdeDiasNFiscal).codigo(EWSTutorialControle.CON_CONSULTA_ParceiroPosPesquisa_txtQtdeDiasNFiscal).build() );
	    configList.add( WSTutorialConfiguracao.builder.view(chbSomenteCliente).codigo(EWSTutorialControle.CON_CONSULTA_ParceiroPosPesquisa_chkCliente).build() );
	    configList.add( WSTutorialConfiguracao.builder.view(chbSomenteProspect).codigo(EWSTutorialControle.CON_CONSULTA_ParceiroPosPesquisa_chkProspect).build() );
	    configList.add( WSTutorialConfiguracao.builder.view(cmbOpcaoOrdenacao).codigo(EWSTutorialControle.CON_CONSULTA_ParceiroPosPesquisa_cboOrdem).build() );		
	    // The search button is the only entry given an explicit gravity, Gravity.TOP; it is also
	    // the last control, sitting in the footer at the bottom of the screen.
	    configList.add( WSTutorialConfiguracao.builder.view(btnPesquisar).codigo(EWSTutorialControle.CON_CONSULTA_ParceiroPosPesquisa_btnPesquisar).gravity(Gravity.TOP).build() );
		
	    // All entries are built under the same screen code used for the first entry.
	    return WSTutorial.build(EWSTutorialTela.CON_CONSULTA_ParceiroPosPesquisa, configList);
	}


}
