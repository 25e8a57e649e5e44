/*
 * Declares Dispositivo lookups: a paged list filtered by identifier and status, a count, and a
 * search by identifier that returns a typed list.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Dispositivo;

import java.util.List;

public interface IDispositivoDAO extends IDAO {

    public List getList(
            final String identificador,
            final Byte[] status,
            final int firstResult,
            final int maxResults,
            final Class type) throws DAOException;

    public int getCount(final String nome, final Byte[] status) throws DAOException;

    /**
     * Unlike getList and getCount, this method declares no DAOException.
     */
    public List<Dispositivo> buscaPorIdentificador(final String identificador);

}
