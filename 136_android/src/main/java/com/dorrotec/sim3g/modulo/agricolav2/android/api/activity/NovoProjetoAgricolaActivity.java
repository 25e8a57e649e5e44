/*
 * Creates an agricultural project for a client's location from a chosen crop year and crop. The
 * user, unit, client, location and visit ids come from intent extras, each accepted as a number or
 * a string. The facade comes from create(), which is not bound to any project. onCreate fills the
 * two spinners from query builders. gravar copies the ids and choices into a NovoProjetoAgricolaTO
 * and saves it inside a transaction it opens and commits itself, rolling back on any failure.
 */
package com.dorrotec.sim3g.modulo.agricolav2.android.api.activity;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.dorrotec.R;
import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.NovoProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.safra.querybuilder.SafraQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.CulturaQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

/**
 * Novo projeto agrícola do cliente no local informado: o ano agrícola (safras ativas, vigentes e
 * não encerradas) e a cultura (ativas) escolhidos são gravados pela fachada do projeto agrícola,
 * que recusa um segundo projeto da mesma safra e cultura no local do cliente. Gravado, volta ao
 * chamador com RESULT_OK.
 */
public class NovoProjetoAgricolaActivity extends ActionBarActivity {

	/**
	 * Id of the save item, matched in onOptionsItemSelected.
	 */
	private static final int MENU_GRAVAR = 0;

	private IProjetoAgricolaFacade facade;
	private WsSpinner spnSafra;
	private WsSpinner spnCultura;
	private long idUsuario;
	/**
	 * Stays 0 when IDUNIDADE is absent, and gravar then sends no branch.
	 */
	private long idUnidade;
	private long idCliente;
	private long idLocal;
	private long idAtendimento;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_novo_projeto_agricola);
		((TextView) findViewById(R.id.novo_projeto_agricola_label_safra)).setText(AppMessages.get("label.anoagricola"));
		((TextView) findViewById(R.id.novo_projeto_agricola_label_cultura)).setText(AppMessages.get("label.cultura"));
		spnSafra = (WsSpinner) findViewById(R.id.novo_projeto_agricola_safra);
		spnCultura = (WsSpinner) findViewById(R.id.novo_projeto_agricola_cultura);
		try {
			Bundle extras = getIntent().getExtras();
			// Every id falls back to 0 through getLong when its extra is missing.
			idUsuario = getLong(extras, "IDUSUARIO");
			idUnidade = getLong(extras, "IDUNIDADE");
			idCliente = getLong(extras, "IDCLIENTE");
			idLocal = getLong(extras, "IDLOCAL");
			idAtendimento = getLong(extras, "IDATENDIMENTO");
			// create() takes no project id, since the project does not exist yet.
			facade = ServiceManager.get(IProjetoAgricolaFacadeFactory.class).create();
			// The crop-year query runs with today's date, and its result becomes the combo list.
			spnSafra.setDados(SafraQueryBuilder.SafraQueris.safra(DateUtil.newDate(), null, true, null, false).getComboList());
			CulturaQueryBuilder culturas = new CulturaQueryBuilder();
			// Only crops whose idnAtivo is 1 are listed.
			culturas.idnAtivo((byte) 1);
			spnCultura.setDados(culturas.getComboList());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * O extra, mandado como número ou como texto; 0 quando falta.
	 */
	private static long getLong(Bundle extras, String chave) {
		// The extra is read as a plain Object so both a long and a string value work; a null
		// bundle counts as missing.
		Object valor = extras != null ? extras.get(chave) : null;
		// String.valueOf then parseLong handles both forms, e.g. 42L and "42" both give 42; a
		// non-numeric string throws into onCreate's catch.
		return valor != null ? Long.parseLong(String.valueOf(valor)) : 0L;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuItem gravar = menu.add(0, MENU_GRAVAR, 0, AppMessages.get("button.gravar").toUpperCase());
		gravar.setIcon(R2.drawable.ic_mono_gravar_dp24);
		MenuItemCompat.setShowAsAction(gravar, MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		if (item.getItemId() == MENU_GRAVAR) {
			gravar();
		} else if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return false;
	}

	private void gravar() {
		try {
			NovoProjetoAgricolaTO novoProjeto = new NovoProjetoAgricolaTO();
			// A zero unit id means none, so the branch is null rather than a combo with id 0.
			novoProjeto.setFilial(idUnidade != 0L ? new ComboTO(idUnidade, "") : null);
			novoProjeto.setSafra(spnSafra.getSelectedItem());
			novoProjeto.setCultura(spnCultura.getSelectedItem());
			novoProjeto.setData(DateUtil.newDate());
			novoProjeto.setIdUsuario(idUsuario);
			novoProjeto.setIdLocal(idLocal);
			// The client id is stored as the project's partner.
			novoProjeto.setIdParceiro(idCliente);
			novoProjeto.setIdAtendimento(idAtendimento);
			// The facade's writes happen inside this transaction, so they are committed together
			// or rolled back in the catch.
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			facade.gravaNovoProjetoAgricola(novoProjeto);
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
			// RESULT_OK is set without an intent; the caller only needs to know the save
			// succeeded.
			setResult(RESULT_OK);
			finish();
		} catch (Exception e) {
			try {
				// The rollback runs on every failure. A rollback error is only printed, so the
				// original exception still reaches the handler.
				DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			} catch (DAOException e1) {
				e1.printStackTrace();
			}
			AndroidExceptionHandler.handle(e);
		}
	}
}
