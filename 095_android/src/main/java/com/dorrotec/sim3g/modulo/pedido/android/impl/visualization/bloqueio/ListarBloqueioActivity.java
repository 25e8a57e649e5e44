/*
 * Screen that lists the blocks of one location within an attendance. onCreate reads the attendance
 * and location ids from the intent extras and opens the attendance for editing through the facade
 * factory looked up in ServiceManager. It then loads the SemaforoTO for the location. Only after
 * that does it build ListarBloqueioFrame, which pulls the blocks back through getSemaforoTO, so
 * semaforoTO must be set before the frame is created.
 */
package com.dorrotec.sim3g.modulo.pedido.android.impl.visualization.bloqueio;

import android.os.Bundle;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.util.api.AppMessages;

public class ListarBloqueioActivity extends ClassLoaderActivity {
	
	/**
	 * Filled in onCreate before the frame is built; it stays null if the facade call fails.
	 */
	private SemaforoTO semaforoTO;
	public static String PARAMETRO_ID_ATENDIMENTO = "idAtendimento";
	public static String pARAMETRO_ID_lOCAL = "idLocal";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitle(AppMessages.get("sistema.titulo") + " - Bloqueio");
		
		Long idAtendimento = null;	
		Long idLocal = null;	
		Bundle extras = getIntent().getExtras();
        // Bundle.getLong yields 0 for a missing key, so the ids are null only when the intent
        // carries no extras at all.
        if(extras != null){
        	idAtendimento = extras.getLong(PARAMETRO_ID_ATENDIMENTO);
        	idLocal = extras.getLong(pARAMETRO_ID_lOCAL);
        }
		
		try {
			IAtendimentoFacadeFactory atendimentoFacadeFactory = ServiceManager.get(IAtendimentoFacadeFactory.class);
			IAtendimentoEdicaoFacade facade = atendimentoFacadeFactory.editar(idAtendimento);
			// With no extras, idLocal is null and String.valueOf turns it into the text "null".
			semaforoTO = facade.getSemaforo(String.valueOf(idLocal));
			tela = new ListarBloqueioFrame(this);
			this.setContentView(tela.getRootView());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	private ListarBloqueioFrame tela;
	public SemaforoTO getSemaforoTO() {
		return semaforoTO;
	}

}
