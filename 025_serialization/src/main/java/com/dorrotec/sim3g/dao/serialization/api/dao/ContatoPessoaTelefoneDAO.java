/*
 * Binds ContatoPessoaTelefone to PocketDAO by returning that entity class and a new
 * ContatoPessoaTelefoneValidacao per call. The filtered paged list, the filtered count and the
 * lookup of phones for a set of contacts declared by IContatoPessoaTelefoneDAO return null or zero
 * here for any arguments, so callers must check before use.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IContatoPessoaTelefoneDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;
import com.dorrotec.sim3g.validation.api.entity.ContatoPessoaTelefoneValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class ContatoPessoaTelefoneDAO extends PocketDAO implements IContatoPessoaTelefoneDAO {

	public EntityValidator getValidador() {
		return new ContatoPessoaTelefoneValidacao();
	}

	public Class getAcessedClass() {
		return ContatoPessoaTelefone.class;
	}

	@Override
	public List getContatoPessoaTelefonelList(long idContato, String observacao, String cep, String numero, Byte[] idnPadrao,
			int first, int rowsPage, Class classRetono) {
		return null;
	}

	@Override
	public int getCountTelefone(long idContato, String observacao, String cep, String numero, Byte[] idnPadrao,
			int first, int rowsPage) {
		return 0;
	}

	@Override
	public List getTelefonesList(Set<Long> contatos, Class clazz) {
		
		return null;
	}
}
