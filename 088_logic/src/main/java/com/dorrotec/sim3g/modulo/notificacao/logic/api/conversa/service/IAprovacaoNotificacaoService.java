/*
 * Declares one service check returning a boolean for a profile id, a conversation generation type
 * code and an origin id.
 */
package com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.service;

import com.dorrotec.osgi.api.services.IService;

public interface IAprovacaoNotificacaoService extends IService {

	boolean isHabilitarAprovarReprovar(Long idPerfil, String sglTipoGeracaoConversa, long idOrigem);

}
