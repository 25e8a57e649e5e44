/*
 * Sets up the trip attendance screen. onCreate either builds a new trip facade for the logged-in
 * user or loads the trip whose id arrives in the intent extras, then fetches the initial data and
 * passes it to ViagemAtendimentoFrame. The frame is then registered as the facade's attendance
 * listener, so add and remove calls made here through the facade come back to update the tabs.
 * isEditavel reads the initial data, so it works only after onCreate has fetched it.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagematendimento;

import android.os.Bundle;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EnumSglOrigem;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemAtendimentoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IUsuarioSessao;

public class ViagemAtendimentoActivity extends ClassLoaderActivity{
	
	private IViagemFacade facade;
	
	private ViagemAtendimentoFrame tela;
	
	private DadosIniciaisViagemAtendimentoTO dadosIniciais;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		StringBuffer sb = new StringBuffer();
		sb.append(AppMessages.get("sistema.titulo"));
		sb.append(" - ");
		sb.append(AppMessages.get("standard.viagem.atendimentos"));
		this.setTitle(sb.toString());
		
		IViagemFacadeFactory factory = ServiceManager.get(IViagemFacadeFactory.class);
		// Stays 0 when there are no extras, and getLong also yields 0 when the key is absent, so
		// both cases take the new-trip branch below.
		Long idViagem = new Long(0l);
		Bundle extras = getIntent().getExtras(); 
	    if(extras !=null){
	    	idViagem = extras.getLong("idViagem");
	    }
	    ILoginController loginController = ServiceManager.get(ILoginController.class);
	    IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
	    long idUsuarioLogado = usuarioSessao.getUsuarioLogadoTO().getIdUsuario();
	    try {
	    	// An id of 0 means there is no existing trip, so a new facade is built with the
	    	// Android origin and the logged user as professional. Any other id loads that trip for
	    	// the user.
	    	if (idViagem == 0l){
	    		facade = factory.createNew().sglOrigem(EnumSglOrigem.SIM3G_ANDROID.toString()).profissional(idUsuarioLogado).create();
	    	}else{
	    		facade = factory.createFrom(idViagem, idUsuarioLogado);
	    	}
	    	// dadosIniciais must be assigned before the frame is built, because rows rendered by
	    	// the frame call isEditavel, which reads it.
	    	dadosIniciais = facade.getDadosIniciaisAtendimento(EnumSglOrigem.SIM3G_ANDROID.toString());
	    	tela = new ViagemAtendimentoFrame(this, dadosIniciais);
	    }catch (Exception e) {
	    	AndroidExceptionHandler.handle(e);
	    	// On failure the content view is never set and no listener is registered, so the
	    	// activity has no frame.
	    	return;
		}
	    // Registered only after the frame exists, so facade changes from adicionarAtendimento and
	    // removerAtendimento can reach its tabs.
	    facade.adicionarAtendimentoListener(tela);
		setContentView(tela.getRootView());
	}
	
	public void adicionarAtendimento(String idAtendimento) throws Exception{
		facade.adicionarAtendimento(idAtendimento);
	}
	
	public void removerAtendimento(String idAtendimento) throws Exception{
		facade.removerAtendimento(idAtendimento);
	}
	
	public void removerAtendimentoComConfirmacao(final String idAtendimento) throws Exception {
		// The removal runs only when the user answers OK; any other button leaves the link
		// unchanged.
		WsDialog.showConfirmation(AppMessages.get("sistema.titulo"), AppMessages.get("standard.viagem.desvincular.atendimento.confirmacao") , new DialogOnResultListener() {

			public void onResultHandler(EButtonResult btnClicked) throws Exception {
				if (btnClicked == EButtonResult.OK) {
					facade.removerAtendimento(idAtendimento);
				}
			}
		});
	}
	
	public boolean isEditavel() {
		return dadosIniciais.isAtendimentoEditavel();
	}
}
