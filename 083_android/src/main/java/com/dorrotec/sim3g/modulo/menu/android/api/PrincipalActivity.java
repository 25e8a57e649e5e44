/*
 * Builds the main screen in code: a drawer layout whose content is a full-screen list of the main
 * menu items, with a second list of the same items in the drawer. The home button and the back key
 * open and close the drawer. The user id comes from the IDUSUARIO extra and falls back to the
 * logged-in user.
 */
package com.dorrotec.sim3g.modulo.menu.android.api;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;

/**
 * Tela principal, aberta depois do login: mostra os itens do menu principal como cartões e tem o
 * mesmo menu no menu lateral. Os itens são recarregados ao voltar para a tela, para os contadores
 * ficarem em dia.
 */
public class PrincipalActivity extends ActionBarActivity {

	private long idUsuario;
	private MenuPrincipalDrawerLayout mDrawerLayout;
	private MenuPrincipalDrawerList menuPrincipalList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		// The extra takes precedence over the thread-local user; when neither is present,
		// idUsuario stays 0.
		if (extras != null && extras.containsKey("IDUSUARIO")) {
			idUsuario = extras.getLong("IDUSUARIO");
		} else if (Sim3gThreadLocal.getUsuario() != null) {
			idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
		}

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_logo);

		mDrawerLayout = new MenuPrincipalDrawerLayout(this, actionBar, null, true);

		// The content list uses a transparent row background and 5 as padding, converted by
		// calculaPixels. The LinearLayout params its constructor set are replaced by FrameLayout
		// params so that it fills the screen.
		menuPrincipalList = new MenuPrincipalDrawerList(this, Color.TRANSPARENT, WsAndroidViewConfiguration.calculaPixels(5));
		menuPrincipalList.getMenuPrincipalDrawerAdapter().setDrawerLayout(false);
		menuPrincipalList.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		menuPrincipalList.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		menuPrincipalList.atualizarItens(MenuPrincipalDrawerLayout.buscarMenuItemList());

		mDrawerLayout.adicionarTela(menuPrincipalList);
		setContentView(mDrawerLayout);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the items are loaded twice on first display.
		// Both the content list and the drawer's own list are refreshed, each from a separate
		// buscarMenuItemList call.
		if (menuPrincipalList != null) {
			menuPrincipalList.atualizarItens(MenuPrincipalDrawerLayout.buscarMenuItemList());
			mDrawerLayout.getMenuPrincipalDrawerList().atualizarItens(MenuPrincipalDrawerLayout.buscarMenuItemList());
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Toggles the drawer: it closes if open, otherwise it opens; returning true stops the
			// superclass from handling home.
			if (mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal())) {
				mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
			} else {
				mDrawerLayout.openDrawer(mDrawerLayout.getRootViewMenuPrincipal());
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open drawer; only when the drawer is closed does it leave the
		// screen.
		if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal())) {
			mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
		} else {
			super.onBackPressed();
		}
	}

	public long getIdUsuario() {
		return idUsuario;
	}
}
