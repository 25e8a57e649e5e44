/*
 * Shows one invoice (nota fiscal) and lets the user download its PDF. onCreate loads the
 * consultation configuration and builds a CdaNotaFiscalProdutoFrame as the content view. Inside a
 * WsViewTask it then reads the invoice id from the intent, creates the facade, registers the frame
 * as its listener, and asks for the header and the items. The print menu item relies on that same
 * facade to decide whether it is visible and to fetch the PDF, which abrirPdf hands to an external
 * viewer. finish unregisters the frame from the facade's event delegator.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.produtos;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAsyncTask;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.facade.ICdaConsultaNotaFiscalFacade;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.facade.ICdaConsultaNotaFiscalFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalTO;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.notafiscal.PedidoConfigConsultaNotaFiscalTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigContextoCampo;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.consulta.notafiscal.IPedidoConfigConsultaNotaFiscalLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.exception.WSException;

import java.io.File;

public class CdaNotaFiscalProdutoActivity extends ActionBarActivity {

	/**
	 * Created only when the intent carries a non-zero IDNOTAFISCAL; the menu, download and finish
	 * code all reach the invoice through it.
	 */
	protected ICdaConsultaNotaFiscalFacade facade;
	private CdaNotaFiscalProdutoFrame tela;
	private ICdaConsultaNotaFiscalFacadeFactory factory;
	private long idNotaFiscal;
	private long idUsuario;
	private CdaConsultaNotaFiscalTO notaFiscalTO;
	private PedidoConfigConsultaNotaFiscalTO configTO;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Lifts StrictMode thread restrictions, so blocking calls made on this thread later are
		// not flagged or rejected.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);
			actionBar.setDisplayShowTitleEnabled(true);
			// Placeholder title ending in 0; preencheDadosIniciais later replaces the 0 with the
			// real invoice number once the header has loaded.
			actionBar.setTitle("[" + AppMessages.get("cda.pedido.consulta.titulo.notafiscal") + "0] ");
		}

		idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();

		IPedidoConfigLogic config = ServiceManager.get(IPedidoConfigLogic.class);
		IPedidoConfigConsultaNotaFiscalLogic configConsultaPedido = config.getConfigConsultaNotaFiscal();
		// Configuration for the header field context; the frame passes it to the header page, so
		// it must exist before the frame is built.
		this.configTO = configConsultaPedido.getConfiguracaoConsultaTO(true, EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO);
		tela = new CdaNotaFiscalProdutoFrame(this, configTO);
		setContentView(tela.getContentView());

		new WsViewTask(this) {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					StrictMode.setThreadPolicy(policy);

					Bundle extras = getIntent().getExtras();
					// Without the extra, idNotaFiscal keeps its default of 0.
					if (extras != null && extras.containsKey("IDNOTAFISCAL")) {
						idNotaFiscal = extras.getLong("IDNOTAFISCAL", 0);
					}

					factory = ServiceManager.get(ICdaConsultaNotaFiscalFacadeFactory.class);
					// A zero id leaves facade unset.
					if (idNotaFiscal != 0) {
						facade = factory.create(idUsuario);
					}

					// The frame is registered before getItens, so events the facade raises while
					// loading the items can reach it.
					facade.getEventDelegator().addListener(tela);
					// The header is loaded first; downloadPDF later reads notaFiscalTO for its
					// progress message.
					notaFiscalTO = facade.getDadosCabecalho(idNotaFiscal);
					tela.preencheDadosIniciais(notaFiscalTO);
					facade.getItens(idNotaFiscal);

				} catch (Exception e) {
					// Any exception from the steps above goes to the activity's handleError, and
					// the task still returns null.
					CdaNotaFiscalProdutoActivity.this.handleError(e);
				}
				return null;
			}
		};

	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Menu.FIRST + 9 serves as both the item id and its order; onOptionsItemSelected matches
		// the same value.
		MenuItem btnAtualizar = menu.add(Menu.NONE, Menu.FIRST + 9, Menu.FIRST + 9,
				AppMessages.get("pedido.button.imprimir"));
		btnAtualizar.setIcon(R2.drawable.ic_btn_impressora_mono);
		MenuItemCompat.setShowAsAction(btnAtualizar, MenuItem.SHOW_AS_ACTION_ALWAYS);
		// Shown only when the facade reports a report id for the invoice.
		btnAtualizar.setVisible(isExibirBotaoRelatorio());

		return true;
	}

	/**
	 * Verifica se o Menu Imprimir esta Ativo
	 * 
	 * @return true exibir Icone Imprimir false Oculta o icone
	 */
	public boolean isExibirBotaoRelatorio() {
		Long idRelatorioVenda = null;
		try {
			// A WSException here is printed and leaves the id null, so the print icon is hidden
			// instead of menu creation failing.
			idRelatorioVenda = facade.getIdRelatorioNotaFiscal();
		} catch (WSException e) {
			e.printStackTrace();
		}
		return idRelatorioVenda != null ? true : false;
	}

	/**
	 * Click do Menu
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case Menu.FIRST + 9:
			try {
				// Throws before any download starts when the device is offline or the server host
				// is unreachable; the exception is passed to handleError.
				this.hasInternetConnection();
				downloadPDF();
			} catch (WSException e) {
				handleError(e);
			}
			break;
		case android.R.id.home:
			onBackPressed();
			break;
		}
		// Returns false for every item, handled or not.
		return false;
	}

	private void downloadPDF() {

		new WsAsyncTask<File>(new WsAsyncTask.WsTask<File>() {

			@Override
			public File doInBackground() throws Exception {
				// The facade fetches the PDF for the current invoice id; processResult hands the
				// resulting file to abrirPdf.
				return facade.downloadPDF(idNotaFiscal);
			}

			@Override
			public void processResult(File result) throws Exception {
				abrirPdf(result);
			}

		}) {

			protected void onPreExecute() {
				// Uses the number from the header loaded in onCreate, so it expects that load to
				// have finished.
				WsDialog.showProgressDialog("Baixando arquivo: [" + notaFiscalTO.getNumeroNotaFiscal() + "]");
			}
		}.iniciar();
	}

	private void abrirPdf(File result) {
		// A null file means no PDF was obtained; the user gets a short snackbar on the frame's
		// coordinator instead of a viewer.
		if (result != null) {
			Uri path = Uri.fromFile(result);
			Intent openPDFIntent = new Intent(Intent.ACTION_VIEW);
			openPDFIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// ACTION_VIEW with the file URI and the application/pdf type lets whichever app
			// handles PDFs open it.
			openPDFIntent.setDataAndType(path, "application/pdf");
			startActivity(openPDFIntent);
		} else {
			Snackbar.make(tela.mCoordinator,
					AppMessages.get("standard.pedido.aprovacaoonline.mensagem.arquivo.indisponivel"),
					Snackbar.LENGTH_SHORT).show();
		}
	}

	@Override
	public Object getHandler() {
		return new AndroidHandlerValidation(1);
	}

	@Override
	public void finish() {
		// facade is null when no invoice id was given, so there is no listener to remove; a
		// failing removal is reported, but finish still proceeds.
		if (facade != null) {
			try {
				facade.getEventDelegator().removeListener(tela);
			} catch (Exception e) {
				handleError(e);
			}
		}
		super.finish();
	}

	/**
	 * Checks device connectivity first and server reachability second, throwing a WSException that
	 * carries the matching message key; returning normally means both checks passed.
	 */
	public void hasInternetConnection() throws WSException {
		if (!WsAndroidViewConfiguration.hasInternetConnection()) {
			throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao");
		} else if (!RetrofitUtil.hostAvailabilityCheck()) {
			throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao.servidor.indisponivel");
		}
	}

}
