/*
 * Combines the thread-service and service contracts into one type, adding no members.
 */
package com.dorrotec.sim3g.modulo.configuracao.impl;

import com.dorrotec.dao.api.service.IWsThreadService;
import com.dorrotec.osgi.api.services.IService;

public interface ILimpezaLogThread extends IWsThreadService, IService {

}
