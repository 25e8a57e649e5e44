/*
 * Data access object for TipoAprovacao, built on PocketDAO. Its working lookup, buscaPorSigla,
 * loads every stored TipoAprovacao through the inherited manager and scans them in memory for an
 * exact sigla match. Persistence failures come back to callers as DAOException. It also supplies
 * TipoAprovacaoValidacao as the entity validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ComparaStringsEquals;
import com.dorrotec.entity.util.api.engine.BuscaString;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.ITipoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnTipoAprovacaoSigla;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.validation.api.entity.TipoAprovacaoValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoAprovacaoDAO extends PocketDAO implements ITipoAprovacaoDAO {

	public TipoAprovacaoDAO(){
		super();
	}

	/**
	 * Lookup by sigla that scans all records rather than querying an index, so its cost grows with
	 * the number of stored TipoAprovacao entries.
	 */
	@Override
	public TipoAprovacao buscaPorSigla(String sigla) throws DAOException {
		try {
			// ReturnTipoAprovacaoSigla pulls the sigla out of each entity and ComparaStringsEquals
			// tests it against the argument, so "AB" matches only a record whose sigla is exactly
			// "AB". Whatever buscaPorCampo yields is cast and returned without further checks.
			return (TipoAprovacao) BuscaString.buscaPorCampo(manager.getAll(),sigla, new ComparaStringsEquals(new ReturnTipoAprovacaoSigla()));	
		} catch (PersistenceException e) {
			// A PersistenceException from getAll is wrapped under the message key "exception.dao"
			// with the entity label as its argument, keeping the original as the cause.
			throw new DAOException("exception.dao", new Object[] {"Tipo de Aprovação"}, e);
		}
	}

	public Class getAcessedClass() {
		return TipoAprovacao.class;
	}


	@Override
	public EntityValidator getValidador() {
		return new TipoAprovacaoValidacao();
	}

	@Override
	public List getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public List<ComboTO> getListAtivosComboTO() {
		throw new RuntimeException("Não implementado");
	}

	public List<TipoAprovacao> getCamposById(Long[] ids) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public List<TipoAprovacao> getCamposById(List<Long> idsGrid) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public long getProximaOrdem() {
		throw new RuntimeException("Não implementado");
	}
}
