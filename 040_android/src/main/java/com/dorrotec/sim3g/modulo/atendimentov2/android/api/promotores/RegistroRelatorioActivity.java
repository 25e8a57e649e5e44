/*
 * Hosts the report screen for the signed-in user: it reads the user id from the thread-local
 * session, builds a RegistroRelatorioFrame and wraps the frame's root layout in the side-menu
 * drawer, which becomes the content view. The action bar gets two items. They open the
 * justification list screen and the justification entry screen, each receiving the user id in a
 * parameter map. The home button toggles the drawer. longToHoraString is a static helper that the
 * day report screen also calls to turn millisecond durations into clock text.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.DadosIniciaisRotaResumoDoDiaTO;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;

public class RegistroRelatorioActivity extends ActionBarActivity {
	private MenuPrincipalDrawerLayout mDrawerLayout;
	private RegistroRelatorioFrame frame;
	/**
	 * Copied once in onCreate and passed under IDUSUARIO to both screens opened from the menu.
	 */
	private long idUsuario;
	
	private DadosIniciaisRotaResumoDoDiaTO resumoDoDiaTO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(AppMessages.get("atendimento.registro.horario"));
		idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
		loadComplete();
	}

	/**
	 * The frame is built before inicializarMenuLateral because that method reads the frame's root
	 * view through getLayoutDaTela; reversing the two would dereference a null frame.
	 */
	protected void loadComplete() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				frame = new RegistroRelatorioFrame(RegistroRelatorioActivity.this);
				
				inicializarMenuLateral();
			}
		});
	}

	public MenuPrincipalDrawerLayout getDrawerLayout() {
		return mDrawerLayout;
	}

	public void setDrawerLayout(MenuPrincipalDrawerLayout mDrawerLayout) {
		this.mDrawerLayout = mDrawerLayout;
	}

	public void inicializarMenuLateral() {
		// The drawer is stored first because the steps below, and later onOptionsItemSelected,
		// reach it through getDrawerLayout.
		setDrawerLayout(new MenuPrincipalDrawerLayout(this, getActionBarDaActivity(), null, true));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R2.drawable.ic_menu_logo);

		WsLinearLayout layoutTela = getLayoutDaTela();

		getDrawerLayout().adicionarTela(layoutTela);

		// The drawer, not the frame's view, becomes the content view, so the screen layout added
		// just above sits inside it.
		setContentView(getDrawerLayout());
	}

	public WsLinearLayout getLayoutDaTela() {
		return frame.getRootView();
	}
	
	public ActionBar getActionBarDaActivity() {
		return getSupportActionBar();
	}

	public Long getIdUsuario() {
		return idUsuario;
	}
	
	/**
	 * Splits a millisecond duration into hours, minutes and seconds by integer division and pads
	 * any part below 10 with a leading zero. Hours do not wrap at 24 and get no padding past two
	 * digits. Example: 3,725,000 ms gives 3725 s, a remainder of 5 s, 62 min, a remainder of 2 min
	 * and 1 h. That yields "01:02:05" when segundoss is true and "01:02" when it is false.
	 */
	public static String longToHoraString(long duracao, boolean segundoss) {
		long segundos = duracao / 1000;
		long segundos2 = segundos % 60;
	    long minutos = (segundos - segundos2) / 60;
	    long minutos2 = minutos % 60;
	    long horas = (minutos - minutos2) / 60;
	    return segundoss ? 
	    		(((horas < 10) ? "0" : "") + horas + ":"
	    	    + ((minutos2 < 10) ? "0" : "") + minutos2 + ":"
	    	    + ((segundos2 < 10) ? "0" : "") + segundos2) 
	    	    : 	(((horas < 10) ? "0" : "") + horas + ":"
	    	    	    + ((minutos2 < 10) ? "0" : "") + minutos2);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item ids 0 and 1 set here are the ones matched in the nested switch of
		// onOptionsItemSelected.
		MenuItem btnLista = menu.add(0, 0, 0, AppMessages.get("label.justificativas.multichoice"));
		btnLista.setIcon(R2.drawable.ic_action_storage);
		MenuItemCompat.setShowAsAction(btnLista, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		
		MenuItem mMenuItem = menu.add(0, 1, 1, "menu").setIcon(R2.drawable.ic_promotor_justificativa);
		MenuItemCompat.setShowAsAction(mMenuItem,MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean retorno = true;

		switch (item.getItemId()) {
		case android.R.id.home:
			// The home button toggles the drawer's main menu panel instead of navigating up, and
			// the event counts as consumed.
			if (getDrawerLayout().isDrawerOpen(getDrawerLayout().getRootViewMenuPrincipal())) {
				getDrawerLayout().closeDrawer(getDrawerLayout().getRootViewMenuPrincipal());
			} else {
				getDrawerLayout().openDrawer(getDrawerLayout().getRootViewMenuPrincipal());
			}
			break;
		default:

			// Both custom items open their screen and then still fall through to the superclass
			// handler, whose result is returned.
			switch (item.getItemId()) {
			case 0:
				abreTelaListaJustificativas();
				break;
			case 1:
				abreTelaJustificativa();
				break;
			}

			retorno = super.onOptionsItemSelected(item);
			break;
		}

		return retorno;
	}

	private void abreTelaListaJustificativas() {
		HashMap<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("IDUSUARIO", idUsuario);
		iniciarActivity(RegistroListaJustificativasActivity.class.getName(), parametros);
	}

	protected void abreTelaJustificativa() {
		HashMap<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("IDUSUARIO", idUsuario);
		parametros.put("JUST_TYPE", 442L);
		iniciarActivity(RegistroJustificativaActivity.class.getName(), parametros);
	}
}
