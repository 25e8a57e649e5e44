/*
 * Screen controller for choosing and applying a product mix to one order. onCreate reads the order
 * id from the Intent extras and builds the mix facade for that order through the
 * IPedidoFacadeFactory service. It then builds the frame from the facade's initial data and
 * registers the frame as a listener, so facade changes are pushed into the views. The frame calls
 * this activity's action methods, which forward to the facade. Product editing goes to
 * MixComTabelaPrecoProdutoActivity and comes back through onActivityResult, which reloads that
 * product into the frame.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedidoproduto.mix;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedidoproduto.mix.produto.MixComTabelaPrecoProdutoActivity;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.mix.facade.IMixPedidoFacade;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixProdutoTO;
import com.dorrotec.util.api.AppMessages;

public class MixComTabelaPrecoActivity extends ClassLoaderActivity
{

	/* (non-javadoc)
	* Atributo utilizado para determinar se a executa em modo de debug.
	*/
	public static final boolean DEBUG = true;

	/* (non-javadoc)
	 * Constante utilizada como TAG na execução do método log.
	 * @see {@link}Log#d(java.lang.String, java.lang.String)
	 */
	public static final String TAG = "Mix Android";

	/**
	 * Frame is both the content view and the listener registered on the facade's mix event
	 * delegator.
	 */
	private MixComTabelaPrecoFrame frame;
	private IMixPedidoFacade facade;
	/**
	 * Stays 0 when the Intent has no extras, and that 0 is then passed to the facade factory.
	 */
	private long idPedido;
	/**
	 * Shared with the frame through getHandler, where the price table spinner is registered under
	 * "idTabelaPreco".
	 */
	private AndroidHandlerValidation handler;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		try
		{
			this.idPedido = 0L;

			// Must exist before the frame is built, because the frame's constructor calls
			// getHandler to register its spinner.
			this.handler = new AndroidHandlerValidation();

			Bundle bundle = getIntent().getExtras();
			if(bundle != null)
				this.idPedido = bundle.getLong(Parametros.Request.ID_PEDIDO);

			if(DEBUG)
				Log.d(TAG, "MixComTabelaPreco.Activity.onCreate [idPedido : "+this.idPedido+"]");

			IPedidoFacadeFactory factoryPedido = ServiceManager.get(IPedidoFacadeFactory.class);

			// One mix facade per order id; every later action on this screen goes through it.
			this.facade = factoryPedido.create(this.idPedido).getFacadeMix();

			this.frame  = new MixComTabelaPrecoFrame(this, this.facade.getDadosIniciaisMixTO());

			// The listener is removed again in onBackPressed, so the facade stops calling into
			// this frame once the screen closes.
			this.facade.getEventDelegatorPedidoMix().addListener(this.frame);

			setTitle(AppMessages.get("sistema.titulo") + " - Mix - Produto");

			setContentView(frame.getView());
		}
		catch (Throwable t)
		{
			// Any failure, including a missing facade factory service, is handed to the exception
			// handler; if it happens before setContentView, no content is shown.
			AndroidExceptionHandler.handle(t);
		}

	}



	@Override
	public void onResume()
	{
		super.onResume();

		// Clears validation errors each time the screen returns to the front, for example after
		// the product screen closes.
		this.handler.resetErros();
	}


	public void onBackPressed()
	{
		this.facade.getEventDelegatorPedidoMix().removeListener(this.frame);
		finish();
	}

	public Object getHandler()
	{
		return this.handler;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		try {
			if(DEBUG)
				Log.d(TAG, "MixComTabelaPreco.Activity.onActivityResult [resultCode : "+resultCode+"]");

			// Only the product screen's success code refreshes a row; any other result code is
			// ignored.
			if(resultCode == MixComTabelaPrecoProdutoActivity.Parametros.Result.RES_ALTERADO_COM_SUCESSO)
			{
				Bundle bundle = data.getExtras();

				if(DEBUG)
					Log.d(TAG, "MixComTabelaPreco.Activity.onActivityResult [extras == null : "+(bundle == null)+"]");

				if(bundle != null)
				{
					CharSequence chaveProduto = bundle.getCharSequence(MixComTabelaPrecoProdutoActivity.Parametros.Result.ID_PRODUTO);

					if(DEBUG)
						Log.d(TAG, "MixComTabelaPreco.Activity.onActivityResult [chaveProduto : "+chaveProduto+"]");

					// Reloads the product from the facade by the returned key and replaces its row
					// in the items list.
					this.frame.atualizarMixProduto(this.facade.getMixProdutoTO(chaveProduto.toString()));
				}
			}
		} catch (Throwable throwable) {
			AndroidExceptionHandler.handle(throwable);
		}
	}

	public void abrirTelaProduto(MixProdutoTO mixProdutoTO)
	{
		// The product and the facade are passed to the product screen through its static fields,
		// and both are assigned before it is started.
		MixComTabelaPrecoProdutoActivity.produto = mixProdutoTO;
		MixComTabelaPrecoProdutoActivity.facade = this.facade;

		iniciarActivityForResult("com.dorrotec.sim3g.modulo.pedido.android.api.pedidoproduto.mix.produto.MixComTabelaPrecoProdutoActivity", null, MixComTabelaPrecoProdutoActivity.Parametros.Request.REQ_ALTERAR_PEDIDO);
	}

	public void alterarTabelaPreco(String idTabelaPreco) throws Exception
	{
		this.facade.alterarTabelaPrecoMix(idTabelaPreco);
	}

	public void selecionarMix(String idMix, boolean mixPedido) throws Exception
	{
		this.facade.selecionarMix(idMix, mixPedido);
	}

	public void gravarItensMixNoPedido() throws Exception
	{
		this.facade.gravarItensMixNoPedido();
	}

	public void atualizarPedido() throws Exception
	{
		this.facade.refreshPedido();
	}

	public void removerMixDoPedido() throws Exception
	{
		// Only OK removes the mix and then refreshes the order; any other button leaves the order
		// unchanged.
		WsDialog.showConfirmation("SIM 3G - Mix - Pedido", "standard.pedido.msg.remover.itens.mix", new DialogOnResultListener() {

			@Override
			public void onResultHandler(EButtonResult eButtonResult) throws Exception {
				if(eButtonResult.equals(EButtonResult.OK))
				{
					MixComTabelaPrecoActivity.this.facade.removerMixDoPedido();
					MixComTabelaPrecoActivity.this.facade.refreshPedido();
				}

			}
		});

	}

	/**
	 * Classe que empacota todos os parâmetros em forma de constantes.
	 */
	public static class Parametros
	{
		public static class Request
		{
			/**
			 * Extras key read by onCreate to get the order id.
			 */
			public static String ID_PEDIDO = "IDPEDIDO";
		}

		public static class Result
		{

		}
	}


}
