/*
 * Service factory whose only method, createNew, supplies an ILocalTabelaPrecoComponente.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.componente;

import com.dorrotec.osgi.api.services.IService;

public interface ILocalTabelaPrecoComponenteFactory extends IService {

    ILocalTabelaPrecoComponente createNew();
}
