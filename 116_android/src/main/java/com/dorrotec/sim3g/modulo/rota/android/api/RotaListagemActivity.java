/*
 * Screen that lists the current user's routes inside the main drawer menu. onCreate builds the
 * route facade for the user id taken from the thread-local session. It also builds the list frame
 * with an empty list and installs the drawer. Each onStart reloads the routes from the facade into
 * the frame and updates the title count. When exactly one route exists, the screen opens that
 * route's detail activity directly. When that activity returns with the local request code, this
 * one finishes, so closing the detail screen also leaves the list.
 */
package com.dorrotec.sim3g.modulo.rota.android.api;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.util.InstanceManager;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRotaService;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntityRepository;
import com.dorrotec.sim3g.modulo.rota.android.api.service.IRetornaCustomRotaPeriodoFragmentService;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Rule("mobile.regra.acesso.rota")
public class RotaListagemActivity extends ActionBarActivity {

	public static final int ROTA_LOCAL_REQUEST = 1;
	private RotaListagemFrame frame;
	private long idUsuario;
	private IRotaFacadeFactory rotaFactory;
	private IRotaFacade rotaFacade;
	private List<RotaTO> rotas;
	private ActionBar actionBar;
	private MenuPrincipalDrawerLayout mDrawerLayout;
	/**
	 * Filled with tutorial step configs keyed by string; nothing in this class reads or writes it
	 * beyond creating it.
	 */
	public Map<String, WSTutorialConfiguracao> mapPeriodo = new HashMap<String, WSTutorialConfiguracao>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Registered under the class's canonical name before anything else, so other code can
		// reach this instance through InstanceManager even if setup below fails.
		InstanceManager.putInstancia(this.getClass().getCanonicalName(), this);
		idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
		super.onCreate(savedInstanceState);
		
		// Any failure in the setup below is handled and stops the rest of it. For example, if the
		// facade cannot be created, no frame or content view is installed.
		try {
			
			rotaFactory = ServiceManager.get(IRotaFacadeFactory.class);
			rotaFacade = rotaFactory.create(idUsuario);
			frame = new RotaListagemFrame(this, new ArrayList<RotaTO>());	
			actionBar = getSupportActionBar();
			actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_logo);			
			// The title starts at a count of 0 and is replaced once onStart has loaded the routes.
			setTitle(formatTitle(0));
									
			mDrawerLayout = new MenuPrincipalDrawerLayout(this, actionBar, null, true);
			mDrawerLayout.setAtivo(IMenuPrincipalRotaService.class, false);

			// The permission check goes through the facade, so it must run after rotaFacade is
			// created above.
			frame.habilitaBtnAdicionarRota(isUsuarioTemPermissaoCriarRota());

			WsLinearLayout rootView = frame.getRootView();

			mDrawerLayout.adicionarTela(rootView);

			setContentView(mDrawerLayout);

		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		new WsViewTask(this) {
			
			@Override
			protected Void doInBackground(Void... params) {
				// The background step only posts a runnable, so the facade query and the frame
				// update both run on the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {	
							rotas = rotaFacade.buscarRotasPorUsuario(idUsuario);
							frame.atualizarRotas(rotas);
							setTitle(formatTitle(rotas.size()));
							
							// With a single route the list is skipped and the detail screen is
							// opened for result. Otherwise the productivity tutorial is offered on
							// the list frame.
							if(rotas.size() == 1){
								RotaTO to = rotas.get(0);
								Intent intent = new Intent(RotaListagemActivity.this, RotaActivity.class);
								intent.putExtra("idRota", to.getId());
								startActivityForResult(intent, ROTA_LOCAL_REQUEST);						
							}else{
								exibirTutorial(frame, EWSTutorialTela.ROT_ROTA_Produtividade.toString(), true);
							}
							
						} catch (DAOException e) {
							AndroidExceptionHandler.handle(e);
						} catch (Exception e) {
							AndroidExceptionHandler.handle(e);
						}
					}
				});
				return null;
			}
		};
	}

	private boolean isUsuarioTemPermissaoCriarRota() throws DAOException {
		return this.rotaFacade.isUsuarioTemPermissaoCriarRota(idUsuario);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code and data are ignored; any return from the detail screen with this
		// request code closes the list.
		if (requestCode == ROTA_LOCAL_REQUEST)
			finish();
	}

	public IRotaFacade getRotaFacade() {
		return rotaFacade;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {			
		// Item id 5 is matched in onOptionsItemSelected to open the full feature tutorial.
		MenuItem btnAjuda = menu.add(0, 5, 5, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home item reports the event as consumed; the help item still returns false
		// after showing its tutorial.
		boolean clicked = false;
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {			
			case 5:
				this.exibirTutorial(frame, EWSTutorialFuncionalidade.ROT_ROTA.toString(), false);
				break;
			case android.R.id.home:
				if (mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal())) {
					mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
				} else {
					mDrawerLayout.openDrawer(mDrawerLayout.getRootViewMenuPrincipal());
				}
				clicked = true;
				break;
		}
		return clicked;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public RotaListagemFrame getFrame() {
		return frame;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	
		// super runs first, so the activity is already finishing when the custom period fragment,
		// if a service provides one, is told to destroy it.
		IRetornaCustomRotaPeriodoFragmentService iCustomRotaPeriodoFragment = ServiceManager.get(IRetornaCustomRotaPeriodoFragmentService.class, false);
		if (iCustomRotaPeriodoFragment != null) {
			iCustomRotaPeriodoFragment.destroyFragment();
		}
	}
	
	public RotaTO getRotaTO() throws Exception {
		// Reads the route whose id the facade currently holds.
		return rotaFacade.getRotaTO(rotaFacade.getIdRota());
	}
	
	/**
	 * True only when the "parceiro" entity config exists and allows creating records. Any error
	 * during the lookup is logged and gives false.
	 */
	public boolean permiteCadastrarParceiro() {
		try {
			ConfigEntidadeEntityRepository entidadeRepository = new ConfigEntidadeEntityRepository();
			String nomeEntidade = "parceiro";
			ConfigEntidadeTO to = entidadeRepository.getEntidadeComDocumentoPadrao(nomeEntidade).getConfigEntidadeTO();
			if(to != null && to.isPermiteCadastrar()){
				return true;
			}
		} catch (Throwable e) {
			Log.getLogger(this.getClass()).error("Erro ao recuperar entidade");
		}
		return false;
	}
	
	public String formatTitle(long quantidadeRotas){
		return AppMessages.get("standard.rota.quantidade.rotas", quantidadeRotas);
	}
}
