/*
 * Creates or edits one plot of a project through a form of description, size, variety and stage.
 * onCreate builds the facade and loads the variety and stage choices. It then either fetches the
 * plot to edit or starts an empty one, keeping that ProjetoAgricolaAreaTO in a field. gravar later
 * writes the form back onto the same object, so an edited plot keeps its id and any fields the
 * form does not show. Only a save that returns without throwing sets RESULT_OK and closes the
 * screen.
 */
package com.dorrotec.sim3g.modulo.agricolav2.android.api.activity;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R;
import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumerico;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.DadosIniciaisNovoTalhaoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProjetoAgricolaAreaTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

/**
 * A plot of a project: its description, size, variety and stage; with ISEDICAO the plot IDTALHAO
 * (a plot's long-press menu in the visit), otherwise a new one. The visit reloads its agricultural
 * tab on the result.
 */
public class TalhaoActivity extends ActionBarActivity {

	private IProjetoAgricolaFacade facade;
	private long idUsuario;
	/**
	 * Set in onCreate on both paths; gravar changes it in place rather than building a new object.
	 */
	private ProjetoAgricolaAreaTO talhao;
	private WsEditText txtDescricao;
	private WsEditTextNumerico txtTamanho;
	private WsSpinner spVariedade;
	private WsSpinner spEstagio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_talhao);
		setTitle(AppMessages.get("editar.talhao"));
		((WsLabel) findViewById(R.id.talhao_lbl_descricao)).setText(AppMessages.get("areafixa.subarea.label.descricao"));
		((WsLabel) findViewById(R.id.talhao_lbl_tamanho)).setText(AppMessages.get("label.tamanho"));
		((WsLabel) findViewById(R.id.talhao_lbl_variedade)).setText(AppMessages.get("cadastro.modulo.agricola.cultura.variedade"));
		((WsLabel) findViewById(R.id.talhao_lbl_estagio)).setText(AppMessages.get("cadastro.modulo.agricola.cultura.estagio"));
		txtDescricao = (WsEditText) findViewById(R.id.talhao_descricao);
		txtTamanho = (WsEditTextNumerico) findViewById(R.id.talhao_tamanho);
		spVariedade = (WsSpinner) findViewById(R.id.talhao_variedade);
		spEstagio = (WsSpinner) findViewById(R.id.talhao_estagio);
		try {
			idUsuario = ServiceManager.get(ILoginController.class).getUsuarioSessao().getUsuarioLogadoTO().getIdUsuario();
			facade = ServiceManager.get(IProjetoAgricolaFacadeFactory.class).createFrom(Long.parseLong(getIntent().getStringExtra("IDPROJETOAGRICOLA")),
					idUsuario, Long.parseLong(getIntent().getStringExtra("IDATENDIMENTO")));
			// The variety and stage choices come from the project's initial data, read the same
			// way for a new plot and an edited one.
			DadosIniciaisNovoTalhaoTO dados = facade.getDadosIniciaisNovoTalhao(facade.getProjetoAgricola());
			if (getIntent().getBooleanExtra("ISEDICAO", false)) {
				// IDTALHAO is a long extra with 0 as its default, while the project and visit ids
				// above are string extras.
				talhao = facade.buscarProjetoAgricolaArea(getIntent().getLongExtra("IDTALHAO", 0L));
				talhao.setEdicao(true);
			} else {
				talhao = new ProjetoAgricolaAreaTO();
			}
			// a plot with no owner is the user's
			if (talhao.getUsuario() == null) {
				talhao.setUsuario(new ComboTO(idUsuario, ""));
			}
			txtDescricao.setText(talhao.getDescricaoArea());
			// A new plot may have no size yet, so the numeric field is filled only when there is
			// one and otherwise stays empty.
			if (talhao.getTamanho() != null) {
				txtTamanho.setValue(talhao.getTamanho());
			}
			// Each spinner gets the full choice list together with the plot's current value, so an
			// edited plot opens with its own variety and stage.
			spVariedade.setDados(dados.getVariedade(), talhao.getVariedade());
			spEstagio.setDados(dados.getEstagio(), talhao.getEstagio());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuItem gravar = menu.add(0, 0, 0, AppMessages.get("button.gravar").toUpperCase());
		gravar.setIcon(R2.drawable.ic_mono_gravar_dp24);
		MenuItemCompat.setShowAsAction(gravar, MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 0) {
			gravar();
		} else if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return false;
	}

	/**
	 * Saves through the facade, which refuses what it does not accept (shown as the other screens
	 * show it).
	 */
	private void gravar() {
		try {
			// The project id is parsed again from its string extra on every save, so the plot is
			// tied to this project whether it is new or edited.
			talhao.setIdProjetoAgricola(Long.parseLong(getIntent().getStringExtra("IDPROJETOAGRICOLA")));
			talhao.setDescricaoArea(txtDescricao.getText().toString());
			talhao.setTamanho(txtTamanho.getValue());
			// The spinners' selected items are stored as they are; nothing here checks that one is
			// chosen, which leaves that to gravarProjetoAgricolaArea.
			talhao.setVariedade(spVariedade.getSelectedItem());
			talhao.setEstagio(spEstagio.getSelectedItem());
			talhao.setIdAtendimentoAtual(getIntent().getLongExtra("IDATENDIMENTOATUAL", 0L));
			facade.gravarProjetoAgricolaArea(talhao, null, null, null);
			// The result is the starting intent, set only when the save returned without throwing,
			// so the visit sees RESULT_OK only for a stored plot.
			setResult(RESULT_OK, getIntent());
			finish();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
}
