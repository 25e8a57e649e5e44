/*
 * Screen for editing one mix product's quantity and price. Its inputs arrive through the static
 * fields facade and produto, which must be set before the activity is created, since onCreate
 * passes produto to the frame. The frame's value listeners call the two alter methods, which
 * forward each change to the facade at once. finalizar returns the product key to the caller with
 * a custom result code, and onPause clears the static inputs.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedidoproduto.mix.produto;

import android.content.Intent;
import android.os.Bundle;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.mix.facade.IMixPedidoFacade;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixProdutoTO;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;

/**
 * Activity que contém dados de Produto do Mix.
 */
public class MixComTabelaPrecoProdutoActivity extends ClassLoaderActivity {

	/**
	 * Codes and extra key exchanged with the calling screen; the result code is 200, not
	 * RESULT_OK.
	 */
	public static class Parametros {
		public static class Request {
			public static int REQ_ALTERAR_PEDIDO = 100;
		}

		public static class Result {
			public static int RES_ALTERADO_COM_SUCESSO = 200;
			public static String ID_PRODUTO = "IDPRODUTO";
		}
	}

	private MixComTabelaPrecoProdutoFrame frame;
	private AndroidHandlerValidation handler;
	/**
	 * Static state shared with the launching code; read by onCreate, finalizar and the alter
	 * methods.
	 */
	public static IMixPedidoFacade facade;
	public static MixProdutoTO produto;
	public static long idPedido;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// The handler is created before the frame because the frame's constructor fetches it
			// through getHandler to register fields.
			this.handler = new AndroidHandlerValidation();
			this.frame = new MixComTabelaPrecoProdutoFrame(this, produto);
			setTitle(AppMessages.get("sistema.titulo") + " - Mix - Produto");
			setContentView(frame.getView());
		} catch (Throwable t) {
			// Any failure while building the screen goes to AndroidExceptionHandler, and the
			// activity stays open.
			AndroidExceptionHandler.handle(t);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Validation errors are cleared each time the screen comes back to the foreground.
		handler.resetErros();
	}

	@Override
	public void onPause() {
		super.onPause();
		facade = null;
		produto = null;
	}

	public Object getHandler() {
		return this.handler;
	}

	public void finalizar() {
		Intent data = new Intent();
		// The caller gets the edited product's key under ID_PRODUTO.
		data.putExtra(Parametros.Result.ID_PRODUTO, produto.getChave());

		setResult(Parametros.Result.RES_ALTERADO_COM_SUCESSO, data);

		finish();
	}
	
	/**
	 * Both alter methods use the static facade, so they depend on the value set before launch.
	 */
	public void alteraMixProdutoQuantidade(String chaveMixProduto, BigDecimal quantidade) throws Exception {
		facade.alterarMixProdutoQuantidade(chaveMixProduto, quantidade);
	}
	
	public void alteraMixProdutoPreco(String chaveMixProduto, BigDecimal preco) throws Exception {
		facade.alterarMixProdutoPreco(chaveMixProduto, preco);
	}
}
