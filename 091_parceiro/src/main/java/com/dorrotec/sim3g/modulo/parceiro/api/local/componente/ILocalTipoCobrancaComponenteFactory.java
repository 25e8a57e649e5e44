/*
 * Service factory offering two ways to obtain an ILocalTipoCobrancaComponente.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.componente;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.services.IService;

public interface ILocalTipoCobrancaComponenteFactory extends IService {

    ILocalTipoCobrancaComponente create();

    /**
     * Unlike create, this one may throw DAOException.
     */
    ILocalTipoCobrancaComponente createNew() throws DAOException;

}
