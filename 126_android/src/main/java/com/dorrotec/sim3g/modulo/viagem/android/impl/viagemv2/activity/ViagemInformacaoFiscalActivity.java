/*
 * Edits one fiscal-information entry of a trip. onCreate takes editability, the trip id and the
 * entry id from the extras put by the detail screen's showTelaCadastroInformacaoFiscal, loads the
 * trip, fetches the entry's TO and builds the frame from it. The menu has a save item (id 1),
 * hidden when the trip is not editable, and a help item (id 10). Saving clears the old validation
 * errors, sends the frame's TO to the facade, and closes the screen once the success dialog is
 * answered. The INF_FISCAIS result tells the detail screen to refresh its fiscal list.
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
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame.ViagemInformacaoFiscalFrame;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemInformacaoFiscalTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ViagemInformacaoFiscalActivity extends ActionBarActivity{
	private ViagemInformacaoFiscalFrame frame;
	private IViagemFacade facade;
	private long idViagem = 0;
	private long idViagemInformacaoFiscal = 0;
	private AndroidHandlerValidation handler;
	private boolean isViagemEditavel = true;
	private ViagemInformacaoFiscalTO to;
	/**
	 * Holds tutorial targets; the save button's view is added to it by the runnable posted from
	 * onCreateOptionsMenu.
	 */
	public List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Created before the try, so getHandler has a value for gravarViagemInformacaoFiscal's
		// cast even if loading fails.
		if(handler == null){
			handler = new AndroidHandlerValidation(1);
		}
		
		try {
			IViagemFacadeFactory factory = ServiceManager.get(IViagemFacadeFactory.class);
			facade = factory.create();

			// These keys must match the extras the detail screen puts. A missing long extra reads
			// as 0.
			isViagemEditavel = getIntent().getExtras().getBoolean("ISEDITAVEL");
			idViagem = getIntent().getExtras().getLong("IDVIAGEM");
			idViagemInformacaoFiscal = getIntent().getExtras().getLong("IDVIAGEMINFORMACAOFISCAL");
			
			facade.carregarViagem(idViagem);
			to = facade.getViagemInformacaoFiscalTO(idViagemInformacaoFiscal);
			frame = new ViagemInformacaoFiscalFrame(this, to, isViagemEditavel);
			
			setContentView(frame.getRootView());
			exibirTutorial(frame, EWSTutorialTela.VGM_VIAGEM_AddInformacaoFiscal.toString(), true);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		int i=1;
		MenuItem buttonGravar = menu.add(0,i,i,AppMessages.get("button.gravar"));
		buttonGravar.setIcon(R2.drawable.ic_mono_gravar_dp24);
		buttonGravar.setVisible(isViagemEditavel);
		MenuItemCompat.setShowAsAction(buttonGravar, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		
		// The lookup is posted to the main thread, so it runs later than this method, once the
		// menu item views can be found. findViewById(1) relies on the save item's id being 1.
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				View menuItemView = findViewById(1); // SAME ID AS ON MENU
				configList.add(WSTutorialConfiguracao.builder.view(menuItemView).codigo(EWSTutorialControle.VGM_VIAGEM_AddInformacaoFiscal_btnGravar).style(Overlay.Style.Circle).build());
			}
		});
		
		// The help item gets id 10, so it stays distinct from the save item's id 1 in
		// onOptionsItemSelected.
		i = 10;
		MenuItem btnAjuda = menu.add(0,i,i,AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// Set before the switch, so any menu item, including help, leaves INF_FISCAIS as the
		// result and makes the detail screen reload its summary and fiscal list.
		setResult(ViagemDetalhesActivity.ViagemFragments.INF_FISCAIS);
				
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case 1:
			gravarViagemInformacaoFiscal();
			break;
		case 10:
			exibirTutorial(frame, EWSTutorialTela.VGM_VIAGEM_AddInformacaoFiscal.toString(), false);
			break;
		}
		return true;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		setResult(ViagemDetalhesActivity.ViagemFragments.INF_FISCAIS);
	}
	
	@Override
	public Object getHandler() {
		return handler;
	}
	
	private void gravarViagemInformacaoFiscal() {
		
		((AndroidHandlerValidation)getHandler()).resetErros();
		
		// Errors left on the handler by an earlier attempt are cleared before this save.
		try {
			facade.gravarViagemInformacaoFiscal(frame.getViagemInformacaoFiscalTO());
			WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this)
				.message("standard.viagem.gravar.inf.fiscal.sucesso").textPositiveButton("OK").handle(new DialogOnResultListener() {
					
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						// The screen closes only after the success dialog is answered. If saving
						// throws, the error is reported and the screen stays open.
						finish();
						
					}
				});
				builder.show();
			
		}catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
}
