/*
 * Joins IWsThreadService and IService into one type without declaring any members of its own.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.thread;

import com.dorrotec.dao.api.service.IWsThreadService;
import com.dorrotec.osgi.api.services.IService;

public interface IEnviaLembreteEmailEMensagemThread extends IWsThreadService, IService {

}
