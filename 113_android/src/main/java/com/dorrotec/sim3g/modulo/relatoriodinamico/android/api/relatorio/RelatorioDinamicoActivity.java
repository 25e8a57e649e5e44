/*
 * Screen that lists the reports available to the logged-in user and opens the data screen for the
 * one tapped. onCreate reads the logged-in user's id, builds a facade for that user from the
 * registered factory and asks it for the initial data. If the report list is non-empty it shows a
 * RelatorioDinamicoFrame; otherwise it shows a blank white view with a warning dialog that closes
 * the activity. The frame's list view calls back into abrirTelaRelatorioDado, which passes the
 * user id, report id and description to RelatorioDinamicoRelatorioDadoActivity.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.android.api.relatorio;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.relatoriodinamico.android.api.relatoriodado.RelatorioDinamicoRelatorioDadoActivity;
import com.dorrotec.sim3g.modulo.relatoriodinamico.facade.IRelatorioDinamicoFacade;
import com.dorrotec.sim3g.modulo.relatoriodinamico.facade.IRelatorioDinamicoFacadeFactory;
import com.dorrotec.sim3g.modulo.relatoriodinamico.to.RelatorioDinamicoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.relatoriodinamico.to.RelatorioTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IUsuarioSessao;

import java.util.HashMap;

public class RelatorioDinamicoActivity extends ClassLoaderActivity {

	// Members
	private RelatorioDinamicoFrame tela;
	/**
	 * Created in onCreate and exposed only through getHandler.
	 */
	private AndroidHandlerValidation handler;
	/**
	 * Stays 0 until onCreate reads the logged-in user; abrirTelaRelatorioDado passes on whatever
	 * value it holds.
	 */
	private long idUsuario = 0L;

	/**
	 * Bound to idUsuario when created in onCreate; stays null if the factory lookup or creation
	 * throws.
	 */
	private IRelatorioDinamicoFacade facade;

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.handler = new AndroidHandlerValidation();

		// Dismissed on the list path after the frame is built, and on the empty path only when the
		// warning is acknowledged.
		WsDialog.showProgressDialog("carregando.pontuado");

		final String titulo = this.getTitulo();
		this.setTitle(titulo);

		// Obtem código do usuário logado no sistema.
		this.idUsuario = this.getUsuarioLogado();

		// Retorna a fabrica da fachada de relatório dinâmico.
		IRelatorioDinamicoFacadeFactory factory = ServiceManager.get(IRelatorioDinamicoFacadeFactory.class);

		// Any failure while creating the facade or loading data, including a null factory or null
		// dados, goes to AndroidExceptionHandler instead of leaving onCreate.
		try {
			this.facade = factory.create(idUsuario);

			RelatorioDinamicoDadosIniciaisTO dados = this.facade.getDadosIniciaisRelatorioDinamicoTO();

			// A Tela de relatório dinâmicos só deve ser mostrada se houver relatórios ativos e vigentes.
			if (dados.getRelatoriosTOLista() != null && dados.getRelatoriosTOLista().size() > 0) {

				// The frame fills its list while being constructed, and the progress dialog is
				// dismissed only after that.
				tela = new RelatorioDinamicoFrame(this, dados);
				WsDialog.dismissProgressDialog();

				this.setContentView(this.tela.getRootView());
			} else {
				// The blank view is set before the dialog so the screen behind the warning is
				// plain white.
				this.setContentView(this.getTelaBranca());
				WsDialog.showAvisoDialog(AppMessages.get("relatoriodinamico.nao.exite.relatorio.cadastrado.vigente"), 
						new DialogOnClickListener() {

					@Override
					public void onClickHandler(DialogInterface dialog, int which) throws Exception {
						// Closes the progress dialog still open from the start of onCreate, then
						// ends this activity.
						WsDialog.dismissProgressDialog();
						RelatorioDinamicoActivity.this.finish();
					}
				});
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Called by RelatorioDinamicoLisView when a row is tapped. idRelatorio arrives as a String and
	 * is parsed into a Long, for example "42" becomes 42L. A non-numeric id throws
	 * NumberFormatException, which is handled like any other failure.
	 */
	public void abrirTelaRelatorioDado(RelatorioTO relatorioTO){
		try{

			final String idRelatorio = relatorioTO.getIdRelatorio();
			final String descricaoRelatorio = relatorioTO.getDescricao();

			HashMap<String, Object> parametros = new HashMap<String, Object>();

			// idUsuario is boxed to Long, the same type used for idRelatorio.
			parametros.put("idUsuario", idUsuario);
			parametros.put("idRelatorio", new Long(idRelatorio));
			parametros.put("descricaoRelatorio", descricaoRelatorio);

			this.iniciarActivity(RelatorioDinamicoRelatorioDadoActivity.class.getName(), parametros);
		}catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Goes through the login controller's session to the logged-in user TO. This is called outside
	 * onCreate's try block, so an exception here is not passed to AndroidExceptionHandler.
	 */
	private long getUsuarioLogado() {
		ILoginController loginController = ServiceManager.get(ILoginController.class);
		IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();

		return usuarioSessao.getUsuarioLogadoTO().getIdUsuario();
	}

	/**
	 * Retorna o título da página.
	 * @return título.
	 */
	private String getTitulo() {
		return AppMessages.get("sistema.titulo") + " - " + AppMessages.get("relatoriodinamico.relatorio.title");
	}

	public Object getHandler() {
		return this.handler;
	}
	
	/**
	 * Full-width, full-height white layout used as the content when there are no reports to show.
	 */
	private View getTelaBranca() {
		LinearLayout l = new LinearLayout(this);
		l.setBackgroundColor(Color.WHITE);
		l.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);

		return l;
	}
}
