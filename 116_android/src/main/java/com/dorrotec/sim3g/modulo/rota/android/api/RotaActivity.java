/*
 * Screen for a single route, chosen by the idRota intent extra, that shows the pages of a
 * RotaFrame inside the main menu drawer. onCreate gets an IRotaFacade for the logged-in user from
 * ServiceManager and uses it to load the worked days and the title. The other public methods reach
 * the facade or the frame through the fields onCreate sets. It registers itself in InstanceManager
 * under its canonical class name. onResume refreshes the period list on page 1, and onBackPressed
 * lets the productivity dashboard on page 0 take the back key first.
 */
package com.dorrotec.sim3g.modulo.rota.android.api;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.util.InstanceManager;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRotaService;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntityRepository;
import com.dorrotec.sim3g.modulo.rota.android.api.rotaperiodo.RotaPeriodoFragment;
import com.dorrotec.sim3g.modulo.rota.android.api.service.IRetornaCustomRotaPeriodoFragmentService;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.HashMap;
import java.util.Map;

@Rule("mobile.regra.acesso.rota")
public class RotaActivity extends ActionBarActivity {
	
	private RotaFrame frame;
	
	private IRotaFacade rotaFacade;
	
	private IRotaFacadeFactory rotaFactory;
	
	private long idUsuario;
	
	public Map<String, WSTutorialConfiguracao> mapPeriodo = new HashMap<String, WSTutorialConfiguracao>();
	
	private ActionBar actionBar;
	
	private MenuPrincipalDrawerLayout mDrawerLayout;
	
	private long idRota;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Registered before any other step, so the instance can be found by class name even if
		// later setup fails.
		InstanceManager.putInstancia(this.getClass().getCanonicalName(), this);
		
		idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
		
		// The starting intent must carry extras, and a missing idRota key reads as 0. Both ids are
		// read before super.onCreate runs.
		idRota = getIntent().getExtras().getLong("idRota");
		
		super.onCreate(savedInstanceState);
		
		// Any Throwable during setup goes to the handler, and fields not yet assigned stay null,
		// so getFrame and getRotaFacade can return null afterwards.
		try {
			rotaFactory = ServiceManager.get(IRotaFacadeFactory.class);
			rotaFacade = rotaFactory.create(idUsuario);
			
			String[] diasTrabalhadosList = rotaFacade.buscarDiasTrabalhados(idRota);
			
			frame = new RotaFrame(this, diasTrabalhadosList);
			
			actionBar = getSupportActionBar();
			
			actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_logo);
			
			RotaTO rotaTO = rotaFacade.getRotaTO(idRota);
			
			setTitle(formatTitle(rotaTO.getDescricao(), rotaTO.getTipoFrequencia().getDescricao()));
			
			mDrawerLayout = new MenuPrincipalDrawerLayout(this, actionBar, null, true);
			
			mDrawerLayout.setAtivo(IMenuPrincipalRotaService.class, false);
			
			WsLinearLayout rootView = frame.getRootView();
			
			mDrawerLayout.adicionarTela(rootView);
			
			setContentView(mDrawerLayout);
			
			exibirTutorial(frame, EWSTutorialTela.ROT_ROTA_Produtividade.toString(), true);
		}
		catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		
	}
	
	public boolean isUsuarioTemPermissaoCriarRota() throws DAOException {
		return rotaFacade.isUsuarioTemPermissaoCriarRota(idUsuario);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	public IRotaFacade getRotaFacade() {
		return rotaFacade;
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Menu.FIRST + 4 is the help item's id (Menu.FIRST is 1, so the id is 5), and
		// onOptionsItemSelected matches on it; the 5 after it is the item's order.
		MenuItem btnAjuda = menu.add(0, Menu.FIRST + 4, 5, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda,
				MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean retorno = false;
		
		// super runs for every item before the switch. Only the home icon returns true; the help
		// item and all others return false.
		super.onOptionsItemSelected(item);
		
		switch (item.getItemId()) {
		case Menu.FIRST + 4:
			
			exibirTutorial(frame, EWSTutorialFuncionalidade.ROT_ROTA.toString(), false);
			
			break;
		
		// clique no icone do app (imagem superior esquerda): abre ou fecha o menu principal
		case android.R.id.home:
			
			if (mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal())) {
				mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
			} else {
				mDrawerLayout.openDrawer(mDrawerLayout.getRootViewMenuPrincipal());
			}
			
			retorno = true;
			
			break;
		}
		
		return retorno;
		
	}
	
	@Override
	protected void onResume() {
		
		// The list is refreshed only when page 1 exists. If a custom
		// IRetornaCustomRotaPeriodoFragmentService is installed it does the refresh; otherwise
		// page 1 is cast to RotaPeriodoFragment. The refresh runs before super.onResume.
		if (frame != null && frame.fragmentFactory.getFragment(1) != null) {
			// Called with false, and the result may be null, which selects the default fragment
			// path below.
			IRetornaCustomRotaPeriodoFragmentService iCustomRotaPeriodoFragment = ServiceManager.get(IRetornaCustomRotaPeriodoFragmentService.class,
					false);
			
			if (iCustomRotaPeriodoFragment != null) {
				try {
					iCustomRotaPeriodoFragment.atualizarRotaLocalListViewAdapter();
				} catch (WSException e) {
					AndroidExceptionHandler.handle(e);
				}
			} else {
				RotaPeriodoFragment rotaFragment = (RotaPeriodoFragment) frame.fragmentFactory.getFragment(1);
				rotaFragment.atualizarRotaLocalListViewAdapter();
			}
		}
		
		super.onResume();
	}
	
	public long getIdUsuario() {
		return idUsuario;
	}
	
	public RotaFrame getFrame() {
		return frame;
	}
	
	@Override
	public void onBackPressed() {
		// The back key goes to the dashboard first only when page 0 is showing and exists and the
		// config flag getIdnExibeProdutividade is 1. The activity handles back itself only if the
		// dashboard's onBackPressed returns true.
		if (frame != null && frame.getIindiceAtual() == 0 && frame.fragmentFactory.getFragment(0) != null && frame.configAtendimento.getIdnExibeProdutividade() == 1) {
			ProdutividadeFragment fragment = (ProdutividadeFragment) frame.fragmentFactory.getFragment(0);
			if (fragment.getDashboardFrame().onBackPressed()) {
				super.onBackPressed();
			}
		}
		else {
			super.onBackPressed();
		}
		
		// Runs in every branch, after any super.onBackPressed. So an installed custom period
		// service destroys its fragment even when the dashboard kept the back key.
		IRetornaCustomRotaPeriodoFragmentService iCustomRotaPeriodoFragment = ServiceManager.get(IRetornaCustomRotaPeriodoFragmentService.class, false);
		if (iCustomRotaPeriodoFragment != null) {
			iCustomRotaPeriodoFragment.destroyFragment();
		}
	}


	/**
	 * Returns null if the facade call throws; the error goes to the handler.
	 */
	public RotaTO buscarRotaPorUsuario() {
		RotaTO rota = null;
		
		try {
			rota = rotaFacade.buscarRotaPorUsuario(idRota);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		return rota;
	}
	
	/**
	 * Uses the facade's own route id, not the idRota field.
	 */
	public RotaTO getRotaTO() throws Exception {
		return rotaFacade.getRotaTO(rotaFacade.getIdRota());
	}
	
	/**
	 * Verifica se é permitido cadastrar parceiro.
	 */
	public boolean permiteCadastrarParceiro(){
		
		// Returns true only when the "parceiro" entity config exists and allows registration. Any
		// Throwable is logged and gives false.
		try {
			ConfigEntidadeEntityRepository entidadeRepository = new ConfigEntidadeEntityRepository();
			String nomeEntidade = "parceiro";
			
			ConfigEntidadeTO confEntidade = entidadeRepository.getEntidadeComDocumentoPadrao(nomeEntidade).getConfigEntidadeTO();
			
			if (confEntidade != null && confEntidade.isPermiteCadastrar()) {
				return true;
			}
		} catch (Throwable e) {
			Log.getLogger(getClass()).error("Erro ao recuperar entidade"
					);
		}
		return false;
	}

	/**
	 * Example: "Rota Norte" and "semanal" give "Rota Norte - SEMANAL". Upper-casing uses the
	 * default locale.
	 */
	public String formatTitle(String descricao, String tipoFrequencia) {
		return descricao.concat(" - ").concat(tipoFrequencia.toUpperCase());
	}

	public long getIdRota() {
		return idRota;
	}
}
