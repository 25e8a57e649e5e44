/*
 * Screen where a user edits time-registration reminders (lembretes). onCreate chooses the user id,
 * sets up the action bar and shows a RegistroPontoLembreteFrame. The frame's reminder adapter
 * holds the working list. The public methods load, create, remove and save reminders through an
 * IRegistroPontoFacade, which is fetched from ServiceManager on first use. Leaving the screen by
 * back or the up arrow saves the adapter's current list. It then builds a
 * NotificacaoLembreteManager for the user before finishing.
 */
package com.dorrotec.sim3g.modulo.registroponto.android.api.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.RegistroPontoLembrete;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.registroponto.android.api.frame.RegistroPontoLembreteFrame;
import com.dorrotec.sim3g.modulo.registroponto.android.api.notificacao.NotificacaoLembreteManager;
import com.dorrotec.sim3g.modulo.registroponto.api.facade.IRegistroPontoFacade;
import com.dorrotec.sim3g.modulo.registroponto.api.facade.IRegistroPontoFacadeFactory;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class RegistroPontoLembreteActivity extends ActionBarActivity {

	private RegistroPontoLembreteFrame frame;
	
	private RegistroPontoLembreteActivity mActivity;
	private ActionBar actionBar;
	
	private IRegistroPontoFacade facade;
	private long idUsuario;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An explicit "IDUSUARIO" extra wins; otherwise the user stored in Sim3gThreadLocal is
		// used.
		if(getIntent().hasExtra("IDUSUARIO")) {
			idUsuario = getIntent().getExtras().getLong("IDUSUARIO");
		} else {
			idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
		}

		mActivity = this;
		
		// Configurando ActionBar
		actionBar = getSupportActionBar();
		actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_voltar);

		setTitle(AppMessages.get("registro.ponto.lembretes"));

		frame = new RegistroPontoLembreteFrame(mActivity);
		WsLinearLayout layout = frame.getRootView();
		setContentView(layout);
	}
	
	public long getIdUsuario(){
		return idUsuario;
	}

	/**
	 * The idUsuario parameter is not read; the query always uses the id chosen in onCreate.
	 */
	public List<RegistroPontoLembrete> getRegistros(Long idUsuario) throws DAOException {

		getFacade();

		return facade.getRegistrosLembrete(getIdUsuario());

	}

	/**
	 * Lazily creates the facade once through the factory service; later calls reuse the same
	 * instance.
	 */
	private void getFacade() {
		if (facade == null) {
			IRegistroPontoFacadeFactory facadeFactory = ServiceManager.get(IRegistroPontoFacadeFactory.class);
			facade = facadeFactory.novo();
		}
	}

	public RegistroPontoLembrete addRegistroPontoLembrete(String hora) {

		getFacade();

		try {

			// On a DAO or validation failure, the error is passed to AndroidExceptionHandler and
			// null is returned instead of a reminder.
			return facade.criaRegistroPontoLembreteNovo(getIdUsuario(), hora);

		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		} catch (ValidationException e) {
			AndroidExceptionHandler.handle(e);
		}

		return null;

	}

	/**
	 * Does not call getFacade, so the facade must already exist from an earlier getRegistros or
	 * addRegistroPontoLembrete call.
	 */
	public void removeRegistroPontoLembrete(RegistroPontoLembrete lembrete) {

		try {

			facade.removeRegistroPontoLembrete(lembrete);

		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		super.onOptionsItemSelected(item);
		
		switch (item.getItemId()) {
		
		// The up arrow goes through onBackPressed, so it saves the reminders exactly like the back
		// key.
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return false;
		}

	}
	
	@Override
	public void onBackPressed(){
		
		List<RegistroPontoLembrete> listaAtuais;

		listaAtuais = frame.getLembreteAdapter().getRegistros();
		
		// A null or empty adapter list skips the save entirely.
		if(listaAtuais != null && !listaAtuais.isEmpty()){
			gravarRegistroPontoLembrete(listaAtuais);
		}
		
		// Built after the save, with this activity, the user id and true.
		new NotificacaoLembreteManager(this, getIdUsuario(), true);
		super.onBackPressed();
		
	}
	
	public void gravarRegistroPontoLembrete(List<RegistroPontoLembrete> registros){
		
		try {
			
			// Like removal, this relies on the facade having been created earlier.
			facade.gravaRegistroPontoLembrete(registros);
			
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		} catch (ValidationException e) {
			AndroidExceptionHandler.handle(e);
		}
		
	}
	
	public void gravarRegistroPontoLembrete(RegistroPontoLembrete registro){
		
		try {
			
			// Wraps the single reminder in a list so the same batch facade call can be used.
			List<RegistroPontoLembrete> registros = new ArrayList<RegistroPontoLembrete>();
			
			registros.add(registro);
			
			facade.gravaRegistroPontoLembrete(registros);
			
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		} catch (ValidationException e) {
			AndroidExceptionHandler.handle(e);
		}
		
	}
	
}
