/*
 * Reads importance levels through a DAO obtained once for NivelImportancia in the constructor.
 * getList runs a built query and turns each row into a display TO. getByPk loads one row by key
 * and maps it through NivelImportanciaEntityFactory.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.NivelImportancia;
import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to.NivelImportanciaTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.query.NivelImportanciaQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class NivelImportanciaEntityRepository implements IRepository<NivelImportanciaEntity> {
	
	
	private IDAO dao = null;

	public NivelImportanciaEntityRepository() throws WSException {
		// The DAO lookup happens once here and is reused by every later call, so a lookup failure
		// surfaces at construction.
		this.dao = DAOFactory.getDao(NivelImportancia.class);
	}
	
	public List<NivelImportanciaTO> getList(NivelImportanciaQueryBuilder query) throws WSException {
		// An empty query result yields an empty list rather than null.
		List<NivelImportanciaTO> toList = new ArrayList<NivelImportanciaTO>(0);
		List<NivelImportancia> list = dao.execute(query.getQueryObject());
		for(NivelImportancia ni : list) {
			// Only the key (as a string), descricao and sglCorSemaforo reach the TO; idnAtivo is
			// not copied. For example, PK 3 becomes "3".
			NivelImportanciaTO to = new NivelImportanciaTO(String.valueOf(ni.getPK()), ni.getDescricao(), ni.getSglCorSemaforo());
			toList.add(to);
		}
		return toList;
	}
 
	
	
	@Override
	public void add(NivelImportanciaEntity ent) throws ValidationException, WSException {
	}

	@Override
	public void remove(NivelImportanciaEntity ent) throws RepositoryException {
	}

	@Override
	public NivelImportanciaEntity get(Identity<NivelImportanciaEntity> id) throws RepositoryException {
		return null;
	}


	@Override
	public NivelImportanciaEntity getByPk(long pk) throws RepositoryException {
		try {
			NivelImportancia ni = (NivelImportancia)dao.findByPk(pk);
			NivelImportanciaEntity ent = new NivelImportanciaEntityFactory().create(ni);
			return ent;	
		} catch (DAOException e) {
			// DAOException is wrapped, so callers only have to handle RepositoryException.
			throw new RepositoryException(e);
		}
	}

}
