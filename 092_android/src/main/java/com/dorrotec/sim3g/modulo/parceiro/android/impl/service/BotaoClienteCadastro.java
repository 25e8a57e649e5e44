/*
 * Builds an add-style image button for the client-selection screen, with a click that opens client
 * registration. configureBotao creates the button, and getBtAcao returns it afterwards. The other
 * members return fixed values: an empty label, order 0, and false for both flags.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.impl.service;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.service.IBotaoClienteCadastro;

public class BotaoClienteCadastro implements IBotaoClienteCadastro {

	/**
	 * Stays null until configureBotao runs, so getBtAcao returns null before that call.
	 */
	private WsImageButton btAcao;
	
	@Override
	public void executar(Activity activity) {
		
	}

	@Override
	public WsImageButton getBtAcao() {
		return btAcao;
	}

	@Override
	public String getLabel() {
		return "";
	}

	@Override
	public int getImage() {
		return R2.drawable.ic_btn_adicionar;
	}

	@Override
	public int getOrdem() {
		return 0;
	}

	@Override
	public void configureBotao(final SelecionaClienteActivity activity) {
		btAcao = new WsImageButton(activity);
		// Weight 1 makes this button share leftover row width with any other weighted siblings.
		btAcao.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT, 1));
		btAcao.setImageDrawable(activity.getResources().getDrawable(getImage()));
		btAcao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(final View v) {
				activity.irTelaCadastroCliente();
			}
		});
	}

	@Override
	public boolean seta() {
		return false;
	}

	@Override
	public boolean isNegrito() {
		return false;
	}
	
}
