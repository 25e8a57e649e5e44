/*
 * Slick grid listener specialised to ConversaListagemTO rows, declaring no members of its own.
 */
package com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade;

import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaListagemTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface INotificacaoConversaListener extends ISlickGridListener<ConversaListagemTO> {

}
