package com.dorrotec.sim3g.modulo.email.impl.service;

import com.dorrotec.dao.api.service.IWsThreadService;
import com.dorrotec.osgi.api.services.IService;

/***
 * Thread que verifica no banco de dados se existem e-mails a serem enviados e, caso existam, os envia.
 */
public interface IEnviaEmailsThread extends IWsThreadService, IService {
}
