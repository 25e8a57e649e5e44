/*
 * Decides whether a survey's question screen may open. For a single-answer survey it also makes
 * sure a client, and for LOCAL model surveys a place, has been chosen and not yet answered. When
 * several answers are allowed, or the required ids are already known, verificarRespostaUnica
 * validates and opens straight away. Otherwise it builds a dialog whose spinners write back into
 * idCliente and idLocal, and confirming the dialog runs the same validate-and-open path.
 * Subclasses supply the combo data, the parameter checks, the already-answered test and the
 * launch. The place label and spinner exist only for the LOCAL model.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.enums.ESglModeloPesquisa;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public abstract class PesquisaVerificaParamsRespostaUnica {

	private ActionBarActivity activity;
	private PesquisaTO pesquisa;
	private long idPesquisa;
	private ESglModeloPesquisa eSglModelo;
	private Long idCliente;
	private Long idLocal;
	private WsDialogNovo.Builder builder;
	private WsSpinner spCliente;
	private WsSpinner spLocal;
	private WsLabel lblCliente;
	private WsLabel lblLocal;
	
	/**
	 * idCliente and idLocal may be null, meaning not chosen yet. With a null pesquisa, idPesquisa
	 * stays 0 and eSglModelo stays null.
	 */
	public PesquisaVerificaParamsRespostaUnica(ActionBarActivity activity, PesquisaTO pesquisa, Long idCliente, Long idLocal){
		this.activity = activity;
		this.pesquisa = pesquisa;
		if(pesquisa != null){
			this.idPesquisa = Long.valueOf(pesquisa.getPk());
			this.eSglModelo = ESglModeloPesquisa.getInstance(pesquisa.getSglModelo());
		}
		this.idCliente = idCliente;
		this.idLocal = idLocal;
	}
	
	/**
	 * Any error raised here, including the "already answered" WSException, is passed to
	 * AndroidExceptionHandler instead of being thrown to the caller.
	 */
	public void verificarRespostaUnica(){
		try{
			if(!pesquisa.isPermiteVariasResp()){
				if(!hasParamsRespostaUnica()){
					abrirDialogParams();
				}else{
					abrirPesquisaPergunta();
				}
			}else{
				abrirPesquisaPergunta();
			}
		}catch(Throwable e){
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * The check runs before the launch, so a single-answer survey already answered for this client
	 * or place throws and never opens.
	 */
	private void abrirPesquisaPergunta() throws WSException{
		validarRespostaUnica();
		abrirPesquisaPerguntaActivity(idCliente, idLocal);
	}
	
	/**
	 * The order matters: initLayout creates the spinners and labels that the next three steps use,
	 * and calling those steps earlier would hit null fields. The dialog itself is shown later on
	 * the UI thread, while data loading and listeners are set up right away.
	 */
	private void abrirDialogParams(){
		initLayout();
		preencheDados();
		configureHandler();
		configureActions();
	}
	
	private void initLayout(){
		int paddingDefautl = activity.getResources().getDimensionPixelSize(R2.dimen.dp_16);
		final WsLinearLayout layout = new WsLinearLayout(activity);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		layout.setOrientation(WsLinearLayout.VERTICAL);
		layout.setPadding(paddingDefautl, paddingDefautl, paddingDefautl, paddingDefautl);
		lblCliente = new WsLabel(activity, "search.cliente.label");
		layout.addViewMatchWrap(lblCliente);
		spCliente = new WsSpinner(activity);
		spCliente.setTag(R2.id.validateType,new String("ERROR"));
		layout.addViewMatchWrap(spCliente);
		if((eSglModelo != null) && (eSglModelo == ESglModeloPesquisa.LOCAL)){
			lblLocal = new WsLabel(activity, "search.local");
			layout.addViewMatchWrap(lblLocal);
			spLocal = new WsSpinner(activity);
			spLocal.setTag(R2.id.validateType,new String("ERROR"));
			layout.addViewMatchWrap(spLocal);
		}
		// Local final copy, so the UI-thread runnable can capture it.
		final ActionBarActivity activity = this.activity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				builder = new WsDialogNovo.Builder(activity);
				builder.title("pesquisav2.dados.cliente")
				.view(layout)
				.textPositiveButton("confirmar")
				.textNegativeButton("cancelar")
				.closeAutomatically(false).cancelable(true)
				.handle(new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						// On OK, a ValidationException from validarCampos or a WSException from
						// abrirPesquisaPergunta skips the dismiss call. Because closeAutomatically
						// is false, the dialog stays open for correction. Cancel only dismisses.
						if(result == EButtonResult.OK){
							validarCampos();
							abrirPesquisaPergunta();
						}
						WsDialogNovo.dialog.dismiss();
					}
				});
				builder.show();
			}
		});
		
	}
	
	/**
	 * Checks the ids as they were last set by the spinner listeners, not the values the
	 * constructor received.
	 */
	private void validarCampos() throws ValidationException{
		validarParamsRespostaUnica(eSglModelo, idCliente, idLocal);
	}
	
	private void preencheDados(){
		try{
			// Preselects the client when one was passed in.
			spCliente.setDados(ModelUtil.configureComboToList(getClienteComboTOList(), true, true));
			if(idCliente != null)
				spCliente.selectItemByChave(idCliente.toString());
			if((eSglModelo != null) && (eSglModelo == ESglModeloPesquisa.LOCAL)){
				List<ComboTO> lista;
				// With no client, or client 0, the place spinner gets an empty list instead of
				// querying for places.
				if((idCliente == null) || (idCliente == 0)){
					lista = new ArrayList<ComboTO>(0);
				}else{
					lista = getLocalComboTOList(idCliente);
				}
				spLocal.setDados(ModelUtil.configureComboToList(lista, true, true));
			}
		}catch(WSException e){
			AndroidExceptionHandler.handle(e);
		}
	}
	
	private void configureHandler(){
		// Registers each spinner with the activity's validation handler under the key and label
		// that its errors are reported against.
		AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
		handler.add("idCliente", lblCliente.getText(), new View[]{spCliente});
		if((eSglModelo != null) && (eSglModelo == ESglModeloPesquisa.LOCAL)){
			handler.add("idLocal", lblLocal.getText(), new View[]{spLocal});
		}
	}
	
	private void configureActions(){
		spCliente.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
			@Override
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {}
			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				ComboTO to = ((WsSpinner)parent).getSelectedItem();
				// An item with a null id clears idCliente. The place list is then reloaded for the
				// new client, which may be null here, unlike preencheDados.
				PesquisaVerificaParamsRespostaUnica.this.idCliente = (to.getId() != null)? to.getIdLong() : null;
				((AndroidHandlerValidation) activity.getHandler()).resetErros();
				if((eSglModelo != null) && (eSglModelo == ESglModeloPesquisa.LOCAL)){
					List<ComboTO> lista = getLocalComboTOList(PesquisaVerificaParamsRespostaUnica.this.idCliente);
					spLocal.setDados(ModelUtil.configureComboToList(lista, true, true), true);
				}
			}
		});
		if((eSglModelo != null) && (eSglModelo == ESglModeloPesquisa.LOCAL)){
			spLocal.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
				@Override
				public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {}
				@Override
				public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
					ComboTO to = ((WsSpinner)parent).getSelectedItem();
					// An item with a null id clears idLocal, and stale validation errors are
					// reset.
					PesquisaVerificaParamsRespostaUnica.this.idLocal = (to.getId() != null)? to.getIdLong() : null;
					((AndroidHandlerValidation) activity.getHandler()).resetErros();
				}
			});
		}
	}
	
	private boolean hasParamsRespostaUnica(){
		// Returns true outright when several answers are allowed. Otherwise it defers to the
		// subclass check with the current ids.
		return ((!pesquisa.isPermiteVariasResp())? hasParamsRespostaUnica(eSglModelo, idCliente, idLocal) : true);
	}
	
	private void validarRespostaUnica() throws WSException{
		if(!pesquisa.isPermiteVariasResp()){
			try {
				// A false result from the subclass means the survey was already answered for these
				// ids.
				if(!validarRespostaUnica(idPesquisa, eSglModelo, idCliente, idLocal)){
					throw new WSException("pesquisa.ja.respondida");
				}
			}catch (NumberFormatException e) {
				throw new WSException(e);
			}
		}
	}
	
	/**
	 * Subclass test of whether the ids needed for this model are already present. It decides
	 * between showing the dialog and opening directly.
	 */
	protected abstract boolean hasParamsRespostaUnica(ESglModeloPesquisa eSglModelo, Long idCliente, Long idLocal);
	
	protected abstract List<ComboTO> getClienteComboTOList() throws WSException;
	
	protected abstract List<ComboTO> getLocalComboTOList(Long idCliente) throws WSException;
	
	/**
	 * Expected to throw ValidationException when a required id is missing for the given model.
	 */
	protected abstract void validarParamsRespostaUnica(ESglModeloPesquisa eSglModelo, Long idCliente, Long idLocal) throws ValidationException;
	
	protected abstract boolean validarRespostaUnica(long idPesquisa, ESglModeloPesquisa eSglModelo, Long idCliente, Long idLocal) throws WSException;
	
	/**
	 * Called last, only after every check has passed.
	 */
	protected abstract void abrirPesquisaPerguntaActivity(Long idCliente, Long idLocal);
	
}
