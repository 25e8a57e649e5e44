/*
 * Shows one partner's positivation details in a full-window dialog over a blank white screen, and
 * finishes the activity when that dialog is dismissed. onCreate reads the client id from the
 * intent extras and builds a facade from the factory obtained through ServiceManager. It then
 * picks the data: loaded through the facade when an id was given, otherwise the TO held in the
 * shared DadosTelaSingleton. With data it hands off to abrirParceiroPositivacaoDialog; with none
 * it shows a warning whose button finishes the activity.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.positivacao.detalhesParceiro;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.android.api.positivacao.DadosTelaSingleton;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.IParceiroPositivacaoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.IParceiroPositivacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoTO;
import com.dorrotec.util.api.AppMessages;

public class ParceiroPositivacaoDetalhesDialogActivity extends ClassLoaderActivity {
	/**
	 * Extra key under which callers pass the client id as a long; missing extras or a missing key
	 * leave idCliente at 0, which selects the singleton path below.
	 */
	public static final String PARCEIRO_POSITIVACAO_ID_CLIENTE = "idCliente";
	private long idCliente = 0;
	
	IParceiroPositivacaoFacade facade;
	DadosTelaSingleton dadosSingleton = DadosTelaSingleton.getInstance();
	private Dialog parceiroPositivacaoDialog;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The progress dialog is dismissed once the details dialog is built and about to be
		// shown, or before the no-data warning is shown.
		WsDialog.showProgressDialog("carregando.pontuado");
		// The plain white layout is only a background behind the progress and details dialogs.
		setContentView(getTelaBranca());
		
		final Bundle extras = getIntent().getExtras();
		
		if (extras != null) {
			idCliente = extras.getLong(PARCEIRO_POSITIVACAO_ID_CLIENTE);
		}
		
		final IParceiroPositivacaoFacadeFactory parceiroPositivacaoFacadeFactory = ServiceManager.get(IParceiroPositivacaoFacadeFactory.class);
		ParceiroPositivacaoTO parceiroPositivacao = null;
		
		try {			
			facade = parceiroPositivacaoFacadeFactory.create(idCliente, null);
			
			// A nonzero id loads data through the facade; 0 falls back to the TO that another
			// screen left in the singleton, which may still be null.
			if(idCliente != 0) {
				parceiroPositivacao = facade.getDadosIniciaisParceiroPositivacaoTO();
				
			} else if (dadosSingleton.dadosTO != null){
				parceiroPositivacao = dadosSingleton.dadosTO;
			}
				
			// Both sources can yield null, and that case takes the warning branch.
			if(parceiroPositivacao != null) {
				abrirParceiroPositivacaoDialog(parceiroPositivacao);
				
			} else {
				WsDialog.dismissProgressDialog();
				WsDialog.showAvisoDialog(AppMessages.get("parceiro.positivacao.msg.sem.informacao.positivacao"), new DialogOnClickListener() {
					@Override
					public void onClickHandler(DialogInterface dialog, int which) throws Exception {
						finish();
					}
				});
			}
		} catch (Throwable e) {
			// Any throwable from the factory lookup, the facade or the dialog setup goes to the
			// shared handler.
			AndroidExceptionHandler.handle(e);
		}
	}	
	
	private void abrirParceiroPositivacaoDialog(ParceiroPositivacaoTO dadosTO) {
		try {
			// The plain platform theme is used rather than a dialog theme, so the dialog fills the
			// window.
			parceiroPositivacaoDialog = new Dialog(this, android.R.style.Theme);
			
			final ParceiroPositivacaoDetalhesDialog dialog = new ParceiroPositivacaoDetalhesDialog(this, dadosTO);
	
			parceiroPositivacaoDialog.setContentView(dialog.getRootView());
			
			final String tituloSistema = AppMessages.get("sistema.titulo");
			final String tituloTela = AppMessages.get("parceiro.positivacao.cliente.title");
			
			parceiroPositivacaoDialog.setTitle(tituloSistema + " - " + tituloTela);
			// Finishing on dismiss, including via the back key, keeps the blank activity from
			// staying open on its own.
			parceiroPositivacaoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					finish();
				}
			});
			// The progress dialog is closed only after the details view is fully built.
			WsDialog.dismissProgressDialog();
			parceiroPositivacaoDialog.show();
		
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	private View getTelaBranca() {
		LinearLayout telaBranca = new LinearLayout(this);
		telaBranca.setBackgroundColor(0xFFFFFFFF);
		telaBranca.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);

		return telaBranca;
	}
}
