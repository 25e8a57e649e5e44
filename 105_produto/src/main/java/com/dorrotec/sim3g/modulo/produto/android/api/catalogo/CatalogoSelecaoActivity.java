/*
 * Shows the catalogs the logged-in user may open as a grid, and starts
 * ProdutoCatalogoInicialActivity for the one picked. onCreate reads the partner id and the user
 * id, then builds CatalogoSelecaoFrame, whose constructor calls buscaCatalogos, so both fields
 * must be set first. buscaCatalogos merges catalogs granted directly and through the user's
 * groups, then filters them. iniciaCatalogo forwards the selection with every extra this activity
 * received.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.catalogo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalCatalogoService;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.CatalogoGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.CatalogoUsuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.CatalogoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.querybuilder.CatalogoQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IUsuarioSessao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/*
 * Activity Responsável por mostrar a tela de seleção dos Catalogos.
 * 
 * Caso seja informado um parceiro, a lista é filtrada por ele.
 */
public class CatalogoSelecaoActivity extends ActionBarActivity {

	static String TAG = CatalogoSelecaoActivity.class.getSimpleName();

	private CatalogoSelecaoFrame frame;

	private MenuPrincipalDrawerLayout mDrawerLayout;

	private ActionBar actionBar;
	
	/**
	 * Stays 0 when the intent has no IDCLIENTE entry, since Bundle.getLong defaults to 0;
	 * buscaCatalogos then skips the partner filter.
	 */
	private long idParceiro;
	private long idUsuario;
	
	/**
	 * Kept so iniciaCatalogo can copy each received extra into the parameters of the next
	 * activity.
	 */
	private Bundle extras;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		extras = getIntent().getExtras();
		idParceiro = extras.getLong("IDCLIENTE");
		// Set before the frame is built, because the frame's constructor runs buscaCatalogos,
		// which queries with idUsuario and idParceiro.
		idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
		//frame BuidGui
		frame = new CatalogoSelecaoFrame(this);
		
		
		actionBar = getSupportActionBar();
		actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_logo);
		setTitle(AppMessages.get("cadastro.modulo.produto.catalogo"));
		
		mDrawerLayout = new MenuPrincipalDrawerLayout(this, actionBar, null, true);
		mDrawerLayout.setAtivo(IMenuPrincipalCatalogoService.class, false);
		WsLinearLayout layoutTela = frame.getRootView();
		// The frame's root layout goes inside the drawer layout, and the drawer layout, not the
		// frame, becomes the content view.
		mDrawerLayout.adicionarTela(layoutTela);		
		setContentView(mDrawerLayout);
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// The home button toggles the main menu drawer and consumes the event; any other item
		// returns false after the superclass has seen it.
		switch (item.getItemId()) {
	    	case android.R.id.home:
	    		if (mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal())) {
	    			mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
	    		} else {
	    			mDrawerLayout.openDrawer(mDrawerLayout.getRootViewMenuPrincipal());
				}
	    		return true;
	    	default:
				return false;
		}
	}

	/**
	 * Retorna os catalogos ativos e vigentes do usuario e de seus grupos de usuario.
	 *
	 */
	public List<CatalogoTO> buscaCatalogos() throws Exception {
		
		// Returned empty when a DAOException is caught below, so the grid shows no catalogs
		// instead of an error; other exceptions reach the caller.
		List<CatalogoTO> retorno = new ArrayList<CatalogoTO>(0);
		
		try {

			IQueryBuilder queryGrupoUsuario = new QueryBuilder(UsuarioGrupoUsuario.class);
			queryGrupoUsuario.field("usuario.idUsuario", idUsuario);

			List<UsuarioGrupoUsuario> grupoUsuarioList = new EntityRepository(UsuarioGrupoUsuario.class).getIPrimaryKeyList(queryGrupoUsuario);
			Set<Long> idsGrupoUsuario = new HashSet<Long>(0);
			for (UsuarioGrupoUsuario item : grupoUsuarioList) {
				// Collects the PK of each group the user belongs to, for the group-based catalog
				// query.
				idsGrupoUsuario.add(item.getGrupoUsuario().getPK());
			}
			
			/*
			 * Adiciona os ids CatalogoUsuario a lista
			 */
			//idsCatalogoUsuario
			IQueryBuilder queryCatalogoUsuario = new QueryBuilder(CatalogoUsuario.class);
			queryCatalogoUsuario.field("usuario.idUsuario", idUsuario);
			// The returned ids come from this catalogo projection; they are later matched against
			// idCatalogo.
			queryCatalogoUsuario.addProjection("catalogo");
			Set<Long> idsCatalogoUsuario = queryCatalogoUsuario.getIds();

			/*
			 * Adiciona os ids Catalogos por Grupos de Usuarios do Usuario para a lista
			 */
			
			//idsCatalogoGrupoUsuario
			IQueryBuilder queryCatalogoGrupoUsuario = new QueryBuilder(CatalogoGrupoUsuario.class);
			queryCatalogoGrupoUsuario.in("grupoUsuario.idGrupoUsuario", idsGrupoUsuario);
			queryCatalogoGrupoUsuario.addProjection("catalogo");
			Set<Long> idsCatalogoGrupoUsuario = queryCatalogoGrupoUsuario.getIds();
	    
			/*
			 * Une as duas lista
			 */
			
			idsCatalogoUsuario.addAll(idsCatalogoGrupoUsuario);

			/*
			 * Cria a query Catalogos
			 */

			CatalogoQueryBuilder query = new CatalogoQueryBuilder();
			// Both id sets were merged into one Set, so a catalog granted both directly and
			// through a group is queried once; e.g. direct {3,5} and group {5,8} give {3,5,8}.
			query.in("idCatalogo", idsCatalogoUsuario);
			query.somenteAtivos();
			query.vigencia(new Date());
			// The partner filter applies only when IDCLIENTE carried a nonzero id; with 0 the list
			// is not narrowed by partner.
			if (idParceiro != 0) {
				query.parceiro(idParceiro);
			}
			List<Catalogo> list = query.getLista();

			for (Catalogo catalogo : list) {
				CatalogoTO to = new CatalogoTO(catalogo);
				retorno.add(to);
			}

		} catch (DAOException e) {
			e.printStackTrace();
		}
		
		return retorno;
	}

	public long getUsuarioLogado() {
		// Reads the user id from the login controller's session, a different source from the
		// thread-local that onCreate uses for idUsuario.
		ILoginController loginController = ServiceManager.get(ILoginController.class);
		IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
		return usuarioSessao.getUsuarioLogadoTO().getIdUsuario();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public Bundle getExtras() {
		return extras;
	}

	public void iniciaCatalogo(CatalogoTO item) {
		// Holds the parameters for ProdutoCatalogoInicialActivity: the chosen catalog's id, its
		// CAPA value and the current user id.
		HashMap<String, Object> parametros = new HashMap<String, Object>();
		/*
		 * Esta empacotando o catalogo selecionado e empacotando outros dados
		 */
		parametros.put("IDCATALOGO", item.getId());
		parametros.put("CAPA", item.getCapa());
		parametros.put("IDUSUARIO", idUsuario);
		/*
		 * Clona os objetos do tipo bundle
		 */
		Bundle extras = getExtras();
		Iterator<String> iter = extras.keySet().iterator();
		String chave = null;
		while (iter.hasNext()) {
			chave = iter.next();
			// Received extras are put after the three keys above, so an incoming extra named
			// IDCATALOGO, CAPA or IDUSUARIO replaces the value set there.
			parametros.put(chave, extras.get(chave));
		}
		/*
		 * Chama a activity passando o catalogo selecionado
		 */
		iniciarActivity(ProdutoCatalogoInicialActivity.class.getCanonicalName(), parametros);
	}
	
}
