/*
 * Ties ClassificacaoParceiro to PocketDAO, naming that class and creating a new
 * ClassificacaoParceiroValidacao on each getValidador call. The other members answer with fixed
 * results. getProximaOrdem gives 0 and the anonymization lookups give null. busca by TabelaPreco
 * fails with a DAOException, and the paging, counting and getTO methods throw on every call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IClassificacaoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.validation.api.entity.ClassificacaoParceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ClassificacaoParceiroDAO extends PocketDAO implements IClassificacaoParceiroDAO {

	/**
	 * The empty constructor declares DAOException, so direct instantiation must catch or declare
	 * it.
	 */
	public ClassificacaoParceiroDAO() throws DAOException {
	}

	@Override
	public Class getAcessedClass() {
		return ClassificacaoParceiro.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ClassificacaoParceiroValidacao();
	}

	@Override
	public List busca(TabelaPreco tabelaPreco) throws DAOException {
		throw new DAOException("Não implementado");
	}

	@Override
	public long getProximaOrdem() {
		// Returns 0 on every call, so each caller that uses it as the next order number gets the
		// same value.
		return 0;
	}

	@Override
	public List getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class toClass) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

	@Override
	public int getCountParceiroClassificacao(String termo, String descricao, Byte[] idnAtivo) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

	@Override
	public List getTO(long idnEntidadeOrigem, Class clazz) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

	@Override
	public List buscaValoresParaAnonimizacao(String campoAnonimizado, int quantidade, Class clazz) {
		// Gives null whatever field name, quantity or class is passed, and buscaEntidadeAnonima
		// below does the same, so callers must handle a null result.
		return null;
	}

	@Override
	public Object buscaEntidadeAnonima(Long idnEntidadeOriginal, Class clazz) {
		return null;
	}
    
}
