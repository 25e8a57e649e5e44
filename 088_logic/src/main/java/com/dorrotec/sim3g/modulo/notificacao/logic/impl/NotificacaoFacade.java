/*
 * Serves one user's notification requests by passing that user's id to a NotificacaoRepository.
 * The user and the repository are fixed at construction, so every call acts for the same user.
 * atualizarNotificacoes reconciles the stored notifications of one origin against the periods the
 * caller selected. It first deletes the notifications whose periods are no longer chosen, then
 * creates one for each period that is newly chosen.
 */
package com.dorrotec.sim3g.modulo.notificacao.logic.impl;

import com.dorrotec.sim3g.entity.api.enums.ESglNotificacaoModulo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.notificacao.api.facade.INotificacaoFacade;
import com.dorrotec.sim3g.modulo.notificacao.api.to.NotificacaoPeriodoTO;
import com.dorrotec.sim3g.modulo.notificacao.api.to.NotificacaoTO;
import com.dorrotec.util.api.to.TimeTO;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * Implementa as funções de INotificacaoFacade.
 *
 */
public class NotificacaoFacade implements INotificacaoFacade{

	private Usuario usuario;
	NotificacaoRepository repository;

	public NotificacaoFacade(Usuario usuario,NotificacaoRepository repository) {
		this.usuario = usuario;
		this.repository = repository;
	}

	@Override
	public List<NotificacaoTO> buscarNotificacaoList() {

		List<NotificacaoTO> notificacaoList = repository.buscarNotificacaoList(usuario.getIdUsuario());

		return notificacaoList;

	}

	@Override
	public void atualizarNotificacoes(ESglNotificacaoModulo sglOrigem, String customTitle, long idOrigem, Date dataEvento, String horaEvento, Map<Long,NotificacaoPeriodoTO> selecionados){

		Map<Long,Long> map = repository.buscarIdsNotificacaoPeriodo(usuario.getIdUsuario(), sglOrigem, idOrigem);

		Set<Map.Entry<Long, Long>> entrySet = map.entrySet();
		for (Map.Entry<Long, Long> entry : entrySet) {
			Long idNotificacaoPeriodo = entry.getKey();
			// An empty selection deletes nothing, so clearing every choice leaves the existing
			// notifications in place. Otherwise each stored period missing from the keys is
			// removed. For example, stored {3→10, 5→11} with selected {5, 7} removes notification
			// 10.
			if(!selecionados.isEmpty() && !selecionados.containsKey(idNotificacaoPeriodo)){
				Long idNotificacao = entry.getValue();
				repository.removerNotificao(idNotificacao);
			}
		}
		// The hour string is parsed once here and shared by every notification created below.
		TimeTO  timeTO = new TimeTO.Builder().time(horaEvento).build();

		Collection<NotificacaoPeriodoTO> values = selecionados.values();

		for (NotificacaoPeriodoTO to : values) {
			// Periods that already have a notification are skipped, so only new ones are created.
			// In the example above, only period 7 gets a notification.
			if(!map.containsKey(to.getIdNotificacaoPeriodo())){

				String s;

				// A custom title replaces the one built from the module's message and the period
				// title.
				if(customTitle != null){
					s = customTitle;
				}else{
					s = sglOrigem.message(to.getTitle());
				}

				NotificacaoTO notificacao = new NotificacaoTO.Builder().dataNotificacao(dataEvento).timeNotificacao(timeTO)
						.idOrigem(idOrigem).sglOrigem(sglOrigem.sgl()).titulo(s).usuario(usuario).notificacaoPeriodoTO(to).build();
				repository.atualizarNotificacao(notificacao);
			}
		}

	}

	@Override
	public List<NotificacaoPeriodoTO> buscarNotificacoes(ESglNotificacaoModulo sglOrigem, long idOrigem) {

		List<NotificacaoPeriodoTO> notificacaoList = repository.buscarNotificacaoPeriodoList(usuario.getIdUsuario(), sglOrigem, idOrigem, usuario);

		return	notificacaoList;

	}

	@Override
	public void removerNotificacao(long idNotificacao) {
		repository.removerNotificao(idNotificacao);
	}


}
