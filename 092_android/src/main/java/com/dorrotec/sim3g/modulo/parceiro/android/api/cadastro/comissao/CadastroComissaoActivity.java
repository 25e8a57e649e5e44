/*
 * Screen for adding or editing one commission. onCreate treats a missing selected commission key
 * as a new record, clears the shared commission data and shows the frame's view. Saving copies the
 * form values into the shared data, hands them to the local facade with the selected key and
 * closes. Back and Home ask for confirmation only in edit mode.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.comissao;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.dinamico.IComponenteDinamicoEntidadeCampo;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.util.api.AppMessages;

public class CadastroComissaoActivity extends ActionBarActivity {

	private AndroidHandlerValidation handler;
	private CadastroComissaoFrame frame;
	private boolean cadastro;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		handler = new AndroidHandlerValidation();

		// A null key means no existing commission is selected, so the screen is in add mode.
		cadastro = (CadastroParceiroContext.getComissaoSelecionadoChave() == null);

		// Cleared before the frame is created.
		CadastroParceiroContext.setDadosComissao(null);

		frame = new CadastroComissaoFrame(this, cadastro);

		setContentView(frame.getView());

	}
	
	@Override
	public void onBackPressed() {
		voltar();
	}

	@Override
	public Object getHandler() {
		return handler;
	}

	/**
	 * Writes one value into the shared commission data under the component's entity and field
	 * name.
	 */
	public void altera(IComponenteDinamicoEntidadeCampo componente, Object value) throws Exception {
		CadastroParceiroContext.getDadosComissao().alteraDado(componente.getNomeEntidade(), componente.getNomeCampo(), value);
	}

	public void voltar() {
		// In edit mode, OK finishes the activity; any other result leaves the screen open.
		if (!cadastro) {
			WsDialog.showConfirmation("SIM 3G", AppMessages.get("parceiro.informacoes.editadas.perdidas"), new DialogOnResultListener() {

				@Override
				public void onResultHandler(EButtonResult result) throws Exception {
					if (result == EButtonResult.OK)
						finish();
				}
			});
		} else
			finish();

	}

	/**
	 * The order matters: the form values go into the shared data before the facade reads it. The
	 * key is null for a new record. An exception at any step skips finish, and the menu handler
	 * reports it.
	 */
	public void salvar() throws Exception {
		frame.salvarDados();
		CadastroParceiroContext.getFacadeLocal().adicionaComissao(CadastroParceiroContext.getDadosComissao(), CadastroParceiroContext.getComissaoSelecionadoChave());
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Menu.FIRST is the id that onOptionsItemSelected matches to start a save.
		MenuItem acGravar = menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "Gravar");
		acGravar.setTitle(AppMessages.get("gravar"));
		acGravar.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
			case Menu.FIRST:
				try {
					salvar();
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				break;
			// The toolbar's Home button behaves like Back.
			case android.R.id.home:
				voltar();
				break;
		}

		// Returns true for every item, including ones neither case handles.
		return true;
	}
}
