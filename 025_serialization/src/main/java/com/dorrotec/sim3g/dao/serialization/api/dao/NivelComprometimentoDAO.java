/*
 * Serves the NivelComprometimento entity and lists the active records. It loads every stored
 * record through the inherited manager and filters them in memory with the BuscaByte engine.
 * Storage failures are rethrown as DAOException. It also names the accessed class and a fresh
 * validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.INivelComprometimentoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento;
import com.dorrotec.sim3g.validation.api.entity.NivelComprometimentoValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class NivelComprometimentoDAO extends PocketDAO implements INivelComprometimentoDAO {

    public NivelComprometimentoDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return NivelComprometimento.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new NivelComprometimentoValidacao();
    }

    @Override
    public List findByAtivos() throws DAOException {

        try {
            // The whole stored set is read, then filtered on the value 1 of the field that
            // ReturnIdnAtivo reads, compared as a byte; records with any other value are dropped.
            return BuscaByte.filtraPorCampo(manager.getAll(), (byte) 1, new ByteComparator(new ReturnIdnAtivo()));
        } catch (PersistenceException e) {

            // The message key and entity label let callers report which entity failed, and the
            // original persistence exception is passed along with them.
            throw new DAOException("exception.dao", "Nivel de Comprometimento", e);

        }

    }

	@Override
	public List<ComboTO> getListComboTO(String termo) {
		return null;
	}

}
