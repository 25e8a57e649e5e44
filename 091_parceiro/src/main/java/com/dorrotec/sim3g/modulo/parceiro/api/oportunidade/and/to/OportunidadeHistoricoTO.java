/*
 * Represents one entry of an opportunity's history for display: when it happened (a date plus hour
 * and minute), a description, its event type, and the names of the user and stage involved. It can
 * be made from an OportunidadeHistorico entity, which reduces the user and stage to a name and a
 * description, or from the Builder, which takes those strings directly. compareTo gives
 * chronological order, so a list of entries can be sorted with List.sort or Collections.sort.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to;

import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.ESglTipoEvento;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.TimeTO;

import java.util.Date;

public class OportunidadeHistoricoTO implements Comparable<OportunidadeHistoricoTO> {

	private long idOportunidadeHistorico;
	private Date data;
	private TimeTO hora;
	private String descricao;
	private ESglTipoEvento sglTipoEvento;
	private String nomeUsuario;
	private String etapaDescricao;

	public OportunidadeHistoricoTO(OportunidadeHistorico oh) {
		// The entity's raw time is wrapped in a TimeTO so that compareTo can read its hour and
		// minute separately.
		TimeTO hora = new TimeTO.Builder().time(oh.getHora()).build();
		Usuario usuario = oh.getUsuario();
		Etapa etapa = oh.getEtapa();

		this.idOportunidadeHistorico = oh.getIdOportunidadeHistorico();
		this.data = oh.getData();
		this.hora = hora;
		this.descricao = oh.getDescricao();
		// The stored event code is turned into the ESglTipoEvento enum through createFrom.
		this.sglTipoEvento = ESglTipoEvento.createFrom(oh.getSglTipoEvento());
		// A missing user or stage leaves the matching name null instead of failing.
		this.nomeUsuario = usuario != null ? usuario.getNome() : null;
		this.etapaDescricao = etapa != null ? etapa.getDescricao() : null;
	}

	public long getIdOportunidadeHistorico() {
		return idOportunidadeHistorico;
	}

	public Date getData() {
		return data;
	}

	public TimeTO getTime() {
		return hora;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getNomeUsuario() {
		return nomeUsuario;
	}

	public String getEtapaDescricao() {
		return etapaDescricao;
	}

	public ESglTipoEvento getSglTipoEvento() {
		return sglTipoEvento;
	}

	@Override
	public int compareTo(OportunidadeHistoricoTO o) {
		// Orders first by date through DateUtil.compareTo, then by hour, then by minute; seconds
		// are not compared. Example: two entries on the same date at 14:05 and 14:30 tie on date
		// and hour, and comparing minutes 5 and 30 puts the 14:05 entry first. Entries in the same
		// minute compare as 0.
		int ret = DateUtil.compareTo(this.data, o.getData());

		if (ret == 0) {
			ret = Integer.compare(this.getTime().getHora(), o.getTime().getHora());

			if (ret == 0) {
				ret = Integer.compare(this.getTime().getMinuto(), o.getTime().getMinuto());
			}
		}

		return ret;
	}

	private OportunidadeHistoricoTO(Builder builder) {
		idOportunidadeHistorico = builder.idOportunidadeHistorico;
		data = builder.data;
		hora = builder.hora;
		descricao = builder.descricao;
		nomeUsuario = builder.nomeUsuario;
		etapaDescricao = builder.etapaDescricao;
		sglTipoEvento = builder.sglTipoEvento;
	}

	public static class Builder {

		private long idOportunidadeHistorico;
		private Date data;
		private TimeTO hora;
		private String descricao;
		private String nomeUsuario;
		private String etapaDescricao;
		private ESglTipoEvento sglTipoEvento;

		public Builder idOportunidadeHistorico(long idOportunidadeHistorico) {
			this.idOportunidadeHistorico = idOportunidadeHistorico;
			return this;
		}

		public Builder data(Date data) {
			this.data = data;
			return this;
		}

		public Builder hora(TimeTO hora) {
			this.hora = hora;
			return this;
		}

		public Builder descricao(String descricao) {
			this.descricao = descricao;
			return this;
		}

		public Builder nomeUsuario(String nomeUsuario) {
			this.nomeUsuario = nomeUsuario;
			return this;
		}

		public Builder etapaDescricao(String etapaDescricao) {
			this.etapaDescricao = etapaDescricao;
			return this;
		}

		public Builder sglTipoEvento(ESglTipoEvento sglTipoEvento) {
			this.sglTipoEvento = sglTipoEvento;
			return this;
		}

		public OportunidadeHistoricoTO build() {
			OportunidadeHistoricoTO historico = new OportunidadeHistoricoTO(this);
			return historico;
		}
	}

}
