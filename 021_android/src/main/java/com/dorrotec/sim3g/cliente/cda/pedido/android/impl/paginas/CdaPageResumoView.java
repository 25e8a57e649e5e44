/*
 * Builds the summary page of an order screen: a scrolling column with a collapsible block of
 * key/value rows that the summary configuration picks and orders, a sales-performance indicator, a
 * block of dynamic fields, and a fixed bar with save and finalize buttons. The constructor builds
 * the views first, then attaches click listeners, then registers views with the activity's
 * validation handler, because the later steps use views that the first step creates. The activity
 * pushes data in through the update methods, which post their changes to the UI thread and fill in
 * the rows that exist. The flex and tax buttons and the credit-limit row may never be created, so
 * they are checked for null before use. User actions go back to the activity: save and finalize
 * run inside WsViewTask, the flex and tax buttons call the activity directly, and dynamic-field
 * edits are forwarded one entry at a time.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.paginas;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsCampoDinamicoView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsDesempenhoVendaView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsKeyValueView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.flex.CdaFlexDialog;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaFlexTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigResumo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.resumo.ConfigPedidoResumoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.WsOnExecute;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A vertical page of the order screen; as a tutorial page it also reports its key views through
 * getTutorialTO.
 */
public class CdaPageResumoView extends WsLinearLayout implements ICdaTutorialPaginas
{
	/** Activity */
	private CdaActivity mActivity;

	/**
	 * Its visibility is fixed once in initGUI from the save-button setting, while Finalizar is
	 * always added visible; both sit in layoutBotoesFinais, which habilitaCamposGeral shows or
	 * hides as a unit.
	 */
	private WsButton btnGravar;
	private WsButton btnFinalizar;

	/** Configurações */
	private IPedidoConfigLogic configuracao;
	/**
	 * Taken from configuracao in the constructor before initGUI runs, because initGUI reads the
	 * weight, commission, button and additional-field settings from it.
	 */
	private IPedidoConfigGeralLogic configGeralLogic;

	/** Componentes */
	private WsLinearLayout layoutBotoesFinais;
	
	/**
	 * The scrolled content (title, summary rows, performance view, dynamic fields); it is also the
	 * view that getTutorialTO attaches to the screen-level tutorial entry.
	 */
	private WsLinearLayout mContentView;

	/**
	 * Each row is created only when its entity name appears in the summary configuration, so any
	 * of these can stay null when the configuration omits that entity.
	 */
	private WsKeyValueView lblQuantidadeProdutos;
	private WsKeyValueView lblQuantidadeItens;
	private WsKeyValueView lblPesoTotal;
	private WsKeyValueView lblValorComissao;
	private WsKeyValueView lblPercentualComissao;
	private WsKeyValueView lblValorTotalDescontos;
	private WsKeyValueView lblPercentualTotalDescontos;
	private WsKeyValueView lblValorTotalBruto;
	private WsKeyValueView lblValorTotalLiquido;

	/** Campos adicionais/Futuras implementações */
	private WsKeyValueView lblValorLimiteCredito; // RESUMO_CAMPO_2

	/**
	 * Row and eye button both exist only when VALOR_FLEX is configured; configureActions attaches
	 * the button's listener only if the button was created.
	 */
	private WsKeyValueView lblValorFlex;
	private ImageButton btnVizualizarFlex;
	/**
	 * Created only when the tax-total entry is visible and the activity uses online tax; otherwise
	 * both fields stay null and the update and listener code skip them.
	 */
	private ImageButton btnVisualizarImposto;
	private WsKeyValueView lblValorTotalComImpostos;

	/**
	 * Starts with the configured visibility, and atualizarDesempenhoVenda then shows or hides it
	 * according to each performance TO it receives.
	 */
	private WsDesempenhoVendaView desempenhoVendaView;
	/**
	 * Holds the order's additional dynamic fields; its callback forwards edits to the activity,
	 * and gravarCampoDinamicos reads its current data back.
	 */
	private WsCampoDinamicoView wsCampoDinamicoView;

	/**
	 * The three steps must stay in this order: configureActions and configureHandler both use
	 * buttons and rows that only exist after initGUI has run.
	 */
	public CdaPageResumoView(CdaActivity mActivity,IPedidoConfigLogic configuracao)
	{
		super(mActivity);
		this.mActivity = mActivity;
		this.configuracao = configuracao;
		this.configGeralLogic = this.configuracao.getConfigGeralLogic();
		this.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		initGUI();
		configureActions();
		configureHandler();
	}

	private void initGUI()
	{
		setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		setOrientation(LinearLayout.VERTICAL);
		this.mContentView = new WsLinearLayout(mActivity);
		mContentView.setOrientation(LinearLayout.VERTICAL);

		// Declared final so the toggle listener below can hide and show this block; only the
		// summary rows collapse, and the performance and dynamic-field views stay visible.
		final WsLinearLayout mResumoView = new WsLinearLayout(mActivity);
		mResumoView.setOrientation(VERTICAL);
		mResumoView.setPadding(8, 24, 16, 8);

		// Supplies both the ordered list of summary rows and the performance-indicator setting
		// used further down.
		ConfigPedidoResumoTO configTO = this.configuracao.getConfigResumo().getConfigTO();

		WsViewTitle viewTitleVenda = new WsViewTitle(mActivity, "#009688", "cda.pedido.resumo.title.venda");
		viewTitleVenda.setBackgroundColor(Color.TRANSPARENT);
		// The toggle starts selected, which means expanded and showing the collapse icon, so its
		// selection state and the block's visibility start out matching.
		final ImageButton btnToogleResumo = new ImageButton(mActivity);
		btnToogleResumo.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		btnToogleResumo.setImageResource(R2.drawable.ic_atendimento_lista_recolher);
		btnToogleResumo.setSelected(true);
		btnToogleResumo.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Example: starting selected, one click makes it unselected, which sets the expand
				// icon and GONE; a second click sets it back to the collapse icon and VISIBLE.
				btnToogleResumo.setSelected(!btnToogleResumo.isSelected());
				if (btnToogleResumo.isSelected())
				{
					btnToogleResumo.setImageResource(R2.drawable.ic_atendimento_lista_recolher);
					mResumoView.setVisibility(View.VISIBLE);
				}
				else
				{
					btnToogleResumo.setImageResource(R2.drawable.ic_atendimento_lista_expandir);
					mResumoView.setVisibility(View.GONE);
				}
			}
		});
		viewTitleVenda.addButton(btnToogleResumo);
		mContentView.addViewMatchWrap(viewTitleVenda);

		// Rows are added in list order, so reordering the configuration reorders the screen with
		// no code change.
		List<ConfigPedidoCampoTO> itens = configTO.getItens();
		// for está na ordem em que devem ser apresentados.
		for (ConfigPedidoCampoTO resumoTO : itens)
		{
			final String nomeEntidade = resumoTO.getNomeEntidade();

			// These are separate ifs, not else-if, so every entry is compared against each entity
			// name; a duplicate entry would create a second row, and only the last one would stay
			// in the field and receive updates.
			if (EPedidoConfigResumo.QUANTIDADE_PRODUTOS.equalsIgnoreCase(nomeEntidade))
			{
				lblQuantidadeProdutos = new WsKeyValueView(mActivity, resumoTO);
				mResumoView.addView(lblQuantidadeProdutos);
			}

			if (EPedidoConfigResumo.QUANTIDADE_ITENS.equalsIgnoreCase(nomeEntidade))
			{
				lblQuantidadeItens = new WsKeyValueView(mActivity, resumoTO);
				mResumoView.addView(lblQuantidadeItens);
			}

			if (EPedidoConfigResumo.PESO_TOTAL.equalsIgnoreCase(nomeEntidade))
			{
				lblPesoTotal = new WsKeyValueView(mActivity, resumoTO);
				// Always added to the layout, but hidden when weight is turned off in the general
				// configuration.
				lblPesoTotal.setVisible(configGeralLogic.getPeso().isAtivo());
				mResumoView.addView(lblPesoTotal);
			}

			if (EPedidoConfigResumo.VALOR_COMISSAO.equalsIgnoreCase(nomeEntidade))
			{

				lblValorComissao = new WsKeyValueView(mActivity, resumoTO);
				// The commission rows are always created and added, so later updates can write to
				// them, and are simply hidden when commission is inactive.
				if(!configGeralLogic.getComissao().isAtivo())
				{
					lblValorComissao.setVisible(false);
				}
				mResumoView.addView(lblValorComissao);
			}

			if (EPedidoConfigResumo.PERCENTUAL_COMISSAO.equalsIgnoreCase(nomeEntidade))
			{
				lblPercentualComissao = new WsKeyValueView(mActivity, resumoTO);
				if(!configGeralLogic.getComissao().isAtivo())
				{
					lblPercentualComissao.setVisible(false);
				}
				mResumoView.addView(lblPercentualComissao);
			}

			if (EPedidoConfigResumo.VALOR_TOTAL_DESCONTOS.equalsIgnoreCase(nomeEntidade))
			{
				lblValorTotalDescontos = new WsKeyValueView(mActivity, resumoTO);
				mResumoView.addView(lblValorTotalDescontos);
			}

			if (EPedidoConfigResumo.PERCENTUAL_TOTAL_DESCONTOS.equalsIgnoreCase(nomeEntidade))
			{
				lblPercentualTotalDescontos = new WsKeyValueView(mActivity, resumoTO);
				mResumoView.addView(lblPercentualTotalDescontos);
			}

			if (EPedidoConfigResumo.VALOR_FLEX.equalsIgnoreCase(nomeEntidade))
			{
				// The button is given a 48dp minimum height before it goes into the row as the
				// row's trailing action.
				btnVizualizarFlex = new ImageButton(mActivity);
				btnVizualizarFlex.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
				btnVizualizarFlex.setImageResource(R2.drawable.ic_mono_visao_360_dp24);
				btnVizualizarFlex.setMinimumHeight(mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48));
				lblValorFlex = new WsKeyValueView(mActivity, resumoTO, btnVizualizarFlex);
				mResumoView.addView(lblValorFlex);
			}

			if (EPedidoConfigResumo.VALOR_TOTAL_BRUTO.equalsIgnoreCase(nomeEntidade))
			{
				lblValorTotalBruto = new WsKeyValueView(mActivity, resumoTO);
				mResumoView.addView(lblValorTotalBruto);
			}

			if (EPedidoConfigResumo.VALOR_TOTAL_LIQUIDO.name().equalsIgnoreCase(nomeEntidade))
			{
				lblValorTotalLiquido = new WsKeyValueView(mActivity, resumoTO);
				mResumoView.addView(lblValorTotalLiquido);
			}
			
			if (EPedidoConfigResumo.VALOR_TOTAL_COM_IMPOSTOS.equalsIgnoreCase(nomeEntidade))
			{
				// Both conditions must hold; if either fails, no row or button is created at all,
				// rather than a hidden row.
				if(resumoTO.isVisivel() && mActivity.isUtilizaImpostoOnline())
				{
					btnVisualizarImposto = new ImageButton(mActivity);
					btnVisualizarImposto.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
					btnVisualizarImposto.setImageResource(R2.drawable.ic_verde_mix_valor_dp24);
					btnVisualizarImposto.setMinimumHeight(mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48));
					lblValorTotalComImpostos = new WsKeyValueView(mActivity, resumoTO, btnVisualizarImposto);
					mResumoView.addView(lblValorTotalComImpostos);
				}
			}

			if (EPedidoConfigResumo.RESUMO_CAMPO_1.equalsIgnoreCase(nomeEntidade))
			{
				if (resumoTO.isVisivel())
				{
					// The numbered extra entries, apart from RESUMO_CAMPO_2, produce placeholder
					// rows with fixed text that are not kept in fields and are never updated.
					mResumoView.addViewMatchWrap(new WsKeyValueView(mActivity, "", resumoTO.getLabel(), "Não implementado!"));
				}
			}

			if (EPedidoConfigResumo.RESUMO_CAMPO_2.equalsIgnoreCase(nomeEntidade))
			{
				if (resumoTO.isVisivel())
				{
					// Only RESUMO_CAMPO_2 gets a real, stored row, used for the credit limit; if
					// the entry is not visible the field stays null.
					lblValorLimiteCredito = new WsKeyValueView(mActivity, resumoTO);
					mResumoView.addView(lblValorLimiteCredito);
				}
			}

			if (EPedidoConfigResumo.RESUMO_CAMPO_3.equalsIgnoreCase(nomeEntidade))
			{
				if (resumoTO.isVisivel())
				{
					mResumoView.addViewMatchWrap(new WsKeyValueView(mActivity, nomeEntidade, resumoTO.getLabel(), "Não implementado!"));
				}
			}

			if (EPedidoConfigResumo.RESUMO_CAMPO_4.equalsIgnoreCase(nomeEntidade))
			{
				if (resumoTO.isVisivel())
				{
					mResumoView.addViewMatchWrap(new WsKeyValueView(mActivity, nomeEntidade, resumoTO.getLabel(), "Não implementado!"));
				}
			}

			if (EPedidoConfigResumo.RESUMO_CAMPO_5.equalsIgnoreCase(nomeEntidade))
			{
				if (resumoTO.isVisivel())
				{
					mResumoView.addViewMatchWrap(new WsKeyValueView(mActivity, nomeEntidade, resumoTO.getLabel(), "Não implementado!"));
				}
			}

			if (EPedidoConfigResumo.RESUMO_CAMPO_6.equalsIgnoreCase(nomeEntidade))
			{
				if (resumoTO.isVisivel())
				{
					mResumoView.addViewMatchWrap(new WsKeyValueView(mActivity, nomeEntidade, resumoTO.getLabel(), "Não implementado!"));
				}
			}

			if (EPedidoConfigResumo.RESUMO_CAMPO_7.equalsIgnoreCase(nomeEntidade))
			{
				if (resumoTO.isVisivel())
				{
					mResumoView.addViewMatchWrap(new WsKeyValueView(mActivity, nomeEntidade, resumoTO.getLabel(), "Não implementado!"));
				}
			}

			if (EPedidoConfigResumo.RESUMO_CAMPO_8.equalsIgnoreCase(nomeEntidade))
			{
				if (resumoTO.isVisivel())
				{
					mResumoView.addViewMatchWrap(new WsKeyValueView(mActivity, nomeEntidade, resumoTO.getLabel(), "Não implementado!"));
				}
			}
			
			if (EPedidoConfigResumo.RESUMO_CAMPO_9.equalsIgnoreCase(nomeEntidade))
			{
				if (resumoTO.isVisivel())
				{
					mResumoView.addViewMatchWrap(new WsKeyValueView(mActivity, nomeEntidade, resumoTO.getLabel(), "Não implementado!"));
				}
			}

			if (EPedidoConfigResumo.RESUMO_CAMPO_10.equalsIgnoreCase(nomeEntidade))
			{
				if (resumoTO.isVisivel())
				{
					mResumoView.addViewMatchWrap(new WsKeyValueView(mActivity, nomeEntidade, resumoTO.getLabel(), "Não implementado!"));
				}
			}
		}

		// The summary block goes in after all rows are built so that the title sits above it.
		mContentView.addViewMatchWrap(mResumoView);

		ConfigPedidoCampoTO desempenhoVendaPedido = configTO.getDesempenhoVendaPedido();
		// Built even when not visible; its visibility comes from the configuration here and later
		// from atualizarDesempenhoVenda.
		desempenhoVendaView = new WsDesempenhoVendaView(mActivity, desempenhoVendaPedido.getLabel(), desempenhoVendaPedido.isVisivel());
		AndroidHandlerValidation handler = mActivity.getHandler();
		// Registers the performance view with the validation handler under the configured entity
		// name and label.
		handler.add(desempenhoVendaPedido.getNomeEntidade(), desempenhoVendaPedido.getLabel(), new View[] { desempenhoVendaView });
		mContentView.addViewMatchWrap(desempenhoVendaView);

		ConfigPedidoGeralTO.ConfigPedidoGeralItemTO camposAdicionais = configGeralLogic.getConfigTO().getCamposAdicionaisResumo();
		// The callback gets a map of field key to value and passes each entry to the activity
		// separately, in the map's iteration order.
		wsCampoDinamicoView = new WsCampoDinamicoView(mActivity, camposAdicionais.getLabel(), new WsOnExecute<Map<String, String>>()
		{

			@Override
			public void onExecute(Map<String, String> response) throws Exception
			{
				Set<Map.Entry<String, String>> entrySet = response.entrySet();
				for (Map.Entry<String, String> to : entrySet)
				{
					mActivity.atualizaCampoDinamico(to.getKey(), to.getValue());
				}
			}
		});
		// The view is always added to the layout and hidden when additional fields are inactive.
		wsCampoDinamicoView.setVisible(camposAdicionais.isAtivo());
		mContentView.addViewMatchWrap(wsCampoDinamicoView);

		WsScrollView scrollView = new WsScrollView(mActivity);
		scrollView.addView(mContentView, WsParamsUtils.MATCH_WRAP);

		// A weight of 1 lets the scroll area take all remaining height, while the button bar
		// below, at weight 0, keeps its natural size at the bottom.
		addViewMatchWrap(scrollView, 1);

		layoutBotoesFinais = new WsLinearLayout(mActivity);
		btnGravar = new WsButton(mActivity, configGeralLogic.getHabilitarBotaoGravar().getLabel());
		btnGravar.setBackgroundResource(R2.color.button_primary_material);
		btnGravar.setTextColor(Color.WHITE);
		// A GONE button takes no space, so when Gravar is hidden Finalizar, also at weight 1,
		// fills the whole bar; when both are shown they split the width equally.
		if (configGeralLogic.getHabilitarBotaoGravar().isAtivo())
		{
			btnGravar.setVisibility(View.VISIBLE);
		}
		else
		{
			btnGravar.setVisibility(View.GONE);
		}
		layoutBotoesFinais.addViewMatchWrap(btnGravar, 1);

		btnFinalizar = new WsButton(mActivity, configGeralLogic.getHabilitarBotaoFinalizar().getLabel());
		btnFinalizar.setBackgroundResource(R2.color.button_success_material);
		btnFinalizar.setTextColor(Color.WHITE);
		layoutBotoesFinais.addViewMatchWrap(btnFinalizar, 1);
		addViewMatchWrap(layoutBotoesFinais, 0);
	}

	/**
	 * Exibe ou oculta os botões finais do pedido
	 *
	 * @param enabled
	 *            true para exibir os botões
	 */
	public void habilitaCamposGeral(boolean enabled)
	{

		// Acts on the whole bar, not on each button, so when the bar is shown again Gravar keeps
		// the visibility it got from configuration.
		if (enabled)
		{
			layoutBotoesFinais.setVisibility(View.VISIBLE);
		}
		else
		{
			layoutBotoesFinais.setVisibility(View.GONE);
		}
	}

	/**
	 * Função para configurar ações
	 */
	private void configureActions()
	{
		// Requires initGUI to have run; the two main buttons always exist, while the flex and tax
		// buttons may be null.
		btnGravar.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The save call is placed in doInBackground of a WsViewTask, and the same pattern
				// is used for finalize below.
				new WsViewTask(mActivity)
				{
					@Override
					protected Void doInBackground(Void... params)
					{
						mActivity.gravarPedido();
						return null;
					}
				};
			}
		});

		btnFinalizar.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				new WsViewTask(mActivity)
				{
					@Override
					protected Void doInBackground(Void... params)
					{
						// Finalize runs the activity's check of required data for finishing the
						// order.
						mActivity.validaDadosObrigatoriosFinalizarPedido();
						return null;
					}
				};
			}
		});

		// The listener is attached only when VALOR_FLEX produced the button; asking for the flex
		// TO is left to the activity.
		if (btnVizualizarFlex != null)
		{
			btnVizualizarFlex.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					mActivity.buscarFlexTO();
				}
			});
		}

		if (btnVisualizarImposto != null)
		{
			btnVisualizarImposto.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The tax dialog is opened with a null argument from this button.
					mActivity.abrirDialogImposto(null);
				}
			});
		}
	}

	/**
	 * Função responsável pelas configurações referentes ao handler.
	 */
	public void configureHandler()
	{
		AndroidHandlerValidation handler = mActivity.getHandler();
		// lblValorTotalLiquido is null if the configuration omits the net total, so this
		// registration relies on initGUI having created it.
		handler.add("tblParcelasPedido", "Parcelas", new View[] { lblValorTotalLiquido });
		// The deliveries table is registered with a label key and no views.
		handler.add("tblEntregasPedido", "cda.pedido.resumo.entrega.produto");
	}

	/**
	 * Atualizar valores do pedido
	 */
	public void atualizarPedidoResumoValores(final CdaResumoValoresTO to)
	{

		// A null TO is ignored and leaves the rows as they were; otherwise every change is posted
		// to the UI thread, so callers may invoke this from any thread.
		if(to != null)
		{
			mActivity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					// These ten rows are used without null checks, so the summary configuration
					// must contain each of these entities for the update to work.
					lblQuantidadeProdutos.setValueText(String.valueOf(to.getQuantidadeProdutos()));
					lblQuantidadeItens.setValueText(DecimalUtils.formatar(to.getQuantidadeItens(), 2));
					lblPesoTotal.setValueText(DecimalUtils.formatar(to.getPesoTotal(), 0));
					lblValorComissao.setValueText(DecimalUtils.formatar(to.getValorComissao(), 1));
					lblPercentualComissao.setValueText(DecimalUtils.formatar(to.getPercentualComissao(), 4));
					lblValorTotalDescontos.setValueText(DecimalUtils.formatar(to.getValorTotalDescontos(), 1));
					lblPercentualTotalDescontos.setValueText(DecimalUtils.formatar(to.getPercentualTotalDescontos(), 4));
					lblValorFlex.setValueText(DecimalUtils.formatar(to.getValorFlex(), 1, true));
					lblValorTotalBruto.setValueText(DecimalUtils.formatar(to.getValorTotalBruto(), 1, true));
					lblValorTotalLiquido.setValueText(DecimalUtils.formatar(to.getValorTotalLiquido(), 1, true));

					// The credit-limit row exists only if RESUMO_CAMPO_2 was visible; each update
					// decides from the TO whether it is shown, and its value is set either way.
					if(lblValorLimiteCredito!=null)
					{
						if(to.isExibirLimiteCredito())
						{
							lblValorLimiteCredito.setVisibility(VISIBLE);
						}
						else
						{
							lblValorLimiteCredito.setVisibility(GONE);
						}
						lblValorLimiteCredito.setValueText(DecimalUtils.formatar(to.getValorLimiteCredito(), 1, true));
					}
					
					if(btnVisualizarImposto!=null)
					{
						// A null or zero total hides the tax button and shows a formatted zero;
						// any other value shows the button and the formatted total.
						if(DecimalUtils.igualNullOuZero(to.getValorTotalComImposto()))
						{
							btnVisualizarImposto.setVisibility(GONE);
							lblValorTotalComImpostos.setValueText(DecimalUtils.formatar(BigDecimal.ZERO, 1, true));
						}
						else
						{
							btnVisualizarImposto.setVisibility(VISIBLE);
							lblValorTotalComImpostos.setValueText(DecimalUtils.formatar(to.getValorTotalComImposto(), 1, true));
						}
					}
					// Runs on the UI thread at the end of each update, so the button bar follows
					// the activity's current editable state.
					habilitaCamposGeral(mActivity.isEditavel());
				}
			});
		}
	}

	/**
	 * Atualizar valores do desempenho
	 */
	public void atualizarDesempenhoVenda(final PedidoConfigDesempenhoTO desempenhoTO)
	{
		// A null TO leaves the indicator unchanged; otherwise the change goes through the UI
		// thread.
		if (desempenhoTO != null)
		{
			mActivity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					// The bands are refreshed only when viewing is allowed; otherwise the view is
					// hidden and its previous bands stay as they were.
					if (desempenhoTO.isPermiteVisualizarIndicador())
					{
						desempenhoVendaView.setVisibility(View.VISIBLE);
						desempenhoVendaView.atualizarFaixas(desempenhoTO.getFaixas());
					}
					else
					{
						desempenhoVendaView.setVisibility(View.GONE);
					}
				}
			});
		}
	}

	/**
	 * Monta a lista dos campos dinâmicos
	 *
	 * @param campoList
	 *            Lista de campos dinâmicos
	 */
	public void criarCampoDinamicoList(List<PedidoConfigCampoDinamicoTO> campoList)
	{
		// Delegates building the dynamic field list to the dynamic-field view, while updates go
		// through atualizarCampoDinamicoList.
		wsCampoDinamicoView.criarCampoDinamicoList(campoList);
	}

	/**
	 * Atualizar/alterar a visualização dos campos dinâmicos
	 *
	 * @param campoList
	 *            Lista de campos dinâmicos
	 */
	public void atualizarCampoDinamicoList(List<PedidoConfigCampoDinamicoTO> campoList)
	{
		wsCampoDinamicoView.atualizarCampoDinamicoList(campoList);
	}

	/**
	 * Retorna TO para dados do Tutorial
	 *
	 * @param configList
	 *            Lista que recebe as configurações dos componentes da tela
	 * @return TO do tutorial da tela de resumo
	 */
	@Override
	public TutorialTO getTutorialTO(List<WSTutorialConfiguracao> configList)
	{
		// Appends to the caller's list in this order: first the whole content for the screen
		// entry, then each control; the flex and tax views are not included.
		configList.add(WSTutorialConfiguracao.builder.view(mContentView).codigo(EWSTutorialTela.VEN_PEDIDO_Resumo).build());
		configList.add(WSTutorialConfiguracao.builder.view(lblQuantidadeProdutos).codigo(EWSTutorialControle.VEN_PEDIDO_Resumo_lblQteProdutos).build());
		configList.add(WSTutorialConfiguracao.builder.view(lblQuantidadeItens).codigo(EWSTutorialControle.VEN_PEDIDO_Resumo_lblQteItens).build());
		configList.add(WSTutorialConfiguracao.builder.view(lblPesoTotal).codigo(EWSTutorialControle.VEN_PEDIDO_Resumo_lblPesoTotal).build());
		configList.add(WSTutorialConfiguracao.builder.view(lblValorComissao).codigo(EWSTutorialControle.VEN_PEDIDO_Resumo_lblValorComissao).build());
		configList.add(WSTutorialConfiguracao.builder.view(lblPercentualComissao).codigo(EWSTutorialControle.VEN_PEDIDO_Resumo_lblPercentualComissao).build());
		configList.add(WSTutorialConfiguracao.builder.view(lblValorTotalDescontos).codigo(EWSTutorialControle.VEN_PEDIDO_Resumo_lblValorTotalDescontos).build());
		configList.add(WSTutorialConfiguracao.builder.view(lblPercentualTotalDescontos).codigo(EWSTutorialControle.VEN_PEDIDO_Resumo_lblPercentualTotalDescontos).build());
		configList.add(WSTutorialConfiguracao.builder.view(lblValorTotalBruto).codigo(EWSTutorialControle.VEN_PEDIDO_Resumo_lblValorTotalBruto).build());
		configList.add(WSTutorialConfiguracao.builder.view(lblValorTotalLiquido).codigo(EWSTutorialControle.VEN_PEDIDO_Resumo_lblValorTotalLiquido).build());
		configList.add(WSTutorialConfiguracao.builder.view(desempenhoVendaView).codigo(EWSTutorialControle.VEN_PEDIDO_Resumo_layDesempenhoVenda).gravity(Gravity.TOP)
				.build());
		configList.add(WSTutorialConfiguracao.builder.view(wsCampoDinamicoView).codigo(EWSTutorialControle.VEN_PEDIDO_Resumo_layCamposAdicionais).gravity(Gravity.CENTER)
				.build());
		configList.add(WSTutorialConfiguracao.builder.view(btnGravar).codigo(EWSTutorialControle.VEN_PEDIDO_Resumo_btnGravar).gravity(Gravity.TOP).build());
		configList.add(WSTutorialConfiguracao.builder.view(btnFinalizar).codigo(EWSTutorialControle.VEN_PEDIDO_Resumo_btnFinalizar).gravity(Gravity.TOP).build());
		// The list built above, which also holds anything the caller had put in before, becomes
		// this screen's tutorial.
		return WSTutorial.build(EWSTutorialTela.VEN_PEDIDO_Resumo, configList);
	}

	public void gravarCampoDinamicos()
	{
		// Reads the current values from the dynamic-field view and hands them to the activity to
		// apply to the order.
		mActivity.alterarCamposDinamicos(wsCampoDinamicoView.getDados());
	}
	
	public void abrirDialogFlexTO(CdaFlexTO flexTO)
	{
		// A null TO is ignored; otherwise a new flex dialog is built and shown each time.
		if(flexTO!=null)
		{
			new CdaFlexDialog(mActivity, flexTO).show();
		}
	}
}
