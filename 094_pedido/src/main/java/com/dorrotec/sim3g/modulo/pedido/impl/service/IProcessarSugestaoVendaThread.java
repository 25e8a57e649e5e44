/*
 * Service contract combining IWsThreadService and IService, declaring no members of its own.
 */
package com.dorrotec.sim3g.modulo.pedido.impl.service;

import com.dorrotec.dao.api.service.IWsThreadService;
import com.dorrotec.osgi.api.services.IService;

public interface IProcessarSugestaoVendaThread extends IWsThreadService, IService {
}
