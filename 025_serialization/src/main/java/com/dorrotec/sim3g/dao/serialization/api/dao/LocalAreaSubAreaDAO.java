/*
 * Handles LocalAreaSubArea entities. Before PocketDAO.persist, a lazy instance whose modificado()
 * is true gets idnExportaDoErp set to 0. Lookup by LocalArea scans every entity returned by
 * getList() and compares the parent id kept on each lazy object with the area's primary key,
 * building the result in memory.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ILocalAreaSubAreaDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalAreaSubAreaLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.validation.api.entity.LocalAreaSubAreaValidacao;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LocalAreaSubAreaDAO extends PocketDAO implements ILocalAreaSubAreaDAO {

	@Override
	public IPrimaryKey persist(IPrimaryKey element) throws DAOException, ValidationException {
		// The reset applies only to changed ILazy instances, and the cast requires a
		// LocalAreaSubArea.
		if (element instanceof ILazy && ((ILazy) element).modificado()) {
			((LocalAreaSubArea) element).setIdnExportaDoErp((byte) 0);
		}
		return super.persist(element);
	}

	public LocalAreaSubAreaDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return LocalAreaSubArea.class;
	}

	public EntityValidator getValidador() {
		return new LocalAreaSubAreaValidacao();
	}

	public List buscaPorLocalArea(LocalArea localArea) throws DAOException {
		// With a null localArea, pk stays 0 and the scan returns the sub-areas whose stored area
		// id is 0.
		long pk = 0;
		if(localArea != null) {
			pk = localArea.getPK();
		}		
		List aux = getList();
		// Capacity equals the full list size, the most entries that can match.
		List retorno = new ArrayList(aux.size());
		for (Iterator iterator = aux.iterator(); iterator.hasNext();) {
			// Every element must be a LocalAreaSubAreaLazy for the cast to hold; the id is read
			// without loading the LocalArea.
			LocalAreaSubAreaLazy localAreaSubArea = (LocalAreaSubAreaLazy) iterator.next();
			// For example, with pk 12 and entries holding area ids 12, 4 and 12, two sub-areas are
			// returned.
			if(localAreaSubArea.getIdLocalArea() == pk) {
				retorno.add(localAreaSubArea);
			}
		}
		return retorno;
	}
        @Override
	public boolean containsLocalArea(Long idLocalArea) {
		return false;
	}

        @Override
	public SearchReturn getListPorLocalArea(String termo, String descricao, Byte[] idnAtivo, long idLocalArea, int first, int rowsPg, Class clazz) {
		return null;
	}
}
