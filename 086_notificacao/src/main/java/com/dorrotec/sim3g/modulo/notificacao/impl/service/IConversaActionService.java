/*
 * Service contract for adding a message to a conversation, answered with a ConversaTO.
 */
package com.dorrotec.sim3g.modulo.notificacao.impl.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;

public interface IConversaActionService extends IService {
    /**
     * respostaId is a boxed Long, so it alone among the ids may be null.
     */
    ConversaTO adicionarMensagem(long conversaId, long autorId, Long respostaId, String texto, boolean privada, String anexo);
}
