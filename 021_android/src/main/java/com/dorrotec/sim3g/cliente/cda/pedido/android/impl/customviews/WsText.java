/*
 * Builds a labeled text field from a ConfigPedidoCampoTO: a caption above a row holding the edit
 * box and a red required-asterisk. The constructor applies the field's visibility and editability
 * and registers the edit box with the activity's validation handler under the field's entity name.
 * Once setOnTextchangedListener is called, taps on the box open a dialog for editing instead of
 * the keyboard, and the confirmed text goes to the listener. setText and setVisible go through
 * runOnUiThread so they can be called from any thread.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.util.api.AppMessages;

public class WsText extends WsLinearLayout{

	private ConfigPedidoCampoTO configCampo;
	private WsEditText editText;
	private ActionBarActivity mActivity;
	
	public WsText(final ActionBarActivity activity, ConfigPedidoCampoTO configCampo) {
		super(activity);
		this.mActivity = activity;
		this.configCampo = configCampo;

		setOrientation(VERTICAL);
		// setVisible posts through runOnUiThread; when already on the UI thread it runs at once.
		setVisible(configCampo.isVisivel());
		setEnabled(activity.isEditavel());
		
		final int dp48 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_48);

		WsLabel label = new WsLabel(activity, configCampo.getLabel(), true, WsLabel.STYLE_NOVOPADRAO);		
		addViewMatchWrap(label, 1);
		
		editText = new WsEditText(activity);
		editText.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
		editText.setMinimumHeight(dp48);		
		
		// The box is disabled if either the field config or the activity as a whole is not
		// editable.
		if(!configCampo.isEditavel() || !activity.isEditavel()){
			WsAndroidViewUtil.desabilitaView(editText);
		}
		
		
		WsLinearLayout handlerLayout = new WsLinearLayout(activity);
		handlerLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		handlerLayout.addViewMatchWrap(editText, 1);
		handlerLayout.setGravity(Gravity.CENTER);
		
		WsLabel lblObrigatorio = new WsLabel(activity, "*", false, WsLabel.STYLE_NOVOPADRAO);
		
		lblObrigatorio.setPadding(0, 0, 8, 0);
		lblObrigatorio.setTypeface(null, Typeface.NORMAL);
		lblObrigatorio.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		lblObrigatorio.setTextColor(Color.parseColor("#F44336"));
		lblObrigatorio.setGravity(Gravity.CENTER);
		handlerLayout.addViewWrapWrap(lblObrigatorio, 0);
		
		// INVISIBLE instead of GONE keeps the asterisk's width, so optional and required boxes end
		// at the same place.
		if(configCampo.isObrigatorio()){
			lblObrigatorio.setVisibility(VISIBLE);
		}else{
			lblObrigatorio.setVisibility(INVISIBLE);
		}
		
		// Registering under getNomeEntidade ties the box to the error state that the dialog's
		// confirm button resets by the same name.
		AndroidHandlerValidation handler = activity.getHandlerValidation();
		handler.add(configCampo.getNomeEntidade(), configCampo.getLabel(), editText);
		addViewMatchWrap(handlerLayout);
		
	}
	
	/**
	 * Only fields whose config is editable get the dialog. Focus is turned off so a tap fires
	 * onClick instead of focusing the box and raising the keyboard.
	 */
	public void setOnTextchangedListener(final OnEditTextChangedListener listener){
		
		if(editText != null && configCampo.isEditavel()){
			// tratando o onFocus
			editText.setFocusable(false);
			editText.setClickable(true);
			editText.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					final WsTextArea txtObservacao = new WsTextArea(mActivity, editText.getText().toString(), 4000, true, true, null, 5);
					final AlertDialog dialog = new AlertDialog.Builder(mActivity)
							.setTitle(AppMessages.get("Observação"))
							.setView(txtObservacao)
							.setNeutralButton(AppMessages.get("button.limpar"), null)
							.setNegativeButton(AppMessages.get("button.cancelar"), null)
							.setPositiveButton(AppMessages.get("button.confirmar"), null)
							.setCancelable(false)
							.create();
					// Button listeners are attached after show(), because getButton has no button
					// before the dialog is shown. Listening directly on the buttons also replaces
					// the dialog's automatic dismiss, so Clear empties the text area while the
					// dialog stays open.
					dialog.show();
					
					dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							txtObservacao.setText("");
						}
					});
					
					dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							mActivity.ocultarTeclado();
						}
					});
					
					// The edit box itself is not updated here; the typed text only reaches the
					// listener, which has to write it back, for example via setText. With a null
					// listener the dialog just closes. Errors from the listener go to handleError,
					// and the dialog is dismissed either way.
					dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							try {
								if(listener!=null){
									mActivity.getHandlerValidation().resetErro(configCampo.getNomeEntidade());
									listener.onValueChanged(editText, txtObservacao.getText());
								}
							} catch (Exception e) {
								mActivity.handleError(e);
							}finally{
								dialog.dismiss();
							}
						}
					});
					
				}
			});
			
		}
		
	}
	
	public interface OnEditTextChangedListener{
		
		public void onValueChanged(View v,String text);
		
	}

	/**
	 * Posted via runOnUiThread so callers off the UI thread can set the text; on the UI thread it
	 * runs immediately.
	 */
	public void setText(final String text) {
		if(editText != null){
			mActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					editText.setText(text);
				}
			});
		}
	}
	
	/**
	 * Returns null only if the box was never created; otherwise the current text, possibly empty.
	 */
	public String getText(){
		return editText == null ? null : editText.getText().toString();
	}
	
	public void setVisible(final boolean visible){
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() { if(visible){setVisibility(VISIBLE);}else{ setVisibility(GONE);}}
		});
	}

	/**
	 * On the editable path the flag acts inverted: with the activity and field editable and
	 * isEditavelComItens false, enabled true disables the box and false enables it. With
	 * isEditavelComItens true the box ends up enabled whatever enabled is. When the activity is
	 * not editable, false disables the box and true changes nothing; a non-editable field in an
	 * editable activity is always disabled.
	 */
	public void desabilitaHabilitaCampo(boolean enabled) {
		if(!enabled && !mActivity.isEditavel()){
			if(editText!=null){
				editText.setEnabled(false);
			}
		}
		if(mActivity.isEditavel() && editText!=null){
			if(configCampo.isEditavel()){
				if(configCampo.isEditavelComItens() && enabled){
					editText.setEnabled(true);
				}else{
					editText.setEnabled(enabled ? false : true);
				}
			}else{
				editText.setEnabled(false);
			}
		}
		
	}
}
