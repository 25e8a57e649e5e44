/*
 * Shows one dynamic report's data rows. onCreate reads the user id, report id and report
 * description from the launching intent's extras, asks a facade built for that user for the
 * report's initial row data, and passes it to RelatorioDinamicoRelatorioDadoFrame, whose root view
 * becomes the content. The facade and the report id are kept in fields, so the options menu's
 * information item can later fetch the report's header data and show it in a full-screen details
 * dialog. A progress dialog covers each load, and any Throwable goes to AndroidExceptionHandler.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.android.api.relatoriodado;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.relatoriodinamico.android.api.relatoriodetalhes.RelatorioDinamicoDetalhesDialog;
import com.dorrotec.sim3g.modulo.relatoriodinamico.facade.IRelatorioDinamicoFacade;
import com.dorrotec.sim3g.modulo.relatoriodinamico.facade.IRelatorioDinamicoFacadeFactory;
import com.dorrotec.sim3g.modulo.relatoriodinamico.to.RelatorioDinamicoDadosIniciaisRelatorioDadoTO;
import com.dorrotec.sim3g.modulo.relatoriodinamico.to.RelatorioTO;
import com.dorrotec.util.api.AppMessages;

public class RelatorioDinamicoRelatorioDadoActivity extends ClassLoaderActivity {

	private RelatorioDinamicoRelatorioDadoFrame tela;
	private AndroidHandlerValidation handler;
	private IRelatorioDinamicoFacade facade;
	public static final String RELATORIO_DINAMICO_ID_USUARIO = "idUsuario";
	public static final String RELATORIO_DINAMICO_ID_RELATORIO = "idRelatorio";
	public static final String RELATORIO_DINAMICO_DESCRICAO_RELATORIO = "descricaoRelatorio";
	/**
	 * Stays 0 when the intent has no extras. It is sent to the facade as its decimal string, so 42
	 * becomes "42".
	 */
	private long idRelatorio = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.handler = new AndroidHandlerValidation();
		WsDialog.showProgressDialog("carregando.pontuado");
		this.setTitle(this.getTitulo());
		// Bundle.getLong returns 0 for a missing key, so without extras the facade is still
		// created for user id 0 and the tab label is null.
		long idUsuario = 0;
		String descricaoRelatorio = null;

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			idUsuario = extras.getLong(RELATORIO_DINAMICO_ID_USUARIO);
			this.idRelatorio = extras.getLong(RELATORIO_DINAMICO_ID_RELATORIO);
			descricaoRelatorio = extras
					.getString(RELATORIO_DINAMICO_DESCRICAO_RELATORIO);
		}
		// The factory comes from ServiceManager. The facade it creates is bound to idUsuario and
		// is reused later by abrirDetalhesRelatorioDialog.
		IRelatorioDinamicoFacadeFactory factory = ServiceManager
				.get(IRelatorioDinamicoFacadeFactory.class);
		try {
			this.facade = factory.create(idUsuario);
			RelatorioDinamicoDadosIniciaisRelatorioDadoTO dados = this.facade
					.getDadosIniciaisRelatorioDadoTO(String
							.valueOf(this.idRelatorio));
			this.tela = new RelatorioDinamicoRelatorioDadoFrame(this, dados,
					descricaoRelatorio);
			// Reached only after the data load and the frame construction succeed.
			WsDialog.dismissProgressDialog();
			this.setContentView(this.tela.getRootView());
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}

	}

	/**
	 * Joins the system title and the report title with " - ".
	 */
	private String getTitulo() {
		return AppMessages.get("sistema.titulo") + " - "
				+ AppMessages.get("relatoriodinamico.relatorio.title");
	}

	/**
	 * Returns the AndroidHandlerValidation created in onCreate, typed as Object.
	 */
	public Object getHandler() {
		return this.handler;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Adds one item with group 0, id OpcaoMenu.INFORMACAO (0) and order 0. Its label is a
		// fixed string, not an AppMessages key.
		menu.add(0, OpcaoMenu.INFORMACAO, 0, "informações").setIcon(
				R2.drawable.ic_dialog_informacao);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {

		// Only the information item is handled here.
		case OpcaoMenu.INFORMACAO:
			this.abrirDetalhesRelatorioDialog();
			break;

		}
		return false;
	}

	/**
	 * Holds the menu item ids used by onCreateOptionsMenu and matched in onOptionsItemSelected.
	 */
	public class OpcaoMenu {
		public static final int INFORMACAO = 0;
	}

	/**
	 * Fetches the report's RelatorioTO through the facade from onCreate, builds
	 * RelatorioDinamicoDetalhesDialog from it, and shows its root view inside a plain Dialog that
	 * uses the platform's full-screen Theme. Errors, including a facade that onCreate never set,
	 * go to the exception handler.
	 */
	private void abrirDetalhesRelatorioDialog() {
		WsDialog.showProgressDialog("carregando.pontuado");
		try {
			RelatorioTO dados = facade.getDadosIniciaisRelatorio(String
					.valueOf(this.idRelatorio));
			Dialog relatorioDetalhesDialog = new Dialog(this, android.R.style.Theme);
			RelatorioDinamicoDetalhesDialog dialog = new RelatorioDinamicoDetalhesDialog(
					this, dados);
			relatorioDetalhesDialog.setContentView(dialog.getRootView());
			relatorioDetalhesDialog.setTitle(this.getTitleDialog());
			WsDialog.dismissProgressDialog();
			relatorioDetalhesDialog.show();
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}

	}

	/**
	 * Builds a three-part title joined by " - ": system title, report title, then the lower-case
	 * information label.
	 */
	private String getTitleDialog() {
		String s1 = AppMessages.get("sistema.titulo");
		String s2 = AppMessages.get("relatoriodinamico.relatorio.title") + " - "
				+ AppMessages.get("relatoriodinamico.detalhes.informacoes.lower");
		return s1 + " - " + s2;
	}

}
