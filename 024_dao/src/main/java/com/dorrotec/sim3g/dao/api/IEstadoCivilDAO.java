/*
 * Declares EstadoCivil lookups with anonymization support: a paged list and a matching count over
 * name, description and two status arrays, plus buscaAtivos.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;

import java.util.List;

public interface IEstadoCivilDAO extends IDAO, IEntidadeVinculoAnonimizavelDAO {
    List getList(final String nome, final String descricao, final Byte[] status, final Byte[] statusSim3G, final int firstResult,
            final int maxResults, final Class type);

    public int getCountEstadoCivil(final String nome, final String descricao, final Byte[] status, final Byte[] statusSim3G);

    /**
     * This is the only one of the three methods that declares DAOException.
     */
    public List buscaAtivos() throws DAOException;
}
