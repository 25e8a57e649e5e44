/*
 * Service factory whose single method, createNew, yields an IComissaoLocalComponente.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.componente;

import com.dorrotec.osgi.api.services.IService;

public interface IComissaoLocalComponenteFactory extends IService {

    IComissaoLocalComponente createNew();

}
