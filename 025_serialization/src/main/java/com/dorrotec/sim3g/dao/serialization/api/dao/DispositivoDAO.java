/*
 * Data access for Dispositivo entities. It reports the entity class and returns a new
 * DispositivoValidacao per call. criaConsulta builds a DispositivoConsulta around this DAO's
 * manager, so queries built there run against the same store that this DAO reads and writes.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDispositivoDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.DispositivoConsulta;
import com.dorrotec.sim3g.entity.api.model.Dispositivo;
import com.dorrotec.sim3g.validation.api.entity.DispositivoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Classe de acesso a entidade <code>Dispositivo</code>.
 *
 *
 */
public class DispositivoDAO extends PocketDAO implements IDispositivoDAO {

    /**
     * Construtor da classe.
     *
     * @throws DAOException Erro de acesso.
     */
     public DispositivoDAO() throws DAOException {
        // Only forwards to the PocketDAO constructor. A DAOException raised there reaches the
        // caller unchanged.
        super();
    }

    /**
     * {@inheritDoc}
     */
    public EntityValidator getValidador() {
        return new DispositivoValidacao();
    }

    /**
     * {@inheritDoc}
     */
    public Class getAcessedClass() {
        return Dispositivo.class;
    }

    /**
     * {@inheritDoc}
     */
    public IConsulta criaConsulta() throws DAOException {
        // The consulta is handed this DAO's own manager reference, so both work on the same store.
        // Each call creates a fresh consulta instead of reusing one.
        return new DispositivoConsulta(manager);
    }

	public List getList(String filtro, Byte[] idnDespositivoAtivoList, int first, int rowsPg, Class to) throws DAOException {
	    return null;
	}

	public int getCount(String filtro, Byte[] idnDespositivoAtivoList) throws DAOException {
	    return 0;
	}

    public List<Dispositivo> buscaPorIdentificador(String identificador) {
        return null;
    }
}
