/*
 * Records recommendations of picked products on a set of plots during a visit. onCreate resolves
 * the logged-in user, builds a project facade from IDPROJETOAGRICOLA and IDATENDIMENTO, and loads
 * the products named in PRODUTOS. It lists their descriptions one per line. gravar turns each
 * loaded product into one RecomendacaoTO carrying the shared dose, way of applying, plot set and
 * summed hectares. It then hands the list to the facade along with the raw PRODUTOS ids. Success
 * returns RESULT_OK with the caller's intent; any exception goes to the shared handler and keeps
 * the screen open.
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
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.RecomendacaoTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.ArrayUtils;

/**
 * New recommendation of the products chosen in the product picker (PRODUTOS, of the compendium when
 * ISPRODUTOSCOMPENDIO) on the plots in AREAS: the dose and the way of applying them, one
 * recommendation a product and plot, for today. The visit reloads its agricultural tab on the
 * result.
 */
public class NovaRecomendacaoActivity extends ActionBarActivity {

	private IProjetoAgricolaFacade facade;
	private long idUsuario;
	/**
	 * Filled in onCreate; gravar makes one recommendation per entry, in this order.
	 */
	private List<IPrimaryKey> produtos;
	private WsEditTextNumerico txtDosagem;
	private WsEditText txtModoAplicacao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nova_recomendacao);
		setTitle(AppMessages.get("nova.recomendacao"));
		((WsLabel) findViewById(R.id.nova_recomendacao_lbl_dosagem)).setText(AppMessages.get("agricola.recomendacao.dosagem"));
		((WsLabel) findViewById(R.id.nova_recomendacao_lbl_modo_aplicacao)).setText(AppMessages.get("agricola.recomendacao.modo.aplicacao"));
		txtDosagem = (WsEditTextNumerico) findViewById(R.id.nova_recomendacao_dosagem);
		txtModoAplicacao = (WsEditText) findViewById(R.id.nova_recomendacao_modo_aplicacao);
		try {
			// Read first because createFrom needs the user id.
			idUsuario = ServiceManager.get(ILoginController.class).getUsuarioSessao().getUsuarioLogadoTO().getIdUsuario();
			// The project and visit ids arrive as strings; a missing or non-numeric one throws
			// into the catch below.
			facade = ServiceManager.get(IProjetoAgricolaFacadeFactory.class).createFrom(Long.parseLong(getIntent().getStringExtra("IDPROJETOAGRICOLA")),
					idUsuario, Long.parseLong(getIntent().getStringExtra("IDATENDIMENTO")));
			// ISPRODUTOSCOMPENDIO tells the facade which kind of product the ids are, and defaults
			// to false.
			produtos = facade.buscarProdutosPorIds(getIntent().getBooleanExtra("ISPRODUTOSCOMPENDIO", false), getIntent().getLongArrayExtra("PRODUTOS"));
			StringBuilder descricoes = new StringBuilder();
			for (IPrimaryKey produto : produtos) {
				// A newline separates descriptions, so A and B show as "A\nB"; each product must
				// implement IDescricao for the cast.
				descricoes.append(descricoes.length() > 0 ? "\n" : "").append(((IDescricao) produto).getDescricao());
			}
			((WsLabel) findViewById(R.id.nova_recomendacao_produtos)).setText(descricoes.toString());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Item id 0 is the value onOptionsItemSelected tests to start gravar.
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
			// The plot ids are boxed into a single LinkedHashSet, which drops repeats and keeps
			// their order, e.g. {2, 6, 2} gives {2, 6}. This one set instance is handed to every
			// recommendation below.
			Set<Long> areas = new LinkedHashSet<Long>(Arrays.asList(ArrayUtils.toObject(getIntent().getLongArrayExtra("AREAS"))));
			List<RecomendacaoTO> recomendacoes = new ArrayList<RecomendacaoTO>();
			for (IPrimaryKey produto : produtos) {
				RecomendacaoTO recomendacao = new RecomendacaoTO();
				// Dated at the moment of saving.
				recomendacao.setDataRecomendacao(DateUtil.newDate());
				// Only the user id is carried; the description stays empty.
				recomendacao.setUsuario(new ComboTO(idUsuario, ""));
				// Compendium products go in their own field and the rest are cast to Produto, so
				// one save can mix both kinds.
				if (produto instanceof ProdutoCompendio) {
					recomendacao.setProdutoCompendio((ProdutoCompendio) produto);
				} else {
					recomendacao.setProduto((Produto) produto);
				}
				recomendacao.setDosagem(txtDosagem.getValue());
				recomendacao.setModoDeAplicacao(txtModoAplicacao.getText().toString());
				recomendacao.setAreas(areas);
				// The facade sums the hectares of the same plots again for every product.
				recomendacao.setTamanhoHA(facade.somaTamanhoHA(areas));
				recomendacao.setOcorrencias(new ArrayList<ComboTO>(0));
				// 0 when IDATENDIMENTOATUAL is absent.
				recomendacao.setIdAtendimentoAtual(getIntent().getLongExtra("IDATENDIMENTOATUAL", 0L));
				recomendacoes.add(recomendacao);
			}
			// Besides the list, the facade receives the PRODUTOS ids straight from the intent
			// rather than the loaded products.
			facade.gravarRecomendacao(recomendacoes, getIntent().getLongArrayExtra("PRODUTOS"));
			// The caller gets its own intent back with RESULT_OK and reloads on it.
			setResult(RESULT_OK, getIntent());
			finish();
		} catch (Exception e) {
			// Refusals from the facade end here, and the user can correct and save again.
			AndroidExceptionHandler.handle(e);
		}
	}
}
