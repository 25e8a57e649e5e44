/*
 * Carries the full opening state of one Viagem: filter choices, the trip's dates, times, origin,
 * destination and note, monetary totals and a balance, item counts, a km total, two status flags
 * and the trip number. The constructor sets every field, and getters expose them unchanged.
 * numeroViagem is the only field with a setter, so it is the only one that can change after
 * construction. No total, count or balance is computed here; each arrives already derived, so
 * nothing in this class keeps them consistent with one another.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class DadosIniciaisViagemTO {
	// filtro
	private List<ComboTO> profissionalList;
	private List<ComboTO> unidadeList;
	private String idProfissional;
	private String idUnidade;
	
	// resultado
	private Date dataSaida;
	private Date dataChegada;
	
	/**
	 * The times are plain Strings kept apart from the Date fields; this class neither parses them
	 * nor combines them with dataSaida or dataChegada.
	 */
	private String horaSaida;
	private String horaChegada;
	private String origem;
	private String destino;
	private String observacao;
	/**
	 * saldo is stored as given rather than worked out from the sums below, so changing a sum later
	 * would not change it; the only setter in the class is for numeroViagem anyway.
	 */
	private BigDecimal saldo;
	private BigDecimal somaValorDespesas;
	private BigDecimal somaValorAdiantamentos;
	private BigDecimal somaValorAtendimentos;
	private BigDecimal somaValorReembolsos;
	/**
	 * The counts are primitive longs, so they default to 0 and can never be null, unlike the
	 * BigDecimal sums, which may arrive null.
	 */
	private long quantidadeAdiantamentos;
	private long quantidadeDespesas;
	private long quantidadeAtendimentos;
	/**
	 * This km total is a long, unlike the BigDecimal somaValorReembolsos it goes with, so only
	 * whole kilometres can be represented.
	 */
	private long somaKmReembolsos;
	
	/**
	 * editavel and finalizada are independent inputs; this class does not stop a trip from being
	 * both finalised and editable.
	 */
	private boolean editavel;
	private boolean finalizada;
	private String numeroViagem;
	

	/**
	 * The constructor takes 23 positional arguments with long runs of the same type (four
	 * BigDecimal sums, three long counts, several Strings), so a misordered call compiles but
	 * silently puts values in the wrong fields.
	 */
	public DadosIniciaisViagemTO(List<ComboTO> profissionalList, List<ComboTO> unidadeList, String idProfissional, String idUnidade, Date dataSaida,
			Date dataChegada, String horaSaida, String horaChegada, String origem, String destino, String observacao, BigDecimal saldo,
			BigDecimal somaValorDespesas, BigDecimal somaValorAdiantamentos, BigDecimal somaValorAtendimentos, BigDecimal somaValorReembolsos,
			long quantidadeAdiantamentos, long quantidadeDespesas, long quantidadeAtendimentos, long somaKmReembolsos, boolean editavel, boolean finalizada, String numeroViagem) {
		this.profissionalList = profissionalList;
		this.unidadeList = unidadeList;
		this.idProfissional = idProfissional;
		this.idUnidade = idUnidade;
		this.dataSaida = dataSaida;
		this.dataChegada = dataChegada;
		this.horaSaida = horaSaida;
		this.horaChegada = horaChegada;
		this.origem = origem;
		this.destino = destino;
		this.observacao = observacao;
		this.saldo = saldo;
		this.somaValorDespesas = somaValorDespesas;
		this.somaValorAdiantamentos = somaValorAdiantamentos;
		this.somaValorAtendimentos = somaValorAtendimentos;
		this.somaValorReembolsos = somaValorReembolsos;
		this.quantidadeAdiantamentos = quantidadeAdiantamentos;
		this.quantidadeDespesas = quantidadeDespesas;
		this.quantidadeAtendimentos = quantidadeAtendimentos;
		this.somaKmReembolsos = somaKmReembolsos;
		this.editavel = editavel;
		this.finalizada = finalizada;
		this.numeroViagem = numeroViagem;
	}

	public List<ComboTO> getProfissionalList() {
		return profissionalList;
	}

	public List<ComboTO> getUnidadeList() {
		return unidadeList;
	}

	public String getIdProfissional() {
		return idProfissional;
	}

	public String getIdUnidade() {
		return idUnidade;
	}

	public Date getDataSaida() {
		return dataSaida;
	}

	public Date getDataChegada() {
		return dataChegada;
	}

	public String getHoraSaida() {
		return horaSaida;
	}

	public String getHoraChegada() {
		return horaChegada;
	}

	public String getOrigem() {
		return origem;
	}

	public String getDestino() {
		return destino;
	}

	public String getObservacao() {
		return observacao;
	}

	public BigDecimal getSaldo() {
		return saldo;
	}

	public BigDecimal getSomaValorDespesas() {
		return somaValorDespesas;
	}

	public BigDecimal getSomaValorAdiantamentos() {
		return somaValorAdiantamentos;
	}

	public BigDecimal getSomaValorAtendimentos() {
		return somaValorAtendimentos;
	}

	public BigDecimal getSomaValorReembolsos() {
		return somaValorReembolsos;
	}

	public long getQuantidadeAdiantamentos() {
		return quantidadeAdiantamentos;
	}

	public long getQuantidadeDespesas() {
		return quantidadeDespesas;
	}

	public long getQuantidadeAtendimentos() {
		return quantidadeAtendimentos;
	}

	public long getSomaKmReembolsos() {
		return somaKmReembolsos;
	}

	public boolean isEditavel() {
		return editavel;
	}

	public boolean isFinalizada() {
		return finalizada;
	}

	public String getNumeroViagem() {
		return numeroViagem;
	}
	
	/**
	 * The only mutator, so the trip number can be filled in after the object is built while every
	 * other field stays as constructed.
	 */
	public void setNumeroViagem(String numeroViagem) {
		this.numeroViagem = numeroViagem;
	}

	

}
