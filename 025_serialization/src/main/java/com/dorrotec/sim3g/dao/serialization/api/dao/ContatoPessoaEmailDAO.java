/*
 * Binds ContatoPessoaEmail to PocketDAO by returning that entity class and a new
 * ContatoPessoaEmailValidacao per call. The filtered count, the filtered paged list and the lookup
 * of emails for a set of contacts declared by IContatoPessoaEmailDAO return zero or null here for
 * any arguments, so callers must check before iterating.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IContatoPessoaEmailDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.sim3g.validation.api.entity.ContatoPessoaEmailValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class ContatoPessoaEmailDAO extends PocketDAO implements IContatoPessoaEmailDAO {

	public EntityValidator getValidador() {
		return new ContatoPessoaEmailValidacao();
	}

	public Class getAcessedClass() {
		return ContatoPessoaEmail.class;
	}

	@Override
	public int getCountEmail(long idContato, String observacao, String logradouro, String setor, Byte[] idnPadrao,
			int first, int rowsPage) {
		return 0;
	}

	@Override
	public List getContatoPessoaEmailList(long idContato, String observacao, String logradouro, String setor,
			Byte[] idnPadrao, int first, int rowsPage, Class classRetorno) {
		return null;
	}

	@Override
	public List getEmailsList(Set<Long> contatos, Class clazz) {
		return null;
	}
	
}
