/*
 * Shows the positivation details of one product in a full-screen dialog, drawn over a blank white
 * screen. onCreate reads the client and product ids from the intent extras and builds a facade
 * through the factory. It then loads the data from the facade when a product id is given, or
 * otherwise from the shared DadosTelaSingleton. A null result shows a notice instead of the
 * dialog. Dismissing the dialog or pressing back finishes the activity.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao.detalhesproduto;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao.DadosTelaSingleton;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.IProdutoPositivacaoFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.IProdutoPositivacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoTO;
import com.dorrotec.util.api.AppMessages;

public class ProdutoPositivacaoDetalhesDialogActivity extends ActionBarActivity {

	/**
	 * Extra keys read in onCreate; a missing extra leaves the id at 0, which the code treats as
	 * not provided.
	 */
	public static final String PRODUTO_POSITIVACAO_ID_CLIENTE = "idCliente";
	public static final String PRODUTO_POSITIVACAO_ID_PRODUTO = "idProduto";

	IProdutoPositivacaoFacade facade;
	private Dialog produtoPositivacaoDialog;
	DadosTelaSingleton dadosSingleton = DadosTelaSingleton.getInstance();
	/**
	 * Zero means no id was passed. onCreate uses it to pick between a facade without a client and
	 * data read from the singleton.
	 */
	long idCliente = 0;
	long idProduto = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WsDialog.showProgressDialog("carregando.pontuado");

		// The white view fills the activity behind the dialog while the data loads.
		setContentView(getTelaBranca());

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			idCliente = extras.getLong(PRODUTO_POSITIVACAO_ID_CLIENTE);
			idProduto = extras.getLong(PRODUTO_POSITIVACAO_ID_PRODUTO);
		}
		IProdutoPositivacaoFacadeFactory factory = ServiceManager.get(IProdutoPositivacaoFacadeFactory.class);
		try {
			// With no client id, the facade is created with a null client.
			if (idCliente != 0) {
				this.facade = factory.create(this.idCliente, null);
			} else {
				this.facade = factory.create(null, null);
			}

			ProdutoPositivacaoTO to;

			// A product id loads fresh data through the facade. Otherwise the TO already stored in
			// the singleton is used, so idProduto 0 reads dadosSingleton.dadosTO.
			if (idProduto != 0) {
				to = this.facade.getDadosIniciaisProdutoPositivacaoTO(idProduto);
			} else {
				to = dadosSingleton.dadosTO;
			}

			if (to != null) {
				abrirProdutoPositivacaoDialog(to);
			} else {
				
				// The progress dialog stays open until the notice is acknowledged; the click then
				// closes it and ends the activity.
				WsDialog.showAvisoDialog(AppMessages.get("produto.positivacao.msg.sem.informacao.positivacao"), new DialogOnClickListener() {

					@Override
					public void onClickHandler(final DialogInterface dialog, final int which) throws Exception {
						WsDialog.dismissProgressDialog();
						ProdutoPositivacaoDetalhesDialogActivity.this.finish();
					}
				});
			}

		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}

	}

	@Override
	public void finish() {

		super.finish();
	}

	private void abrirProdutoPositivacaoDialog(ProdutoPositivacaoTO to) throws Exception {
		try {

			// The full-screen, no-title theme makes the detail view cover the blank activity.
			produtoPositivacaoDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

			ProdutoPositivacaoDetalhesDialog dialog = new ProdutoPositivacaoDetalhesDialog(this, to);

			produtoPositivacaoDialog.setContentView(dialog.getRootView());

			// Closing the dialog ends the activity, so the empty white screen is not left behind.
			produtoPositivacaoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					ProdutoPositivacaoDetalhesDialogActivity.this.finish();

				}
			});
			// Progress is dismissed only after the content view is built, just before the dialog
			// is shown.
			WsDialog.dismissProgressDialog();

			produtoPositivacaoDialog.show();

		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}

	}

	@Override
	public void onBackPressed() {
		this.finish();
	}

	private View getTelaBranca() {
		LinearLayout l = new LinearLayout(this);
		l.setBackgroundColor(Color.WHITE);
		l.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);

		return l;
	}

}
