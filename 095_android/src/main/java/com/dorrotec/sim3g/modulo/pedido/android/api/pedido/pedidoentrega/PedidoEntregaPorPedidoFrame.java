/*
 * Builds the list screen of an order's deliveries: a one-page pager holding a delivery list view,
 * with an add button underneath when the activity is editable. The constructor runs in a set
 * order. initGUI creates lstEntregas and btAdd before preencheDadosIniciais and
 * habilitaAdicionarEntrega use them, and configureActions wires the button last. As a facade
 * listener, the frame changes the list on add, update and remove events and rechecks the add
 * button after each one. The local and carrier callbacks do nothing. It also gives the tutorial
 * its targets: the page, the first list row and the add button when visible.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidoentrega;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.DadosIniciaisPedidoEntregaPorPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class PedidoEntregaPorPedidoFrame implements IPedidoEntregaPorPedidoFacadeListener, ITutorialFrame
{
	/**
	 * Pages of the pager; GERAL, with code 0, is the only one and serves as the page key in
	 * initGUI.
	 */
	public enum Abas
	{
		GERAL(0, R2.drawable.ic_tab_entrega);

		private int codigoAba;
		private int icon;

		private Abas(int codigoAba, int icon)
		{
			this.codigoAba = codigoAba;
			this.icon = icon;
		}

		public int getCodigoAba()
		{
			return codigoAba;
		}

		/**
		 * The icon resource is resolved through the activity on each call.
		 */
		public Drawable getDrawable(PedidoEntregaPorPedidoActivity activity)
		{
			return WsAndroidViewUtil.getDrawable(activity, icon);
		}
	}

	protected LinearLayout rootView;
	private WsViewPager pager;
	private WsPagerAdapter adapter;
	protected PedidoEntregaPorPedidoActivity activity;
	protected WsButton btAdd;
	private PedidoEntregaPorPedidoListView lstEntregas;
	/**
	 * Read once from the activity in the constructor; later changes in the activity do not reach
	 * the add-button check or the automatic opening.
	 */
	protected boolean isCamposValidos;
	private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
	/**
	 * A single static LayoutParams object, shared by the pager and the body layout.
	 */
	private static final android.widget.LinearLayout.LayoutParams MATCH_MATCH = new android.widget.LinearLayout.LayoutParams(MATCH, MATCH);

	public PedidoEntregaPorPedidoFrame(PedidoEntregaPorPedidoActivity activity, DadosIniciaisPedidoEntregaPorPedidoTO dados)
	{
		this.activity = activity;
		// Set before the build steps, because habilitaAdicionarEntrega reads it during
		// construction.
		isCamposValidos = activity.isCamposValidosParaTela();

		initGUI();
		preencheDadosIniciais(dados);
		habilitaAdicionarEntrega();
		configureActions();
	}

	private void verificarNumeroDeEntregas(DadosIniciaisPedidoEntregaPorPedidoTO dados)
	{
		// Opens the form by itself only for an order that is not finished, whose delivery list
		// exists but is empty, and whose fields are valid; a null list does not trigger it.
		if (!dados.isFinalizado() && dados.getPedidoEntregaList() != null && dados.getPedidoEntregaList().size() == 0 && isCamposValidos)
		{
			activity.abrirFormularioEntrega(null);
		}
	}

	private void habilitaAdicionarEntrega()
	{
		// btAdd is null when the activity was not editable at build time, since getBotoes creates
		// the button only then.
		if (btAdd != null)
		{
			if (activity.isPermitidoAdicionarEntrega() && isCamposValidos)
			{
				btAdd.setVisibility(View.VISIBLE);
			}
			else
			{
				// GONE also frees the button's space, so the pager takes the full height.
				btAdd.setVisibility(View.GONE);
			}
		}
	}

	private void preencheDadosIniciais(DadosIniciaisPedidoEntregaPorPedidoTO dados)
	{
		List<PedidoEntregaTO> entregas = dados.getPedidoEntregaList();
		// A null list is shown as an empty one, so the list view always receives a collection.
		if (entregas == null)
		{
			entregas = new ArrayList<PedidoEntregaTO>();
		}
		lstEntregas.atualizarItens(entregas);
		// Row actions are enabled only when the fields are editable and the activity is editable.
		lstEntregas.setActionEnable(activity.isCamposEditaveis() && activity.isEditavel());
	}

	private void initGUI()
	{
		rootView = new LinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(MATCH, MATCH));
		rootView.setBackgroundColor(Color.WHITE);
		rootView.setOrientation(LinearLayout.VERTICAL);

		adapter = new WsPagerAdapter();

		// getCorpo uses adapter and also creates lstEntregas, so the adapter must exist before
		// this call.
		adapter.addView(Abas.GERAL.getCodigoAba(), getCorpo());

		WsViewPager.Builder builder = new WsViewPager.Builder(activity);
		builder.adapter(adapter);

		pager = builder.build();
		pager.setLayoutParams(MATCH_MATCH);

		// Weight 1 lets the pager fill the remaining height; the button bar, with weight 0, keeps
		// only its own height at the bottom.
		rootView.addView(pager, new LinearLayout.LayoutParams(MATCH, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		rootView.addView(getBotoes(), new LinearLayout.LayoutParams(MATCH, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
	}

	private void configureActions()
	{
		if (btAdd != null)
		{
			btAdd.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Passes null, like the automatic opening in verificarNumeroDeEntregas,
					// instead of an existing delivery.
					activity.abrirFormularioEntrega(null);
				}
			});
		}
	}

	private LinearLayout getCorpo()
	{
		LinearLayout layCorpo = new LinearLayout(activity);
		layCorpo.setLayoutParams(MATCH_MATCH);
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		// Padding is left 1, top 5, right 5, bottom 1 pixels.
		layCorpo.setPadding(1, 5, 5, 1);

		lstEntregas = new PedidoEntregaPorPedidoListView(activity, new ArrayList<PedidoEntregaTO>(), activity.getCamposTO());
		layCorpo.addView(lstEntregas);

		adapter.atualizarTituloPageAdapter(layCorpo, AppMessages.get("pedido.aba.entrega"), Abas.GERAL.getDrawable(activity));
		return layCorpo;
	}

	private LinearLayout getBotoes()
	{
		LinearLayout layBotoesFinais = new LinearLayout(activity);
		layBotoesFinais.setBackgroundColor(Color.WHITE);
		layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
		layBotoesFinais.setGravity(Gravity.BOTTOM);

		// Editability is checked once while the layout is built; a later change does not add or
		// remove the button.
		if (activity.isEditavel())
		{
			LinearLayout layBtAcao = new LinearLayout(activity);
			layBtAcao.setBackgroundColor(Color.WHITE);

			btAdd = new WsButton(activity);
			btAdd.setTextColor(Color.WHITE);
			btAdd.setText(AppMessages.get("button.adicionar"));
			btAdd.setBackgroundResource(R2.color.button_success_material);

			layBtAcao.addView(btAdd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layBotoesFinais.addView(layBtAcao, new LinearLayout.LayoutParams(MATCH, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		}

		return layBotoesFinais;
	}

	public ViewGroup getView()
	{
		// Falls back to a new empty layout when rootView was never built.
		return rootView == null ? new LinearLayout(activity) : rootView;
	}

	@Override
	public void updateEntregaPedido(PedidoEntregaTO entrega)
	{
		// Each event checks the add button again through activity.isPermitidoAdicionarEntrega, so
		// its visibility follows the changes to the list.
		lstEntregas.updateObject(entrega);
		habilitaAdicionarEntrega();
	}

	@Override
	public void adicionaEntregaPedido(PedidoEntregaTO entrega)
	{
		lstEntregas.add(entrega);
		habilitaAdicionarEntrega();

	}

	@Override
	public void updateDadosEntregaPedido(PedidoEntregaTO dados)
	{
		lstEntregas.updateObject(dados);
		habilitaAdicionarEntrega();
	}

	@Override
	public void removeEntregaPedido()
	{
		// The event carries no delivery; the row currently selected in the list is removed.
		lstEntregas.removeItemSelecionado();
		habilitaAdicionarEntrega();
	}

	/**
	 * This callback and the three after it are empty here, because the list screen shows no local
	 * or carrier fields.
	 */
	@Override
	public void updateLocalEntregaList(List<ComboTO> localEntregaList)
	{
	}

	@Override
	public void updateLocalEntrega(String cdLocalEntrega)
	{
	}

	@Override
	public void updateTransportadoraEntregaList(List<ComboTO> transportadoraList)
	{
	}

	@Override
	public void updateTransportadoraEntrega(String cdTransportadora)
	{
	}

	public PedidoEntregaPorPedidoListView getLstEntregas()
	{
		return lstEntregas;
	}

	public void setLstEntregas(PedidoEntregaPorPedidoListView lstEntregas)
	{
		this.lstEntregas = lstEntregas;
	}

	public void atualizarFlagExcluir(boolean isExluirSelected)
	{
		// Writes the list view's public flag directly.
		lstEntregas.isExluirSelected = isExluirSelected;
	}

	@Override
	public TutorialTO getTutorialTO()
	{
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		// Child 0 of the pager is its only page. The first list row is added only when the list
		// has items, and the add button only when it exists and is visible, with its hint placed
		// above it.
		configList.add(WSTutorialConfiguracao.builder.view(pager.getChildAt(0)).codigo(EWSTutorialTela.VEN_PEDIDO_EntregaListagem).build());
		if (lstEntregas.getCount() > 0)
		{
			configList.add(WSTutorialConfiguracao.builder.view(lstEntregas.getChildAt(0)).codigo(EWSTutorialControle.VEN_PEDIDO_EntregaListagem_lstEntregas).build());
		}
		if (btAdd != null && btAdd.getVisibility() == View.VISIBLE)
		{
			configList.add(WSTutorialConfiguracao.builder.view(btAdd).codigo(EWSTutorialControle.VEN_PEDIDO_EntregaListagem_btnAdicionar).gravity(Gravity.TOP).build());
		}
		return WSTutorial.build(EWSTutorialTela.VEN_PEDIDO_EntregaListagem, configList);
	}
}
