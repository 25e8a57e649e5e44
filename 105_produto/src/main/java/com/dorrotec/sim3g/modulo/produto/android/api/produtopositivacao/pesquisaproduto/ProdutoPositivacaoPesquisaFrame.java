/*
 * Builds the product positivation search screen: a vertical root holding a toolbar, an empty
 * tour-guide anchor, a scrollable filter form and a footer with the search button. The constructor
 * runs a fixed sequence of steps: build the widgets, fill the combos from the initial data, attach
 * listeners, then register validation. Each later step uses widget fields that the build step
 * assigns. Pressing the button reads every filter widget and passes the values to the activity's
 * pesquisarProdutoPositivado, while picking a branch forwards its id to the activity's
 * alterarFilial. Two boolean parameters decide which period rows are shown, and the tutorial steps
 * follow that same visibility.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao.pesquisaproduto;

import static com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.COR_FUNDO_TELA;
import static com.dorrotec.android.view.util.AndroidExceptionHandler.handle;
import static com.dorrotec.android.view.util.WsAndroidViewUtil.getLayoutToolbar;
import static com.dorrotec.android.view.util.WsParamsUtils.MATCH_MATCH;
import static com.dorrotec.android.view.util.WsParamsUtils.MATCH_WRAP;
import static com.dorrotec.util.api.AppMessages.get;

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
import com.dorrotec.android.view.util.WsAndroidViewUtil.LayoutParamsUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.EProdutoPositivacao;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.IProdutoPositivacaoFacadeListener;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoDadosIniciaisPesquisaTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.text.StrBuilder;

/**
 * Serves as the facade listener that refills the segment combo and as the tutorial source for the
 * screen; it is not a View itself, so the activity has to display what getRootView returns.
 */
public class ProdutoPositivacaoPesquisaFrame implements IProdutoPositivacaoFacadeListener, ITutorialFrame {

	/**
	 * Owner screen; it supplies the context for every widget and the validation handler, and it
	 * receives the search and branch-change calls.
	 */
	private ProdutoPositivacaoPesquisaActivity activity;
	private WsLinearLayout rootView;
	/**
	 * Initial data holding the branch and segment combo lists; it is read only while the combos
	 * are first filled.
	 */
	private ProdutoPositivacaoDadosIniciaisPesquisaTO dados;
	/**
	 * Groups the branch label and spinner so that validation can mark the whole group, not just
	 * the spinner.
	 */
	private WsLinearLayout layUnidade;
	private WsSpinner cmbUnidade;
	private WsSpinner cmbSegmento;
	private WsSpinner cmbOpcaoBusca;
	private WsEditText txtStringBusca;
	private WsCheckBox cboxIniciaCom;
	private WsCheckBox chbPeriodoPedido;
	private WsCheckBox chbPeriodoNFiscal;
	/**
	 * Container for both period rows; it and each row are kept as fields so the rows can be hidden
	 * one at a time or all together.
	 */
	private WsLinearLayout layPeriodoBusca;
	private WsLinearLayout layPeriodoPedido;
	private WsLinearLayout layPeriodoNFiscal;
	private WsEditTextNumericoTeclado txtQtdeDiasPedido;
	private WsEditTextNumericoTeclado txtQtdeDiasNFiscal;
	private WsCheckBox chbSomenteLancamento;
	private WsCheckBox chbProdComEstoque;
	private WsButton btnPesquisar;
	private WsSpinner cmbOpcaoOrdenacao;
	private WsLabel lblUnidade;
	/**
	 * Empty layout placed right below the toolbar; its only use is as the anchor for the
	 * screen-level tutorial step.
	 */
	private WsLinearLayout layTourGuide;

	/**
	 * initGUI has to run first because the next three calls dereference the widget fields it
	 * assigns, and dados must be stored before preencherDadosIniciais reads it.
	 */
	public ProdutoPositivacaoPesquisaFrame(
			ProdutoPositivacaoPesquisaActivity activity,
			ProdutoPositivacaoDadosIniciaisPesquisaTO dados) {
		super();
		this.activity = activity;
		this.dados = dados;
		this.initGUI();
		this.preencherDadosIniciais();
		this.configureActions();
		this.configureHandler();
	}

	/**
	 * The form is added with weight 1.0 so it takes the leftover height, while the footer at
	 * weight 0.0 keeps its wrapped height at the bottom; the visibility check runs last because it
	 * hides layouts that criarViewCamposPesquisa creates.
	 */
	private void initGUI() {
		this.rootView = new WsLinearLayout(activity);
		this.rootView.setLayoutParams(MATCH_MATCH);
		this.rootView.setBackgroundColor(COR_FUNDO_TELA);
		this.rootView.setOrientation(LinearLayout.VERTICAL);
		this.rootView.addView(getLayoutToolbar(activity,
				get("produto.positivacao.pesquisa.title"), null));
		this.layTourGuide = new WsLinearLayout(this.activity);
		this.rootView.addView(this.layTourGuide, MATCH_WRAP);
		this.rootView.addViewMatchMatch(this.criarViewCamposPesquisa(), 1.0f);
		this.rootView.addViewMatchWrap(this.getRodape(), 0.0f);
		this.validarExibicaoComponentePorPedidoEOUNFiscal();
	}

	/**
	 * Adds the filters top to bottom (branch, segment, search mode, search text, periods, launch
	 * and stock flags, ordering) and wraps them in a scroll view; it assigns most widget fields as
	 * a side effect.
	 */
	private View criarViewCamposPesquisa() {
		WsLinearLayout layRaiz = new WsLinearLayout(this.activity);
		layRaiz.setOrientation(LinearLayout.VERTICAL);
		layRaiz.setBackgroundColor(COR_FUNDO_TELA);

		this.layUnidade = new WsLinearLayout(this.activity);
		this.layUnidade.setOrientation(LinearLayout.VERTICAL);
		this.lblUnidade = new WsLabel(this.activity, "standard.pedido.filial",
				true);
		this.layUnidade.addView(this.lblUnidade);
		this.cmbUnidade = new WsSpinner(this.activity);
		this.layUnidade.addView(this.cmbUnidade);
		layRaiz.addView(this.layUnidade);

		WsLinearLayout laySegmento = new WsLinearLayout(this.activity);
		laySegmento.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblSegmento = new WsLabel(this.activity, "venda.segmento", true);
		laySegmento.addView(lblSegmento);
		this.cmbSegmento = new WsSpinner(this.activity);
		laySegmento.addView(this.cmbSegmento);
		layRaiz.addView(laySegmento);

		WsLinearLayout layOpcaoBusca = new WsLinearLayout(this.activity);
		layOpcaoBusca.setOrientation(LinearLayout.VERTICAL);
		this.cmbOpcaoBusca = new WsSpinner(this.activity);
		// The search mode spinner gets its fixed options here, not in preencherDadosIniciais,
		// because those options do not depend on the initial data.
		this.cmbOpcaoBusca.setDados(this.getOpcoesBusca());
		layOpcaoBusca.addView(this.cmbOpcaoBusca);
		layRaiz.addView(layOpcaoBusca);

		WsLinearLayout layStringBusca = new WsLinearLayout(this.activity);
		layStringBusca.setOrientation(LinearLayout.HORIZONTAL);
		WsLinearLayout layCampoTexto = new WsLinearLayout(this.activity);
		layCampoTexto.setOrientation(LinearLayout.VERTICAL);
		layCampoTexto.setPadding(5, 5, 5, 5);
		this.txtStringBusca = new WsEditText(activity);
		layCampoTexto.addView(this.txtStringBusca);
		// The text field takes weight 1 so it stretches across the row, and the starts-with
		// checkbox group keeps its wrapped width at weight 0.
		layStringBusca.addView(layCampoTexto,
				LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);
		WsLinearLayout layIniciaCom = new WsLinearLayout(activity);
		layIniciaCom.setOrientation(LinearLayout.HORIZONTAL);
		layIniciaCom.setPadding(5, 5, 5, 5);
		this.cboxIniciaCom = new WsCheckBox(activity);
		this.cboxIniciaCom.setChecked(false);
		this.cboxIniciaCom.setPadding(5, 0, 5, 0);
		layIniciaCom.addView(this.cboxIniciaCom);
		WsLabel lblIniciaCom = new WsLabel(activity, "produto.iniciacom");
		layIniciaCom.addView(lblIniciaCom);
		layStringBusca.addView(layIniciaCom,
				LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_0F);
		layRaiz.addView(layStringBusca);

		this.layPeriodoBusca = new WsLinearLayout(activity);
		this.layPeriodoBusca.setOrientation(LinearLayout.VERTICAL);

		this.layPeriodoPedido = new WsLinearLayout(activity);
		this.layPeriodoPedido.setOrientation(LinearLayout.HORIZONTAL);
		this.layPeriodoPedido.setGravity(Gravity.CENTER);
		this.layPeriodoPedido.setPadding(0, 0, 5, 0);
		this.chbPeriodoPedido = new WsCheckBox(activity);
		this.chbPeriodoPedido.setPadding(5, 0, 5, 0);
		this.layPeriodoPedido.addView(this.chbPeriodoPedido);
		WsLabel lblPeriodoPedido = new WsLabel(activity,
				"positivacao.pesquisa.periodo.busca.pedido");
		lblPeriodoPedido.setGravity(Gravity.LEFT);
		lblPeriodoPedido.setPadding(0, 0, 5, 5);
		this.layPeriodoPedido
				.addViewWrapWrap(lblPeriodoPedido, 0.0f);
		// Day count field accepting whole numbers only: zero decimal places, with the calculator
		// and plus/minus controls turned off.
		this.txtQtdeDiasPedido = new WsEditTextNumericoTeclado(activity);
		this.txtQtdeDiasPedido.setPadding(5, 0, 0, 0);
		this.txtQtdeDiasPedido.setGravity(Gravity.CENTER);
		this.txtQtdeDiasPedido.setHabilitaCalculadora(false);
		this.txtQtdeDiasPedido.setHabilitaMaisMenos(false);
		this.txtQtdeDiasPedido.setNumeroCasasDecimais(0);
		this.layPeriodoPedido.addViewMatchWrap(this.txtQtdeDiasPedido, 1.0f);
		WsLabel lblDiasPedido = new WsLabel(activity);
		lblDiasPedido.setPadding(5, 0, 5, 5);
		lblDiasPedido.setGravity(Gravity.LEFT);
		// The trailing label shows the translated days message followed by a period; the invoice
		// row below builds its label the same way.
		StrBuilder sbDiasPedido = new StrBuilder();
		sbDiasPedido.append(get("positivacao.pesquisa.dias"));
		sbDiasPedido.append(".");
		lblDiasPedido.setText(sbDiasPedido.toString());
		this.layPeriodoPedido.addViewMatchWrap(lblDiasPedido, 1.0f);
		this.layPeriodoBusca.addView(this.layPeriodoPedido);

		this.layPeriodoNFiscal = new WsLinearLayout(activity);
		this.layPeriodoNFiscal.setOrientation(LinearLayout.HORIZONTAL);
		this.layPeriodoNFiscal.setGravity(Gravity.CENTER);
		this.layPeriodoNFiscal.setPadding(0, 0, 5, 0);
		this.chbPeriodoNFiscal = new WsCheckBox(activity);
		this.chbPeriodoNFiscal.setPadding(5, 0, 5, 0);
		this.layPeriodoNFiscal.addView(this.chbPeriodoNFiscal);
		WsLabel lblNotaFiscal = new WsLabel(activity,
				"positivacao.pesquisa.periodo.busca.nota.fiscal");
		lblNotaFiscal.setPadding(0, 0, 11, 0);
		lblNotaFiscal.setGravity(Gravity.LEFT);
		this.layPeriodoNFiscal.addViewWrapWrap(lblNotaFiscal,
				0.0f);
		// Same setup as the order day field: whole numbers only, with no calculator or plus/minus
		// controls.
		this.txtQtdeDiasNFiscal = new WsEditTextNumericoTeclado(activity);
		this.txtQtdeDiasNFiscal.setPadding(5, 0, 0, 0);
		this.txtQtdeDiasNFiscal.setGravity(Gravity.CENTER);
		this.txtQtdeDiasNFiscal.setHabilitaCalculadora(false);
		this.txtQtdeDiasNFiscal.setHabilitaMaisMenos(false);
		this.txtQtdeDiasNFiscal.setNumeroCasasDecimais(0);
		this.layPeriodoNFiscal.addViewMatchWrap(this.txtQtdeDiasNFiscal, 1.0f);
		WsLabel lblDiasNFiscal = new WsLabel(activity);
		lblDiasNFiscal.setPadding(5, 0, 5, 5);
		lblDiasNFiscal.setGravity(Gravity.LEFT);
		StrBuilder sbDiasNFiscal = new StrBuilder();
		sbDiasNFiscal.append(get("positivacao.pesquisa.dias"));
		sbDiasNFiscal.append(".");
		lblDiasNFiscal.setText(sbDiasNFiscal.toString());
		this.layPeriodoNFiscal.addViewMatchWrap(lblDiasNFiscal, 1.0f);
		this.layPeriodoBusca.addView(this.layPeriodoNFiscal);
		layRaiz.addView(this.layPeriodoBusca);

		WsLinearLayout layOpcaoLancamento = new WsLinearLayout(this.activity);
		layOpcaoLancamento.setOrientation(LinearLayout.VERTICAL);
		WsLinearLayout laySomenteLancamento = new WsLinearLayout(this.activity);
		laySomenteLancamento.setOrientation(LinearLayout.HORIZONTAL);
		this.chbSomenteLancamento = new WsCheckBox(this.activity);
		this.chbSomenteLancamento.setPadding(5, 0, 5, 0);
		laySomenteLancamento.addView(this.chbSomenteLancamento);
		WsLabel lblSomenteLancamento = new WsLabel(
				this.activity,
				"produto.positivacao.pesquisa.somente.lancamento");
		laySomenteLancamento.addView(lblSomenteLancamento);
		layOpcaoLancamento.addView(laySomenteLancamento);
		layRaiz.addView(layOpcaoLancamento);

		WsLinearLayout layOpcaoComEstoque = new WsLinearLayout(this.activity);
		layOpcaoComEstoque.setOrientation(LinearLayout.VERTICAL);
		WsLinearLayout layProdutoComEstoque = new WsLinearLayout(this.activity);
		layProdutoComEstoque.setOrientation(LinearLayout.HORIZONTAL);
		this.chbProdComEstoque = new WsCheckBox(this.activity);
		this.chbProdComEstoque.setPadding(0, 0, 5, 0);
		this.chbProdComEstoque.setChecked(false);
		layProdutoComEstoque.addView(this.chbProdComEstoque);
		WsLabel lblProdComEstoque = new WsLabel(this.activity,
				"produto.positivacao.pesquisa.somente.com.estoque");
		layProdutoComEstoque.addView(lblProdComEstoque);
		layOpcaoComEstoque.addView(layProdutoComEstoque);
		layRaiz.addView(layOpcaoComEstoque);

		// A thin dark line separates the filter flags from the ordering choice.
		layRaiz.addView(this.getViewSeparador());

		WsLinearLayout layOpcaoOrdenacao = new WsLinearLayout(this.activity);
		layOpcaoOrdenacao.setOrientation(LinearLayout.VERTICAL);
		layOpcaoOrdenacao.setPadding(0, 5, 0, 0);
		WsLabel lblOpcaoOrdenacao = new WsLabel(this.activity,
				"positivacao.pesquisa.ordenar.resultado.por", true);
		layOpcaoOrdenacao.addView(lblOpcaoOrdenacao);
		this.cmbOpcaoOrdenacao = new WsSpinner(this.activity);
		// Ordering options are fixed here too; their ids come from EProdutoPositivacao.
		this.cmbOpcaoOrdenacao.setDados(this.getOpcoesOrdenacao());
		layOpcaoOrdenacao.addView(this.cmbOpcaoOrdenacao);
		layRaiz.addView(layOpcaoOrdenacao);

		WsScrollView layScroll = new WsScrollView(this.activity);
		layScroll.addView(layRaiz, MATCH_WRAP);
		return layScroll;
	}

	/**
	 * Creates the footer and assigns btnPesquisar, which configureActions and the tutorial both
	 * need. The button is at least 48dp wide and tall, sized from a dimension resource, and shows
	 * the search icon on its left.
	 */
	private View getRodape() {
		WsLinearLayout layRodape = new WsLinearLayout(this.activity);
		layRodape.setOrientation(LinearLayout.HORIZONTAL);
		layRodape.setGravity(Gravity.BOTTOM);
		this.btnPesquisar = new WsButton(this.activity);
		this.btnPesquisar.setText(get("button.pesquisar"));
		int dp48 = this.activity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
		this.btnPesquisar.setMinimumWidth(dp48);
		this.btnPesquisar.setMinimumHeight(dp48);
		this.btnPesquisar.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R2.drawable.ic_mono_search), null, null, null);
		layRodape.addViewMatchWrap(this.btnPesquisar);
		return layRodape;
	}

	/**
	 * An empty dark gray layout whose only content is a top padding of 2 converted by
	 * calculaPixels, which makes it draw as a horizontal line.
	 */
	private View getViewSeparador() {
		WsLinearLayout laySeparator = new WsLinearLayout(this.activity);
		laySeparator.setBackgroundColor(Color.DKGRAY);
		laySeparator.setPadding(0,
				WsAndroidViewConfiguration.calculaPixels(2), 0, 0);
		return laySeparator;
	}

	/**
	 * Fills the branch and segment combos before configureActions attaches the branch listener.
	 * Both day fields start at zero.
	 */
	private void preencherDadosIniciais() {
		this.cmbUnidade.setDados(this.dados.getCmbFilial());
		this.cmbSegmento.setDados(this.dados.getCmbSegmento());

		this.txtQtdeDiasPedido.setValue(DecimalUtils.zero());
		this.txtQtdeDiasNFiscal.setValue(DecimalUtils.zero());
	}

	/**
	 * Método para configurar as ações dos componentes da tela de pesquisa.
	 */
	private void configureActions() {
		// On click, reads the current state of every filter. Each spinner passes its selected
		// item's id. The day fields pass their numeric values even when their checkbox is off. A
		// constant false sits between the stock flag and the ordering id.
		this.btnPesquisar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				ProdutoPositivacaoPesquisaFrame.this.activity.pesquisarProdutoPositivado(
					ProdutoPositivacaoPesquisaFrame.this.cmbUnidade.getSelectedItem().getId(),
					ProdutoPositivacaoPesquisaFrame.this.cmbSegmento.getSelectedItem().getId(),
					ProdutoPositivacaoPesquisaFrame.this.cmbOpcaoBusca.getSelectedItem().getId(),
					ProdutoPositivacaoPesquisaFrame.this.txtStringBusca.getText().toString(),
					ProdutoPositivacaoPesquisaFrame.this.cboxIniciaCom.isChecked(),
					ProdutoPositivacaoPesquisaFrame.this.chbPeriodoPedido.isChecked(),
					ProdutoPositivacaoPesquisaFrame.this.txtQtdeDiasPedido
							.getValue(),
					ProdutoPositivacaoPesquisaFrame.this.chbPeriodoNFiscal
							.isChecked(),
					ProdutoPositivacaoPesquisaFrame.this.txtQtdeDiasNFiscal
							.getValue(),
					ProdutoPositivacaoPesquisaFrame.this.chbSomenteLancamento
							.isChecked(),
					ProdutoPositivacaoPesquisaFrame.this.chbProdComEstoque
							.isChecked(), false,
					ProdutoPositivacaoPesquisaFrame.this.cmbOpcaoOrdenacao
							.getSelectedItem().getId());
			}
		});
		// Each branch selection sends the new branch id to the activity; refilling segments for
		// that branch happens through atualizarSegmentoLista, when that method is called.
		this.cmbUnidade
				.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
					// No action when the selection is cleared.
					@Override
					public void onNothingSelectedHandler(AdapterView<?> parent)
							throws Exception {

					}

					@Override
					public void onItemSelectedHandler(AdapterView<?> parent,
							View view, int position, long id) throws Exception {
						ProdutoPositivacaoPesquisaFrame.this.activity.alterarFilial(ProdutoPositivacaoPesquisaFrame.this.cmbUnidade
								.getSelectedItem().getId());
					}
				});
	}

	/**
	 * Casts the activity's handler to AndroidHandlerValidation, so any other handler type throws
	 * ClassCastException. It registers the key idFilialVenda using the branch label text as the
	 * display name, along with the group and the spinner as the views to mark.
	 */
	private void configureHandler() {
		AndroidHandlerValidation handler = (AndroidHandlerValidation) this.activity.getHandler();
		handler.add("idFilialVenda", this.lblUnidade.getText().toString(), new View[] {
				this.layUnidade, this.cmbUnidade });
	}

	@Override
	public void atualizarSegmentoLista(List<ComboTO> segmentoLista) {
		this.cmbSegmento.setDados(segmentoLista);
	}

	/**
	 * Root of the whole screen; the activity has to attach this view for the frame to be visible.
	 */
	public WsLinearLayout getRootView() {
		return this.rootView;
	}

	/**
	 * Método para preencher as opções dos dados para o ComboBox da Opção de busca.
	 */
	private List<ComboTO> getOpcoesBusca() {
		List<ComboTO> opcoes = new ArrayList<ComboTO>();
		opcoes.add(new ComboTO(EProdutoPositivacao.DESCRICAO.getValue(), get("descricao")));
		opcoes.add(new ComboTO(EProdutoPositivacao.CODIGO.getValue(), get("codigo")));
		return opcoes;
	}

	/**
	 * Método para preencher as opções dos dados para o ComboBox da Opção de Ordenação.
	 */
	private List<ComboTO> getOpcoesOrdenacao() {
		List<ComboTO> opcoes = new ArrayList<ComboTO>();
		opcoes.add(new ComboTO(EProdutoPositivacao.DESCRICAO.getValue(), get("descricao")));
		opcoes.add(new ComboTO(EProdutoPositivacao.POSITIVADOS_NAOPOSITIVADOS.getValue(), get("positivacao.pesquisa.ordenar.positvado.e.nao.positivado")));
		opcoes.add(new ComboTO(EProdutoPositivacao.NAOPOSITIVADOS_POSITIVADOS.getValue(), get("positivacao.pesquisa.ordenar.nao.positvado.e.positivado")));
		return opcoes;
	}

	/**
	 * Reads the two parameters; by order defaults to false and by invoice defaults to true. Cases:
	 * both false hides the whole period block; order false with invoice true hides only the order
	 * row; order true with invoice false hides only the invoice row; both true leaves both rows
	 * shown. With the defaults, only the invoice row is visible.
	 */
	private void validarExibicaoComponentePorPedidoEOUNFiscal() {
		try {
			IGetParam getParam = ServiceManager.get(IGetParam.class);

			boolean idnPositivacaoPorPedido = getParam.getBoolean("sim3g.venda.produto.positivacao.idnPositivacaoPorPedido", false);
			boolean idnPositivacaoPorNFiscal = getParam.getBoolean("sim3g.venda.produto.positivacao.idnPositivacaoPorNotaFiscal", true);

			if ((!idnPositivacaoPorPedido) && (!idnPositivacaoPorNFiscal)) {
				this.layPeriodoBusca.setVisibility(LinearLayout.GONE);
			} else {
				if (!idnPositivacaoPorPedido) {
					this.layPeriodoPedido.setVisibility(LinearLayout.GONE);
				} else if (!idnPositivacaoPorNFiscal) {
					this.layPeriodoNFiscal.setVisibility(LinearLayout.GONE);
				}
			}
		} catch (WSException e) {
			handle(e);
		}
	}

	@Override
	public void atualizarProdutoPositivacaoLista(List<ProdutoPositivacaoTO> lista) {
	}

	/**
	 * Builds tutorial steps in screen order, starting with the screen-level step on layTourGuide.
	 * The button step uses Gravity.TOP so it sits at the bottom of the screen.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		configList.add(WSTutorialConfiguracao.builder.view(this.layTourGuide).codigo(EWSTutorialTela.CON_CONSULTA_ProdutoPesquisa).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.cmbUnidade).codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPesquisa_cboUnidade).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.cmbSegmento).codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPesquisa_cboSegmento).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.cmbOpcaoBusca).codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPesquisa_cboOpcaoBusca).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.txtStringBusca).codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPesquisa_txtBusca).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.cboxIniciaCom).codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPesquisa_chkIniciaCom).build());
		// Period steps are added only when both the container and the row are VISIBLE. For
		// example, with the default parameters the order row is GONE, so only the invoice checkbox
		// and its day field are added, which keeps the tour from pointing at hidden widgets.
		if (this.layPeriodoBusca.getVisibility() == LinearLayout.VISIBLE){
			if (this.layPeriodoPedido.getVisibility() == LinearLayout.VISIBLE){
				configList.add(WSTutorialConfiguracao.builder.view(this.chbPeriodoPedido).codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPesquisa_chkPeriodoPedido).build());
				configList.add(WSTutorialConfiguracao.builder.view(this.txtQtdeDiasPedido).codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPesquisa_txtQtdeDiasPedido).build());
			}
			if (this.layPeriodoNFiscal.getVisibility() == LinearLayout.VISIBLE){
				configList.add(WSTutorialConfiguracao.builder.view(this.chbPeriodoNFiscal).codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPesquisa_cboPeriodoNFiscal).build());
				configList.add(WSTutorialConfiguracao.builder.view(this.txtQtdeDiasNFiscal).codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPesquisa_txtQtdeDiasNFiscal).build());
			}
		}
		configList.add(WSTutorialConfiguracao.builder.view(this.chbSomenteLancamento).codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPesquisa_chkLancamento).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.chbProdComEstoque).codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPesquisa_chkEstoque).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.btnPesquisar).codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPesquisa_btnPesquisar).gravity(Gravity.TOP).build());
		// The steps are wrapped under the same screen code used for the first step.
		return WSTutorial.build(EWSTutorialTela.CON_CONSULTA_ProdutoPesquisa, configList);
	}

}
