/*
 * Builds the sales performance screen from a list of order items: a list of the products, then a
 * performance section computed from the same items. Quantity-weighted totals of cost and sale
 * value, a summed margin percentage and the item count go to the activity's service, which returns
 * a value and a percentage. Depending on the logged user's permissions, these appear either as a
 * row of coloured bands with a marker under the matching band, or as one text label from the
 * service. Everything is built once from the constructor, and getTutorialTO points the tutorial at
 * the built views.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.desempenhovenda;

import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to.DesempenhoVendaPermissaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to.FaixaDesempenhoVendaTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.DesempenhoVendaProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.DesempenhoVendaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Desenha tela apresentando desempenho preço.
 */
public class DesempenhoVendaFrame implements ITutorialFrame {

	/**
	 * Source of the service and the logged user, and of the window used to size the bands.
	 */
	private DesempenhoVendaActivity activity;
	private ArrayList<DesempenhoVendaProdutoTO> produtos;
	/**
	 * Kept so getTutorialTO can anchor a step on its first row.
	 */
	private ListView produtosList;
	private WsLinearLayout rootView;
	/**
	 * The performance section; set in getLayPedidos and used by getTutorialTO.
	 */
	private WsLinearLayout lay;
	/**
	 * Empty layout at the top of the screen, used only as the tutorial anchor for the screen as a
	 * whole.
	 */
	private WsLinearLayout layTourGuide;


	public DesempenhoVendaFrame(DesempenhoVendaActivity activity, ArrayList<DesempenhoVendaProdutoTO> produtos) {
		this.activity = activity;
		this.produtos = produtos;
		initGUI();

	}

	/**
	 * Each step appends to rootView, so the product list must be added before the performance
	 * section to sit above it.
	 */
	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);

		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		getLayProdutos();
		getLayPedidos();
	}

	public ViewGroup getRootView() {
		return this.rootView;
	}

	/**
	 * Gera tela de exibição de itens e desempenhos de vendas
	 */
	private void getLayProdutos() {
		rootView.addView(new WsViewTitle(activity, null, "label.desempenho.por.produto"));

		produtosList = new ListView(activity);
		produtosList.setCacheColorHint(Color.TRANSPARENT);
		// Fill-width, fill-height params with weight 1 let the list take the space above the
		// performance section.
		produtosList.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		produtosList.setAdapter(new ProdutoListViewAdapter(activity, produtos));
		rootView.addView(produtosList);
	}

	/**
	 * Gera faixas dos tipos de desempenho
	 */
	private void getLayPedidos() {

		// Any exception here, such as a service failure or a band colour that Color.parseColor
		// cannot read, goes to AndroidExceptionHandler. Because lay is added to rootView only at
		// the end, the section is then missing from the screen.
		try {
			List<FaixaDesempenhoVendaTO> faixasDesVenda = new ArrayList<FaixaDesempenhoVendaTO>(0);
			faixasDesVenda = activity.getServiceDesVenda().buscaFaixaDesempenhoVendaList();

			// Construindo gráfico pelo percentual geral
			lay = new WsLinearLayout(activity);
			lay.setOrientation(LinearLayout.VERTICAL);
			lay.setGravity(Gravity.BOTTOM);
			lay.addView(new WsViewTitle(activity, null, "label.desempenho.por.pedido"));

			Display display = activity.getWindowManager().getDefaultDisplay();
			int widthD = display.getWidth();
			int widthF = 0;
			int heigth = WsAndroidViewConfiguration.calculaPixels(35);

			// The screen width is split evenly among the bands: 1080 px with 4 bands gives 270 px
			// each. With no bands, widthF stays 0 and no division happens.
			if (faixasDesVenda.size() != 0)
				widthF = widthD / faixasDesVenda.size();

			BigDecimal precoCustoTotal = BigDecimal.ZERO;
			BigDecimal precoVendaTotal = BigDecimal.ZERO;
			BigDecimal percentualDesempVenda = BigDecimal.ZERO;
			BigDecimal quantidadeProdutos = BigDecimal.ZERO;

			// Cost and sale totals are weighted by quantity: an item with cost 8, sale 10 and
			// quantity 3 adds 24 and 30.
			for (DesempenhoVendaProdutoTO item : produtos) {
				precoCustoTotal = DecimalUtils.somar(precoCustoTotal,
						DecimalUtils.multiplicar(item.getPrecoCustoProduto(), item.getQuantidade()));
				precoVendaTotal = DecimalUtils.somar(precoVendaTotal, DecimalUtils.multiplicar(item.getPrecoVenda(), item.getQuantidade()));
				// quantidadeProdutos counts list entries, not units, so items of 3 and 5 units
				// give 2. Each item also adds its own margin on sale price, (sale - cost) / sale *
				// 100, to a running sum: sale 10 and cost 8 add 20. The sum, not an average, is
				// what goes to the service.
				quantidadeProdutos = DecimalUtils.somar(quantidadeProdutos, BigDecimal.ONE);

				// Percentual de venda utilizado nas regras
				percentualDesempVenda = DecimalUtils.somar(
						percentualDesempVenda,
						DecimalUtils.mul(DecimalUtils.div(DecimalUtils.diminuir(item.getPrecoVenda(), item.getPrecoCustoProduto()),
								item.getPrecoVenda()), DecimalUtils.cem()));
			}

			// The service turns the two totals, the margin sum and the item count into the value
			// and percentage displayed below.
			DesempenhoVendaTO dvto = activity.getServiceDesVenda().calculaDesempenhoVenda(precoCustoTotal, precoVendaTotal,
					percentualDesempVenda, quantidadeProdutos);

			LinearLayout layRoot = new LinearLayout(activity);
			layRoot.setOrientation(LinearLayout.VERTICAL);
			layRoot.setPadding(5, 5, 5, 5);

			LinearLayout layFaixaDesVenda = new LinearLayout(activity);
			layFaixaDesVenda.setOrientation(LinearLayout.HORIZONTAL);
			layFaixaDesVenda.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			
			// Permissions depend on the logged user and decide which of the two displays is built.
			DesempenhoVendaPermissaoTO toPermissoes = activity.getServiceDesVenda().getPermissoes(activity.getUsuarioLogado());
			
			if (toPermissoes.isPermiteVisualizaIndicador()) {
				// Faixas
				for (FaixaDesempenhoVendaTO item : faixasDesVenda) {
					LinearLayout layItem = new LinearLayout(activity);
					layItem.setOrientation(LinearLayout.VERTICAL);

					LinearLayout layColor = new LinearLayout(activity);

					// Color.parseColor throws for a colour string it cannot read, which aborts the
					// whole section through the catch below.
					layColor.setBackgroundColor(Color.parseColor(item.getCor()));
					layColor.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, heigth));
					// The minimum width gives each band its share of the screen even when its
					// label is short.
					layColor.setMinimumWidth(widthF);
					
					WsLabel textoCor = new WsLabel(activity, item.getDescricao());
					textoCor.setGravity(Gravity.CENTER_HORIZONTAL);
					textoCor.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
					layColor.addView(textoCor);
					layItem.addView(layColor);
					

					// The marker and figures go under each band whose range contains the
					// percentage, with both ends inclusive. A value of 20 falls in both 15–20 and
					// 20–25, so touching bands can both show it, and a band with a null bound
					// never matches.
					if (dvto.getPercentual() != null
							&& dvto.getPercentual() != null
							&& item.getPercentualInicial() != null && item.getPercentualFinal() != null
							&& dvto.getPercentual().compareTo(item.getPercentualInicial()) >= 0
							&& dvto.getPercentual().compareTo(item.getPercentualFinal()) <= 0) {

						ImageView icTriangulo = new ImageView(activity);
						icTriangulo.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT);
						icTriangulo.setImageResource(R2.drawable.ic_selecao_acima);
						icTriangulo.setPadding(0, 5, 0, 5);
						icTriangulo.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

						layItem.addView(icTriangulo);

						WsLabel desempenho = new WsLabel(activity);
						// Value and percentage are both formatted with 0 as the second argument,
						// and the percentage is followed by a percent sign in parentheses.
						desempenho.setText(DecimalUtils.formatar(dvto.getValor(), 0, true) + " ("
								+ DecimalUtils.formatar(dvto.getPercentual(), 0, false) + "%)");
						desempenho.setGravity(Gravity.CENTER_HORIZONTAL);
						desempenho.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

						layItem.addView(desempenho);
					}

					layFaixaDesVenda.addView(layItem, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
				}
			} else {
				// Without permission to see the indicator, only the service-formatted text is
				// shown, right-aligned in place of the bands.
				WsLabel desempenhoVendaTextLabel = getDesempenhoVendaTextLabel(toPermissoes, dvto);
				desempenhoVendaTextLabel.setGravity(Gravity.RIGHT);
				layFaixaDesVenda.addView(desempenhoVendaTextLabel, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}
			

			layRoot.addView(layFaixaDesVenda);
			lay.addView(layRoot);
			rootView.addView(lay);

		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

	}

	/**
	 * The text comes from the service, which also receives the permissions; the caller replaces
	 * the gravity set here.
	 */
	private WsLabel getDesempenhoVendaTextLabel(DesempenhoVendaPermissaoTO toPermissoes, DesempenhoVendaTO dvto) {
		WsLabel desempenho = new WsLabel(activity);
		desempenho.setText(activity.getServiceDesVenda().formatLabelDesVenda(toPermissoes, dvto));
		desempenho.setGravity(Gravity.CENTER_HORIZONTAL);
		desempenho.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return desempenho;
	}

	/**
	 * Builds the tutorial steps in order: the whole screen, then the first product row only when
	 * the list has items, then the performance section with gravity TOP.
	 */
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.VEN_PEDIDO_DesempenhoVenda).build());

		if (produtosList.getCount() > 0) {
			configList.add(WSTutorialConfiguracao.builder.view(produtosList.getChildAt(0)).codigo(EWSTutorialControle.VEN_PEDIDO_DesempenhoVenda_lstProdutos)
					.build());
		}
		
		configList.add(WSTutorialConfiguracao.builder.view(lay).codigo(EWSTutorialControle.VEN_PEDIDO_DesempenhoVenda_layDesempenhoVenda)
				.gravity(Gravity.TOP)
				.build());

		return WSTutorial.build(EWSTutorialTela.VEN_PEDIDO_DesempenhoVenda, configList);
	}

}
