/*
 * Declares the login service: it exposes the login data, the user context and the logged-in user,
 * and offers startup in three variants (plain, desktop client with a progress dialog, web), login
 * validation, user reload and password change, all able to fail with Exception.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.controller;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.usuario.api.ContextoUsuario;
import com.dorrotec.util.api.helper.IProgressDialog;
import com.dorrotec.util.api.service.IUsuarioSessao;

/**
 * Controla os dados do usuário do systema.
 */
public interface ILoginController extends IService {	
	public LoginTO getLoginTO();
	
	public ContextoUsuario getContextoUsuario();
	public void setContextoUsuario(ContextoUsuario contextoUsuario);
	public Usuario getUsuario();

	public void recarregaUsuario() throws Exception;

	public boolean validaLogin() throws Exception;

	public void inicializa() throws Exception;

	/**
	 * The client variant takes an IProgressDialog, which the web variant does not.
	 */
	public void inicializaForClient(IProgressDialog progressDialog) throws Exception;

	public void inicializaForWeb() throws Exception;

	/**
	 * @see IUsuarioSessao
	 */
	public IUsuarioSessao getUsuarioSessao();

	/**
	 * Altera a senha do usuário logado.
	 * @param senhaatual
	 * @param novasenha
	 * @throws Exception
	 */
	public void alterarSenha(String senhaatual, String novasenha) throws Exception;

}
