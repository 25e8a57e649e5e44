/*
 * Joins the thread-service and OSGi service contracts under one type and adds no methods of its
 * own.
 */
package com.dorrotec.sim3g.modulo.rota.api.service;

import com.dorrotec.dao.api.service.IWsThreadService;
import com.dorrotec.osgi.api.services.IService;

public interface IProcessarRotaIndicadorThread extends IWsThreadService, IService
{

}
