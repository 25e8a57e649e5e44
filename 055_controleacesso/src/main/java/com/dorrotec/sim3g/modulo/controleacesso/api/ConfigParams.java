package com.dorrotec.sim3g.modulo.controleacesso.api;

/**
 * Holds only configuration key strings. Some constant names differ from their key text, for
 * example MENSAGEMALTERASUCESSO holds "mensagemConfirmarAlteracao", so search by the string value.
 * Changing a string changes which stored setting is looked up, so existing configuration entries
 * would no longer match the renamed key.
 */
public interface ConfigParams {
	
	/**
	* Key para configuração que indica a URL do Site
	*/
	public static final String SIM3G_WEB_LOGIN_URL_SITE = "sim3g.web.login.url.site";

	/**
	* Key para configuração que indica se deve utilizar o controle de acesso por horário laboral
	*/
	public static final String SIM3G_HABILITAR_CONTROLE_ACESSO_HORARIO_LABORAL = "sim3g.configuracao.controleacesso.idnhabilitacao";

	/**
	* Key para configuração do número de dias antes do período de expiração da senha em que o usuário será notificado sobre a 
	* troca de senha
	*/
	public static final String SIM3G_USUARIO_SENHA_DIASAVISOTROCASENHA = "sim3g.usuario.senha.diasAvisoTrocaSenha";

	/**
	* Key para configuração que define se deve ou não ser permitido caracteres especiais.
	*/
	public static final String SIM3G_USUARIO_SENHA_IDNACEITACARACTERESPECIAL = "sim3g.usuario.senha.idnAceitaCaracterEspecial";

	/**
	* Key para configuração que indica se o sistema deverá calcular a data padrão de expiração da senha.
	*/
	public static final String SIM3G_USUARIO_SENHA_IDNCALCULADATAEXPIRACAOSENHA = "sim3g.usuario.senha.idnCalculaDataExpiracaoSenha";

	/**
	* Key para configuração que indica se deve ou não ser sincronizar as alterações do usuário administrativo com o usuário de 
	* negócio.
	*/
	public static final String SIM3G_USUARIO_SENHA_IDNOBRIGASINCRONIZACAOAOALTERAR = "sim3g.usuario.senha.idnobrigasincronizacaoaoalterar";

	/**
	* Key para configuração que indica a mensagem informada ao usuário ao alterar a senha com êxito
	*/
	public static final String SIM3G_USUARIO_SENHA_MENSAGEMALTERASUCESSO = "sim3g.usuario.senha.mensagemConfirmarAlteracao";

	/**
	* Key para configuração que indica a quantidade de senhas anteriores que serão validadas ao informar uma nova senha
	*/
	public static final String SIM3G_USUARIO_SENHA_QUANTIDADEHISTORICOPARAVALIDACAO = "sim3g.usuario.senha.quantidadeHistoricoParaValidacao";

	/**
	* Key para configuração que indica se deve exibir o captcha.
	*/
	public static final String SIM3G_CONTROLEACESSO_CAPTCHA_EXIBIRCAPTCHA = "sim3g.controleacesso.captcha.exibircaptcha";

	/**
	* Key para configuração que indica a URL que gera o captcha
	*/
	@Deprecated
	public static final String SIM3G_CONTROLEACESSO_CAPTCHA_URLGERACAPTCHA = "sim3g.controleacesso.captcha.urlgeracapcha";

	/**
	* Key para configuração que indica a chave privada do captcha
	*/
	public static final String SIM3G_CONTROLEACESSO_CAPTCHA_CHAVEPRIVADA = "sim3g.controleacesso.captcha.chaveprivada";

	/**
	* Key para configuração que indica a URL que validará o captcha
	*/
	public static final String SIM3G_CONTROLEACESSO_CAPTCHA_URLVALIDARCAPTCHA = "sim3g.controleacesso.captcha.urlvalidarcaptcha";

	/**
	* Key para configuração que indica a chave pública do captcha
	*/
	public static final String SIM3G_CONTROLEACESSO_CAPTCHA_CHAVEPUBLICA = "sim3g.controleacesso.captcha.chavepublica";

}
