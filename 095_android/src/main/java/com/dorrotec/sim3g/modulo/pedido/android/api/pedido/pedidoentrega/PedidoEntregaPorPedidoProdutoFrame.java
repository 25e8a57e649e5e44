package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidoentrega;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoProdutoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.DadosIniciaisPedidoEntregaPorPedidoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe responsavel pela exibição da tela de edição do PedidoEntrega por item de pedido.
 * 
 */
public class PedidoEntregaPorPedidoProdutoFrame implements IPedidoEntregaPorPedidoProdutoFacadeListener {
	
	/** Forçar match */
	private static final int MATCH = LinearLayout.LayoutParams.MATCH_PARENT;
	/** LayoutParams padrão */
	private static final LinearLayout.LayoutParams MATCH_MATCH = new LinearLayout.LayoutParams(MATCH, MATCH);
	
	/** Activity que a frame se encontra */
	private PedidoEntregaPorPedidoProdutoActivity activity;
	
	/* COMPONENTES VISUAIS */
	private LinearLayout rootView;

	/** Adapter usado para as abas */
	private WsPagerAdapter adapter;
	private WsViewPager pager;
	
	private WsButton btAdd;
	
	private PedidoEntregaPorPedidoProdutoListView lstEntregas;
	
	private boolean isCamposValidos;
	
	public enum Abas {
		/**
		 * The code value is the page key in the pager adapter, and the icon is the tab drawable
		 * resource.
		 */
		GERAL (0, R2.drawable.ic_tab_entrega);
		
		private int codigoAba;
		private int icon;
		
		private Abas(int codigoAba, int icon) {
			this.codigoAba = codigoAba;
			this.icon = icon;
		}
		
		public int getCodigoAba() {
			return codigoAba;
		}
		
		public Drawable getDrawable(PedidoEntregaPorPedidoProdutoActivity activity) {
			return WsAndroidViewUtil.getDrawable(activity, icon);
		}
		
	}
	
	/**
	 * Construtor Padrão.
	 * 
	 * @param activity Activity contendo essa view.
	 * @param dados {@link DadosIniciaisPedidoEntregaPorPedidoProdutoTO}
	 */
	public PedidoEntregaPorPedidoProdutoFrame(PedidoEntregaPorPedidoProdutoActivity activity, DadosIniciaisPedidoEntregaPorPedidoProdutoTO dados) {
		// The order of these calls matters. initGUI creates lstEntregas and btAdd, and the later
		// steps use them, so it must run first.
		this.activity = activity;
		// Read once here. Later visibility checks reuse this value and do not ask the activity
		// again.
		this.isCamposValidos = activity.isCamposValidosParaTela();
		
		initGUI();
		preencheDadosIniciais(dados);
		habilitaAdicionarEntrega();
		configureActions();
	}
	
	/**
	 * Responsavel por configurar as GUIs da tela.
	 */
	private void initGUI() {
		rootView = new LinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(MATCH, MATCH));
		rootView.setBackgroundColor(Color.WHITE);
		rootView.setOrientation(LinearLayout.VERTICAL);
		
		// The adapter must be assigned before getCorpo runs, because getCorpo sets the page title
		// through this field.
		adapter = new WsPagerAdapter();
		adapter.addView(Abas.GERAL.getCodigoAba(), getCorpo());
		
		WsViewPager.Builder builder = new WsViewPager.Builder(activity);
		builder.adapter(adapter);
		pager = builder.build();
		pager.setLayoutParams(MATCH_MATCH);

		// Weight 1 makes the pager take all the height left over, while the buttons row (weight 0)
		// keeps its own height at the bottom.
		rootView.addView(pager, new LinearLayout.LayoutParams(MATCH, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		
		rootView.addView(getBotoes(), new LinearLayout.LayoutParams(MATCH, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
	}

	private void verificarNumeroDeEntregas(DadosIniciaisPedidoEntregaPorPedidoProdutoTO dados) {
		//Caso nao seja localizado na lista de entregas nenhum registro a tela ira abrir direcionado para a aba de entrega para adicionarmos o primeiro registro automaticamente.
		if (dados.getPedidoEntregaList() != null) {
			if(dados.getPedidoEntregaList().size() == 0 && isCamposValidos) {
				activity.abrirFormularioEntrega(null);			
			}
		}
	}
	
	private void habilitaAdicionarEntrega() {
		// btAdd is null when the activity is not editable, because getBotoes never creates it in
		// that case.
		if(btAdd != null) {
			// Shown only when both the activity's current permission and the flag captured at
			// construction allow it.
			if(activity.isPermitidoAdicionarEntrega() && isCamposValidos) {			
				btAdd.setVisibility(View.VISIBLE);
			} else {
				btAdd.setVisibility(View.GONE);
			}
		}
	}

	
	private void preencheDadosIniciais(DadosIniciaisPedidoEntregaPorPedidoProdutoTO dados) {
		List<PedidoEntregaTO> entregas = dados.getPedidoEntregaList();
		// A null list is shown as an empty list, so the list view never receives null.
		if (entregas == null) {
			entregas = new ArrayList<>();
		}
		
		lstEntregas.atualizarItens(entregas);
		// List actions stay enabled only while fields are editable and the order is not finalized.
		lstEntregas.setActionEnable(activity.isCamposEditaveis() && !activity.isFinalizado());
	}
	
	/**
	 * Configura as acoes do botao de adicicionar entrega
	 */
	private void configureActions() {
		// Se a tela não permitir adicionar entrega, o btAdd sera nulo
		if (btAdd != null) {
			
			btAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					activity.abrirFormularioEntrega(null);
				}
			});			
		}
	}
	
	/**
	 * 
	 * Responsavel por configurar / definir os componentes da View que contém 
	 * somente um formulário.
	 * 
	 * @return Layout contendo todos os campos do formulário.
	 */

	private LinearLayout getCorpo() {
		LinearLayout layCorpo = new LinearLayout(activity);
		layCorpo.setLayoutParams(MATCH_MATCH);
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		layCorpo.setPadding(1, 5, 5, 1);

		// Lista de entregas
		lstEntregas = new PedidoEntregaPorPedidoProdutoListView(activity, new ArrayList<PedidoEntregaTO>(), activity.getDadosCadastro());
		layCorpo.addView(lstEntregas);
		
		adapter.atualizarTituloPageAdapter(layCorpo, AppMessages.get("pedido.aba.entrega"), Abas.GERAL.getDrawable(activity));
		
		return layCorpo;
	}
	
	/**
	 * Devolve o layout contendo os botões finais da tela
	 * (Adicionar).
	 * 
	 * @return Layout contendo os botões finais da tela.
	 */
	private LinearLayout getBotoes() {
		LinearLayout layBotoesFinais = new LinearLayout(activity);
		layBotoesFinais.setBackgroundColor(Color.WHITE);
		layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
		layBotoesFinais.setGravity(Gravity.BOTTOM);

		// The add button exists only on editable screens. Every other use of btAdd has to
		// null-check it.
		if (activity.isEditavel()) {
			LinearLayout layBtAcao = new LinearLayout(activity);
			layBtAcao.setBackgroundColor(Color.WHITE);
			
			btAdd = new WsButton(activity);
			btAdd.setTextColor(Color.BLACK);
			btAdd.setText(AppMessages.get("button.adicionar"));
			btAdd.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_adicionar, 0, 0, 0);
			layBtAcao.addView(btAdd, MATCH, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			layBotoesFinais.addView(layBtAcao, new LinearLayout.LayoutParams(MATCH, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}

		return layBotoesFinais;
	}
	
	/**
	 * @return {@link ViewGroup} da view que contem os formularios.
	 */
	public ViewGroup getView() {
		// Falls back to a new empty layout, so callers never receive null.
		return rootView == null ? new LinearLayout(activity) : rootView;
	}

	@Override
	public void updateEntregaPedido(PedidoEntregaTO to) {
		lstEntregas.updateObject(to);
		// Visibility of the add button is recomputed after every change to the list.
		habilitaAdicionarEntrega();
	}

	@Override
	public void updateDadosEntregaPedido(PedidoEntregaTO to) {
		lstEntregas.updateObject(to);
		habilitaAdicionarEntrega();
	}
	
	@Override
	public void adicionaEntregaPedido(PedidoEntregaTO to) {
		lstEntregas.add(to);
		habilitaAdicionarEntrega();
	}
	
	@Override
	public void removeEntregaPedido() {
		// Removes whichever item the list currently has selected. No item is passed in.
		lstEntregas.removeItemSelecionado();
		habilitaAdicionarEntrega();	
	}

	@Override
	public void updateLocalEntregaList(List<ComboTO> localEntregaList) {
	}

	@Override
	public void updateTransportadoraEntregaList(List<ComboTO> transportadoraList) {
	}

}
