/*
 * Service contract exposing a single ICommand through getInicializarAtendimentoBO.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.service;

import com.dorrotec.bo.api.ICommand;
import com.dorrotec.osgi.api.services.IService;

public interface IRecuperaInicializarAtendimentoBOService extends IService {
	ICommand getInicializarAtendimentoBO();
}
