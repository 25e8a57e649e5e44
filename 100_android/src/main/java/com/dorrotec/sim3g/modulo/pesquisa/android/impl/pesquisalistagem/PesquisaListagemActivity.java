/*
 * Lists survey results for the current user inside the main menu drawer, optionally scoped to a
 * client and place passed in the launch intent. onCreate reads the extras and obtains a listing
 * facade and a forms facade from ServiceManager. It then builds the frame from the initial data
 * and registers the frame as a listener of the listing facade; voltar removes that listener before
 * finishing. Opening a survey starts a result or survey activity for result, and onActivityResult
 * reloads the returned survey into the frame. The remaining public methods delegate to the forms
 * facade and pass the stored user id where needed.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisalistagem;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalPesquisaService;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisa.PesquisaActivity;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaresultado.PesquisaResultadoActivity;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaSgl;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaListagemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.annotation.Rule;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.HashMap;
import java.util.List;

@Rule(value = "mobile.regra.acesso.pesquisa.visualizar")
public class PesquisaListagemActivity extends ActionBarActivity {
	private Long											idCliente;
	private IPesquisaListagemFacadeFactory				factory;
	private IPesquisaFormulariosFacadeFactory			factoryFormulario;
	private PesquisaListagemFrame						tela;
	private IPesquisaListagemFacade						facadeListagem;
	private IPesquisaFormulariosFacade					facadeFormulario;
	private AndroidHandlerValidation					handler;
	private long										idUsuario;
	private String										idPesquisa;
	/**
	 * "1" makes abrirTelaPesquisaFrame open PesquisaResultadoActivity; any other value opens
	 * PesquisaActivity.
	 */
	private String										idnDispGravaCliente	= "0";
	private MenuPrincipalDrawerLayout					mDrawerLayout;
	private Long										idLocal;
	private ActionBar									actionBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		handler = new AndroidHandlerValidation();

		idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();

		// verifica se foi passado o id do cliente
		Bundle extras = getIntent().getExtras();
		// Bundle.getLong returns 0 for a missing key. So whenever extras exist, idCliente and
		// idLocal are non-null, possibly 0, and they stay null only when the intent has no extras
		// at all.
		if (extras != null) {
			String chaveIdCliente = EPesquisaSgl.ID_CLIENTE.toString();
			String chaveIdnDispGravaCliente = EPesquisaSgl.IDN_DISP_GRAVA_CLIENTE.toString();

			this.idCliente = extras.getLong(chaveIdCliente);
			this.idLocal = extras.getLong(EPesquisaSgl.ID_LOCAL.toString());

			// Read only when present, so otherwise the default "0" remains.
			if (extras.containsKey(chaveIdnDispGravaCliente)) {
				this.idnDispGravaCliente = (String) extras.get(chaveIdnDispGravaCliente);
			}
		}

		factory = ServiceManager.get(IPesquisaListagemFacadeFactory.class);
		factoryFormulario = ServiceManager.get(IPesquisaFormulariosFacadeFactory.class);

		// Failures go to AndroidExceptionHandler, and the activity then finishes.
		try {
			this.facadeListagem = this.factory.createNew(idUsuario);
			this.facadeFormulario = this.factoryFormulario.create(idUsuario);

			// The initial data depend on idnDispGravaCliente, so the extras must be read before
			// this call.
			this.tela = new PesquisaListagemFrame(this, this.facadeListagem.getDadosIniciaisPesquisaListagemTO(this.idnDispGravaCliente));
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
			finish();
			return;
		}

		// Registered only after construction succeeded; voltar removes it.
		facadeListagem.getEventDelegatorListagem().addListener(this.tela);

		actionBar = getSupportActionBar();

		// With no client (no extras), the home button shows the logo and toggles the drawer.
		// Otherwise it shows a back arrow and leaves the screen, as onOptionsItemSelected does.
		if (idCliente != null) {
			actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_voltar);
		} else {
			actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_logo);
		}

		setTitle(AppMessages.get("pesquisacrm"));

		mDrawerLayout = new MenuPrincipalDrawerLayout(this, actionBar, null, true);

		mDrawerLayout.setAtivo(IMenuPrincipalPesquisaService.class, false);

		// obtém o WsRootView
		WsLinearLayout layoutTela = tela.getRootView();

		// adiciona WsRootView ao Drawer
		mDrawerLayout.adicionarTela(layoutTela);

		setContentView(mDrawerLayout);

		// exibe o tutorial
		exibirTutorial(tela, EWSTutorialFuncionalidade.PSQ_PESQUISA.toString(), true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is matched by the case 1 branch in onOptionsItemSelected.
		MenuItem btnAjuda = menu.add(0, 1, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		boolean result = false;

		// Only home returns true; the help item and all others return false, even when handled.
		switch (item.getItemId()) {
			case android.R.id.home:
				if (idCliente == null) {
					if (mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal())) {
						mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
					} else {
						mDrawerLayout.openDrawer(mDrawerLayout.getRootViewMenuPrincipal());
					}
				} else {
					try {
						voltar();
					} catch (WSException wsException) {
						AndroidExceptionHandler.handle(wsException);
					}
				}

				result = true;
				break;
			case 1:
				exibirTutorial(tela, EWSTutorialFuncionalidade.PSQ_PESQUISA.toString(), false);
				break;
			default:
				break;
		}

		return result;
	}

	/**
	 * Any non-null result triggers a reload, whatever the request code. If the returned extras are
	 * missing, the previously stored idPesquisa is looked up again. The survey found is then
	 * handed to the frame.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (data != null) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				this.idPesquisa = extras.getString(EPesquisaSgl.ID_PESQUISA.toString());
			}

			try {
				tela.atualizarPesquisaLista(this.facadeListagem.buscarPesquisa(this.idPesquisa));
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}
		}
	}

	/**
	 * Reloads the whole listing with the same idnDispGravaCliente used in onCreate and replaces
	 * the frame's list.
	 */
	public void atualizaFrame() {
		try {
			DadosIniciaisPesquisaListagemTO dadosTO = this.facadeListagem.getDadosIniciaisPesquisaListagemTO(this.idnDispGravaCliente);
			tela.atualizarPesquisaLista(dadosTO.getPesquisaLista());
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public void onBackPressed() {
		try {
			voltar();
		} catch (WSException wsException) {
			AndroidExceptionHandler.handle(wsException);
		}
	}

	private void removerListeners() {
		facadeListagem.getEventDelegatorListagem().removeListener(this.tela);
	}

	public void voltar() throws WSException {
		removerListeners();
		finish();
	}

	@Override
	public Object getHandler() {
		return this.handler;
	}

	/**
	 * Builds string extras only for the non-null ids and starts the chosen activity with request
	 * code 1111, whose result arrives in onActivityResult. For example, idPesquisa "7", idCliente
	 * 3 and idLocal null give ID_PESQUISA="7" and ID_CLIENTE="3".
	 */
	public void abrirTelaPesquisaFrame(String idPesquisa) {
		HashMap<String, String> parametros = new HashMap<String, String>();

		if (idPesquisa != null) {
			parametros.put(EPesquisaSgl.ID_PESQUISA.toString(), idPesquisa);
		}

		if (this.idCliente != null) {
			parametros.put(EPesquisaSgl.ID_CLIENTE.toString(), this.idCliente.toString());
		}

		if (this.idLocal != null) {
			parametros.put(EPesquisaSgl.ID_LOCAL.toString(), this.idLocal.toString());
		}

		if (this.idnDispGravaCliente.equals("1")) {
			this.iniciarActivityForResult(PesquisaResultadoActivity.class.getName(), parametros, 1111);
		} else {
			this.iniciarActivityForResult(PesquisaActivity.class.getName(), parametros, 1111);
		}
	}

	public boolean hasParamsRespostaUnica(String sglModeloPesquisa, Long idCliente, Long idLocal) {
		return facadeFormulario.hasParamsRespostaUnica(sglModeloPesquisa, idCliente, idLocal);
	}

	public boolean validarRespostaUnica(long idPesquisa, String sglModelo, Long idCliente, Long idLocal) throws WSException {
		// Adds the stored user id to the caller's arguments.
		return this.facadeFormulario.validarRespostaUnicaAndroid(idPesquisa, sglModelo, this.idUsuario, idCliente, idLocal);
	}

	public void validarParamsRespostaUnica(String eSglModelo, Long idCliente, Long idLocal) throws ValidationException {
		this.facadeFormulario.validarParamsRespostaUnica(eSglModelo, idCliente, idLocal);
	}

	@SuppressWarnings("boxing")
	public List<ComboTO> getClienteComboTOList() throws WSException {
		return facadeFormulario.getClienteComboTOList(idUsuario);
	}

	@SuppressWarnings("boxing")
	public List<ComboTO> getLocalComboTOList(Long idCliente) throws WSException {
		// A null client is sent as 0.
		return facadeFormulario.getLocalComboTOList(this.idUsuario, idCliente != null ? idCliente : 0);
	}

	public Long getIdCliente() {
		return idCliente;
	}

	public Long getIdLocal() {
		return idLocal;
	}
}
