/*
 * Records one service done on the plots passed in TALHOES during a visit. onCreate resolves the
 * logged-in user and builds a project facade from the IDPROJETOAGRICOLA and IDATENDIMENTO extras.
 * It then loads that project's service and stage choices into the two spinners. gravar builds a
 * single ServicoTO with the chosen service, stage and note, the plot set and the plots' summed
 * hectares. It passes that TO to the facade with a flag saying whether a stage was picked. On
 * success the caller gets RESULT_OK with its own intent; exceptions go to the shared handler and
 * the screen stays open.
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
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.DadosIniciaisServicoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ServicoTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.lang.ArrayUtils;

/**
 * New service on the plots of a project (a plot's long-press menu in the visit): the service, the
 * stage and a note, saved for each plot in TALHOES for today. The visit reloads its agricultural tab
 * on the result.
 */
public class NovoServicoActivity extends ActionBarActivity {

	/**
	 * Built in onCreate for this project and visit; gravar uses it to sum hectares and to save.
	 */
	private IProjetoAgricolaFacade facade;
	private long idUsuario;
	private WsSpinner spServico;
	private WsSpinner spEstagio;
	private WsEditText txtObservacao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_novo_servico);
		setTitle(AppMessages.get("novo.servico"));
		((WsLabel) findViewById(R.id.novo_servico_lbl_servico)).setText(AppMessages.get("projetoagricola.servico.descricao"));
		((WsLabel) findViewById(R.id.novo_servico_lbl_estagio)).setText(AppMessages.get("cadastro.modulo.agricola.cultura.estagio"));
		((WsLabel) findViewById(R.id.novo_servico_lbl_observacao)).setText(AppMessages.get("label.observacao"));
		spServico = (WsSpinner) findViewById(R.id.novo_servico_servico);
		spEstagio = (WsSpinner) findViewById(R.id.novo_servico_estagio);
		txtObservacao = (WsEditText) findViewById(R.id.novo_servico_observacao);
		try {
			// Read first because createFrom needs the user id, and reused as the service's user.
			idUsuario = ServiceManager.get(ILoginController.class).getUsuarioSessao().getUsuarioLogadoTO().getIdUsuario();
			// The string extras are parsed here; a missing or non-numeric value throws into the
			// catch below.
			facade = ServiceManager.get(IProjetoAgricolaFacadeFactory.class).createFrom(Long.parseLong(getIntent().getStringExtra("IDPROJETOAGRICOLA")),
					idUsuario, Long.parseLong(getIntent().getStringExtra("IDATENDIMENTO")));
			// Choices are fetched for the facade's own project, so they match that project.
			DadosIniciaisServicoTO dados = facade.getDadosIniciaisServico(facade.getProjetoAgricola());
			spServico.setDados(dados.getServicos());
			spEstagio.setDados(dados.getEstagios());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Item id 0 is what onOptionsItemSelected maps to gravar.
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
	 * show it); a chosen stage also becomes the plots' stage.
	 */
	private void gravar() {
		try {
			// TALHOES is boxed into a LinkedHashSet, which collapses repeated plot ids and keeps
			// their order, e.g. {3, 3, 9} gives {3, 9}. The same set feeds the TO and the hectare
			// sum.
			Set<Long> areas = new LinkedHashSet<Long>(Arrays.asList(ArrayUtils.toObject(getIntent().getLongArrayExtra("TALHOES"))));
			ServicoTO servico = new ServicoTO();
			// Dated at the moment of saving.
			servico.setDataServico(DateUtil.newDate());
			servico.setUsuario(new ComboTO(idUsuario, ""));
			servico.setServico(spServico.getSelectedItem());
			servico.setEstagio(spEstagio.getSelectedItem());
			servico.setObservacao(txtObservacao.getText().toString());
			servico.setAreas(areas);
			// The facade totals the hectares of the chosen plots.
			servico.setTamanhoHA(facade.somaTamanhoHA(areas));
			// 0 when IDATENDIMENTOATUAL is absent.
			servico.setIdAtendimentoAtual(getIntent().getLongExtra("IDATENDIMENTOATUAL", 0L));
			// The flag is true only when the stage spinner has a selected id.
			facade.gravarServico(servico, spEstagio.getSelectedId() != null);
			// The caller gets its own intent back with RESULT_OK and reloads on it.
			setResult(RESULT_OK, getIntent());
			finish();
		} catch (Exception e) {
			// Refusals from the facade end here, so the user can correct and save again.
			AndroidExceptionHandler.handle(e);
		}
	}
}
