/*
 * Declares the notification operations: syncing an origin record's reminders from a map of periods
 * keyed by id, listing notifications, removing one by id, and fetching the periods configured for
 * an origin record.
 */
package com.dorrotec.sim3g.modulo.notificacao.api.facade;

import com.dorrotec.sim3g.entity.api.enums.ESglNotificacaoModulo;
import com.dorrotec.sim3g.modulo.notificacao.api.to.NotificacaoPeriodoTO;
import com.dorrotec.sim3g.modulo.notificacao.api.to.NotificacaoTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface INotificacaoFacade {

	void atualizarNotificacoes(ESglNotificacaoModulo esglOrigem, String id, long idOrigem, Date dataCompromisso, String compromisso, Map<Long, NotificacaoPeriodoTO> period);

	List<NotificacaoTO> buscarNotificacaoList();

	void removerNotificacao(long idNotificacao);

	List<NotificacaoPeriodoTO> buscarNotificacoes(ESglNotificacaoModulo esglNotificacaoModulo, long idOrigem);

}
