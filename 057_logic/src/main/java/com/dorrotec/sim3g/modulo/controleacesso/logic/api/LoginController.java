/*
 * Drives login for the user that owns the database. inicializa runs once per instance: it compares
 * core and client version strings read from the lib and dats directories, runs the dats signature
 * check, loads the owner into the shared LoginTO and creates a session object. validaLogin feeds
 * the LoginTO's login and password plus the owner into the validation chain. alterarSenha takes
 * the session's user id and the ContextoUsuario password, so it depends on state left by both
 * inicializa and setContextoUsuario.
 */
package com.dorrotec.sim3g.modulo.controleacesso.logic.api;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro.InicializaConfiguracaoBO;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.InvalidDatsBaseException;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.InvalidPasswordException;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.InvalidUsernameException;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.ValidaAssinaturaDatsBO;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.ValidaLoginClientBOChain;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.usuario.AlteraSenhaUsuarioBOChain;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.LoginTO;
import com.dorrotec.sim3g.modulo.usuario.api.ContextoUsuario;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioDonoDaBase;
import com.dorrotec.util.api.helper.IProgressDialog;
import com.dorrotec.util.api.helper.RevisionHelper;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.api.service.IUsuarioSessaoFactory;

public class LoginController implements ILoginController {

	/**
	 * Supplies the current login password to alterarSenha and is assigned only through
	 * setContextoUsuario.
	 */
	private ContextoUsuario contextoUsuario;
	/**
	 * Created with the controller and handed out by getLoginTO, so callers and
	 * carregUsuarioDonoBase fill the same object that validaLogin reads.
	 */
	private LoginTO loginTO = new LoginTO();
	private Usuario usuarioDonoBase;
	IUsuarioSessaoFactory usuarioSessaoFactory;
	IUsuarioSessao usuarioSessao;

	/**
	 * Makes inicializa do its work only until one call finishes; an exception before the flag is
	 * set leaves it false, so the next call starts over.
	 */
	protected boolean initialized = false;

	public void inicializa() throws Exception {
		if (!initialized) {

			String libVersaoCore;
			String libVersaoCliente;
			// Defaults used when the dats directory is not a git version; the lib versions are
			// then compared against these values.
			String datsVersaoCore = "5.0.0";
			String datsVersaoCliente = "5.0.0";

			IFileConfigurationService fileConf = ServiceManager
					.get(IFileConfigurationService.class);

			libVersaoCore = RevisionHelper.readVersaoCore(fileConf.getLibDir());
			libVersaoCliente = RevisionHelper.readVersaoCliente(fileConf.getLibDir());

			if (RevisionHelper.isVersaoGit(fileConf.getDatsDir())) {
				datsVersaoCore = RevisionHelper.readVersaoCore(fileConf.getDatsDir());
				datsVersaoCliente = RevisionHelper.readVersaoCliente(fileConf.getDatsDir());
			}

			// A version mismatch is checked only when the dats directory is not empty, is logged
			// at debug level and never stops start-up.
			if (!RevisionHelper.isDATSVazio(fileConf.getDatsDir())) {
				if (!libVersaoCore.equals(datsVersaoCore) || !libVersaoCliente.equals(datsVersaoCliente)) {
					Log.getLogger(this.getClass()).debug(
							"Atenção: a versão informada no arquivo revision.txt está diferente entre a pasta lib e a pasta dats, isso pode significar que houve uma falha na atualização da aplicação e os dats estão incompatíveis com a aplicação. Libs: Core - "
									+ libVersaoCore + " / Cliente - " + libVersaoCliente + " Dats: " + datsVersaoCore
									+ " / Cliente - " + datsVersaoCliente);
				}
			}

			Context context = new Context();
			new ValidaAssinaturaDatsBO().execute(context);
			// Expects ValidaAssinaturaDatsBO to leave a Boolean under ASSINATURAINVALIDA; its text
			// becomes the applicationUpdated system property, for example "true" when the check
			// stores true.
			System.setProperty("applicationUpdated", ((Boolean) context.get("ASSINATURAINVALIDA")).toString());

			// The owner lookup runs on the same context the signature check has just used.
			this.carregUsuarioDonoBase(context);
			usuarioSessaoFactory = ServiceManager.get(IUsuarioSessaoFactory.class);
			// The session is created with a null argument; getUsuarioSessao and alterarSenha both
			// use this one instance.
			usuarioSessao = usuarioSessaoFactory.create(null);
			this.initialized = true;
		}
	}

	public void inicializaForClient(IProgressDialog progressDialog) throws Exception {
	}

	public void inicializaForWeb() throws Exception {
	}

	/**
	 * Builds a new context and a new ContextoUsuario on every call and returns true only when both
	 * the validation chain and the configuration start-up finish without throwing.
	 */
	public boolean validaLogin() throws Exception {
		boolean logado = false;

		Context contexto = new Context();
		contexto.set("LOGIN", this.loginTO.getLogin());
		contexto.set("SENHA", this.loginTO.getSenha());
		contexto.set("USUARIODONOBASE", this.usuarioDonoBase);
		contexto.set("CONTEXTOUSUARIO", new ContextoUsuario());

		ValidaLoginClientBOChain loginBO = new ValidaLoginClientBOChain();
		try {
			loginBO.execute(contexto);
			new InicializaConfiguracaoBO().execute(new Context());
			logado = true;
		} catch (InvalidDatsBaseException ex2) {

		} catch (Exception ex) {
			// InvalidDatsBaseException is caught above and yields false with nothing cleared. For
			// any other exception the LoginTO password is cleared; username and password failures
			// are tested first, so they return false even if they are business-object exceptions,
			// other BusinessObjectException types are rethrown, and anything else returns false.
			ex.printStackTrace();
			this.loginTO.setSenha("");
			if (ex instanceof InvalidUsernameException) {

			} else if (ex instanceof InvalidPasswordException) {
				this.loginTO.setSenha("");
			} else if (ex instanceof BusinessObjectException) {
				throw ex;
			}
		}

		return logado;
	}

	/**
	 * Needs inicializa to have set usuarioSessao and setContextoUsuario to have supplied the
	 * current password; checking the new password against its confirmation is left to
	 * AlteraSenhaUsuarioBOChain.
	 */
	public void alterarSenha(String novaSenha, String confirmacaoSenha) throws Exception {

		Context contexto = new Context();
		contexto.set("USUARIOLOGADO", usuarioDonoBase);
		contexto.set("IDUSUARIO", usuarioSessao.getUsuarioLogadoTO().getIdUsuario());
		contexto.set("NOVASENHA", novaSenha);
		contexto.set("SENHAATUAL", contextoUsuario.getSenhaDeLogin());
		contexto.set("CONFIRMACAOSENHA", confirmacaoSenha);

		new AlteraSenhaUsuarioBOChain().execute(contexto);
	}

	public LoginTO getLoginTO() {
		return this.loginTO;
	}

	public ContextoUsuario getContextoUsuario() {
		return contextoUsuario;
	}

	public void setContextoUsuario(ContextoUsuario contextoUsuario) {
		this.contextoUsuario = contextoUsuario;

	}

	public Usuario getUsuario() {
		return usuarioDonoBase;
	}

	/**
	 * Looks the owner up again with an empty context and, when one is found, overwrites login, id
	 * and password in the shared LoginTO.
	 */
	public void recarregaUsuario() throws Exception {
		Context context = new Context();
		this.carregUsuarioDonoBase(context);
	}

	@SuppressWarnings("unchecked")
	private void carregUsuarioDonoBase(Context context) throws DAOException, Exception {
		new BuscaUsuarioDonoDaBase(true).execute(context);
		// When the lookup leaves no USUARIO the field becomes null and the LoginTO keeps its
		// earlier values.
		this.usuarioDonoBase = (Usuario) context.getUnsafe("USUARIO");

		// Atualiza os dados do LoginTO com o usuário dono da base
		if (this.usuarioDonoBase != null) {
			this.loginTO.setLogin(this.usuarioDonoBase.getLogin());
			this.loginTO.setIdUsuarioDonoBase(this.usuarioDonoBase.getIdUsuario());
			this.loginTO.setSenha(this.usuarioDonoBase.getSenha());
		}
	}

	@Override
	public IUsuarioSessao getUsuarioSessao() {
		return usuarioSessao;
	}
}
