/*
 * Password-change screen. onCreate records whether the intent carries the compulsory-sync extra,
 * looks up the login controller and builds the frame, which lays out the fields and registers them
 * with the validation handler. The frame's button calls alterarSenha, which hands the change to
 * the controller and then shows a confirmation dialog. That dialog's callback may open the
 * synchronisation screen before finishing. The back key is blocked with a warning while sync is
 * compulsory.
 */
package com.dorrotec.sim3g.modulo.controleacesso.android.api;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.sync.android.api.SincronizacaoActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.service.IUsuarioSessao;

import java.util.HashMap;
import java.util.Map;

public class AlterarSenhaActivity extends ActionBarActivity {

	ILoginController loginController;

	AlterarSenhaActivity activity = null;

	AlterarSenhaFrame frame;

	AndroidHandlerValidation handler;

	IUsuarioSessao usuarioSessao;

	Usuario usuario;

	/**
	 * Indica que a activity foi aberta com a sincronizacao obrigatoria
	 * (extra OBRIGASINC no intent); nesse caso o botao voltar fica bloqueado.
	 */
	private boolean obrigaSync = false;

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);

		if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras()
						.containsKey(SincronizacaoActivity.OBRIGASINC)) {
			obrigaSync = true;
		} else {
			obrigaSync = false;
		}

		this.activity = this;

		setTitle("SIM 3G - Alterar senha");

		// The handler and the controller must exist before inicializarFrame runs, because the
		// frame constructor calls getHandler and registers fields on it, and inicializarFrame
		// reads the users from the controller.
		this.handler = new AndroidHandlerValidation();

		this.loginController = ServiceManager.get(ILoginController.class);

		inicializarFrame();
	}

	private void inicializarFrame() {

		usuarioSessao = loginController.getUsuarioSessao();

		usuario = loginController.getUsuario();

		if (frame == null) {
			frame = new AlterarSenhaFrame(activity);
		}
	}

	public ILoginController getController() {
		return loginController;
	}

	/**
	 * Altera a senha do usuario e exibe a mensagem de confirmacao. Ao
	 * confirmar, abre a sincronizacao se ela for obrigatoria ou se a senha
	 * estiver expirada, e fecha a tela.
	 * 
	 * @param novaSenha
	 * @param novaSenhaConfirmacao
	 * @throws Exception
	 */
	public void alterarSenha(String novaSenha, String novaSenhaConfirmacao)
			throws Exception {

		// If the controller rejects the change and throws, no dialog appears and the exception
		// goes back to the frame's click handler.
		loginController.alterarSenha(novaSenha, novaSenhaConfirmacao);
		final IGetParam getParam = ServiceManager.get(IGetParam.class);
		// The parameter picks the message key: true shows the ERP verification message and false
		// the plain success message. Both locals are final so the listener below can read them.
		final boolean hasMensagemErp = getParam
				.getBoolean("sim3g.usuario.senha.mensagemConfirmarAlteracao");
		// Exibe uma dialogbox com a mensagem de confirmacao da alteracao
		WsDialog.showInfoDialog(hasMensagemErp ? "configuracao.alterarsenha.verificada.erp"
				: "configuracao.alterarsenha.sucesso",
				new DialogOnClickListener() {
					@Override
					public void onClickHandler(DialogInterface dialog,
							int which) throws Exception {

						int obrigaSincronizar = getParam.getInt(
								"sim3g.usuario.senha.idnobrigasincronizacaoaoalterar", 0);
						long diferenca = DateUtil.calculaDiferencaEntreDatas(
								usuario.getDataExpiracaoSenha(),
								DateUtil.newDate());
						// Abre a sincronizacao quando obrigatoria ou com a
						// senha expirada
						if (obrigaSincronizar == 1 || diferenca <= 0) {
							HashMap<String, Object> parametros = new HashMap<String, Object>();

							// obriga a sincronizar
							if (obrigaSincronizar == 1) {
								parametros.put(SincronizacaoActivity.OBRIGASINC,
										1);
							}
							iniciarActivity("com.dorrotec.sim3g.modulo.sync.android.api.SincronizacaoActivity", parametros);
						}
						
						// Finalizando a activity
						activity.finish();

					}
				});

	}

	/**
	 * Trata o botao voltar
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// This stays true when sync is compulsory, so the back event is reported as consumed and
		// the screen stays open behind the warning.
		boolean ret = Boolean.TRUE;

		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK: {

			if (obrigaSync) {
				WsDialog.showAvisoDialog(activity,
						AppMessages.get("sync.senhaobrigaalterar"));
				break;
			}

			boolean liberarLogin = false;

			int obrigaSincronizar = 0;
			// A WSException while reading the parameter leaves it at 0, so only the expiry test
			// decides.
			try {
				IGetParam getParam = ServiceManager.get(IGetParam.class);
				obrigaSincronizar = getParam.getInt(
						"sim3g.usuario.senha.idnobrigasincronizacaoaoalterar", 0);
			} catch (WSException e) {
				// mantem o valor padrao
			}

			loginController.getUsuario();

			long diferenca = DateUtil.calculaDiferencaEntreDatas(
					usuario.getDataExpiracaoSenha(), DateUtil.newDate());

			// Both branches pass the back key to the superclass. The compulsory or expired case
			// also clears LoginActivity's flag for opening the main menu.
			liberarLogin = obrigaSincronizar == 1 || diferenca <= 0;
			if (liberarLogin) {
				LoginActivity.setAbreTelaMenuPrincipal(Boolean.FALSE);
				ret = super.onKeyDown(KeyEvent.KEYCODE_BACK, event);
			} else {
				ret = super.onKeyDown(keyCode, event);
			}

			break;

		}

		default:
			// Any other key is reported as not handled.
			ret = Boolean.FALSE;
			break;
		}

		return ret;
	}

	public Object getHandler() {
		// Errors are cleared on every call, so each caller gets the handler with no earlier
		// errors.
		handler.resetErros();
		return handler;
	}

	@Override
	protected void onResume() {
		// Clears validation errors each time the screen returns to the foreground.
		handler.resetErros();
		super.onResume();
	}

}
