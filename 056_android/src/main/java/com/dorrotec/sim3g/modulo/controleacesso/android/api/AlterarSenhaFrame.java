/*
 * Builds the password-change form for AlterarSenhaActivity and passes its input back to it. The
 * constructor sets the built view as the activity's content and then registers both password
 * fields with the activity's validation handler. The button hands the two typed values to the
 * activity's alterarSenha, which performs the change and shows the follow-up dialog.
 */
package com.dorrotec.sim3g.modulo.controleacesso.android.api;

import android.graphics.Color;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLabel;

public class AlterarSenhaFrame {

	AlterarSenhaActivity activity;
	
	
	private WsLabel lblSenha;
	EditText txtSenha;
	
	private WsLabel lblConfirmacaoSenha;
	EditText txtConfirmacaoSenha;
	
	WsButton btnConfirmar;
	
	
	public AlterarSenhaFrame(AlterarSenhaActivity activity) {
		this.activity = activity;
		this.activity.setContentView(inicializa());
		// This must follow inicializa, since the handler entries read the label text and hold the
		// text fields created there.
		configureHandler();
	}
	
	
	View inicializa(){
		// Orientacao de pintura
		LinearLayout l = new LinearLayout(activity);
		l.setOrientation(LinearLayout.VERTICAL);
		l.setBackgroundColor(Color.WHITE);
		l.setGravity(android.view.Gravity.TOP
				| android.view.Gravity.CENTER_HORIZONTAL);
		
		// Entrada de novaSenha
		lblSenha = new WsLabel(activity, "configuracao.alterarsenha.label.novasenha2");
		l.addView(lblSenha);
		
		txtSenha = new EditText(activity);
		// The fields and the button fill the width of the vertical layout, which stacks them from
		// the top and centres them horizontally.
		txtSenha.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		txtSenha.setGravity(android.view.Gravity.CENTER);
		txtSenha.setSingleLine();
		// The password input type together with the transformation method masks the typed
		// characters.
		txtSenha.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		txtSenha.setTransformationMethod(PasswordTransformationMethod.getInstance());
		l.addView(txtSenha);
		
		// Entrada de confirmacao da senha
		lblConfirmacaoSenha = new WsLabel(activity, "configuracao.alterarsenha.label.confirmasenha");
		l.addView(lblConfirmacaoSenha);
		
		txtConfirmacaoSenha = new EditText(activity);
		txtConfirmacaoSenha.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		txtConfirmacaoSenha.setGravity(android.view.Gravity.CENTER);
		txtConfirmacaoSenha.setSingleLine();
		txtConfirmacaoSenha.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		txtConfirmacaoSenha.setTransformationMethod(PasswordTransformationMethod.getInstance());
		l.addView(txtConfirmacaoSenha);
		
		// Botao de confirmacao
		btnConfirmar = new WsButton(activity);
		btnConfirmar.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		btnConfirmar.setText("configuracao.alterarsenha.btn.alterar");
		btnConfirmar.setGravity(android.view.Gravity.CENTER);
		btnConfirmar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				clickDoBotao();
			}
		});
		
		l.addView(btnConfirmar);
		
		return l;
	}
	
	/**
	 * An empty string is the fallback for each value, so alterarSenha always receives two non-null
	 * strings. Any exception it throws propagates out of the click listener.
	 */
	void clickDoBotao() throws Exception {
		
		String novaSenha = "";
		if (txtSenha.getText().toString() != null) {
			novaSenha = txtSenha.getText().toString();
		}
		String novaSenhaConfirmacao = "";
		if (txtConfirmacaoSenha.getText().toString() != null) {
			novaSenhaConfirmacao = txtConfirmacaoSenha.getText().toString();
		}
		activity.alterarSenha(novaSenha, novaSenhaConfirmacao);
		
	}


	public void configureHandler() {
		// The cast relies on getHandler returning an AndroidHandlerValidation. Calling getHandler
		// also clears its earlier errors.
		AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
		
		// Registers each field with its name, the label text as it reads now, and the view it
		// covers.
		handler.add("novaSenha"	, lblSenha.getText().toString()	, new View[]{ txtSenha});
		handler.add("confirmacaoSenha"	, lblConfirmacaoSenha.getText().toString()	, new View[]{ txtConfirmacaoSenha });
		
	}
	

}
