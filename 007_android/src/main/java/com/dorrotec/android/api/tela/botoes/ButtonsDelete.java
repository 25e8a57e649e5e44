/*
 * Builds a vertical layout holding a delete button and, optionally, a delete-all button, each
 * wired to the listener given at construction. Each getLayout call creates fresh views.
 */
package com.dorrotec.android.api.tela.botoes;

import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.util.api.AppMessages;

public class ButtonsDelete {
	
	/**
	 * Decides whether the delete-all button is added; the presence of its listener does not decide
	 * this.
	 */
	private boolean viewDeleteAll = false;
    private OnClickListener actionDelete = null;
    private OnClickListener actionDeleteAll = null;
	
	public ButtonsDelete (boolean viewDeleteAll, OnClickListener actionDelete, OnClickListener actionDeleteAll){
		
		this.viewDeleteAll = viewDeleteAll;
		this.actionDelete = actionDelete;
		this.actionDeleteAll = actionDeleteAll;
		
	}
	
	/**
	 * Single-listener form: delete-all stays hidden.
	 */
	public ButtonsDelete (OnClickListener actionDelete){
		this(actionDelete, null);
	}
	
	/**
	 * Shows delete-all exactly when a listener for it is given: (del, null) gives one button,
	 * (del, all) gives two.
	 */
	public ButtonsDelete (OnClickListener actionDelete, OnClickListener actionDeleteAll){
		
		this(actionDeleteAll != null, actionDelete, actionDeleteAll);
		
	}
	
	public LinearLayout getLayout(ClassLoaderActivity activity) {
		
		LinearLayout llPrincipal = new LinearLayout(activity);
        llPrincipal.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT);
        llPrincipal.setOrientation(LinearLayout.VERTICAL);
        
        WsButton btnExcluir = new WsButton(activity);
        // Labels come from AppMessages keys, and both buttons share the remove icon and fill the
        // layout's width.
        btnExcluir.setText(AppMessages.get("button.excluir"));
        btnExcluir.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ws_sim_ic_remove, 0, 0, 0);
        btnExcluir.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        btnExcluir.setOnClickListener(actionDelete);
        
        // The delete-all button is always built but only attached when viewDeleteAll is true.
        WsButton btnExcluirTodos = new WsButton(activity);
        btnExcluirTodos.setText(AppMessages.get("button.excluir.todos"));
        btnExcluirTodos.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ws_sim_ic_remove, 0, 0, 0);
        btnExcluirTodos.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        btnExcluirTodos.setOnClickListener(actionDeleteAll);
    
        llPrincipal.addView(btnExcluir);
        if (viewDeleteAll){
        	llPrincipal.addView(btnExcluirTodos);
        }
        
        return llPrincipal;
	}

}
