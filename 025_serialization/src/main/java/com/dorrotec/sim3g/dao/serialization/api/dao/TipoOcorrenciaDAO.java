/*
 * Serves TipoOcorrencia records through PocketDAO by naming the entity class and its validator.
 * Its query, findAtivos, does not build a search; it scans every stored record in memory.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.ITipoOcorrenciaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.validation.api.entity.TipoOcorrenciaValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TipoOcorrenciaDAO  extends PocketDAO implements ITipoOcorrenciaDAO {
	public TipoOcorrenciaDAO() throws DAOException {
		super();
	}

	/**
	 * Returns TipoOcorrencia.class, the entity type this DAO declares it handles.
	 */
	@Override
	public Class getAcessedClass() {
		return TipoOcorrencia.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new TipoOcorrenciaValidacao();
	}

	/**
	 * Walks the iterator from manager.getAll() and keeps only records whose idnAtivo equals 1, so
	 * any other value, such as 0, drops the record. An empty store gives an empty list rather than
	 * null. A PersistenceException from the manager is rethrown wrapped in DAOException, so
	 * callers deal with one exception type.
	 */
	@Override
	public List findAtivos() throws DAOException {
		try {
			List ativos = new ArrayList();
			for (Iterator it = manager.getAll(); it.hasNext();) {
				TipoOcorrencia tipo = (TipoOcorrencia) it.next();
				if (tipo.getIdnAtivo() == 1) {
					ativos.add(tipo);
				}
			}
			return ativos;
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public ICodigo busca(String codigo) throws DAOException {
		throw new DAOException("Não implementado...");
	}

	@Override
	public List<ComboTO> getListComboTO(String idiomaCode) {
		return null;
	}

	@Override
	public List getList(String codigo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
		return null;
	}

	@Override
	public int getCount(String codigo, String descricao, Byte[] idnAtivo) {
		return 0;
	}

}
