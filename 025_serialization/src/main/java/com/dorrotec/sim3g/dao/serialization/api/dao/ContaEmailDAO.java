/*
 * Reports ContaEmail.class and a fresh ContaEmailValidacao to the PocketDAO base. The mail-account
 * queries (the filtered paged list, the default-account lookup getContaPradrao and the matching
 * count) return null or zero whatever filters are passed, so a caller sees a zero count and no
 * account. None of them declares DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IContaEmailDAO;
import com.dorrotec.sim3g.entity.api.model.ContaEmail;
import com.dorrotec.sim3g.validation.api.entity.ContaEmailValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ContaEmailDAO extends PocketDAO implements IContaEmailDAO {

	
	public EntityValidator getValidador() {
		return new ContaEmailValidacao();
	}

	public Class getAcessedClass() {
		return ContaEmail.class;
	}
	
	public List getList(String cnpjUsuario, String site, String usuario, String senha, String emailPadrao, String portaSegura, Byte[] idnUsaAutenticacao, String[] ipServidorSmtpEnviar, Byte[] inpServidorCorreio, Byte[] idnAtivaReserva, Byte[] idnStartTsl, Integer first, Integer rowsPage, Class clazz) {
		return null;
	}

	@Override
	public ContaEmail getContaPradrao() {
		return null;
	}

	@Override
	public int getCount(String cnpjUsuario, String site, String usuario, String senha, String emailPadrao, String portaSegura, Byte[] idnUsaAutenticacao, String[] ipServidorSmtpEnviar, Byte[] inpServidorCorreio, Byte[] idnAtivaReserva, Byte[] idnStartTsl) {
		return 0;
	}
	
}
