/*
 * Builds the query screen. onCreate reads the user id from the launching intent, creates a
 * ConsultaFrame whose list is filled from IMenuConsultaAndroid entries, and wraps the frame's root
 * view in the main-menu drawer. It then starts the tutorial. The options menu adds a help item
 * with id 0 that replays the tutorial, and the home button opens or closes the drawer. The stored
 * user id is what the menu services read back through getIdUsuario when this activity is passed to
 * them.
 */
package com.dorrotec.sim3g.modulo.consulta.android.api;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalConsultaService;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.annotation.Rule;

@Rule("mobile.regra.acesso.consulta")
public class ConsultaActivity extends ActionBarActivity {

	private ConsultaFrame tela;

	private ActionBar actionBar;

	private long idUsuario;

	private MenuPrincipalDrawerLayout mDrawerLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras; if the IDUSUARIO key is absent, Bundle.getLong
		// returns 0.
		setIdUsuario(extras.getLong("IDUSUARIO"));

		// The frame is built before the drawer because its root view and menuList are used below
		// and in onOptionsItemSelected.
		tela = new ConsultaFrame(this);

		actionBar = getSupportActionBar();
		
		actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_logo);
		
		this.setTitle(AppMessages.get("standard.cliente.visualizacao.consulta"));
		
		mDrawerLayout = new MenuPrincipalDrawerLayout(this, actionBar, null, true);
		mDrawerLayout.setAtivo(IMenuPrincipalConsultaService.class, false);

		final WsLinearLayout layoutTela = tela.getRootView();
		
		mDrawerLayout.adicionarTela(layoutTela);
		
		setContentView(mDrawerLayout);

		// The last argument is true for this automatic display and false for the help-button
		// replay.
		exibirTutorial(tela, EWSTutorialTela.CON_CONSULTA_Consulta.toString(), true);

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 is the value onOptionsItemSelected matches to replay the tutorial.
		final MenuItem btnAjuda = menu.add(0, 0, 10, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		// 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the help icon sits in the action bar when space
		// allows.
		MenuItemCompat.setShowAsAction(btnAjuda, 1);
		return true;
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		
		super.onOptionsItemSelected(item);
		
		switch (item.getItemId()) {

		case 0:
			exibirTutorial(tela,EWSTutorialTela.CON_CONSULTA_Consulta.toString(), false);
			break;

		case android.R.id.home:
			// The drawer state is checked on its main-menu root view, and tela.menuList is passed
			// along as the extra view array in both directions.
			if (mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal())) {
				mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal(), new View[]{tela.menuList});
			} else {
				mDrawerLayout.openDrawer(mDrawerLayout.getRootViewMenuPrincipal(), new View[]{tela.menuList});
			}

			break;
		}

		// Returns false for every item, including the two handled above.
		return false;
	}

}
