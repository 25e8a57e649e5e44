/*
 * Converts Notificacao entities and period entities into transfer objects. createFrom and
 * createNew both build the period part through convertNotificacaoPeriodo, which turns a period's
 * code and value into a localized title. createNew also derives the notification date and time
 * from the event date and hour through that period transfer object. It titles the notification
 * from the module's message.
 */
package com.dorrotec.sim3g.modulo.notificacao.logic.impl;

import com.dorrotec.sim3g.entity.api.enums.ESglNotificacaoModulo;
import com.dorrotec.sim3g.entity.api.model.Notificacao;
import com.dorrotec.sim3g.entity.api.model.NotificacaoPeriodo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.notificacao.api.facade.ENotificacaoPeriodo;
import com.dorrotec.sim3g.modulo.notificacao.api.to.NotificacaoPeriodoTO;
import com.dorrotec.sim3g.modulo.notificacao.api.to.NotificacaoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.TimeTO;

import java.math.BigDecimal;
import java.util.Date;

public class NotificacaoFactory {

	public static NotificacaoTO createFrom(Notificacao notificacao) {

		// The stored hour is wrapped in a TimeTO so the transfer object carries it in that form.
		TimeTO horaNotificacao = new TimeTO.Builder().time(notificacao.getHora()).build();
		// The selected flag is always false on this path.
		NotificacaoPeriodoTO notificacaoPeriodoTO = convertNotificacaoPeriodo(notificacao.getNotificacaoPeriodo(), false);

		NotificacaoTO notificacaoTO = new NotificacaoTO.Builder()
					.idNotificacao(notificacao.getIdNotificacao())
					.idOrigem(notificacao.getIdOrigem())
					.sglOrigem(notificacao.getSglOrigem())
					.titulo(notificacao.getTitulo())
					.dataNotificacao(notificacao.getData())
					.timeNotificacao(horaNotificacao)
					.notificacaoPeriodoTO(notificacaoPeriodoTO)
					.usuario(notificacao.getUsuario())
					.build();

		return notificacaoTO;
	}


	public static NotificacaoTO createNew(Usuario usuario, long idOrigem, ESglNotificacaoModulo sglOrigem, Date dataEvento, TimeTO horaEvento, NotificacaoPeriodo notificacaoPeriodo){

		NotificacaoPeriodoTO to = convertNotificacaoPeriodo(notificacaoPeriodo, false);

		// The date and time come from the period transfer object given the event date and hour,
		// not from the event values themselves.
		NotificacaoTO notificacaoTO = new NotificacaoTO.Builder().idOrigem(idOrigem).sglOrigem(sglOrigem.sgl()).titulo(sglOrigem.message(to.getTitle()))
				.dataNotificacao(to.getDataNotificacao(dataEvento, horaEvento)).timeNotificacao(to.getTimeNotificacao(dataEvento, horaEvento))
				.notificacaoPeriodoTO(to).usuario(usuario).build();

		return notificacaoTO;
	}

	public static NotificacaoPeriodoTO convertNotificacaoPeriodo(NotificacaoPeriodo notificacaoPeriodo, boolean selected) {

		long idNotificacaoPeriodo = notificacaoPeriodo.getIdNotificacaoPeriodo();
		String sglPeriodo = notificacaoPeriodo.getSglPeriodo();
		BigDecimal valor = notificacaoPeriodo.getValor();

		String message = "";

		// Codes are compared to the enum names ignoring case. A code that matches none of MINUTOS,
		// HORAS or DIAS leaves message unset for the lookup below.
		if(ENotificacaoPeriodo.MINUTOS.name().equalsIgnoreCase(sglPeriodo)){

			// compareTo is used rather than equals, so a value of 1.00 still counts as one and
			// picks the singular key. For example, 1 picks standard.notificacao.minuto and 15
			// picks standard.notificacao.minutos.
			if(valor.compareTo(BigDecimal.ONE) == 0){
				message =  "standard.notificacao.minuto";
			}else{
				message =  "standard.notificacao.minutos";
			}
		}else if(ENotificacaoPeriodo.HORAS.name().equalsIgnoreCase(sglPeriodo)){

			if(valor.compareTo(BigDecimal.ONE) == 0){
				message =  "standard.notificacao.hora";
			}else{
				message =  "standard.notificacao.horas";
			}
		}else if(ENotificacaoPeriodo.DIAS.name().equalsIgnoreCase(sglPeriodo)){

			if(valor.compareTo(BigDecimal.ONE) == 0){
				message =  "standard.notificacao.dia";
			}else{
				message =  "standard.notificacao.dias";
			}
		}

		// The value is truncated to an int for the message argument. So 1.5 is shown as 1, even
		// though 1.5 picked a plural key above.
		String titulo = AppMessages.get(message, valor.intValue());

		NotificacaoPeriodoTO notificacaoPeriodoTO = new NotificacaoPeriodoTO.Builder().idNotificacaoPeriodo(idNotificacaoPeriodo)
				.title(titulo).selected(selected).sglPeriodo(notificacaoPeriodo.getSglPeriodo()).valor(notificacaoPeriodo.getValor())
				.notificacaoPeriodo(ENotificacaoPeriodo.getBySgl(sglPeriodo)).build();

		return notificacaoPeriodoTO;
	}
}
