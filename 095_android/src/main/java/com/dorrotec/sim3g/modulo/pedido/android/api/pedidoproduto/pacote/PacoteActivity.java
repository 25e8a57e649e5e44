/*
 * Opens the package screen for one product of an order. It reads the order id and the product id
 * from the launching intent's extras. It gets the package facade for that order from the order
 * facade factory. It builds a PacoteFrame from the facade's initial data and uses it as the
 * content view, and the frame's Anterior button calls fecharTelaPacote to close the screen.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedidoproduto.pacote;

import android.os.Bundle;
import android.util.Log;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.facade.IPedidoPacoteFacade;
import com.dorrotec.util.api.AppMessages;

public class PacoteActivity extends ClassLoaderActivity {
	public static final String PACOTE_PARAMETROS_CODE_ID_PEDIDO = "idPedido";
	public static final String PACOTE_PARAMETROS_CODE_ID_PRODUTO = "idProduto";

	private PacoteFrame tela;
	private IPedidoPacoteFacade facade;
	private String chaveProduto;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(AppMessages.get("sistema.titulo") + " - Pacote - Produto");
		// Both ids are read as long, and Bundle.getLong yields 0 for a missing key, so a missing
		// product id becomes the key "0".
		Bundle extras = getIntent().getExtras();

		ServiceManager.getInstance();
		IPedidoFacadeFactory factory = ServiceManager.get(IPedidoFacadeFactory.class);

		// Without extras nothing is loaded and no content view is set.
		if (extras != null) {
			long idPedido = extras.getLong(PACOTE_PARAMETROS_CODE_ID_PEDIDO);
			// The facade takes the product key as a String, so the numeric id becomes its decimal
			// text; for example, 42 becomes "42".
			this.chaveProduto = String.valueOf(extras.getLong(PACOTE_PARAMETROS_CODE_ID_PRODUTO));
			Log.d("Entrando no Pacote", "Id : " + idPedido);
			try {
				facade = factory.create(idPedido).getFacadePacote();
				Log.d("PacoteActivity", "Achou Facade!!!!");
				tela = new PacoteFrame(this, facade.getDadosIniciaisPacoteTO(chaveProduto));
				setContentView(tela.getRootView());
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}

	}

	public void fecharTelaPacote() {
		finish();
	}
}
