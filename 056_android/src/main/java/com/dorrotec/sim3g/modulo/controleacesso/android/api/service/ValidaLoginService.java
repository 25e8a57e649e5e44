/*
 * Holds the data of one login attempt: the user, the login activity, the test-button flag, and the
 * code and password that were typed, exposed through getters and setters.
 */
package com.dorrotec.sim3g.modulo.controleacesso.android.api.service;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.controleacesso.android.api.LoginActivity;

public class ValidaLoginService {

	private Usuario usuario;
	private LoginActivity activity;
	private boolean botaoTeste;
	private String codigoUsadoNoLogin;
	private String senhaUsadaNoLogin;

	/**
	 * Stores the five arguments in the fields and does nothing more; no check or login step runs
	 * here.
	 */
	public void executar(LoginActivity activity, Usuario usuario, boolean botaoTeste, String codigoUsadoNoLogin, String senhaUsadaNoLogin) {
		setUsuario(usuario);
		setBotaoTeste(botaoTeste);
		setActivity(activity);
		setCodigoUsadoNoLogin(codigoUsadoNoLogin);
		setSenhaUsadaNoLogin(senhaUsadaNoLogin);
	}

	public LoginActivity getActivity() {
		return activity;
	}

	public void setActivity(LoginActivity activity) {
		this.activity = activity;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public boolean isBotaoTeste() {
		return botaoTeste;
	}

	public void setBotaoTeste(boolean botaoTeste) {
		this.botaoTeste = botaoTeste;
	}

	public String getCodigoUsadoNoLogin() {
		return codigoUsadoNoLogin;
	}

	public void setCodigoUsadoNoLogin(String codigoUsadoNoLogin) {
		this.codigoUsadoNoLogin = codigoUsadoNoLogin;
	}

	public String getSenhaUsadaNoLogin() {
		return senhaUsadaNoLogin;
	}

	public void setSenhaUsadaNoLogin(String senhaUsadaNoLogin) {
		this.senhaUsadaNoLogin = senhaUsadaNoLogin;
	}
}
