/*
 * Shows the detail screen for one product: onCreate reads the IDPRODUTO extra, gets an
 * IProdutoFacade from the factory registered in ServiceManager, loads the product and its stock
 * list, and only then shows the ProdutoDetalheFrame root view. The fragment classes read this data
 * back by casting their host to this class and calling getProdutoTO and getProdutoEstoqueTOList.
 * The action bar has a help item that opens the CON_PRODUTO tutorial, and the Home button closes
 * the screen.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.consulta.activity;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.produto.android.api.consulta.frame.ProdutoDetalheFrame;
import com.dorrotec.sim3g.modulo.produto.api.produto.estoque.to.ProdutoEstoqueTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.facade.IProdutoFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.facade.IProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;

import java.util.List;

public class ProdutoDetalheActivity extends ActionBarActivity {

	private ProdutoDetalheFrame tela;
	private ProdutoTO produtoTO;
	private String idProduto;
	private List<ProdutoEstoqueTO> produtoEstoqueTOList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The id is read as a long, kept as a String and parsed back with Long.valueOf for each
		// lookup; Bundle.getLong returns 0 when the key is absent.
		idProduto = String.valueOf(getIntent().getExtras().getLong("IDPRODUTO"));

		tela = new ProdutoDetalheFrame(this);

		IProdutoFacadeFactory factory = ServiceManager.get(IProdutoFacadeFactory.class);
		IProdutoFacade facade = factory.create();

		// If either lookup throws, the error is printed and the screen is closed before the
		// content view is set, so the fragments never read the missing data.
		try {
			produtoTO = facade.buscaProduto(Long.valueOf(idProduto));
			produtoEstoqueTOList = facade.buscaProdutoEstoqueList(Long.valueOf(idProduto));
		} catch (Exception e) {
			e.printStackTrace();
			finish();
			return;
		}

		setContentView(tela.getRootView());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Id 10 is the value onOptionsItemSelected matches to open the tutorial.
		// SHOW_AS_ACTION_IF_ROOM puts the item in the action bar when there is space, or in the
		// overflow menu otherwise.
		MenuItem btnAjuda = menu.add(Menu.NONE, 10, 10, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
			case 10:
				exibirTutorial(tela, EWSTutorialFuncionalidade.CON_PRODUTO.toString(), false);
				break;
			case android.R.id.home:
				finish();
				break;
		}

		return false;
	}

	/**
	 * Both getters return null until onCreate has finished the two lookups, so callers must run
	 * after that point.
	 */
	public ProdutoTO getProdutoTO() {
		return produtoTO;
	}

	public List<ProdutoEstoqueTO> getProdutoEstoqueTOList() {
		return produtoEstoqueTOList;
	}
}
