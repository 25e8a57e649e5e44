/*
 * Carries the data needed to start an opportunity form: seven lists of ComboTO options and
 * fourteen single values, among them ids, a description, two BigDecimal amounts and three dates.
 * Instances can only be made through the nested Builder, because the constructor is private.
 * Callers chain the builder's setters in any order and finish with build(). The built object has
 * getters only, so its fields stay as the builder held them when build() ran. Any value not given
 * to the builder stays null.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class DadosIniciaisOportunidadeTO {
	/**
	 * Option lists for selection fields. Each list is kept by reference, so later changes to a
	 * list passed to the builder also show through the getter.
	 */
	private List<ComboTO> profissionalCadastroList;
	private List<ComboTO> parceiroList;
	private List<ComboTO> localList;
	private List<ComboTO> leadList;
	private List<ComboTO> usuarioResponsavelList;
	private List<ComboTO> tipoOportunidadeList;
	private List<ComboTO> etapaList;
	
	/**
	 * Single values of the opportunity. All of them are object types, so a value that was never
	 * given reads back as null, not zero.
	 */
	private Long idOportunidade;
	private Long idParceiro;
	private Long idLocal;
	private Long idLead;
	private String descricao;
	private Long idUsuarioCadastro;
	private Long idUsuarioResponsavel;
	private Long idTipoOportunidade;
	/**
	 * Amounts use BigDecimal, so decimal values keep their exact scale and are not rounded the way
	 * binary floating point would round them.
	 */
	private BigDecimal valorTotal;
	private BigDecimal valorGanho;
	private Long idEtapa;
	/**
	 * Date is mutable and is stored by reference, so changing the Date given to the builder also
	 * changes what the getter returns.
	 */
	private Date dataCadastro;
	private Date dataInicioPrevista;
	private Date dataFimPrevista;
	
	/**
	 * Getters return the stored references directly. The lists and dates returned are the same
	 * objects that were handed to the builder.
	 */
	public List<ComboTO> getProfissionalCadastroList() {
		return profissionalCadastroList;
	}

	public List<ComboTO> getParceiroList() {
		return parceiroList;
	}

	public List<ComboTO> getLocalList() {
		return localList;
	}

	public List<ComboTO> getLeadList() {
		return leadList;
	}

	public List<ComboTO> getUsuarioResponsavelList() {
		return usuarioResponsavelList;
	}

	public List<ComboTO> getTipoOportunidadeList() {
		return tipoOportunidadeList;
	}

	public List<ComboTO> getEtapaList() {
		return etapaList;
	}


	public Long getIdOportunidade() {
		return idOportunidade;
	}

	public Long getIdParceiro() {
		return idParceiro;
	}

	public Long getIdLocal() {
		return idLocal;
	}

	public Long getIdLead() {
		return idLead;
	}

	public String getDescricao() {
		return descricao;
	}

	public Long getIdUsuarioCadastro() {
		return idUsuarioCadastro;
	}

	public Long getIdUsuarioResponsavel() {
		return idUsuarioResponsavel;
	}

	public Long getIdTipoOportunidade() {
		return idTipoOportunidade;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public BigDecimal getValorGanho() {
		return valorGanho;
	}

	public Long getIdEtapa() {
		return idEtapa;
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public Date getDataInicioPrevista() {
		return dataInicioPrevista;
	}

	public Date getDataFimPrevista() {
		return dataFimPrevista;
	}

	/**
	 * Copies each builder field once. Later setter calls on the builder do not reach an object
	 * already built, though shared lists and dates still do.
	 */
	private DadosIniciaisOportunidadeTO(Builder builder) {
		profissionalCadastroList = builder.profissionalCadastroList;
		parceiroList = builder.parceiroList;
		localList = builder.localList;
		leadList = builder.leadList;
		usuarioResponsavelList = builder.usuarioResponsavelList;
		tipoOportunidadeList = builder.tipoOportunidadeList;
		etapaList = builder.etapaList;		
		
		idOportunidade = builder.idOportunidade;
		idParceiro = builder.idParceiro;
		idLocal = builder.idLocal;
		idLead = builder.idLead;
		descricao = builder.descricao;
		idUsuarioCadastro = builder.idUsuarioCadastro;
		idUsuarioResponsavel = builder.idUsuarioResponsavel;
		idTipoOportunidade = builder.idTipoOportunidade;
		valorTotal = builder.valorTotal;
		valorGanho = builder.valorGanho;
		idEtapa = builder.idEtapa;
		dataCadastro = builder.dataCadastro;
		dataInicioPrevista = builder.dataInicioPrevista;
		dataFimPrevista = builder.dataFimPrevista;
	}

	/**
	 * Collects values through chained setters. Each setter returns this, so calls read as new
	 * Builder().idParceiro(1L).descricao("x").build(). Calling the same setter twice keeps the
	 * last value.
	 */
	public static class Builder {
		private List<ComboTO> profissionalCadastroList;
		private List<ComboTO> parceiroList;
		private List<ComboTO> localList;
		private List<ComboTO> leadList;
		private List<ComboTO> usuarioResponsavelList;
		private List<ComboTO> tipoOportunidadeList;
		private List<ComboTO> etapaList;
		private Long idOportunidade;
		private Long idParceiro;
		private Long idLocal;
		private Long idLead;
		private String descricao;
		private Long idUsuarioCadastro;
		private Long idUsuarioResponsavel;
		private Long idTipoOportunidade;
		private BigDecimal valorTotal;
		private BigDecimal valorGanho;
		private Long idEtapa;
		private Date dataCadastro;
		private Date dataInicioPrevista;
		private Date dataFimPrevista;

		/**
		 * List setters take the list as given, including null or empty, and do not copy it.
		 */
		public Builder profissionalCadastroList(List<ComboTO> profissionalCadastroList) {
			this.profissionalCadastroList = profissionalCadastroList;
			return this;
		}

		public Builder parceiroList(List<ComboTO> parceiroList) {
			this.parceiroList = parceiroList;
			return this;
		}

		public Builder localList(List<ComboTO> localList) {
			this.localList = localList;
			return this;
		}

		public Builder leadList(List<ComboTO> leadList) {
			this.leadList = leadList;
			return this;
		}

		public Builder usuarioResponsavelList(List<ComboTO> usuarioResponsavelList) {
			this.usuarioResponsavelList = usuarioResponsavelList;
			return this;
		}

		public Builder tipoOportunidadeList(List<ComboTO> tipoOportunidadeList) {
			this.tipoOportunidadeList = tipoOportunidadeList;
			return this;
		}

		public Builder etapaList(List<ComboTO> etapaList) {
			this.etapaList = etapaList;
			return this;
		}
		
		/**
		 * Id setters accept null, which leaves that id unset in the built object.
		 */
		public Builder idOportunidade(Long idOportunidade) {
			this.idOportunidade = idOportunidade;
			return this;
		}

		public Builder idParceiro(Long idParceiro) {
			this.idParceiro = idParceiro;
			return this;
		}

		public Builder idLocal(Long idLocal) {
			this.idLocal = idLocal;
			return this;
		}

		public Builder idLead(Long idLead) {
			this.idLead = idLead;
			return this;
		}

		public Builder descricao(String descricao) {
			this.descricao = descricao;
			return this;
		}

		public Builder idUsuarioCadastro(Long idUsuarioCadastro) {
			this.idUsuarioCadastro = idUsuarioCadastro;
			return this;
		}
		
		public Builder idUsuarioResponsavel(Long idUsuarioResponsavel) {
			this.idUsuarioResponsavel = idUsuarioResponsavel;
			return this;
		}

		public Builder idTipoOportunidade(Long idTipoOportunidade) {
			this.idTipoOportunidade = idTipoOportunidade;
			return this;
		}

		public Builder valorTotal(BigDecimal valorTotal) {
			this.valorTotal = valorTotal;
			return this;
		}

		public Builder valorGanho(BigDecimal valorGanho) {
			this.valorGanho = valorGanho;
			return this;
		}

		public Builder idEtapa(Long idEtapa) {
			this.idEtapa = idEtapa;
			return this;
		}

		public Builder dataCadastro(Date dataCadastro) {
			this.dataCadastro = dataCadastro;
			return this;
		}

		public Builder dataInicioPrevista(Date dataInicioPrevista) {
			this.dataInicioPrevista = dataInicioPrevista;
			return this;
		}

		public Builder dataFimPrevista(Date dataFimPrevista) {
			this.dataFimPrevista = dataFimPrevista;
			return this;
		}

		/**
		 * Each call returns a new instance from the builder's current values, so one builder can
		 * produce several objects. For example, building, then changing idEtapa, then building
		 * again gives two objects that differ only in idEtapa.
		 */
		public DadosIniciaisOportunidadeTO build() {
			DadosIniciaisOportunidadeTO parametros = new DadosIniciaisOportunidadeTO(this);
			return parametros;
		}
	}
}
