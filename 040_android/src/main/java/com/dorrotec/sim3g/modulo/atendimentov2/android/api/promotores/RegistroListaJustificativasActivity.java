/*
 * Screen that lists the current user's absence justifications and lets the user add or delete
 * them. onCreate sets the title, takes the user id from the thread-local user, builds the frame
 * that installs the list as content, and then obtains the facade through ServiceManager. onStart
 * has the frame load the list, so the list is reloaded every time the screen becomes visible
 * again, including after returning from the justification screen. The list view calls back into
 * getListaJustificativas and removerRegistroPonto.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRegistroPontoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRegistroPontoFacadeFactory;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RegistroListaJustificativasActivity extends ActionBarActivity {

	private Date data;
	private long idUsuario;
	private static String TAG = RegistroListaJustificativasActivity.class.getName();
	private RegistroListaJustificativasFrame frame;

	/**
	 * Holds the last list returned by getListaJustificativas and is overwritten on each call.
	 */
	private List<RegistroPonto> justificativas;
	private IRegistroPontoFacade registroPontoFacade;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle(AppMessages.get("justificativa.promotor.resumo.ausencia"));
		this.setIdUsuario(Sim3gThreadLocal.getUsuario().getIdUsuario());
		frame = new RegistroListaJustificativasFrame(this);

		try {
			// A failure here is only logged. Later fetches in onStart then give an empty
			// list, since registroPontoFacade stays null.
			initLogica();
		}
		catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}

	private void initLogica() throws DAOException {
		IRegistroPontoFacadeFactory regFactory = ServiceManager.get(IRegistroPontoFacadeFactory.class);
		registroPontoFacade = regFactory.novo();

	}

	@Override
	protected void onStart() {
		super.onStart();

		frame.inicializarListaDeJustificativas();
	}

	/**
	 * Never throws and never returns null. With no facade, or on a DAOException, it yields an
	 * empty list, which clears the view on a full load and changes nothing on a merge.
	 */
	List<RegistroPonto> getListaJustificativas() {
		try {
			justificativas = registroPontoFacade != null
					? registroPontoFacade.buscaRegistrosJustificativaMes(idUsuario)
					: new ArrayList<RegistroPonto>();
		}
		catch (DAOException e) {
			justificativas = new ArrayList<>();
		}
		return justificativas;
	}

	/**
	 * A failed delete is only logged. The caller still drops the day locally, and its following
	 * refetch shows the record again because it is still stored.
	 */
	void removerRegistroPonto(RegistroPonto ponto) {
		try {
			DAOFactory.getDao(RegistroPonto.class).remove(ponto);
		}
		catch (DAOException e) {
			Log.e(TAG, "Erro ao remover registro ponto. " + e.toString());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds a single item with id Menu.FIRST, shown in the action bar when there is room;
		// onOptionsItemSelected matches on that id.
		MenuItem mMenuItem = menu.add(0, Menu.FIRST, 1, "menu")
				.setIcon(R2.drawable.ic_promotor_justificativa);
		MenuItemCompat.setShowAsAction(mMenuItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case Menu.FIRST:
				abreTelaJustificativa();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Opens the justification entry screen, passing the user id and a fixed justification type
	 * under the keys IDUSUARIO and JUST_TYPE.
	 */
	protected void abreTelaJustificativa() {
		HashMap<String, Object> parametros = new HashMap<>();
		parametros.put("IDUSUARIO", this.getIdUsuario());
		parametros.put("JUST_TYPE", 442L);
		iniciarActivity(RegistroJustificativaActivity.class.getName(), parametros);
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}
}
