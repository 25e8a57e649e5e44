/*
 * Service creating a search facade for one user id, with the isConsultaAgendaSemDependente flag
 * fixed at creation.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface IPesquisaMensagemFacadeFactory extends IService
{
	IPesquisaMensagemFacade createNew(long idUsuario, boolean isConsultaAgendaSemDependente) throws WSException;
}
