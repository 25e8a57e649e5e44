/*
 * Handles LocalAreaSubAreaCultura entities, resetting idnExportaDoErp to 0 on modified lazy
 * instances before PocketDAO.persist. Lookup by sub-area filters in memory: it loads the whole
 * list from getList() and keeps the entries whose stored sub-area id matches, rather than building
 * a Search.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ILocalAreaSubAreaCulturaDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalAreaSubAreaCulturaLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;
import com.dorrotec.sim3g.validation.api.entity.LocalAreaSubAreaCulturaValidacao;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LocalAreaSubAreaCulturaDAO extends PocketDAO implements ILocalAreaSubAreaCulturaDAO {

	@Override
	public IPrimaryKey persist(IPrimaryKey element) throws DAOException, ValidationException {
		// The flag is cleared only for ILazy instances whose modificado() is true, and the element
		// must be a LocalAreaSubAreaCultura for the cast to succeed.
		if (element instanceof ILazy && ((ILazy) element).modificado()) {
			((LocalAreaSubAreaCultura) element).setIdnExportaDoErp((byte) 0);
		}
		return super.persist(element);
	}

	public LocalAreaSubAreaCulturaDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return LocalAreaSubAreaCultura.class;
	}

	public EntityValidator getValidador() {
		return new LocalAreaSubAreaCulturaValidacao();
	}

	public List buscaPorLocalAreaSubArea(LocalAreaSubArea localAreaSubArea) throws DAOException {
		// A null argument leaves pk at 0, so the loop then returns the entries whose sub-area id
		// is 0 instead of throwing.
		long pk = 0;
		if(localAreaSubArea != null) {
			pk = localAreaSubArea.getPK();
		}		
		List aux = getList();
		// Sized to the full list, since at most every entry can match.
		List retorno = new ArrayList(aux.size());
		for (Iterator iterator = aux.iterator(); iterator.hasNext();) {
			// Every element from getList() must be a LocalAreaSubAreaCulturaLazy, or a
			// ClassCastException is raised. The id is read from the lazy object, so this code does
			// not fetch the related LocalAreaSubArea.
			LocalAreaSubAreaCulturaLazy localAreaSubAreaCultura = (LocalAreaSubAreaCulturaLazy) iterator.next();
			// For example, with pk 7 and entries holding ids 7, 3 and 7, the result has two
			// entries.
			if(localAreaSubAreaCultura.getIdLocalAreaSubArea() == pk) {
				retorno.add(localAreaSubAreaCultura);
			}
		}
		return retorno;
	}
        @Override
        public SearchReturn getList(String termo, String descricao, Byte[] idnAtivo, long idLocalAreaSubArea, int first, int rowsPg, Class clazz) {
            return null;
        }
}
