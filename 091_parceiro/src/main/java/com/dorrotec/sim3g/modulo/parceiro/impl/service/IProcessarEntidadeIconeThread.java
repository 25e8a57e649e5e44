/*
 * Combines IWsThreadService and IService into one type and declares no members of its own.
 */
package com.dorrotec.sim3g.modulo.parceiro.impl.service;

import com.dorrotec.dao.api.service.IWsThreadService;
import com.dorrotec.osgi.api.services.IService;

public interface IProcessarEntidadeIconeThread extends IWsThreadService, IService {

}
