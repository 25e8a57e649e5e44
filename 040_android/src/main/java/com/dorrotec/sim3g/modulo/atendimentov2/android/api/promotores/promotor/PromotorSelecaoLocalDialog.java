/*
 * Dialog that lets the user pick the visit location from a list of ComboTO entries in a spinner.
 * The constructor builds the spinner and confirm button, attaches listeners, fills the spinner,
 * preselects an entry and registers the spinner with the activity's validation handler, in that
 * order. Every selection immediately writes the chosen id into both the activity and the facade.
 * The confirm button closes the dialog only when the selected entry has an id.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class PromotorSelecaoLocalDialog extends Dialog{

	private PromotorActivity mActivity;
	private WsSpinner cmbLocal;
	private WsButton btnConfirmar;
	private List<ComboTO> localList;

	public PromotorSelecaoLocalDialog(PromotorActivity mActivity, List<ComboTO> localList ) {
		super(mActivity);
		this.mActivity = mActivity;
		this.localList = localList;
		setTitle(AppMessages.get("sistema.titulo"));
		setContentView(initGUIDialog());
		configureActions();
		preencheDadosIniciais();
		configureCmbLocal();
		configureHandler();
	}

	private View initGUIDialog() {
		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		mContentView.setBackgroundColor(Color.WHITE);
		mContentView.setOrientation(WsLinearLayout.VERTICAL);
		mContentView.setPadding(10, 10, 10, 10);

		cmbLocal = new WsSpinner(mActivity);
		mContentView.addViewMatchWrap(cmbLocal);

		WsLinearLayout layoutRodape = new WsLinearLayout(mActivity);
		layoutRodape.setOrientation(WsLinearLayout.VERTICAL);
		layoutRodape.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 2, null));

		WsLinearLayout layoutBotoesFinais = new WsLinearLayout(mActivity);
		layoutBotoesFinais.setPadding(0, 10, 0, 0);
		btnConfirmar = new WsButton(mActivity, "button.confirmar");
		btnConfirmar.setTypeface(null, Typeface.NORMAL);
		layoutBotoesFinais.addView(btnConfirmar, WsParamsUtils.matchWrap(1f));

		layoutRodape.addViewMatchWrap(layoutBotoesFinais,0F);
		mContentView.addViewMatchWrap(layoutRodape, 0F);
		return mContentView;
	}

	private void configureActions() {
		cmbLocal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				try {
					((TextView) parent.getChildAt(0)).setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_PEQUENO);
					long idLong = 0;
					// An entry with a null id, such as a blank one, is sent on as 0.
					if (cmbLocal.getSelectedItem().getId() != null) {
						idLong = cmbLocal.getSelectedItem().getIdLong();
					}
					mActivity.setIdLocal(idLong);
					mActivity.getAtendimentoEdicaoFacade().alterarLocal(idLong);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		btnConfirmar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					ComboTO local = cmbLocal.getSelectedItem();
					// A missing selection or a blank entry raises the required-location error
					// instead of closing the dialog.
					if (local != null && local.getId() != null) {
						dismiss();
					} else {
						throw new LogicException("standard.atendimentov3.local.obrigatorio");
					}
				} catch (LogicException e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});
	}

	private void preencheDadosIniciais() {
		cmbLocal.setDados(localList);

	}

	public void configureHandler(){
		AndroidHandlerValidation handler = (AndroidHandlerValidation) mActivity.getHandler();
		// Registers the spinner under the key "local" with the activity's validation handler,
		// which must be an AndroidHandlerValidation or the cast fails.
		handler.add("local", "local", new View[]{cmbLocal});
	}

	/**
	 * Wraps the given view in a full-width layout with weight 1 and the screen background color.
	 */
	public static View getHandlerLayout(View component) {
		LinearLayout handlerLayout = new LinearLayout(component.getContext());
		handlerLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		handlerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		//Marca o componente com uma tag para evitar o handler
		component.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, new Object());
		handlerLayout.addView(component, WsParamsUtils.MATCH_WRAP);
		return handlerLayout;
	}
	
	private void configureCmbLocal(){
		// While editing, the stored location is selected and the spinner is locked so it cannot
		// change.
		if (mActivity.isAtendimentoEdicao()){
			cmbLocal.selectItemByChave(String.valueOf(mActivity.getIdLocal()));
			cmbLocal.setEnabled(false);
			
		}
    	else if (mActivity.getIdLocal() == 0 && localList.size() > 2) {
		Long lp = null;
		try {
			lp = mActivity.getLocalPadrao();
		} catch (DAOException e) {
			// On a DAO failure the error is shown and lp stays null, so nothing is preselected.
			AndroidExceptionHandler.handle(e);
		}
		if (lp != null && lp != 0) {
			cmbLocal.selectItemByChave(lp.toString());
		}
    	}
    	else if(localList.size() != 2) {
	    	for (ComboTO comboTO : localList) {
	    		if (comboTO.getId() != null && comboTO.getIdLong() == mActivity.getIdLocal()) {
	    			cmbLocal.selectItemByChave(comboTO.getId());
	    			break;
	    		}
	    	}
    	}
    	else {
			//Se existir 2 cmbs, 1 deles sera vazio, entao o id do local sera o outro
			String s = (localList.get(0).getId() != null) ? localList.get(0).getId() : localList.get(1).getId();
			cmbLocal.selectItemByChave(s);
		}
	}

}
