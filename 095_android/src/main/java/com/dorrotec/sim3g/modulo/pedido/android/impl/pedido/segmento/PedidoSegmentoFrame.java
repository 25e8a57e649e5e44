/*
 * Builds the selector's content view: a full-screen vertical layout with the configured background
 * colour, holding one PedidoSegmentoListView that receives the service and segment lists
 * unchanged. The activity sets getRootView as its content after construction.
 */
package com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.segmento;

import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.to.SegmentoTO;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.service.IPedidoSegmentoService;

import java.util.List;

public class PedidoSegmentoFrame {
	
	private final PedidoSegmentoActivity activity;
	private WsLinearLayout rootView;
	private PedidoSegmentoListView lstSegmentos;

	/**
	 * The whole view is built in the constructor, so getRootView is non-null as soon as the object
	 * exists.
	 */
	public PedidoSegmentoFrame(PedidoSegmentoActivity activity,
			List<IPedidoSegmentoService> usuarioServicosSegmentosParaSerRemovidos,
			List<SegmentoTO> segmentos) {	
		this.activity = activity;
		initGUI(usuarioServicosSegmentosParaSerRemovidos, segmentos);
	}

	private void initGUI(List<IPedidoSegmentoService> usuarioServicosSegmentosParaSerRemovidos,
			List<SegmentoTO> segmentos) {
		
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);		
		// The list fills the root in both directions. It gets the activity as its context and
		// casts it back to PedidoSegmentoActivity.
		lstSegmentos = new PedidoSegmentoListView(activity, usuarioServicosSegmentosParaSerRemovidos, segmentos);
		rootView.addView(lstSegmentos, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));    

	}
	
	public View getRootView() {	
		return this.rootView;
	}

}
