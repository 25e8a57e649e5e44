package com.dorrotec.sim3g.modulo.agricolav2.android.api.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorrotec.R;
import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.RecomendacaoProdutoTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Product picker of a plot's recommendation or application (a plot's long-press menu in the
 * visit): lists the active products for recommendation (those of the compendium when ISCOMPENDIO),
 * and goes on with the ones checked, under PRODUTOS, to the screen named in CLASS, which gets this
 * screen's extras and answers the visit in its place.
 */
public class SelecaoProdutoActivity extends ActionBarActivity {

	private ListView lista;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selecao_produto);
		setTitle(AppMessages.get(getIntent().getStringExtra("MSG_TITULO")));
		lista = (ListView) findViewById(R.id.selecao_produto_lista);
		try {
			long idUsuario = ServiceManager.get(ILoginController.class).getUsuarioSessao().getUsuarioLogadoTO().getIdUsuario();
			IProjetoAgricolaFacade facade = ServiceManager.get(IProjetoAgricolaFacadeFactory.class).createFrom(
					Long.parseLong(getIntent().getStringExtra("IDPROJETOAGRICOLA")), idUsuario, Long.parseLong(getIntent().getStringExtra("IDATENDIMENTO")));
			List<ComboTO> produtos = new ArrayList<ComboTO>();
			for (RecomendacaoProdutoTO produto : facade.buscarProdutosParaRecomendacaoList(getIntent().getBooleanExtra("ISCOMPENDIO", false), true)) {
				produtos.add(new ComboTO(produto.getId(), produto.getDescricaoProduto()));
			}
			lista.setAdapter(new ArrayAdapter<ComboTO>(this, android.R.layout.simple_list_item_multiple_choice, produtos));
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuItem confirmar = menu.add(0, 0, 0, AppMessages.get("button.confirmar").toUpperCase());
		confirmar.setIcon(R2.drawable.ic_mono_gravar_dp24);
		MenuItemCompat.setShowAsAction(confirmar, MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 0) {
			continuar();
		} else if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return false;
	}

	/**
	 * With at least one product checked, opens the next screen, passing it the visit's request so
	 * that its result goes to the visit.
	 */
	private void continuar() {
		List<Long> ids = new ArrayList<Long>();
		SparseBooleanArray marcados = lista.getCheckedItemPositions();
		for (int i = 0; i < lista.getCount(); i++) {
			if (marcados.get(i)) {
				ids.add(((ComboTO) lista.getItemAtPosition(i)).getIdLong());
			}
		}
		if (ids.isEmpty()) {
			return;
		}
		long[] produtos = new long[ids.size()];
		for (int i = 0; i < produtos.length; i++) {
			produtos[i] = ids.get(i);
		}
		try {
			Intent it = new Intent(this, ActivityClassLoader.customClassLoader.loadClass(getIntent().getStringExtra("CLASS")));
			it.putExtras(getIntent());
			it.putExtra("PRODUTOS", produtos);
			it.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
			startActivity(it);
			finish();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
}
