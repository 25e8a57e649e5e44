/*
 * Per-session state for a logged-in user. logar runs the login checks through a shared Context,
 * then stores the password, a UsuarioLogadoTO and the access level. Later calls such as permission
 * checks, refresh and language lookup reload the user from the DAO by the id in that TO. Before
 * logar, or after logout, that TO is null, so permission checks return false and the user-based
 * lookups are skipped. logout clears only the login fields and keeps the session id, browser,
 * language and flags.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.sessao;

import com.dorrotec.sim3g.modulo.usuario.logic.api.exception.InvalidPasswordException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioImagemDAO;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoMenu;
import com.dorrotec.sim3g.entity.api.model.Idioma;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;
import com.dorrotec.sim3g.modulo.controleacesso.api.acl.Acl;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.ValidaSenhaOuSenhaDoDiaBOChain;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.ValidateLoginBO;
import com.dorrotec.sim3g.modulo.usuario.api.ContextoUsuario;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.CriptografaSenhaBO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.facade.menu.ConfiguracaoWebMenuFacade;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.localization.I18N;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.api.to.ConfiguracaoMenuUsuarioTO;
import com.dorrotec.util.api.to.UsuarioLogadoTO;

import java.util.List;
import java.util.Locale;

/**
 * Sessão do usuário logado. logar identifica o usuário pelo login e confere a senha (ou a senha do
 * dia) pelas mesmas regras do login; os dados do usuário ficam em um UsuarioLogadoTO, que as telas
 * leem. As permissões são conferidas pela Acl com o usuário da sessão.
 */
public class UsuarioSessao implements IUsuarioSessao {

	/**
	 * Access rule code checked by visao360isVisible.
	 */
	private static final String REGRA_VISAO_360 = "regra.acesso.cliente.cliente.listar.visao360";

	/**
	 * Compared by verificaSessaoAtiva; it can be replaced through setSessionId.
	 */
	private String sessionId;
	private boolean logged;
	private UsuarioLogadoTO usuarioLogadoTO;
	/**
	 * Set by logar from the password that matched, and null before login or after logout.
	 */
	private AcessoUsuario acessoUsuario;
	/**
	 * Taken from the loaded user record at login, or the value passed to setSenha.
	 * criaUsuarioLogadoTO puts it into each TO it builds.
	 */
	private String senha;
	private boolean senhaTemporaria;
	private String licencaTemporaria;
	private boolean frontTemp;
	private String browser;
	private boolean logouLDAP;
	private Locale idioma;
	private I18N i18n;

	public UsuarioSessao(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * loginssSenha true logs the user in without checking the password. forcarLogin has no effect
	 * here: nothing keeps other sessions of the same user.
	 */
	public void logar(String login, String senha, boolean loginssSenha, boolean forcarLogin) throws Exception {
		// The login steps share state through this Context: the login and password go in, and
		// after validation the USUARIO key holds the loaded user.
		Context contexto = new Context();
		contexto.set("LOGIN", login);
		contexto.set("SENHA", senha);
		contexto.set("CONTEXTOUSUARIO", new ContextoUsuario());
		// Runs in both paths, so a login without a password still passes the login validation. Any
		// failure throws before the fields below are touched, so a failed attempt leaves the
		// session as it was.
		new ValidateLoginBO().execute(contexto);

		AcessoUsuario acesso = AcessoUsuario.USUARIO;
		if (!loginssSenha) {
			// The password is processed by CriptografaSenhaBO before the chain checks it, so these
			// steps must keep this order.
			new CriptografaSenhaBO().execute(contexto);
			contexto.set("VALIDARUSUARIOINATIVO", Boolean.TRUE);
			try {
				new ValidaSenhaOuSenhaDoDiaBOChain().execute(contexto);
			} catch (com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.InvalidPasswordException e) {
				// a tela de login trata a senha errada pela exceção da sessão, que leva o login
				throw new InvalidPasswordException(login);
			}
			// The support day-password flag wins over the client day-password flag.
			// Boolean.TRUE.equals treats a missing or null flag as false, which keeps the plain
			// user access.
			if (Boolean.TRUE.equals(contexto.getUnsafe("ISSENHADODIASUPORTEWS"))) {
				acesso = AcessoUsuario.SUPORTE_DORROTEC;
			} else if (Boolean.TRUE.equals(contexto.getUnsafe("ISSENHADODIACLIENTE"))) {
				acesso = AcessoUsuario.SUPORTE_CLIENTE;
			}
		}

		// Assigned only after every check has passed; logged is set last.
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		this.senha = usuario.getSenha();
		this.senhaTemporaria = false;
		this.usuarioLogadoTO = criaUsuarioLogadoTO(usuario);
		this.acessoUsuario = acesso;
		this.logged = true;
	}

	private UsuarioLogadoTO criaUsuarioLogadoTO(Usuario usuario) throws Exception {
		// With no profile, admin is false and the profile description and code are null.
		PerfilAcesso perfil = usuario.getPerfilAcesso();
		byte[] imagem = null;
		IUsuarioImagemDAO imagemDao = (IUsuarioImagemDAO) DAOFactory.getDao(UsuarioImagem.class);
		List<UsuarioImagem> imagens = imagemDao.busca(usuario);
		// Only the first stored image is used; a null or empty list gives no image.
		if (imagens != null && !imagens.isEmpty()) {
			imagem = imagens.get(0).getImagem();
		}
		return new UsuarioLogadoTO(usuario.getPK(), usuario.getLogin(), usuario.getNome(), this.senha, true,
				perfil != null && perfil.getIdnAdministrador() == 1, imagem, perfil != null ? perfil.getDescricao() : null,
				usuario.getContaOutlook(), usuario.getIdnPermitirIntegracao() == 1, perfil != null ? perfil.getSglPerfilAcesso() : null);
	}

	private Usuario getUsuario() throws Exception {
		// No login gives null, which makes every temPermissao false and sends getIdiomaDefault to
		// the default language.
		if (usuarioLogadoTO == null) {
			return null;
		}
		IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
		// Each call reads the user from the DAO again, so permissions and language follow the
		// current database row, not the login snapshot.
		return (Usuario) dao.findByPk(usuarioLogadoTO.getIdUsuario());
	}

	public void setLicencaTemporaria(String chave) {
		this.licencaTemporaria = chave;
	}

	public String getLicencaTemporaria() {
		return licencaTemporaria;
	}

	public boolean isLogged() {
		return logged;
	}

	public void logout() {
		logged = false;
		usuarioLogadoTO = null;
		acessoUsuario = null;
		senha = null;
		licencaTemporaria = null;
	}

	/**
	 * Reloads the logged user from the database; the password kept by the session stays.
	 */
	public void refreshUserSession() throws WSException {
		try {
			Usuario usuario = getUsuario();
			if (usuario != null) {
				// criaUsuarioLogadoTO uses this.senha, so the refreshed TO keeps the session's
				// password.
				usuarioLogadoTO = criaUsuarioLogadoTO(usuario);
			}
		} catch (WSException e) {
			// A WSException passes through unchanged, while any other exception is wrapped with
			// its message.
			throw e;
		} catch (Exception e) {
			throw new WSException(e.getMessage(), e);
		}
	}

	public AcessoUsuario getAcessoUsuario() {
		return acessoUsuario;
	}

	/**
	 * Takes the stored password again, as after a synchronization that changed it.
	 */
	public void recarregaSenha() {
		try {
			Usuario usuario = getUsuario();
			if (usuario != null) {
				senha = usuario.getSenha();
				senhaTemporaria = false;
				usuarioLogadoTO = criaUsuarioLogadoTO(usuario);
			}
		} catch (Exception e) {
			// The method declares no checked exception, so failures become an unchecked
			// IllegalStateException.
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/**
	 * contemLicenca is not used: the access rule alone decides.
	 */
	public boolean temPermissao(String codigo, boolean contemLicenca) throws Exception {
		return temPermissao(codigo);
	}

	public boolean temPermissao(String codigo) throws Exception {
		Usuario usuario = getUsuario();
		// A logged-out session has no permissions, and Acl is not called.
		return usuario != null && Acl.temPermissao(codigo, usuario);
	}

	public boolean temPermissao(List<String> codigos) throws Exception {
		Usuario usuario = getUsuario();
		return usuario != null && Acl.temPermissao(codigos, usuario);
	}

	public boolean temPermissao(List<String> codigos, boolean contemLicenca) throws Exception {
		return temPermissao(codigos);
	}

	public void setSenha(String senha, boolean senhaTemporaria) {
		this.senha = senha;
		this.senhaTemporaria = senhaTemporaria;
		// The TO is rebuilt with every field copied except the password, which is the new one, and
		// the image, which is reloaded through imagemMiniatura. Before login only the two fields
		// change.
		if (usuarioLogadoTO != null) {
			UsuarioLogadoTO to = usuarioLogadoTO;
			usuarioLogadoTO = new UsuarioLogadoTO(to.getIdUsuario(), to.getLoginUsuario(), to.getNomeUsuario(), senha,
					to.isSenhaencript(), to.isAdmin(), imagemMiniatura(to), to.getPerfilAcesso(), to.getContaOutlook(),
					to.isPermitirIntegracao(), to.getSglPerfilAcesso());
		}
	}

	private byte[] imagemMiniatura(UsuarioLogadoTO to) {
		try {
			Usuario usuario = getUsuario();
			if (usuario != null) {
				IUsuarioImagemDAO imagemDao = (IUsuarioImagemDAO) DAOFactory.getDao(UsuarioImagem.class);
				List<UsuarioImagem> imagens = imagemDao.busca(usuario);
				if (imagens != null && !imagens.isEmpty()) {
					return imagens.get(0).getImagem();
				}
			}
		} catch (Exception e) {
			// sem imagem
		}
		// Any failure while loading the image also ends here with null, so setSenha does not fail
		// because of the image.
		return null;
	}

	public String getSessionId() {
		return sessionId;
	}

	/**
	 * The session's login ends when it was made with this licence.
	 */
	public void invalidaLogin(String licenca) {
		// A null licence never matches, even when licencaTemporaria is also null.
		if (licenca != null && licenca.equals(licencaTemporaria)) {
			logout();
		}
	}

	public void desativaSessionLicencaHistorico(String licenca) {
		// Unlike invalidaLogin, this only forgets the licence key and leaves the user logged in.
		if (licenca != null && licenca.equals(licencaTemporaria)) {
			licencaTemporaria = null;
		}
	}

	public boolean verificaSessaoAtiva(String session) {
		// Needs both an open login and an exact match of the id.
		return logged && session != null && session.equals(sessionId);
	}

	public UsuarioLogadoTO getUsuarioLogadoTO() {
		return usuarioLogadoTO;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public boolean isOpen() {
		// Same value as isLogged.
		return logged;
	}

	public boolean visao360isVisible() {
		try {
			return temPermissao(REGRA_VISAO_360);
		} catch (Exception e) {
			// A failure during the check counts as no permission.
			return false;
		}
	}

	public boolean isFrontTemp() {
		return frontTemp;
	}

	public void setFrontTemp(boolean temp) {
		this.frontTemp = temp;
	}

	/**
	 * The language chosen for the session, else the logged user's language, else the system's
	 * default language (idnPadrao 1); null when none is known.
	 */
	public String getIdiomaDefault() {
		if (idioma != null) {
			// The session Locale is returned in its toString form, such as pt_BR for Portuguese in
			// Brazil, while the other branches return the Idioma codigo.
			return idioma.toString();
		}
		try {
			Usuario usuario = getUsuario();
			if (usuario != null && usuario.getIdioma() != null) {
				return usuario.getIdioma().getCodigo();
			}
			List<Idioma> padroes = new QueryBuilder(Idioma.class).idnPadrao(Byte.valueOf((byte) 1)).getLista();
			// Takes the first language with idnPadrao 1 in list order; with none, the result is
			// null.
			return padroes.isEmpty() ? null : padroes.get(0).getCodigo();
		} catch (Exception e) {
			// Any failure while looking up the language gives null instead of an exception.
			return null;
		}
	}

	public IUsuarioSessao setIdioma(Locale idioma) {
		this.idioma = idioma;
		return this;
	}

	/**
	 * The web menu configuration, or the defaults when none is stored.
	 */
	public ConfiguracaoMenuUsuarioTO getConfiguracaoMenu() throws Exception {
		ConfiguracaoMenuUsuarioTO to = new ConfiguracaoMenuUsuarioTO();
		// When no configuration is stored, the TO is returned with the values it was created with.
		ConfiguracaoMenu menu = new ConfiguracaoWebMenuFacade().buscaConfiguracaoMenu();
		if (menu != null) {
			to.setIdConfiguracaoMenu(menu.getPK());
			to.setProfile(menu.getProfile());
			to.setImagem(menu.getImagem());
			to.setImagemLogin(menu.getImagemLogin());
			to.setIdnMenuExpandido(menu.getIdnMenuExpandido());
			to.setIdnListarItens(menu.getIdnListarItens());
			to.setIdnDashboardCards(menu.getIdnDashboardCards());
			to.setSglModuloDestino(menu.getSglModuloDestino());
			to.setLogotipoLogin(menu.getLogotipoLogin());
			to.setContexto(menu.getContexto());
			to.setOrdemMenu(menu.getOrdemMenu());
			to.setOrdemMenuCliente(menu.getOrdemMenuCliente());
			to.setIdnMenuPorPadraoAberto(menu.getIdnMenuPorPadraoAberto());
		}
		return to;
	}

	public I18N getI18n() {
		return i18n;
	}

	public IUsuarioSessao setI18n(Locale locale) {
		// A new I18N is built on every call; getI18n returns null until this has run.
		this.i18n = new I18N(locale);
		return this;
	}

	public String getBrowser() {
		return browser;
	}

	public void setBrowser(String browser) {
		this.browser = browser;
	}

	public boolean isLogouLDAP() {
		return logouLDAP;
	}

	public void setLogouLDAP(boolean logouLDAP) {
		this.logouLDAP = logouLDAP;
	}
}
