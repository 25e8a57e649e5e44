/*
 * Shows and saves one route segment of a trip. onCreate reads the trip id, segment id and editable
 * flag from the intent extras. It then loads the trip through the facade, fetches the segment's
 * transfer object and hands it to a frame that builds the view. The save item is visible only when
 * the trip is editable; it sends the frame's edited object to the facade and closes the screen
 * once the success dialog is answered. Menu selections and back navigation set result code 5
 * before leaving.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame.ViagemPercursoFrame;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPercursoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ViagemPercursoActivity extends ActionBarActivity {
	private IViagemFacade facade;
	private ViagemPercursoFrame frame;
	private AndroidHandlerValidation handler;
	private ViagemPercursoTO to;

	// PARAMETROS
	private long idViagem = 0;
	private long idViagemPercurso = 0;
	private boolean isViagemEditavel = true;

	public List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created only once, so getHandler always returns the same validation handler that
		// gravarViagemPercurso resets before each save.
		if (handler == null) {
			handler = new AndroidHandlerValidation(1);
		}

		try {
			IViagemFacadeFactory factory = ServiceManager.get(IViagemFacadeFactory.class);
			facade = factory.create();

			// If the intent has no extras, getExtras() returns null and the call throws; the
			// exception goes to the shared handler and no content view is set.
			isViagemEditavel = getIntent().getExtras().getBoolean("ISEDITAVEL");
			idViagem = getIntent().getExtras().getLong("IDVIAGEM");
			idViagemPercurso = getIntent().getExtras().getLong("IDVIAGEMPERCURSO");

			facade.carregarViagem(idViagem);
			to = facade.getViagemPercursoTO(idViagemPercurso);
			frame = new ViagemPercursoFrame(this, to, isViagemEditavel);
			setContentView(frame.getRootView());

			// The help item later calls the same tutorial with false instead of true.
			exibirTutorial(frame, EWSTutorialTela.VGM_VIAGEM_AddPercurso.toString(), true);

		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem buttonGravar = menu.add(Menu.NONE, Menu.FIRST, Menu.FIRST, AppMessages.get("button.gravar"));
		buttonGravar.setIcon(R2.drawable.ic_mono_gravar_dp24);
		buttonGravar.setVisible(isViagemEditavel);
		MenuItemCompat.setShowAsAction(buttonGravar, MenuItem.SHOW_AS_ACTION_IF_ROOM);

		// Posted so it runs after the current message, once the action bar has built the item's
		// view; that view is looked up by the item id Menu.FIRST.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				View view = findViewById(Menu.FIRST);
				configList.add(
						WSTutorialConfiguracao.builder.view(view).codigo(EWSTutorialControle.VGM_VIAGEM_AddPercurso_btnGravar).style(Overlay.Style.Circle).build());
			}
		});

		// Id Menu.FIRST + 9 is the value matched in onOptionsItemSelected to reopen the tutorial.
		MenuItem btnAjuda = menu.add(Menu.NONE, Menu.FIRST + 9, Menu.FIRST + 9, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// Result 5 is set for every item, save included, before the id is checked.
		setResult(5);

		switch (item.getItemId()) {
		case Menu.FIRST + 9:
			exibirTutorial(frame, EWSTutorialTela.VGM_VIAGEM_AddPercurso.toString(), false);
			break;
		case android.R.id.home:
			finish();
			break;
		case Menu.FIRST:
			gravarViagemPercurso();
			break;
		}

		// Returns true even for ids that match no case.
		return true;
	}

	@Override
	public void onBackPressed() {
		setResult(5);
		super.onBackPressed();

		finish();
	}

	@Override
	public AndroidHandlerValidation getHandler() {
		return handler;
	}

	private void gravarViagemPercurso() {
		// Clears errors from an earlier attempt so only this save's validation errors remain.
		getHandler().resetErros();
		try {
			// If the facade throws, no dialog is shown and the screen stays open for correction.
			facade.gravarViagemPercurso(frame.getViagemPercursoTO());
			WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this).message("standard.viagem.gravar.percurso.sucesso").textPositiveButton("OK")
					.handle(new DialogOnResultListener() {
						@Override
						public void onResultHandler(EButtonResult result) throws Exception {
							// The screen closes only after the user answers the success dialog.
							finish();
						}
					});
			builder.show();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public IViagemFacade getFacade() {
		return facade;
	}
}
