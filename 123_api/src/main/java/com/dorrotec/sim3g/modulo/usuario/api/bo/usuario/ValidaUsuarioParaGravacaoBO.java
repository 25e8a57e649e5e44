/*
 * Validates a user before it is saved and, for new users, prepares the password. It reads
 * "USUARIO", "SENHA" and "CONFIRMASENHA". The login is trimmed and UsuarioValidacaoLogica runs for
 * every user. When the PK is 0 (a new user), it collects errors for a login already in use, spaces
 * inside the login, a password that is too short, and empty password fields. If those pass, it
 * checks that the two passwords match. Only then is the password optionally modified, encrypted
 * through CriptografaSenhaBO, and stored on the user.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.usuario.api.service.IModificarSenhaService;
import com.dorrotec.sim3g.modulo.usuario.api.validacao.UsuarioValidacaoLogica;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.LengthValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * Esse bo existe para validar o essencial para que um usuario seja gravado, e
 * nao deve ser chamado diretamente pois depende que alguns atributos tenham sido
 * setados (senha, usuario), e estes atributos eh que devem ser validados.
 */

public class ValidaUsuarioParaGravacaoBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		List errors = new ArrayList(0);
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		String senha = (String) contexto.get("SENHA");
		String confirmaSenha = (String) contexto.get("CONFIRMASENHA");

		IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
		Usuario usuarioBanco = null;

		// The login is trimmed before the lookup, so the uniqueness check and the saved value both
		// use the trimmed form.
		if (usuario.getLogin() != null) {
			usuario.setLogin(usuario.getLogin().trim());
			usuarioBanco = dao.findByLogin(usuario.getLogin());
		}
		UsuarioValidacaoLogica usuarioValidacao = new UsuarioValidacaoLogica(usuario.getPK(), senha, confirmaSenha, usuario.getLogin());
		usuarioValidacao.isValid(usuario);

		// Only new users reach the login checks and password handling below; existing users keep
		// their stored password.
		if (usuario.getPK() == 0) {
			IGetParam getParam = ServiceManager.get(IGetParam.class);

			// If the parameter is not configured, the minimum length is 6, so "abc" yields a
			// length error.
			int tamanhoMinimo = getParam.getInt("sim3g.usuario.senha.tamanhoMinimo", 6);

			if (usuarioBanco != null) {
				errors.add(new ValidationError(usuario, "login", "usuario.login.invalido", usuario.getLogin(), new Object[] { usuario.getLogin() }));
			}
			if (usuario.getLogin() != null) {
				if (usuario.getLogin().contains(" ")) {
					errors.add(new ValidationError(usuario, "login", "usuario.login.espacoembranco", usuario.getLogin(), new Object[] { usuario
							.getLogin() }));
				}
			}

			EmptyEntityValidator validator = new EmptyEntityValidator();
			validator.get("Senha").add(new LengthValidator().min(tamanhoMinimo)).value(senha);

			try {
				validator.isValid();
			} catch (ValidationException e) {
				ValidationError[] errorsValidator = e.getErrors();
				for (int i = 0; i < errorsValidator.length; i++) {
					errors.add(errorsValidator[i]);
				}
			}

			// Both SENHA and CONFIRMASENHA must be present, because a null value fails at trim
			// here.
			if (senha.trim().equals("")) {
				ValidationError ve = new ValidationError(usuario, "Senha", "validation.string.notempty", senha);
				errors.add(ve);
			}

			if (confirmaSenha.trim().equals("")) {
				ValidationError ve = new ValidationError(usuario, "ConfirmaSenha", "validation.string.notempty", confirmaSenha);
				errors.add(ve);
			}

			// All collected errors are thrown together. A mismatch between the password and its
			// confirmation is reported only when no other error was found.
			if (errors.size() > 0) {
				throw new ValidationException("validation.exception", (ValidationError[]) errors.toArray(new ValidationError[errors.size()]));
			} else {
				if (!senha.equals(confirmaSenha)) {
					ValidationError ve = new ValidationError(usuario, "Senha", "configuracao.alterarsenha.senhasinvalidas", senha);
					ValidationError ve1 = new ValidationError(usuario, "ConfirmaSenha", "configuracao.alterarsenha.senhasinvalidas", confirmaSenha);
					throw new ValidationException("validation.exception", new ValidationError[] { ve, ve1 });
				}
			}

			// modifica e criptografa a senha
			IModificarSenhaService modificarSenha = ServiceManager.get(IModificarSenhaService.class, false);
			if (modificarSenha != null) {
				senha = modificarSenha.modificarSenha(usuario.getLogin(), senha);
			}

			// The possibly modified password is written back to "SENHA" because
			// CriptografaSenhaBO's default constructor reads and overwrites that key. The value
			// read back on the next line is therefore the encrypted one.
			contexto.set("SENHA", senha);
			new CriptografaSenhaBO().execute(contexto);

			usuario.setSenha((String) contexto.get("SENHA"));
		}
	}
}
