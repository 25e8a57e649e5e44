/*
 * Shows a modal list of notification periods for one origin and hands the checked ones back for
 * saving. show reads the callback's five values once, builds a facade for the thread-local user,
 * loads the items and then calls init. init must run before the dialog is created, because it
 * builds the content view and the adapter that the OK listener reads. Any exception in show is
 * printed and no dialog appears.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl;

import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsLinearLayoutManager;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.ESglNotificacaoModulo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.notificacao.api.facade.INotificacaoFacade;
import com.dorrotec.sim3g.modulo.notificacao.api.facade.INotificacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.notificacao.api.to.NotificacaoPeriodoTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class NotificacaoDialog {

	private ActionBarActivity mActivity;	
	/**
	 * Kept as a field because the OK listener uses it after show has returned.
	 */
	private INotificacaoFacade facade;
	private AlertDialog alertDialog;
	private WsNotificacaoAdapter adapter;
	private WsLinearLayout mContentView;
	/**
	 * Assigned in show before init runs, since init passes it to the adapter.
	 */
	List<NotificacaoPeriodoTO> mItens;
	
	/**
	 * Source of the origin and event data; show copies each value into a local, so the dialog uses
	 * what the callback returned when it opened.
	 */
	public interface NotificacaoCallback {
		ESglNotificacaoModulo getSglOrigem();
		String getTitulo();
		long getIdOrigem();
		Date dataEvento();
		String horaEvento();
	}
	
	public NotificacaoDialog(ActionBarActivity mActivity) {
		this.mActivity = mActivity;		
	}
	
	public void show(NotificacaoCallback notificacaoCallback) {
		
		try {
			ESglNotificacaoModulo sglOrigem = notificacaoCallback.getSglOrigem();
			String titulo = notificacaoCallback.getTitulo();
			long idOrigem = notificacaoCallback.getIdOrigem();
			Date dataEvento = notificacaoCallback.dataEvento();
			String horaEvento = notificacaoCallback.horaEvento();
			
			INotificacaoFacadeFactory factory = ServiceManager.get(INotificacaoFacadeFactory.class);
			Usuario usuario = Sim3gThreadLocal.getUsuario();
			// The facade is bound to the current user's id, so the items and the later update
			// belong to that user.
			facade = factory.createNew(usuario.getIdUsuario());
			
			mItens = facade.buscarNotificacoes(sglOrigem, idOrigem);
			
			init();
			
			alertDialog = WsDialog.showCustomDialog(mActivity, "Notificações", mContentView, "button.ok", "button.cancelar", new DialogOnResultListener() {
				@Override
				public void onResultHandler(EButtonResult result) throws Exception {
					if (EButtonResult.OK == result) {
						// The adapter's live selection map, holding whichever rows are checked at
						// the moment OK is pressed.
						Map<Long, NotificacaoPeriodoTO> selecionados = adapter.getSelecionados();
						facade.atualizarNotificacoes(sglOrigem, titulo, idOrigem, dataEvento, horaEvento, selecionados);

					} else if (EButtonResult.CANCEL == result) {
						alertDialog.dismiss();
					}
				}
			});
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Builds the view tree: a white vertical layout with 10 px padding, holding a nested vertical
	 * layout that wraps a vertical RecyclerView bound to a new adapter.
	 */
	private void init() {
		mContentView = new WsLinearLayout(mActivity);
		mContentView.setBackgroundColor(Color.WHITE);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		mContentView.setPadding(10,10,10,10);
		
		WsLinearLayout linhaConfig = new WsLinearLayout(mActivity);
		linhaConfig.setOrientation(LinearLayout.VERTICAL);
		
		adapter = new WsNotificacaoAdapter(mActivity);
		adapter.atualizarItens(mItens);
		
		RecyclerView view = new RecyclerView(mActivity);
		// Tells the RecyclerView that changes in the adapter's contents do not change its own
		// size.
		view.setHasFixedSize(true);
		WsLinearLayoutManager layoutManager = new WsLinearLayoutManager(mActivity);
		layoutManager.setOrientation(LinearLayout.VERTICAL);
		view.setLayoutManager(layoutManager);
		view.setAdapter(adapter);
		
		linhaConfig.addViewMatchWrap(view);
		
		mContentView.addViewMatchWrap(linhaConfig);
	}

}
