/*
 * Service factory that supplies ILocalCondicaoPagamentoComponente instances through its single
 * createNew method.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.componente;

import com.dorrotec.osgi.api.services.IService;

public interface ILocalCondicaoPagamentoComponenteFactory extends IService {

    ILocalCondicaoPagamentoComponente createNew();
}
