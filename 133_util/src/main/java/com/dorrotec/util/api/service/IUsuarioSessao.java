/*
 * Contract for a user session: login and logout, permission checks, password, license and session
 * id handling, language and I18N settings, and browser and LDAP flags. Unlike the service
 * contracts beside it, it does not extend IService; IUsuarioSessaoFactory creates instances.
 * setIdioma and setI18n return the session so calls can chain.
 */
package com.dorrotec.util.api.service;

import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.localization.I18N;
import com.dorrotec.util.api.to.ConfiguracaoMenuUsuarioTO;
import com.dorrotec.util.api.to.UsuarioLogadoTO;

import java.util.List;
import java.util.Locale;

public interface IUsuarioSessao {

	/**
	 * Interface fields are implicitly public static final, so this is a constant true shared by
	 * every implementation.
	 */
	boolean redirectEnabled = true;
	

	/**
	 * Kinds of access a session can report through getAcessoUsuario.
	 */
	public enum AcessoUsuario {
		USUARIO,
		SUPORTE_DORROTEC,
		SUPORTE_CLIENTE,
		USUARIO_CLIENTE;
	}
	
	public void logar(String login, String senha, boolean loginssSenha, boolean forcarLogin) throws Exception;
	
	public void setLicencaTemporaria(String chave); 
	
	public String getLicencaTemporaria();
	
	public boolean isLogged();

	public void logout();

	public void refreshUserSession() throws WSException;

	public AcessoUsuario getAcessoUsuario();

	public void recarregaSenha();

	/**
	 * Permission checks take one code or a list of codes, the boolean overloads add contemLicenca,
	 * and all four may throw any checked exception.
	 */
	public boolean temPermissao(String codigo, boolean contemLicenca) throws Exception;

	public boolean temPermissao(String codigo) throws Exception;

	public boolean temPermissao(List<String> codigos) throws Exception;
	
	public boolean temPermissao(List<String> codigos, boolean contemLicenca) throws Exception;

	public void setSenha(String senha, boolean senhaTemporaria);

	public String getSessionId();
	
	public void invalidaLogin(String licenca);
	
	public void desativaSessionLicencaHistorico(String licenca);
	
	public boolean verificaSessaoAtiva(String session);
	
	public UsuarioLogadoTO getUsuarioLogadoTO();

	public void setSessionId(String sessionId);

	public boolean isOpen();
	
	public boolean visao360isVisible();

	public boolean isFrontTemp();
	
	public void setFrontTemp(boolean temp);
	
	public String getIdiomaDefault();
	
	public IUsuarioSessao setIdioma(Locale idioma);

	public ConfiguracaoMenuUsuarioTO getConfiguracaoMenu() throws Exception;
	
	public I18N getI18n();
	
	public IUsuarioSessao setI18n(Locale locale);
	
	public String getBrowser();

	public void setBrowser(String browser);

	public boolean isLogouLDAP();

	public void setLogouLDAP(boolean logouLDAP);
	
}
