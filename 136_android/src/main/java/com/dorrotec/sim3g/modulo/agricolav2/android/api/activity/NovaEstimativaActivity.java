/*
 * Records one production estimate that covers every plot passed in TALHOES. onCreate resolves the
 * logged-in user and builds a project facade from the IDPROJETOAGRICOLA and IDATENDIMENTO extras.
 * It then asks the facade for the starting data that fills the production type and stage spinners.
 * The save item runs gravar, which reads the four inputs into a single EstimativaTO. gravar passes
 * that TO to the facade together with whether a stage was picked. RESULT_OK is set only after the
 * facade returns; errors go to the shared handler and leave the screen open.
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
import com.dorrotec.sim3g.modulo.agricolav2.api.to.DadosIniciaisEstimativaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.EstimativaTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.lang.ArrayUtils;

/**
 * New estimate on the plots of a project (a plot's long-press menu in the visit): production type,
 * stage, productivity per hectare and a note, saved for each plot in TALHOES for today. The visit
 * reloads its agricultural tab on the result.
 */
public class NovaEstimativaActivity extends ActionBarActivity {

	/**
	 * Built in onCreate for this project and visit; gravar saves through the same instance.
	 */
	private IProjetoAgricolaFacade facade;
	private long idUsuario;
	private WsSpinner spTipoProducao;
	private WsSpinner spEstagio;
	private WsEditTextNumerico txtProdutividade;
	private WsEditText txtObservacao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nova_estimativa);
		setTitle(AppMessages.get("nova.estimativa"));
		((WsLabel) findViewById(R.id.nova_estimativa_lbl_tipo_producao)).setText(AppMessages.get("agricola.estimativa.tipo.producao"));
		((WsLabel) findViewById(R.id.nova_estimativa_lbl_estagio)).setText(AppMessages.get("cadastro.modulo.agricola.cultura.estagio"));
		((WsLabel) findViewById(R.id.nova_estimativa_lbl_produtividade)).setText(AppMessages.get("agricola.estimativa.produtividade"));
		((WsLabel) findViewById(R.id.nova_estimativa_lbl_observacao)).setText(AppMessages.get("label.observacao"));
		spTipoProducao = (WsSpinner) findViewById(R.id.nova_estimativa_tipo_producao);
		spEstagio = (WsSpinner) findViewById(R.id.nova_estimativa_estagio);
		txtProdutividade = (WsEditTextNumerico) findViewById(R.id.nova_estimativa_produtividade);
		txtObservacao = (WsEditText) findViewById(R.id.nova_estimativa_observacao);
		try {
			// The user id is needed both by createFrom and as the estimate's user.
			idUsuario = ServiceManager.get(ILoginController.class).getUsuarioSessao().getUsuarioLogadoTO().getIdUsuario();
			// The string extras are parsed here; a missing or non-numeric value throws into the
			// catch below.
			facade = ServiceManager.get(IProjetoAgricolaFacadeFactory.class).createFrom(Long.parseLong(getIntent().getStringExtra("IDPROJETOAGRICOLA")),
					idUsuario, Long.parseLong(getIntent().getStringExtra("IDATENDIMENTO")));
			// The starting data is fetched for the facade's own project, so the spinner choices
			// belong to that project.
			DadosIniciaisEstimativaTO dados = facade.getDadosIniciaisEstimativa(facade.getProjetoAgricola());
			spTipoProducao.setDados(dados.getTipoProducao());
			spEstagio.setDados(dados.getEstagio());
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
			EstimativaTO estimativa = new EstimativaTO();
			// The estimate is dated at the moment of saving.
			estimativa.setDataEstimativa(DateUtil.newDate());
			// Only the user id is carried; the description stays empty.
			estimativa.setUsuario(new ComboTO(idUsuario, ""));
			estimativa.setTipoProducao(spTipoProducao.getSelectedItem());
			estimativa.setEstagio(spEstagio.getSelectedItem());
			estimativa.setProdutividadeHA(txtProdutividade.getValue());
			estimativa.setObservacao(txtObservacao.getText().toString());
			// TALHOES is a primitive long array. It is boxed and copied into a LinkedHashSet,
			// which collapses repeated plot ids and keeps their order, e.g. {4, 7, 4} becomes {4,
			// 7}.
			estimativa.setAreas(new LinkedHashSet<Long>(Arrays.asList(ArrayUtils.toObject(getIntent().getLongArrayExtra("TALHOES")))));
			// 0 when IDATENDIMENTOATUAL is absent.
			estimativa.setIdAtendimentoAtual(getIntent().getLongExtra("IDATENDIMENTOATUAL", 0L));
			// The flag is true only when the stage spinner has a selected id, so leaving the stage
			// empty saves the estimate alone.
			facade.gravarEstimativa(estimativa, spEstagio.getSelectedId() != null);
			// The caller gets its own intent back with RESULT_OK and reloads on it.
			setResult(RESULT_OK, getIntent());
			finish();
		} catch (Exception e) {
			// A refusal from the facade ends here, so the screen stays open for the user to
			// correct and retry.
			AndroidExceptionHandler.handle(e);
		}
	}
}
