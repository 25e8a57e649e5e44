package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;

import java.util.Set;

/**
 * Local ids come as a Set, so duplicates collapse before filtering.
 */
public interface ILocalTipoFreteConsulta extends IConsulta
{
        
    /**
     * Adiciona um where considerando o local através de uma lista de ids
     * @param arrLocalId
     */
    public void localIds(Set<Long> arrLocalId) throws DAOException;
}
