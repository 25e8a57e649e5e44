/*
 * Screen for viewing or editing one advance payment of a trip. The trip id, the advance id and an
 * editable flag come from the intent extras; the trip is loaded through the facade before the
 * advance TO is fetched and shown in a ViagemAdiantamentoFrame. The save menu item, hidden when
 * the trip is not editable, sends the frame's TO back to the facade and closes the screen after
 * the success dialog. Menu selections and back presses set result code 2 for the calling screen.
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
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame.ViagemAdiantamentoFrame;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAdiantamentoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ViagemAdiantamentoActivity extends ActionBarActivity {

	private AndroidHandlerValidation handler;
	private ViagemAdiantamentoTO to;
	private ViagemAdiantamentoFrame frame;
	private IViagemFacade facade;
	private long idViagem = 0;
	private long idViagemAdiantamento = 0;
	private boolean isViagemEditavel = true;
	public List<WSTutorialConfiguracao> configList = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Validation handler exposed through getHandler and reset before each save.
		if (handler == null) {
			handler = new AndroidHandlerValidation(1);
		}

		try {
			IViagemFacadeFactory factory = ServiceManager.get(IViagemFacadeFactory.class);
			this.facade = factory.create();
			// Extras are read without a null check; if they are missing, the exception is reported
			// by the catch block below and no frame is built.
			this.isViagemEditavel = getIntent().getExtras().getBoolean("ISEDITAVEL");
			this.idViagem = getIntent().getExtras().getLong("IDVIAGEM");
			// getLong returns 0 when the key is absent, so the facade is asked for advance 0.
			this.idViagemAdiantamento = getIntent().getExtras().getLong("IDVIAGEMADIANTAMENTO");

			// The trip has to be loaded on the facade before the advance is requested from it.
			this.facade.carregarViagem(this.idViagem);
			this.to = this.facade.getViagemAdiantamentoTO(this.idViagemAdiantamento);

			// The editable flag lets the frame decide whether its fields can be changed.
			this.frame = new ViagemAdiantamentoFrame(this, this.to, this.isViagemEditavel);

			setContentView(this.frame.getRootView());
			
			exibirTutorial(frame, EWSTutorialTela.VGM_VIAGEM_AddAdiantamento.toString(), true);
			
		}
		catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuItem buttonGravar = menu.add(0, 1, 1, AppMessages.get("button.gravar"));
		buttonGravar.setIcon(R2.drawable.ic_mono_gravar_dp24);
		// Hidden rather than left out, so id 1 still exists for the tutorial lookup below.
		buttonGravar.setVisible(this.isViagemEditavel);
		MenuItemCompat.setShowAsAction(buttonGravar, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

		// Deferred until the menu is laid out so findViewById(1) can find the save item's view for
		// the tutorial overlay.
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				View menuItemView = findViewById(1);

				configList.add(WSTutorialConfiguracao.builder.view(menuItemView).codigo(EWSTutorialControle.VGM_VIAGEM_AddAdiantamento_btnGravar)
							.style(Overlay.Style.Circle).build());
			}
		});
		
		// Adiciona o botão Ajuda
		final MenuItem btnAjuda = menu.add(0, 10, 10, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// Result 2 is set before handling any item, so the caller receives it whether the user
		// saves, asks for help or navigates up.
		setResult(2);
		switch (item.getItemId()) {
		case 1:
			gravarViagemAdiantamento();
			break;

		case 10:
			exibirTutorial(frame, EWSTutorialTela.VGM_VIAGEM_AddAdiantamento.toString(), false);
			break;

		case android.R.id.home:
			finish();
			break;
		}
		// Every item is reported as handled, including ids not matched by the switch.
		return true;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		setResult(2);
	}

	@Override
	public Object getHandler() {
		return this.handler;
	}

	/**
	 * Saves the advance from the frame's current values; on success a dialog closes the screen
	 * with any button, and on failure the error is reported and the screen stays open for
	 * correction.
	 */
	private void gravarViagemAdiantamento() {
		((AndroidHandlerValidation) getHandler()).resetErros();

		try {
			this.facade.gravarViagemAdiantamento(this.frame.getViagemAdiantamentoTO());

			WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this).message("standard.viagem.gravar.adiantamento.sucesso").textPositiveButton("OK")
					.handle(new DialogOnResultListener() {

						@Override
						public void onResultHandler(EButtonResult result) throws Exception {
							finish();
						}
					});
			builder.show();
		}
		// exibir a mensagem de erro
		catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
}
