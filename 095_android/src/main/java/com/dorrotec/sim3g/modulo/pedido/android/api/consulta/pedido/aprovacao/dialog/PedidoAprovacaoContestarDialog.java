/*
 * Wraps a dialog that collects a free-text remark for contesting an approval. The constructor
 * builds the content view once: a vertical layout with a label and an edit text capped at 4000
 * characters. showDialog hands that view and the current result listener to WsDialog, so the
 * listener must be set before showDialog is called. getObservacao reads the typed text, usually
 * from inside that listener, and dismiss needs showDialog to have run first because it uses the
 * dialog created there.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;

public class PedidoAprovacaoContestarDialog {

	private AlertDialog dialog;
	private WsEditText txtObservacao;
	private Activity activity;
	private View contentView;
	private DialogOnResultListener handler;
	
	public PedidoAprovacaoContestarDialog(Activity activity, DialogOnResultListener handler){
		this.activity = activity;
		this.handler = handler;
		this.contentView = getDialogLayout();
	}
	
	/**
	 * Leaves handler null; callers set it through setDialogOnResultListener, which returns this so
	 * the call can be chained into showDialog.
	 */
	public PedidoAprovacaoContestarDialog(Activity activity){
		this.activity = activity;
		this.contentView = getDialogLayout();
	}
	
	public PedidoAprovacaoContestarDialog setDialogOnResultListener(DialogOnResultListener handler){
		this.handler=handler;
		return this;
	}

	public void showDialog() {
		dialog = WsDialog.showCustomDialog(
								activity, "contestar", contentView, 
								"contestar", "cancelar", handler);
		dialog.setCancelable(true);
		
		// Widens the dialog window to the full screen width while its height follows the content.
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
	
	public void dismiss(){
		// The focused view, if any, supplies the window token needed to hide the soft keyboard;
		// with nothing focused the keyboard step is skipped.
		View view = dialog.getCurrentFocus();
		if(view != null){
			InputMethodManager inputMethodManager = 
					(InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		dialog.dismiss();
	}

	private View getDialogLayout() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Converts 20 and 24 dp to pixels for the current density; at density 2.0 these become 40
		// and 48 px, used as the top padding and the other three sides.
		int dpi_20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
		int dpi_24 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);	
		
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(dpi_24, dpi_20, dpi_24, dpi_24);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		
        WsLabel lblObservacao = new WsLabel(activity, "observacao", false);
        lblObservacao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_PEQUENO);
        layout.addView(lblObservacao);
        
        // Kept in a field so getObservacao can read the text after the dialog is shown.
        txtObservacao = new WsEditText(activity);
        txtObservacao.setMaxLength(4000);
        layout.addView(txtObservacao);
        
        return layout;
	}

	public String getObservacao() {
		return txtObservacao.getText().toString();
	}
	
}
