/*
 * Lets the user pick an occurrence type, then one occurrence of that type, a loss percentage and a
 * note, and saves them as one occurrence on the plots passed in TALHOES. onCreate reads the
 * session user and builds a facade for the project and visit, which the type spinner's listener
 * and gravar both use afterwards. Choosing a type refills the occurrence spinner. The save item in
 * the action bar calls gravar, which assembles an OcorrenciaTO dated now and hands it to the
 * facade. Only a save that returns without throwing sets RESULT_OK and closes the screen; any
 * exception goes to AndroidExceptionHandler and leaves it open.
 */
package com.dorrotec.sim3g.modulo.agricolav2.android.api.activity;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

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
import com.dorrotec.sim3g.modulo.agricolav2.api.to.OcorrenciaTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.lang.ArrayUtils;

/**
 * New occurrence on the plots of a project (a plot's long-press menu in the visit): the type of
 * occurrence, then one of the project culture's occurrences of that type, the loss of production
 * (%) and a note, saved for each plot in TALHOES for today; the facade lowers the plots' latest
 * estimate by the loss. The visit reloads its agricultural tab on the result.
 */
public class NovoTipoOcorrenciaSelecaoActivity extends ActionBarActivity {

	/**
	 * Built once in onCreate from the project, user and visit ids; the listener and gravar reuse
	 * it, so both rely on onCreate having set it.
	 */
	private IProjetoAgricolaFacade facade;
	private long idUsuario;
	private WsSpinner spTipoOcorrencia;
	private WsSpinner spOcorrencia;
	private WsEditTextNumerico txtQuebra;
	private WsEditText txtObservacao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_novo_tipo_ocorrencia_selecao);
		setTitle(AppMessages.get("nota.ocorrencia"));
		((WsLabel) findViewById(R.id.novo_tipo_ocorrencia_lbl_tipo)).setText(AppMessages.get("agricola.ocorrencia.tipo"));
		((WsLabel) findViewById(R.id.novo_tipo_ocorrencia_lbl_ocorrencia)).setText(AppMessages.get("projetoagricola.ocorrenciaidentificada.form.ocorrencia"));
		((WsLabel) findViewById(R.id.novo_tipo_ocorrencia_lbl_quebra)).setText(AppMessages.get("projetoagricola.ocorrenciaidentificada.form.percentquebraproducao"));
		((WsLabel) findViewById(R.id.novo_tipo_ocorrencia_lbl_observacao)).setText(AppMessages.get("label.observacao"));
		spTipoOcorrencia = (WsSpinner) findViewById(R.id.novo_tipo_ocorrencia_tipo);
		spOcorrencia = (WsSpinner) findViewById(R.id.novo_tipo_ocorrencia_ocorrencia);
		txtQuebra = (WsEditTextNumerico) findViewById(R.id.novo_tipo_ocorrencia_quebra);
		txtObservacao = (WsEditText) findViewById(R.id.novo_tipo_ocorrencia_observacao);
		try {
			idUsuario = ServiceManager.get(ILoginController.class).getUsuarioSessao().getUsuarioLogadoTO().getIdUsuario();
			// Both ids arrive as string extras and are parsed here, so a missing or non-numeric
			// one makes Long.parseLong throw, and the catch below hands that to
			// AndroidExceptionHandler.
			facade = ServiceManager.get(IProjetoAgricolaFacadeFactory.class).createFrom(Long.parseLong(getIntent().getStringExtra("IDPROJETOAGRICOLA")),
					idUsuario, Long.parseLong(getIntent().getStringExtra("IDATENDIMENTO")));
			spTipoOcorrencia.setDados(facade.buscarTipoOcorrenciaList());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		// the occurrences offered are those of the type chosen
		spTipoOcorrencia.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				try {
					Long idTipo = spTipoOcorrencia.getSelectedIdLong();
					// With no type id selected, the occurrence spinner gets null rather than a
					// query result.
					spOcorrencia.setDados(idTipo != null ? facade.buscarOcorrenciaDegenerativa(idTipo, null) : null);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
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
		// Id 0 is the save item added in onCreateOptionsMenu; the home arrow just closes without
		// setting a result.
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
			// TALHOES comes as a long[]; boxing it into a LinkedHashSet drops repeated plot ids
			// and keeps first-seen order, so {5, 7, 5} becomes [5, 7].
			Set<Long> areas = new LinkedHashSet<Long>(Arrays.asList(ArrayUtils.toObject(getIntent().getLongArrayExtra("TALHOES"))));
			OcorrenciaTO ocorrencia = new OcorrenciaTO();
			ocorrencia.setDataOcorrencia(DateUtil.newDate());
			ocorrencia.setUsuario(new ComboTO(idUsuario, ""));
			Long idOcorrencia = spOcorrencia.getSelectedIdLong();
			// The facade looks occurrences up by an id array, so the single selected id is wrapped
			// in a one-element array and the first match is taken; with nothing selected the
			// occurrence is left null for the facade to judge.
			ocorrencia.setOcorrenciaDeg(idOcorrencia != null ? facade.buscarOcorrenciaDegenerativaListPorIds(new long[] { idOcorrencia }).get(0) : null);
			ocorrencia.setQuebra(txtQuebra.getValue());
			ocorrencia.setObservacao(txtObservacao.getText().toString());
			ocorrencia.setAreas(areas);
			// The hectares are the facade's sum over the same deduplicated set, so a plot repeated
			// in TALHOES is counted once.
			ocorrencia.setTamanhoHA(facade.somaTamanhoHA(areas));
			ocorrencia.setIdAtendimentoAtual(getIntent().getLongExtra("IDATENDIMENTOATUAL", 0L));
			facade.gravarOcorrencia(ocorrencia, false, false);
			// The result carries back the intent this screen was started with, so the caller
			// receives its own extras, and it is set only after gravarOcorrencia returns without
			// throwing.
			setResult(RESULT_OK, getIntent());
			finish();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
}
