/*
 * Implements the lock listener for order screens by turning each lock callback into an action on
 * the hosting order activity, which every subclass supplies through getActivity. Most callbacks
 * forward straight to that activity. Error reporting, save/finish completion and the tab updates
 * are posted with runOnUiThread so they run on the UI thread. atualizaBloqueia also enables or
 * disables the save and finish buttons and, on screens that return a tab widget, the second and
 * third tabs.
 */
package com.dorrotec.sim3g.modulo.pedido.android.impl.pedido;

import android.content.DialogInterface;
import android.widget.TabWidget;

import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBloqueioFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioParaClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.TipoPermissaoVO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;

public abstract class APedidoFrame implements IBloqueioFacadeListener {
	@Override
	public void handleError(Throwable throwable) {
		// Reporting is posted to the UI thread, so the handler may be called from any thread; the
		// throwable is not rethrown.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AndroidExceptionHandler.handle(throwable);
			}
		});
		
		
	}

	public void atualizaRequerAprovacao(final BloqueioParaClienteTO to)
			throws Exception {
		WsDialog.showAvisoDialog(getActivity(),
				AppMessages.get("standard.cliente.clientebloqueadoficarapendentedeaprovacaodesejacontinuar"), new DialogOnClickListener() {
					
					@Override
					public void onClickHandler(DialogInterface dialog, int which) throws Exception {
						// Confirming the dialog passes acceptance (true) and the phase carried by
						// the lock TO back to the activity; the first argument is always null
						// here.
						getActivity().alteraaceitaaprovacao(null, true, to.getFase());						
					}
				});
	}

	public void concluiAcaogravarOuFinalizar(final String fase)
			throws Exception {
		
		// Captured once in a final local so the Runnable works on the same activity instance.
		final APedidoActivity activity = this.getActivity();
		
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Only the two phase constants act: INICIAR completes a save, FINALIZAR
					// completes a finalization, and any other or null phase does nothing.
					// Exceptions are handled here because Runnable.run cannot throw checked ones.
					if(TipoPermissaoVO.INICIAR.equals(fase)){
						activity.concluiGravacaoPedido();
					}else if(TipoPermissaoVO.FINALIZAR.equals(fase)){
						activity.concluiFinalizacaoPedido();
					}
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});
	}

	public void exibeMensagemAlerta(final String mensagem) throws Exception {
		WsDialog.showAvisoDialog(mensagem);
	}

	public void exibeMensagemFinalizadoComSucesso() throws Exception {		
		getActivity().exibeMensagemFinalizadoComSucesso();
	}

	public void exibeMensagemGravacaoComSucesso() throws Exception {
		getActivity().exibeMensagemGravadoComSucesso();
	}

	public void commitFinalizacaoPedido() throws Exception {
		getActivity().commitFinalizarPedido();
	}

	public void commitGravacaoPedido() throws Exception {
		getActivity().commitGravarPedido();
	}

	public void atualizaabretelabloqueio(String fase, String cliente,
			String local, String filial) throws Exception {
		getActivity().atualizaAbreTelaBloqueio(fase, cliente, local, filial);
	}
	
	
	public void atualizaBloqueia(final boolean bloqueia, String fase,
			boolean permiteGravar, boolean permiteFinalizar) throws Exception {
		
		
		// Buttons may be null on screens without them; each is enabled straight from its own
		// permission flag.
		if(getBtFinalizarPedido() != null){
			getBtFinalizarPedido().setEnabled(permiteFinalizar);
		}
		
		if(getBtGravarPedido() != null){			
			getBtGravarPedido().setEnabled(permiteGravar);
		}		
		
		final TabWidget tabWidgetDaTela = getTabWidgetDaTela();
		
		// The tab logic keys off permiteGravar alone. Example: permiteGravar false with
		// isEditavel("SIM3GAND") true disables tabs 1 and 2, and permiteGravar true re-enables
		// them; tab 0 is never touched.
		final boolean blocked = permiteGravar;
		
		getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				if(tabWidgetDaTela != null){
					
					if(!blocked){
						
						boolean desabilitar = false;
						
						// Without an activity or facade, desabilitar stays false and the tabs are
						// left as they are.
						if(getActivity() != null && getActivity().getFacade() != null){
							desabilitar = getActivity().getFacade().isEditavel("SIM3GAND");
						}
						
						if(desabilitar){
							WsAndroidViewUtil.desabilitaView(tabWidgetDaTela.getChildAt(1));
							WsAndroidViewUtil.desabilitaView(tabWidgetDaTela.getChildAt(2));
						}
					} else {
						WsAndroidViewUtil.habilitaView(tabWidgetDaTela.getChildAt(1));
						WsAndroidViewUtil.habilitaView(tabWidgetDaTela.getChildAt(2));
					}
					
				} else {
					if(!blocked){
						Log.getLogger(getClass()).info("Funcionalidade de desabilitar abas para local bloqueado ainda não suportada");
					}
				}
				
			}
			
		});
		
	}

	public abstract void configureActions();

	public abstract void configureHandler();

	public abstract void preencheDadosIniciais();

	/**
	 * May return null; atualizaBloqueia checks before use.
	 */
	public abstract WsButton getBtGravarPedido();

	public abstract WsButton getBtFinalizarPedido();

	public abstract APedidoActivity getActivity();

	public abstract void initGUI();
	
	
	/**
	 * Por padrao a tela nao possui abas; telas com abas sobrescrevem este metodo.
	 * */
	public TabWidget getTabWidgetDaTela() {
		return null;
	}
	
	/**
	 * Empty by default, so semaphore updates are ignored unless a subclass overrides it.
	 */
	public void atualizaSemaforo(final SemaforoTO semaforoTO) {
	}
}
