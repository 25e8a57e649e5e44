/*
 * Builds and drives the view of the approval history screen and receives facade updates for it.
 * The constructor inflates a layout holding a toolbar, an app bar and a floating contest button,
 * places the remark list below the app bar and wires the button. Pressing the button opens the
 * contest dialog; confirming it calls back into the owning activity with the typed remark and
 * hides the button. Among the listener callbacks only remark updates have an effect: each new
 * remark is appended to the list.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.historico;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.dialog.PedidoAprovacaoContestarDialog;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.list.PedidoAprovacaoHistoricoListView;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoAprovacaoListener;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;

import java.util.List;

public class PedidoAprovacaoHistoricoFrame implements IPedidoAprovacaoListener {
	
	private RelativeLayout rootView;
	
	/**
	 * Owning activity, used for inflation, for the action bar and for the contest callback.
	 */
	private PedidoAprovacaoHistoricoActivity activity;
	
	private PedidoAprovacaoHistoricoListView lstPedidoAprovacaoHistoricoListView;
	
	private FloatingActionButton fabContestar;

	private List<ObservacaoAprovacaoTO> observacaoAprovacaoTOList;
	
	public PedidoAprovacaoHistoricoFrame(PedidoAprovacaoHistoricoActivity activity, List<ObservacaoAprovacaoTO> observacaoAprovacaoTOList, boolean exibeButtonContestar){
		this.activity = activity;
		this.observacaoAprovacaoTOList = observacaoAprovacaoTOList;
		initGUI(exibeButtonContestar);
		configureActions();
	}
	
	public View getView() {
		return rootView;
	}
	
	private void initGUI(boolean exibeButtonContestar) {
		//Cria o layout
		rootView = (RelativeLayout) activity.getLayoutInflater().inflate(R2.layout.pedido_aprovacao_historico_floatingbutton, null);

		//Toolbar
		Toolbar toolbar = (Toolbar) rootView.findViewById(R2.id.pedido_aprovacao_historico_toolbar);
		toolbar.setNavigationIcon(R2.drawable.ic_mono_voltar_dp24);
		// Makes the toolbar the action bar, so its navigation icon reaches the activity as the
		// home menu item.
		activity.setSupportActionBar(toolbar);
		
		//Conteudo
		RelativeLayout contentLayout = new RelativeLayout(activity);
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Places the content container under the app bar so the list does not sit behind the
		// toolbar.
		contentParams.addRule(RelativeLayout.BELOW, R2.id.pedido_aprovacao_historico_appbar);
        contentLayout.setLayoutParams(contentParams);
        rootView.addView(contentLayout);
        
        /**
         * FloatingActionButton
         */
        fabContestar = (FloatingActionButton) rootView.findViewById(R2.id.pedido_aprovacao_historico_contestar);
        // The activity decides the visibility; GONE rather than INVISIBLE means the hidden button
        // takes no space.
        if(exibeButtonContestar){
        	fabContestar.setVisibility(View.VISIBLE);
        }else{
        	fabContestar.setVisibility(View.GONE);
        }
        
		//Cria a lista
        lstPedidoAprovacaoHistoricoListView = new PedidoAprovacaoHistoricoListView(
				activity, 
				observacaoAprovacaoTOList);
        
		contentLayout.addView(lstPedidoAprovacaoHistoricoListView);
	}
	
	private void configureActions() {
		fabContestar.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new dialog is built on each click; it is final so the result listener can read
				// its remark.
				final PedidoAprovacaoContestarDialog dialog = new PedidoAprovacaoContestarDialog(activity);
				dialog.setDialogOnResultListener(new DialogOnResultListener() {
					
					@Override
					public void onResultHandler(EButtonResult buttonResult) throws Exception {
						// Only OK contests and then hides the button so it cannot be pressed again
						// on this screen; any other button just closes the dialog.
						if(buttonResult.equals(EButtonResult.OK)){
							activity.contestar(dialog.getObservacao());
							fabContestar.setVisibility(View.GONE);
						}
						dialog.dismiss();
					}
				}).showDialog();
			}
		});
		
	}

	/**
	 * Order-list updates have no effect on this screen.
	 */
	@Override
	public void atualizaItems(List<PedidoAprovacaoSlickGridKeyTO> list) {
	}

	@Override
	public void atualizaItem(PedidoAprovacaoSlickGridKeyTO item) {
	}

	@Override
	public void atualizaObservacaoAprovacao(ObservacaoAprovacaoTO to) {
		// Appends the remark pushed by the facade to the visible list.
		lstPedidoAprovacaoHistoricoListView.addObservacaoAprovacao(to);
	}

}
