/*
 * Carries one agenda entry as a read-only value: the fields have no setters and are filled once,
 * in the private constructor, from a Builder. Callers chain the Builder's setters, each of which
 * stores its argument and returns the same Builder, then call build() to get the object. Anything
 * not set on the Builder stays at the Java default, so idAgenda is 0, importante is false and
 * every reference field is null.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;

public class AgendaV2TO {

  private long idAgenda;
  private String descricao;
  private Date dataInicio;
  private Date dataFim;
	private String horaInicio;
	private String horaFim;
	private String observacao;
	private boolean importante;
	private String localRealizacao;
	private ComboTO tipoAgenda;
	private PontoGpsTO pontoGps;

	public long getIdAgenda() {
		return idAgenda;
	}
	public String getDescricao() {
		return descricao;
	}
	public Date getDataInicio() {
		return dataInicio;
	}
	public Date getDataFim() {
		return dataFim;
	}
	public String getHoraInicio() {
		return horaInicio;
	}
	public String getHoraFim() {
		return horaFim;
	}
	public String getObservacao() {
		return observacao;
	}
	public boolean isImportante() {
		return importante;
	}
	public String getLocalRealizacao() {
		return localRealizacao;
	}
	public ComboTO getTipoAgenda() {
		return tipoAgenda;
	}
	public PontoGpsTO getPontoGps() {
		return pontoGps;
	}

	/**
	 * Private, so build() is the only way to create an instance. It copies each Builder field by
	 * reference, so reassigning a Builder field later does not reach an object already built, but
	 * a Date changed in place is seen through both.
	 */
	private AgendaV2TO(Builder builder){
		this.idAgenda = builder.idAgenda;
		this.descricao = builder.descricao;
		this.dataInicio = builder.dataInicio;
		this.dataFim = builder.dataFim;
		this.horaInicio = builder.horaInicio;
		this.horaFim = builder.horaFim;
		this.observacao = builder.observacao;
		this.importante = builder.importante;
		this.localRealizacao = builder.localRealizacao;
		this.tipoAgenda = builder.tipoAgenda;
		this.pontoGps = builder.pontoGps;
	}

	/**
	 * The same Builder can be reused, and each build() call makes a new object from the values the
	 * Builder holds at that moment.
	 */
	public static class Builder {
		private long idAgenda;
		private String descricao;
		private Date dataInicio;
		private Date dataFim;
		private String horaInicio;
		private String horaFim;
		private String observacao;
		private boolean importante;
		private String localRealizacao;
		private ComboTO tipoAgenda;
		private PontoGpsTO pontoGps;

		public Builder idAgenda(long idAgenda) {
		this.idAgenda = idAgenda;
		return this;
		}
		public Builder descricao(String descricao) {
		this.descricao = descricao;
		return this;
		}
		public Builder dataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
		return this;
		}
		public Builder dataFim(Date dataFim) {
		this.dataFim = dataFim;
		return this;
		}
		public Builder horaInicio(String horaInicio) {
		this.horaInicio = horaInicio;
		return this;
		}
		public Builder horaFim(String horaFim) {
		this.horaFim = horaFim;
		return this;
		}
		public Builder observacao(String observacao) {
		this.observacao = observacao;
		return this;
		}
		public Builder importante(boolean importante) {
		this.importante = importante;
		return this;
		}
		public Builder localRealizacao(String localRealizacao) {
		this.localRealizacao = localRealizacao;
		return this;
		}
		public Builder tipoAgenda(ComboTO tipoAgenda) {
		this.tipoAgenda = tipoAgenda;
		return this;
		}
		public Builder pontoGps(PontoGpsTO pontoGps) {
		this.pontoGps = pontoGps;
		return this;
		}

		public AgendaV2TO build() {
			return new AgendaV2TO(this);
		}
	}

}
