/*
 * Hosts a screen for editing the start and end date and time of one atendimento, identified by the
 * IDATENDIMENTO extra. onCreate gets a facade from ServiceManager before it builds the
 * EdicaoInfoAtendimentoFrame, because the frame's constructor already calls buscarAtendimentoTO
 * and permiteEditarDataHora, and both read through that facade. The frame later calls
 * gravarAtendimento to save its edits. Facade errors go to AndroidExceptionHandler and become null
 * or no-op results instead of being thrown.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.AppMessages;

public class EdicaoInfoAtendimentoActivity extends ActionBarActivity {
	
	private long idAtendimento;
	private EdicaoInfoAtendimentoFrame tela; 
	
	private IAtendimentoFacade facade;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActionBar actionBar = getSupportActionBar();
		
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setTitle(AppMessages.get("cadastro.modulo.atendimento"));
		}
		
		Bundle bundle = getIntent().getExtras();
		
		// getLong returns 0 when the extra is absent.
		this.idAtendimento = bundle.getLong("IDATENDIMENTO");
		
		try{
			IAtendimentoFacadeFactory factory = ServiceManager.get(IAtendimentoFacadeFactory.class);
			this.facade = factory.acessar();
			tela = new EdicaoInfoAtendimentoFrame(this);
			// If the facade lookup or the frame build throws, the handler is called and no content
			// view is set.
			setContentView(tela.getRootView());
		} catch(Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case android.R.id.home:
			super.finish();
			break;

		default:
			break;
		}
		// Returns false in every case, including after the up arrow has finished the activity.
		return false;
	}

	public AtendimentoResumoTO buscarAtendimentoTO() {
		AtendimentoResumoTO to = null;
		try {
			// Each call queries the facade again; the result stays null when the lookup throws.
			to = facade.getAtendimento(idAtendimento);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return to;
	}
	
	
	public AtendimentoConfig buscarAtendimentoConfig(){
		AtendimentoConfig atendimentoConfig = null;
		try {
			atendimentoConfig = facade.getAtendimentoConfig();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return atendimentoConfig;
	}
	
	public boolean permiteEditarDataHora(){
		AtendimentoResumoTO atendimentoResumoTO = buscarAtendimentoTO();
		AtendimentoConfig atendimentoConfig = buscarAtendimentoConfig();
		
		// True only when the config exists, its idnEditarDataHora flag equals 1, and the
		// atendimento is finalizado but not yet transmitido; for example, a finished,
		// untransmitted record with the flag at 0 gives false.
		return atendimentoConfig != null && 
				atendimentoConfig.getIdnEditarDataHora() == 1 && 
				atendimentoResumoTO.isFinalizado() && 
				!atendimentoResumoTO.isTransmitido();
	}

	public void gravarAtendimento(AtendimentoResumoTO dados) {
		try {
			facade.updateDadosAtendimento(dados);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
}
