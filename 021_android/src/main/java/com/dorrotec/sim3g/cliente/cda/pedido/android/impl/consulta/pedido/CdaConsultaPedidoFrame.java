/*
 * Builds the order query screen and takes its updates as an ICdaConsultaPedidoListener. The
 * constructor builds the whole view tree at once, so getContentView and every update method can be
 * used right after construction. The list and the bar of three totals below it are both configured
 * from the same PedidoConfigConfiguracaoConsultaTO. Item changes go straight to the adapter,
 * counter changes are posted to the UI thread, and a signature is shown in a full-screen dialog.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.pedido;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AssinaturaFullScreenDialog;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.DividerItemDecoration;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade.ICdaConsultaPedidoListener;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.to.CdaConsultaPedidoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.pedido.adapter.CdaConsultaPedidoAdapter;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.pedido.PedidoConfigConfiguracaoConsultaTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;
import java.util.Map;

public class CdaConsultaPedidoFrame implements ICdaConsultaPedidoListener {
	
	/**
	 * Holds the weighted list and the totals bar. It is package-private, unlike the other fields,
	 * so classes in the same package can reach it.
	 */
	CoordinatorLayout mCoordinator;

	private WsLinearLayout mContentView;
	private CdaConsultaPedidoActivity mActivity;
	private WsRecyclerView mRecyclerView;
	private CdaConsultaPedidoAdapter mAdapter;
	private PedidoConfigConfiguracaoConsultaTO dadosIniciaisTO;
	/**
	 * Value views of the totals bar, created in initGUI and written only by atualizarContadores.
	 * Their key texts are the labels of the TO's quantidade, peso and valor totals.
	 */
	private WsKeyValueView lblQuantidadeItens, lblPesoTotal, lblValorTotal;
	
	public CdaConsultaPedidoFrame(CdaConsultaPedidoActivity act, PedidoConfigConfiguracaoConsultaTO dados) {
		mActivity = act;
		dadosIniciaisTO = dados;
		initGUI();
	}

	public View getContentView() {
		return mContentView;
	}

	private void initGUI() {
		mContentView = new WsLinearLayout(mActivity); 
		mContentView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		mContentView.setOrientation(WsLinearLayout.VERTICAL);
		
		WsLinearLayout mLayout = new WsLinearLayout(mActivity); 
		mLayout.setOrientation(WsLinearLayout.VERTICAL);
		
		mRecyclerView = new WsRecyclerView(mActivity); 
		
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration();
		mRecyclerView.addItemDecoration(dividerItemDecoration);
		mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
		mAdapter = new CdaConsultaPedidoAdapter(mActivity, dadosIniciaisTO);
		mRecyclerView.setAdapter(mAdapter);
		// Weight 1 lets the list take all the height left over, while the totals bar added below
		// with weight 0 keeps only its wrapped height.
		mLayout.addViewMatchMatch(mRecyclerView, 1f);
		
		WsLinearLayout mLayoutContadores = new WsLinearLayout(mActivity).padding(16, 16, 16, 16);
		GradientDrawable border = new GradientDrawable();
		border.setStroke(1, Color.LTGRAY); //border width and color
		border.setColor(Color.parseColor("#EEEEEE")); //inner-color
		border.setBounds(5, 5, 5, 5);
		mLayoutContadores.setBackground(border);
		// The weights 1.5, 1.5 and 1 split the width left after the separators. For example, 1.5/4
		// gives quantity and weight 37.5% each and value 25%.
		lblQuantidadeItens = new WsKeyValueView(true, dadosIniciaisTO.getQuantidadeTotal().getLabel()).setKeyValueOrientation(LinearLayout.VERTICAL).setKeyValueGravity(Gravity.CENTER).setKeyTypeface(Typeface.BOLD).setValueColor("#2196F3");
		mLayoutContadores.addViewMatchWrap(lblQuantidadeItens, 1.5f);
		mLayoutContadores.addView(WsAndroidViewUtil.getSeparatorH(mActivity, null, Color.LTGRAY));
		lblPesoTotal = new WsKeyValueView(true, dadosIniciaisTO.getPesoTotal().getLabel()).setKeyValueOrientation(LinearLayout.VERTICAL).setKeyValueGravity(Gravity.CENTER).setKeyTypeface(Typeface.BOLD).setValueColor("#2196F3");
		mLayoutContadores.addViewMatchWrap(lblPesoTotal, 1.5f);
		mLayoutContadores.addView(WsAndroidViewUtil.getSeparatorH(mActivity, null, null));
		lblValorTotal = new WsKeyValueView(true, dadosIniciaisTO.getValorTotal().getLabel()).setKeyValueOrientation(LinearLayout.VERTICAL).setKeyValueGravity(Gravity.CENTER).setKeyTypeface(Typeface.BOLD).setValueColor("#2196F3");
		mLayoutContadores.addViewMatchWrap(lblValorTotal, 1f);
		
		
		mLayout.addViewMatchWrap(mLayoutContadores, 0f);
		
		mCoordinator = new CoordinatorLayout(mActivity);
		mCoordinator.addView(mLayout, WsParamsUtils.MATCH_MATCH);
		
		mContentView.addViewMatchMatch(mCoordinator);

	}
	
	public void atualizarContadores(final Map<String, String> contadores)
	{
		// Posted to the UI thread so callers on a worker thread can use it. The map must carry
		// count, quantidadeProdutos, quantidadeItens, pesoTotal and valorTotal; a missing key
		// passes null on.
		mActivity.runOnUiThread(new Runnable() 
		{
			
			public void run() 
			{
				
				ActionBar actionBar = mActivity.getSupportActionBar();
				
				// Without an action bar the title and subtitle are skipped, but the three totals
				// below are still set.
				if (actionBar != null)
				{
					// Singular or plural wording depends on how many orders the adapter holds, not
					// on the count value. 0 or 1 rows pick the singular key, and 2 or more pick
					// the plural key.
					if (mAdapter.getItemCount() < 2)
					{
						actionBar.setTitle(AppMessages.get("cda.pedido.consulta.titulo.pedido.count", contadores.get("count")));
					}
					else
					{
						actionBar.setTitle(AppMessages.get("cda.pedido.consulta.titulo.pedidos.count", contadores.get("count")));
					}
					
					actionBar.setSubtitle(AppMessages.get("cda.pedido.consulta.titulo.produtos.count", contadores.get("quantidadeProdutos")));

				}
				
				lblQuantidadeItens.setValueText(contadores.get("quantidadeItens"));
				lblPesoTotal.setValueText(contadores.get("pesoTotal"));
				lblValorTotal.setValueText(contadores.get("valorTotal"));
			}
		});
		
	}
	
	/**
	 * Hands the list to the adapter on the calling thread. Unlike atualizarContadores, no
	 * UI-thread switch is made here.
	 */
	public void atualizaItems(List<CdaConsultaPedidoTO> listaItens)
	{
		mAdapter.atualizarItens(listaItens);
	}
	
	public void removeItem(Long id) {
		mAdapter.removerItemByID(id);
	}

	public void atualizaObservacaoAprovacao(String observacao) {
	}

	public void atualizaAssinaturaPedido(byte[] assinatura) {
		// A new dialog is built and shown for every call, displaying the given signature bytes.
		final AssinaturaFullScreenDialog dialogFullScreen = new AssinaturaFullScreenDialog(mActivity, assinatura, false, null);
		dialogFullScreen.show();
	}

}
