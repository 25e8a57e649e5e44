package com.dorrotec.sim3g.modulo.usuario.logic.api.util;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.CompactaSenhaDoDiaBO;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.GeraSenhaDoDiaClienteBO;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.GeraSenhaDoDiaSuporteWSBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.CriptografaSenhaBO;
import com.dorrotec.sim3g.modulo.usuario.api.service.IModificarSenhaService;
import com.dorrotec.util.api.date.DateUtil;

/**
 * Static helpers for password encryption and the daily password. The daily password is built from
 * a fixed prefix plus the current date, so it stays the same all day and changes when the
 * formatted date changes.
 */
public class PasswordUtil {

	/***************************************************************************
	 * Realiza a criptografia da senha.
	 * @param senha - senha original
	 * @return senha criptografada
	 * @throws LogicException - em caso de erros não esperados
	 ****************************************************************************/
	public static String criptografaSenha(String senha) throws LogicException {
		return criptografaSenha(senha, true);
	}

	/***************************************************************************
	 * Realiza a criptografia da senha.
	 * @param senha - senha original
	 * @param utilizarServicoCriptografia passar true caso deseje utilizar o serviço de criptografia de senhas
	 * @return senha criptografada
	 * @throws LogicException - em caso de erros não esperados
	 ****************************************************************************/
	public static String criptografaSenha(String senha, boolean utilizarServicoCriptografia) throws LogicException {
		return CriptografaSenhaBO.criptografaSenha(senha, utilizarServicoCriptografia);
	}
	
	/***************************************************************************
	 * Retorna a senha do dia para o acesso ao webservice para o suporte.
	 * @param login - atributo login de um usuário
	 * @return senha do dia (gerada e, se houver serviço de modificação de senha, já modificada)
	 * @throws LogicException caso haja erro
	 ****************************************************************************/
	public static String geraSenhaDoDiaSuporte(String login) throws LogicException {
		// Generator and checker must format the date the same way, or the two passwords will never
		// match.
		String dataAtual = DateUtil.dateToString(DateUtil.newDate());
		
		String descricaoGerada = GeraSenhaDoDiaSuporteWSBO.WS + dataAtual;
			
		// Passing false skips the encryption service, so the result depends only on the prefix and
		// date text.
		String senhaDoDia = criptografaSenha(descricaoGerada, false);
		// The result is cut to the support size from GeraSenhaDoDiaSuporteWSBO and then made upper
		// case.
		senhaDoDia = compactaSenha(senhaDoDia, GeraSenhaDoDiaSuporteWSBO.SIZE).toUpperCase();
		
		// The service may be absent, since a null result is handled below. In that case the
		// compacted password is returned unchanged.
		IModificarSenhaService modificarSenha = ServiceManager.get(IModificarSenhaService.class, false);
		// A null login also skips modification, returning the plain daily password.
		if(modificarSenha != null && login != null) {
			senhaDoDia = modificarSenha.modificarSenha(login, senhaDoDia);
		}
		return senhaDoDia;
	}
	
	/***************************************************************************
	 * Retorna a senha do dia para o acesso ao webservice para o cliente.
	 * @param descricaoParceiro - descrição/atributo nome do cliente
	 * @param login - atributo login de um usuário
	 * @return senha do dia (gerada e, se houver serviço de modificação de senha, já modificada)
	 * @throws LogicException caso haja erro
	 ****************************************************************************/
	public static String geraSenhaDoDiaCliente(String descricaoParceiro, String login) throws LogicException {
		// The client name is part of the input, so a null or empty name is rejected before
		// anything is generated.
		if (descricaoParceiro == null || descricaoParceiro.length() == 0)
			throw new LogicException("É necessário setar o nome do cliente para gerar uma senha");
		
		String dataAtual = DateUtil.dateToString(DateUtil.newDate());
		
		// The client name sits between prefix and date, so different clients get different
		// passwords on the same day.
		String descricaoGerada = GeraSenhaDoDiaClienteBO.CLIENTE + descricaoParceiro + dataAtual;
			
		String senhaDoDia = criptografaSenha(descricaoGerada, false);
		senhaDoDia = compactaSenha(senhaDoDia, GeraSenhaDoDiaClienteBO.SIZE).toUpperCase();
		
		IModificarSenhaService modificarSenha = ServiceManager.get(IModificarSenhaService.class, false);
		if(modificarSenha != null && login != null) {
			senhaDoDia = modificarSenha.modificarSenha(login, senhaDoDia);
		}
		return senhaDoDia;
	}
	
	/***************************************************************************
	 * Compacta uma senha
	 * @param senha - atributo senha de um usuário
	 * @param finalSize - tamanho da senha
	 * @return senha do dia gerada 
	 ****************************************************************************/
	public static String compactaSenha(String senha, int finalSize) {
		// Method name spelled as declared in CompactaSenhaDoDiaBO.
		return CompactaSenhaDoDiaBO.compacataSenha(senha, finalSize);
	}
}
