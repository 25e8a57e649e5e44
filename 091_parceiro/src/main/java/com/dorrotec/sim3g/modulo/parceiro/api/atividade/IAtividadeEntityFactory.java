/*
 * Service type for activity entity factories; adds nothing to IService.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.atividade;

import com.dorrotec.osgi.api.services.IService;

public interface IAtividadeEntityFactory extends IService {

}
