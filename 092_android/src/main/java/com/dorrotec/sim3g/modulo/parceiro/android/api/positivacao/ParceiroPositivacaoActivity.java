/*
 * Shows the list of ParceiroPositivacaoTO entries, built from data already placed in
 * DadosTelaSingleton. onCreate builds the frame and registers it as a listener on the facade's
 * event delegator, so later list updates reach the frame. Opening an entry stores it in the
 * singleton and then starts the details activity. A help menu item replays the tutorial. A back
 * press clears the shared list.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.positivacao;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.android.api.positivacao.detalhesParceiro.ParceiroPositivacaoDetalhesDialogActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.IParceiroPositivacaoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.IParceiroPositivacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialTela;

public class ParceiroPositivacaoActivity extends ActionBarActivity {
	
	IParceiroPositivacaoFacade facade;
	ParceiroPositivacaoFrame tela;

	public static final String PARCEIRO_POSITIVACAO_ID_CLIENTE = "idCliente";

	long idCliente = 0;

	DadosTelaSingleton dadosSingleton = DadosTelaSingleton.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		WsDialog.showProgressDialog("carregando.pontuado");
		setTitle(getTitulo());
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// idCliente stays 0 when the intent carries no extras.
			idCliente = extras.getLong(PARCEIRO_POSITIVACAO_ID_CLIENTE);
		}
		
		IParceiroPositivacaoFacadeFactory factory = ServiceManager.get(IParceiroPositivacaoFacadeFactory.class);
		try {
			facade = factory.create(null,null);
			// The frame's constructor reads dadosListaTO and its list at once, so both must be
			// non-null at this point.
			tela = new ParceiroPositivacaoFrame(this,dadosSingleton.dadosListaTO);
			
			// The frame is registered only after it exists, so facade events that call
			// atualizarParceiroPositivacaoLista always find a built list view.
			facade.getEventDelegator().addListener(tela);
	
			WsDialog.dismissProgressDialog();
			setContentView(tela.getRootView());
			this.exibirTutorial(tela, EWSTutorialTela.CON_CONSULTA_ParceiroPositivacao.toString(), true);
			
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 10 is the value matched by the switch in onOptionsItemSelected.
		MenuItem btnAjuda = menu.add(0, 10, 10, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The super call runs for every item before the switch, and the method returns false even
		// for the items it handles.
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
			case 10:
				this.exibirTutorial(tela, EWSTutorialTela.CON_CONSULTA_ParceiroPositivacao.toString(), false);
				break;
			case android.R.id.home:
				finish();
				break;
		}
		return false;
	}

	public void abrirParceiroPositivacaoDialog(ParceiroPositivacaoTO parceiroPositivacaoTO) {
		try {
			if (parceiroPositivacaoTO != null) {
				// A null argument keeps the previously stored entry, and the details activity is
				// still started.
				dadosSingleton.dadosTO = parceiroPositivacaoTO;
			}

			iniciarActivity(ParceiroPositivacaoDetalhesDialogActivity.class.getName());
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	private String getTitulo() {
		return AppMessages.get("sistema.titulo") + " - " + AppMessages.get("parceiro.positivacao.cliente.title");
	}

	@Override
	public void onBackPressed() {
		// Only the back button clears the shared list; the home item calls finish() directly and
		// leaves it in place.
		dadosSingleton.dadosListaTO = null;
		super.onBackPressed();
	}

}
