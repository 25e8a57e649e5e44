/*
 * Represents one scheduled notification for a user, linked to an origin record by id and
 * abbreviation and to the NotificacaoPeriodoTO that defines its offset.
 * atualizarDataHoraNotificacao recomputes the stored date and time from an event's date and time,
 * and toNotificacao copies everything into the persistence entity. Natural ordering is
 * chronological: by date, then hour, then minute. Instances come from the nested Builder and
 * change afterwards only through that recalculation.
 */
package com.dorrotec.sim3g.modulo.notificacao.api.to;

import com.dorrotec.sim3g.entity.api.model.Notificacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.TimeTO;

import java.util.Date;

public class NotificacaoTO implements Comparable<NotificacaoTO> {

	private long idNotificacao;
	private long idOrigem;
	private String sglOrigem;
	private Usuario usuario;
	private String titulo;
	private Date dataNotificacao;
	private TimeTO timeNotificacao;

	/**
	 * Dereferenced without a null check by getIdNotificacaoPeriodo, toNotificacao and
	 * atualizarDataHoraNotificacao, so those calls need it set.
	 */
	private NotificacaoPeriodoTO notificacaoPeriodoTO;

	public long getIdNotificacao() {
		return idNotificacao;
	}

	public long getIdOrigem() {
		return idOrigem;
	}

	public String getSglOrigem() {
		return sglOrigem;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public String getTitulo() {
		return titulo;
	}
	
	public Date getDataNotificacao() {
		return dataNotificacao;
	}

	public TimeTO getTimeNotificacao() {
		return timeNotificacao;
	}

	public NotificacaoPeriodoTO getNotificacaoPeriodoTO() {
		return notificacaoPeriodoTO;
	}

	public long getIdNotificacaoPeriodo() {
		return notificacaoPeriodoTO.getIdNotificacaoPeriodo();
	}

	/**
	 * The hour is stored as the formatted text of timeNotificacao, which must therefore be
	 * non-null, and a fresh period entity is built from notificacaoPeriodoTO on each call.
	 */
	public Notificacao toNotificacao() {
		Notificacao notificacao = new Notificacao();
		notificacao.setIdNotificacao(getIdNotificacao());
		notificacao.setIdOrigem(getIdOrigem());
		notificacao.setSglOrigem(getSglOrigem());
		notificacao.setData(getDataNotificacao());
		notificacao.setHora(getTimeNotificacao().getHoraFormatada());
		notificacao.setTitulo(getTitulo());
		notificacao.setSglOrigem(getSglOrigem());
		notificacao.setUsuario(getUsuario());
		notificacao.setNotificacaoPeriodo(notificacaoPeriodoTO.toNotificacaoPeriodo());

		return notificacao;
	}

	/**
	 * Both fields are computed from the same inputs in two separate calls. The date keeps any
	 * rollover: DIAS with amount 1 for an event on the 10th at 08:00 gives the 9th, time 08:00.
	 */
	public void atualizarDataHoraNotificacao(Date dataEvento, TimeTO timeEvento) {
		dataNotificacao = notificacaoPeriodoTO.getDataNotificacao(dataEvento, timeEvento);
		timeNotificacao = notificacaoPeriodoTO.getTimeNotificacao(dataEvento, timeEvento);
	}

	@Override
	public int compareTo(NotificacaoTO o) {
		// When the dates tie, the comparison falls back to the hour and then the minute of
		// timeNotificacao, which must then be non-null on both sides; with equal dates, 09:15
		// orders before 09:30.
		int compareTo = DateUtil.compareTo(dataNotificacao, o.getDataNotificacao());

		if (compareTo == 0) {
			compareTo = Integer.compare(getTimeNotificacao().getHora(), o.getTimeNotificacao().getHora());

			if (compareTo == 0) {
				compareTo = Integer.compare(getTimeNotificacao().getMinuto(), o.getTimeNotificacao().getMinuto());
			}
		}

		return compareTo;
	}

	private NotificacaoTO(Builder builder) {
		this.idNotificacao = builder.idNotificacao;
		this.idOrigem = builder.idOrigem;
		this.sglOrigem = builder.sglOrigem;
		this.usuario = builder.usuario;
		this.titulo = builder.titulo;
		this.dataNotificacao = builder.dataNotificacao;
		this.timeNotificacao = builder.timeNotificacao;

		this.notificacaoPeriodoTO = builder.notificacaoPeriodoTO;
	}

	/**
	 * Fluent builder with no required fields; anything left unset stays zero or null.
	 */
	public static class Builder {

		private long idNotificacao;
		private long idOrigem;
		private String sglOrigem;
		private Usuario usuario;
		private String titulo;
		private Date dataNotificacao;
		private TimeTO timeNotificacao;

		private NotificacaoPeriodoTO notificacaoPeriodoTO;

		public Builder idNotificacao(long idNotificacao) {
			this.idNotificacao = idNotificacao;
			return this;
		}

		public Builder idOrigem(long idOrigem) {
			this.idOrigem = idOrigem;
			return this;
		}

		public Builder sglOrigem(String sglOrigem) {
			this.sglOrigem = sglOrigem;
			return this;
		}

		public Builder usuario(Usuario usuario) {
			this.usuario = usuario;
			return this;
		}

		public Builder titulo(String titulo) {
			this.titulo = titulo;
			return this;
		}

		public Builder dataNotificacao(Date dataNotificacao) {
			this.dataNotificacao = dataNotificacao;
			return this;
		}

		public Builder timeNotificacao(TimeTO timeNotificacao) {
			this.timeNotificacao = timeNotificacao;
			return this;
		}

		public Builder notificacaoPeriodoTO(NotificacaoPeriodoTO notificacaoPeriodoTO) {
			this.notificacaoPeriodoTO = notificacaoPeriodoTO;
			return this;
		}

		public NotificacaoTO build() {
			return new NotificacaoTO(this);
		}

	}

}
