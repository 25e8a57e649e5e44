/*
 * Opens the invoice detail screen. onCreate reads the invoice id from the intent extras and
 * obtains a facade through ServiceManager. It loads both the invoice header and its product lines
 * with that id, then passes them to NotaFiscalProdutoFrame, which builds the view and installs it
 * as the content view.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.notafiscal.produto;

import android.os.Bundle;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalTO;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalPedidoFacadeFactory;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class NotaFiscalProdutoActivity extends ClassLoaderActivity {
	NotaFiscalProdutoFrame frame;
	INotaFiscalPedidoFacade facade;
	/**
	 * Método de criação da tela
	 * 
	 * @see com.dorrotec.android.loader.ClassLoaderActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("pedido.notafiscal.titulo"));
		// The key must match exactly the one the caller used; Bundle.getLong returns 0 when the
		// key is absent, and that 0 is then queried like any id.
		long idNotaFiscal = getIntent().getExtras().getLong("IDNOTAFICAL");
		try {
			 INotaFiscalPedidoFacadeFactory factory = ServiceManager.get(INotaFiscalPedidoFacadeFactory.class);
			 facade = factory.novo();
			 List<NotaFiscalProdutoTO> list = facade.buscaNotaFiscalProduto(idNotaFiscal);
			 NotaFiscalTO  notaTO = facade.buscarNotaFiscal(idNotaFiscal);
			 frame = new NotaFiscalProdutoFrame(this, notaTO, list);
		} catch (Exception e) {
			// Any failure in the service lookup, either query or view construction is reported
			// here. The activity is then closed, so no half-built screen stays open.
			AndroidExceptionHandler.handle(e);
			finish();
		}	
	}
}
