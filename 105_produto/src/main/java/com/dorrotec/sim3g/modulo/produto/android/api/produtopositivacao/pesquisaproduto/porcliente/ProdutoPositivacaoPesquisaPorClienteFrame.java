/*
 * Builds a product-positivation search screen that collects filters for one customer and passes
 * them to the owning activity when the search button is pressed. The constructor creates the
 * views, fills the unit and segment combos from the initial data, wires the listeners and
 * registers the unit field with the activity's validation handler, in that order. Configuration
 * parameters decide which period filters are shown. As a facade listener, the frame can receive a
 * new segment list and reload its combo. It also supplies the tutorial steps that point at each
 * control.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao.pesquisaproduto.porcliente;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsAndroidViewUtil.LayoutParamsUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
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
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.text.StrBuilder;

public class ProdutoPositivacaoPesquisaPorClienteFrame implements IProdutoPositivacaoFacadeListener, ITutorialFrame
{    
    /**
     * Owner of the screen; it receives the search criteria and unit changes, and provides the
     * validation handler.
     */
    private ProdutoPositivacaoPorClientePesquisaActivity activity;
    /**
     * Initial search data; only its unit and segment combo lists are read, once, during
     * construction.
     */
    private ProdutoPositivacaoDadosIniciaisPesquisaTO dados;

    /**
     * Top-level view for the activity to display; returned by getRootView.
     */
    private WsLinearLayout rootView;
    private WsLinearLayout layUnidade;
    private WsLabel lblUnidade;
    private WsSpinner cmbUnidade;
    private WsSpinner cmbSegmento;
    private WsEditText txtStringBusca;
    private WsCheckBox cboxIniciaCom;
    private WsButton btnPesquisar;
    /**
     * Whole-day counts: zero decimal places are set on both numeric fields, and both start at
     * zero.
     */
    private WsEditTextNumericoTeclado txtQtdeDiasPedido;
    private WsEditTextNumericoTeclado txtQtdeDiasNFiscal;
    private WsCheckBox chbSomenteLancamento;
    private WsCheckBox chbPeriodoPedido;
    private WsCheckBox chbPeriodoNFiscal;
    private WsCheckBox chbProdComEstoque;
    private WsCheckBox chbProdComCota;
    /**
     * Holds both period rows, so hiding it removes the order and invoice filters together.
     */
    private WsLinearLayout layPeriodoBusca;
    private WsLinearLayout layPeriodoPedido;
    private WsLinearLayout layPeriodoNFiscal;
    private WsSpinner cmbOpcaoBusca;
    private WsSpinner cmbOpcaoOrdenacao;
    /**
     * Empty layout placed under the toolbar; it only serves as the anchor for the screen-level
     * tutorial step.
     */
    private WsLinearLayout layTourGuide;

    public ProdutoPositivacaoPesquisaPorClienteFrame(ProdutoPositivacaoPorClientePesquisaActivity activity, ProdutoPositivacaoDadosIniciaisPesquisaTO dados)
    {
        // Both fields must be set before initGUI, which builds every view with activity as its
        // context.
        this.activity = activity;
        this.dados = dados;
        // The order matters: the later steps use views that initGUI creates (combos, button, unit
        // label and layout), and calling them first would dereference null fields.
        this.initGUI();
        this.preencherDadosIniciais();
        this.configureActions();
        this.configureHandler();
    }

    private void initGUI()
    {
        // Vertical stack: toolbar, tutorial anchor, scrollable filter area, footer with the search
        // button.
        this.rootView = new WsLinearLayout(activity);
        this.rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        this.rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        this.rootView.setOrientation(WsLinearLayout.VERTICAL);
        this.rootView.addView(WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("produto.positivacao.pesquisa.title"), null));
        this.layTourGuide = new WsLinearLayout(activity);
        this.rootView.addView(this.layTourGuide, WsParamsUtils.MATCH_WRAP);
        // Weight 1 lets the scroll area take all the height left over, while the footer at weight
        // 0 keeps only its own height and stays at the bottom.
        this.rootView.addViewMatchMatch(this.criarViewCamposPesquisa(), 1.0f);
        this.rootView.addViewMatchWrap(this.getRodape(), 0.0f);
        // Must run after criarViewCamposPesquisa, because it changes the visibility of the period
        // layouts created there.
        this.validarExibicaoComponentePorPedidoEOUNFiscal();        
    }

    @SuppressWarnings("deprecation")
    private View criarViewCamposPesquisa()
    {
        // Every filter block goes into this vertical layout, which is then wrapped in a scroll
        // view so long forms still reach the sort combo.
        WsLinearLayout layRaiz = new WsLinearLayout(activity);
        layRaiz.setOrientation(WsLinearLayout.VERTICAL);
        layRaiz.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

        // The unit block is kept in a field so the validation handler can refer to it together
        // with its combo.
        this.layUnidade = new WsLinearLayout(activity);
        this.layUnidade.setOrientation(WsLinearLayout.VERTICAL);
        this.lblUnidade = new WsLabel(activity, "standard.pedido.filial", true);
        this.layUnidade.addView(lblUnidade);
        this.cmbUnidade = new WsSpinner(activity);
        this.layUnidade.addView(cmbUnidade);
        layRaiz.addView(layUnidade);

        WsLinearLayout laySegmento = new WsLinearLayout(activity);
        laySegmento.setOrientation(WsLinearLayout.VERTICAL);
        WsLabel lblSegmento = new WsLabel(activity, "venda.segmento", true);
        laySegmento.addView(lblSegmento);
        this.cmbSegmento = new WsSpinner(activity);
        laySegmento.addView(this.cmbSegmento);
        layRaiz.addView(laySegmento);

        WsLinearLayout layOpcaoBusca = new WsLinearLayout(activity);
        layOpcaoBusca.setOrientation(WsLinearLayout.VERTICAL);
        this.cmbOpcaoBusca = new WsSpinner(activity);
        // Options are fixed here, not taken from dados: description or code, each with an id from
        // EProdutoPositivacao.
        this.cmbOpcaoBusca.setDados(this.getOpcoesBusca());
        layOpcaoBusca.addView(this.cmbOpcaoBusca);
        layRaiz.addView(layOpcaoBusca);

        WsLinearLayout layStringBusca = new WsLinearLayout(activity);
        layStringBusca.setOrientation(WsLinearLayout.HORIZONTAL);
        WsLinearLayout layCampoTexto = new WsLinearLayout(activity);
        layCampoTexto.setOrientation(WsLinearLayout.VERTICAL);
        layCampoTexto.setPadding(5, 5, 5, 5);
        this.txtStringBusca = new WsEditText(activity);
        layCampoTexto.addView(this.txtStringBusca);
        // The text field takes weight 1 and fills the row, and the "starts with" checkbox keeps
        // only its wrapped width at weight 0.
        layStringBusca.addView(layCampoTexto, LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);

        WsLinearLayout layIniciaCom = new WsLinearLayout(activity);
        layIniciaCom.setOrientation(WsLinearLayout.HORIZONTAL);
        layIniciaCom.setPadding(5, 5, 5, 5);
        this.cboxIniciaCom = new WsCheckBox(activity);
        this.cboxIniciaCom.setChecked(false);
        this.cboxIniciaCom.setPadding(5, 0, 5, 0);
        layIniciaCom.addView(this.cboxIniciaCom);
        WsLabel lblIniciaCom = new WsLabel(activity, "produto.iniciacom");
        layIniciaCom.addView(lblIniciaCom);
        layStringBusca.addView(layIniciaCom, LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_0F);
        layRaiz.addView(layStringBusca);

        this.layPeriodoBusca = new WsLinearLayout(activity);
        layPeriodoBusca.setOrientation(WsLinearLayout.VERTICAL);

        // Order-period row: checkbox, label, day count and a "days." label, centered on one
        // horizontal line.
        layPeriodoPedido = new WsLinearLayout(activity);
        layPeriodoPedido.setOrientation(WsLinearLayout.HORIZONTAL);
        layPeriodoPedido.setGravity(Gravity.CENTER);
        layPeriodoPedido.setPadding(0, 0, 5, 0);
        chbPeriodoPedido = new WsCheckBox(activity);
        chbPeriodoPedido.setPadding(5, 0, 5, 0);
        layPeriodoPedido.addView(chbPeriodoPedido);
        WsLabel lblPeriodoPedido = new WsLabel(activity, "positivacao.pesquisa.periodo.busca.pedido");
        lblPeriodoPedido.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
        lblPeriodoPedido.setGravity(Gravity.LEFT);
        lblPeriodoPedido.setPadding(0, 0, 5, 5);
        layPeriodoPedido.addView(lblPeriodoPedido);
        txtQtdeDiasPedido = new WsEditTextNumericoTeclado(activity);
        txtQtdeDiasPedido.setPadding(5, 0, 0, 0);
        txtQtdeDiasPedido.setGravity(Gravity.CENTER);
        txtQtdeDiasPedido.setHabilitaCalculadora(false);
        txtQtdeDiasPedido.setHabilitaMaisMenos(false);
        txtQtdeDiasPedido.setNumeroCasasDecimais(0);
        layPeriodoPedido.addViewMatchWrap(txtQtdeDiasPedido, 1.0f);
        WsLabel lblDiasPedido = new WsLabel(activity);
        lblDiasPedido.setPadding(5, 0, 5, 5);
        lblDiasPedido.setGravity(Gravity.LEFT);
        // The suffix label is the localized word for days followed by a period; the invoice row
        // builds the same text separately.
        StrBuilder sb = new StrBuilder();
        sb.append(AppMessages.get("positivacao.pesquisa.dias")).append(".");
        lblDiasPedido.setText(sb.toString());
        layPeriodoPedido.addViewMatchWrap(lblDiasPedido, 1.0f);

        layPeriodoBusca.addView(layPeriodoPedido);

        // Invoice-period row, laid out like the order row;
        // validarExibicaoComponentePorPedidoEOUNFiscal may hide it.
        layPeriodoNFiscal = new WsLinearLayout(activity);
        layPeriodoNFiscal.setOrientation(WsLinearLayout.HORIZONTAL);
        layPeriodoNFiscal.setGravity(Gravity.CENTER);
        layPeriodoNFiscal.setPadding(0, 0, 5, 0);
        chbPeriodoNFiscal = new WsCheckBox(activity);
        chbPeriodoNFiscal.setPadding(5, 0, 5, 0);
        layPeriodoNFiscal.addViewWrapWrap(chbPeriodoNFiscal);
        WsLabel lblNotaFiscal = new WsLabel(activity, "positivacao.pesquisa.periodo.busca.nota.fiscal");
        lblNotaFiscal.setPadding(0, 0, 5, 5);
        lblNotaFiscal.setGravity(Gravity.LEFT);
        layPeriodoNFiscal.addViewWrapWrap(lblNotaFiscal);
        txtQtdeDiasNFiscal = new WsEditTextNumericoTeclado(activity);
        txtQtdeDiasNFiscal.setPadding(0, 0, 5, 5);
        txtQtdeDiasNFiscal.setGravity(Gravity.CENTER);
        txtQtdeDiasNFiscal.setHabilitaCalculadora(false);
        txtQtdeDiasNFiscal.setHabilitaMaisMenos(false);
        txtQtdeDiasNFiscal.setNumeroCasasDecimais(0);
        layPeriodoNFiscal.addViewMatchWrap(txtQtdeDiasNFiscal, 1.0f);
        WsLabel lblDiasNFiscal = new WsLabel(activity);
        lblDiasNFiscal.setPadding(5, 0, 5, 5);
        lblDiasNFiscal.setGravity(Gravity.LEFT);
        StrBuilder sb1 = new StrBuilder();
        sb1.append(AppMessages.get("positivacao.pesquisa.dias")).append(".");
        lblDiasNFiscal.setText(sb1.toString());
        layPeriodoNFiscal.addViewMatchWrap(lblDiasNFiscal, 1.0f);

        layPeriodoBusca.addView(layPeriodoNFiscal);

        layRaiz.addView(layPeriodoBusca);
        
        WsLinearLayout layOpcaoLancamento = new WsLinearLayout(activity);
        layOpcaoLancamento.setOrientation(WsLinearLayout.VERTICAL);
        WsLinearLayout laySomenteLancamento = new WsLinearLayout(activity);
        laySomenteLancamento.setOrientation(WsLinearLayout.HORIZONTAL);
        chbSomenteLancamento = new WsCheckBox(activity);
        chbSomenteLancamento.setPadding(5, 0, 5, 0);
        laySomenteLancamento.addView(chbSomenteLancamento);
        WsLabel lblSomenteLancamento = new WsLabel(activity, "produto.positivacao.pesquisa.somente.lancamento");
        laySomenteLancamento.addView(lblSomenteLancamento);
        layOpcaoLancamento.addView(laySomenteLancamento);
        layRaiz.addView(layOpcaoLancamento);

        WsLinearLayout layOpcaoComEstoque = new WsLinearLayout(activity);
        layOpcaoComEstoque.setOrientation(WsLinearLayout.VERTICAL);
        WsLinearLayout layProdutoComEstoque = new WsLinearLayout(activity);
        layProdutoComEstoque.setOrientation(WsLinearLayout.HORIZONTAL);
        chbProdComEstoque = new WsCheckBox(activity);
        chbProdComEstoque.setPadding(0, 0, 5, 0);
        chbProdComEstoque.setChecked(false);
        layProdutoComEstoque.addView(chbProdComEstoque);
        WsLabel lblProdComEstoque = new WsLabel(activity, "produto.positivacao.pesquisa.somente.com.estoque");
        layProdutoComEstoque.addView(lblProdComEstoque);
        layOpcaoComEstoque.addView(layProdutoComEstoque);
        layRaiz.addView(layOpcaoComEstoque);
        
        WsLinearLayout layOpcaoComCota = new WsLinearLayout(activity);
        layOpcaoComCota.setOrientation(WsLinearLayout.VERTICAL);
        layOpcaoComCota.setPadding(0, 0, 0, 5);
        // Starts hidden, and nothing in this class makes it visible, so chbProdComCota keeps its
        // initial unchecked state when the search button reads it.
        layOpcaoComCota.setVisibility(View.GONE);
        WsLinearLayout layProdComCota = new WsLinearLayout(activity);
        layProdComCota.setOrientation(WsLinearLayout.HORIZONTAL);
        chbProdComCota = new WsCheckBox(activity);
        chbProdComCota.setPadding(0, 0, 5, 0);
        chbProdComCota.setChecked(false);
        layProdComCota.addView(chbProdComCota);
        WsLabel lblProdComCota = new WsLabel(activity, "produto.positivacao.pesquisa.somente.com.cota");
        layProdComCota.addView(lblProdComCota);
        layOpcaoComCota.addView(layProdComCota);
        layRaiz.addView(layOpcaoComCota);

        // Thin dark-gray bar that separates the filters from the sort choice.
        layRaiz.addView(this.getViewSeparador());

        WsLinearLayout layOpcaoOrdenacao = new WsLinearLayout(activity);
        layOpcaoOrdenacao.setOrientation(WsLinearLayout.VERTICAL);
        layOpcaoOrdenacao.setPadding(0, 5, 0, 0);
        WsLabel lblOpcaoOrdenacao = new WsLabel(activity, "positivacao.pesquisa.ordenar.resultado.por", true);
        layOpcaoOrdenacao.addView(lblOpcaoOrdenacao);
        this.cmbOpcaoOrdenacao = new WsSpinner(activity);
        // Sort options are fixed: by description, positivated then not positivated, or the
        // reverse.
        this.cmbOpcaoOrdenacao.setDados(this.getOpcoesOrdenacao());
        layOpcaoOrdenacao.addView(this.cmbOpcaoOrdenacao);
        layRaiz.addView(layOpcaoOrdenacao);

        // The scroll view receives the whole form with match-width, wrap-height parameters, so the
        // content can be taller than the screen.
        WsScrollView layScroll = new WsScrollView(activity);
        layScroll.addView(layRaiz, WsParamsUtils.MATCH_WRAP);

        return layScroll;
    }

    private View getRodape()
    {
        WsLinearLayout layRodape = new WsLinearLayout(activity);
        layRodape.setOrientation(WsLinearLayout.HORIZONTAL);
        // Gravity BOTTOM together with weight 0 in rootView keeps the button at the foot of the
        // screen.
        layRodape.setGravity(Gravity.BOTTOM);
        this.btnPesquisar = new WsButton(activity);
        this.btnPesquisar.setText(AppMessages.get("button.pesquisar"));
        this.btnPesquisar.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R2.drawable.ic_pesquisar_medio), null, null, null);
        layRodape.addViewMatchWrap(this.btnPesquisar);

        return layRodape;
    }

    private View getViewSeparador()
    {
        // The layout has no children, so its height comes only from the top padding of
        // calculaPixels(2).
        WsLinearLayout laySeparator = new WsLinearLayout(activity);
        laySeparator.setBackgroundColor(Color.DKGRAY);
        laySeparator.setPadding(0, WsAndroidViewConfiguration.calculaPixels(2), 0, 0);
        return laySeparator;
    }

    private void preencherDadosIniciais() {
        // Only the unit and segment combos come from the initial data; the search and sort combos
        // were already filled while the views were built.
        this.cmbUnidade.setDados(dados.getCmbFilial());
        this.cmbSegmento.setDados(this.dados.getCmbSegmento());
        this.txtQtdeDiasPedido.setValue(DecimalUtils.zero());
        this.txtQtdeDiasNFiscal.setValue(DecimalUtils.zero());
    }

    private void configureActions() {
        // A click sends a snapshot of every control to the activity. Each combo must have a
        // selection at that moment, since getSelectedItem() is dereferenced without a check. The
        // day counts are sent even when their period checkbox is unchecked.
        this.btnPesquisar.setOnClickListener(new OnClickListener() {

            @Override
            public void onClickHandler(View view) throws Exception
            {
                activity.pesquisarProdutoPositivado(
                        cmbUnidade.getSelectedItem().getId(), 
                        cmbSegmento.getSelectedItem().getId(),
                        cmbOpcaoBusca.getSelectedItem().getId(),
                        txtStringBusca.getText().toString(),
                        cboxIniciaCom.isChecked(),
                        chbPeriodoPedido.isChecked(),
                        txtQtdeDiasPedido.getValue(),
                        chbPeriodoNFiscal.isChecked(),
                        txtQtdeDiasNFiscal.getValue(),
                        chbSomenteLancamento.isChecked(),
                        chbProdComEstoque.isChecked(),
                        chbProdComCota.isChecked(),
                        cmbOpcaoOrdenacao.getSelectedItem().getId());
            }
        });

        // Only selecting an item matters here; the empty selection callback does nothing.
        this.cmbUnidade.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {

            @Override
            public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception
            {
            }

            @Override
            public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception
            {
                // The id of the chosen unit goes to the activity. The segment combo is reloaded
                // only when atualizarSegmentoLista is called.
                activity.alterarFilial(cmbUnidade.getSelectedItem().getId());
            }
        });
    }

    private void configureHandler()
    {
        // The cast requires the activity's handler to be an AndroidHandlerValidation; any other
        // type throws ClassCastException here, while the constructor is still running.
        AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
        // Links the key idFilialVenda to the unit label's text and to both the unit block and its
        // combo.
        handler.add("idFilialVenda", this.lblUnidade.getText().toString(), new View[]{layUnidade, cmbUnidade});
    }

    @Override
    public void atualizarSegmentoLista(List<ComboTO> segmentoLista)
    {
        // Replaces the segment options with the given list, as the listener interface requires;
        // the previous options are not kept.
        this.cmbSegmento.setDados(segmentoLista);
    }

    /**
     * Returns the layout built in initGUI; it is never null after the constructor.
     */
    public WsLinearLayout getRootView()
    {
        return this.rootView;
    }

    private List<ComboTO> getOpcoesBusca() {
        // The ComboTO ids are the values from EProdutoPositivacao, and they are what the search
        // click passes to the activity.
        List<ComboTO> opcoes = new ArrayList<ComboTO>();
        opcoes.add(new ComboTO(EProdutoPositivacao.DESCRICAO.getValue(), AppMessages.get("descricao")));
        opcoes.add(new ComboTO(EProdutoPositivacao.CODIGO.getValue(), AppMessages.get("codigo")));
        return opcoes;
    }

    private List<ComboTO> getOpcoesOrdenacao() {
        // Three entries; the first one, description, is the sort applied when the user changes
        // nothing, if the combo selects its first item by default.
        List<ComboTO> opcoes = new ArrayList<ComboTO>();
        opcoes.add(new ComboTO(EProdutoPositivacao.DESCRICAO.getValue(), AppMessages.get("descricao")));
        opcoes.add(new ComboTO(EProdutoPositivacao.POSITIVADOS_NAOPOSITIVADOS.getValue(), AppMessages.get("positivacao.pesquisa.ordenar.positvado.e.nao.positivado")));
        opcoes.add(new ComboTO(EProdutoPositivacao.NAOPOSITIVADOS_POSITIVADOS.getValue(), AppMessages.get("positivacao.pesquisa.ordenar.nao.positvado.e.positivado")));
        return opcoes;
    }
    
    /**
     * Decides which period filters to show from two boolean parameters. Both false hides the whole
     * period block; only order false hides the order row; only invoice false hides the invoice
     * row; both true hides nothing. With neither parameter set, the defaults are order false and
     * invoice true, so only the order row is hidden.
     */
    private void validarExibicaoComponentePorPedidoEOUNFiscal() {
		try {
			IGetParam iGetParam = ServiceManager.get(IGetParam.class);
			boolean idnPositivacaoPorPedido = iGetParam.getBoolean("sim3g.venda.produto.positivacao.idnPositivacaoPorPedido", false);
			boolean idnPositivacaoPorNFiscal = iGetParam.getBoolean("sim3g.venda.produto.positivacao.idnPositivacaoPorNotaFiscal", true);
			
			if(!idnPositivacaoPorPedido && !idnPositivacaoPorNFiscal) {
				this.layPeriodoBusca.setVisibility(View.GONE);
			} else if(!idnPositivacaoPorPedido) {
				this.layPeriodoPedido.setVisibility(View.GONE);
			} else if(!idnPositivacaoPorNFiscal) {
				this.layPeriodoNFiscal.setVisibility(View.GONE);
			}
		} catch (WSException e) {
			// A parameter lookup failure goes to the shared handler, and the rows keep their
			// current visibility.
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * The frame gathers criteria and reloads segments; the product list callback does nothing
	 * here.
	 */
	@Override
    public void atualizarProdutoPositivacaoLista(List<ProdutoPositivacaoTO> lista) {
    }
	
	@Override
	public TutorialTO getTutorialTO() {
		// One tutorial step per control, passed to WSTutorial.build in the order added, from the
		// screen anchor down to the search button.
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		// The first step uses the screen code on the empty anchor layout, while the other steps
		// use control codes.
		configList.add(WSTutorialConfiguracao.builder
					   .view(this.layTourGuide)
					   .codigo(EWSTutorialTela.CON_CONSULTA_ProdutoPosPesquisa)
					   .build());
		configList.add(WSTutorialConfiguracao.builder
					   .view(this.cmbUnidade)
					   .codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPosPesquisa_cboUnidade)
					   .build());
		configList.add(WSTutorialConfiguracao.builder
					   .view(this.cmbSegmento)
					   .codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPosPesquisa_cboSegmento)
					   .build());
		configList.add(WSTutorialConfiguracao.builder
					   .view(this.cmbOpcaoBusca)
					   .codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPosPesquisa_cboOpcaoBusca)
					   .build());
		configList.add(WSTutorialConfiguracao.builder
					   .view(this.txtStringBusca)
					   .codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPosPesquisa_txtBusca)
					   .build());
		configList.add(WSTutorialConfiguracao.builder
					   .view(this.cboxIniciaCom)
					   .codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPosPesquisa_chkIniciaCom)
					   .build());
		configList.add(WSTutorialConfiguracao.builder
					   .view(this.chbPeriodoPedido)
					   .codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPosPesquisa_chkPeriodoPedido)
					   .build());
		configList.add(WSTutorialConfiguracao.builder
					   .view(this.txtQtdeDiasPedido)
					   .codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPosPesquisa_txtQtdeDiasPedido)
					   .build());
		configList.add(WSTutorialConfiguracao.builder
					   .view(this.chbPeriodoNFiscal)
					   .codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPosPesquisa_cboPeriodoNFiscal)
					   .build());
		configList.add(WSTutorialConfiguracao.builder
					   .view(this.txtQtdeDiasNFiscal)
					   .codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPosPesquisa_txtQtdeDiasNFiscal)
					   .build());
		configList.add(WSTutorialConfiguracao.builder
					   .view(this.chbSomenteLancamento)
					   .codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPosPesquisa_chkLancamento)
					   .build());
		configList.add(WSTutorialConfiguracao.builder
					   .view(this.chbProdComEstoque)
					   .codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPosPesquisa_chkEstoque)
					   .build());
		// Only the search button step sets a gravity, TOP.
		configList.add(WSTutorialConfiguracao.builder
					   .view(this.btnPesquisar)
					   .codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPosPesquisa_btnPesquisar)
					   .gravity(Gravity.TOP)
					   .build());
		
		// Uses the same screen code as the anchor step to build the tutorial.
		return WSTutorial.build(EWSTutorialTela.CON_CONSULTA_ProdutoPosPesquisa, configList);
	}
}
