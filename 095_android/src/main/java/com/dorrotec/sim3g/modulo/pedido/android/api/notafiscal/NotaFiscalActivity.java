/*
 * Shows a single invoice. It reads the header fields from the intent extras, loads the invoice's
 * products through a facade obtained from ServiceManager, and passes both to NotaFiscalFrame,
 * whose root view becomes the content. A help menu item shows the screen's tutorial again.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.notafiscal;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalTO;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalFacade;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalFacadeFactory;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotaFiscalActivity extends ActionBarActivity {

	public NotaFiscalActivity() {
	}

	INotaFiscalFacade facade;
	INotaFiscalFacadeFactory factory;

	NotaFiscalFrame tela;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar();

		setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("label.nota.fiscal"));

		// The extras must be present and use these exact keys. A missing bundle throws at the
		// first getString, and a missing Date or BigDecimal simply comes back as null.
		Bundle extras = getIntent().getExtras();

		String cliente = extras.getString("CLIENTE");
		Date dataEmissao = (Date) extras.get("DATAEMISSAO");
		long idNF = extras.getLong("IDNOTAFICAL");
		String local = extras.getString("LOCAL");
		String nroNF = extras.getString("NUMERONOTAFISCAL");
		BigDecimal qntdFaturada = (BigDecimal) extras.get("QUANTIDADEFATURADA");
		BigDecimal valorFaturado = (BigDecimal) extras.get("VALORFATURADO");

		List<NotaFiscalProdutoTO> list = new ArrayList<NotaFiscalProdutoTO>();

		// If loading fails, the error is logged, a toast is shown and finish() is called. finish()
		// does not return from onCreate, so the screen is still built, using the empty list
		// created above.
		try {
			factory = ServiceManager.get(INotaFiscalFacadeFactory.class);
			facade = factory.novo();

			list = facade.buscaNotaFiscalProduto(idNF);

		} catch (Exception e) {
			Log.getLogger(getClass()).error("Erro ao criar INotaFiscalFacade", e);
			Toast.makeText(this, "Ocorreu um erro ao carregar dados.", Toast.LENGTH_LONG).show();
			this.finish();
		}

		// The product count passed in is the size of the loaded list, which is 0 when loading
		// failed.
		NotaFiscalTO to = new NotaFiscalTO(idNF, nroNF, cliente, 0, local, 0, valorFaturado, dataEmissao, qntdFaturada, list.size());
		tela = new NotaFiscalFrame(this, to, list);
		setContentView(tela.getRootView());

		// Uses the same tutorial key as the help menu item, but passes true here and false from
		// the menu.
		exibirTutorial(tela, EWSTutorialTela.CON_HISTORICONOTAFISCAL_NotaFiscal.toString(), true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Id 10 must match the case in onOptionsItemSelected.
		MenuItem btnAjuda = menu.add(Menu.NONE, 10, 10, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);

		MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The superclass sees every item first. This method then returns false whatever was
		// selected.
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
			case 10:
				exibirTutorial(tela, EWSTutorialTela.CON_HISTORICONOTAFISCAL_NotaFiscal.toString(), false);
				break;

			default:
				break;
		}

		return false;
	}

}
