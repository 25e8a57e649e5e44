/*
 * Read-only record of one route leg of a trip: odometer readings, distance, value, the
 * idnReembolso flag, and the vehicle, trip type and pavement type, each as an id plus a
 * description. Values are set once in the constructor, and kmPercurso is stored as given rather
 * than computed from kmInicial and kmFinal. Lists of legs sort by starting odometer reading.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import java.math.BigDecimal;
import java.util.Date;

public class ViagemPercursoTO implements Comparable<ViagemPercursoTO> {

	private String pk;

	private BigDecimal valor;

	private long kmInicial;

	private long kmFinal;

	private long kmPercurso;

	private byte idnReembolso;

	private String idVeiculo;

	private String descricaoVeiculo;

	private String idTipoViagem;

	private String descricaoTipoViagem;

	private String idTipoPavimentacao;

	private String descricaoTipoPavimentacao;

	private Date data;

	/**
	 * No checks are made, so kmFinal may be below kmInicial and kmPercurso need not equal their
	 * difference.
	 */
	public ViagemPercursoTO(String pk, BigDecimal valor, long kmInicial, long kmFinal, long kmPercurso, byte idnReembolso, String idVeiculo, String descricaoVeiculo, String idTipoViagem, String descricaoTipoViagem, String idTipoPavimentacao, String descricaoTipoPavimentacao, Date data) {
		this.pk = pk;
		this.valor = valor;
		this.kmInicial = kmInicial;
		this.kmFinal = kmFinal;
		this.kmPercurso = kmPercurso;
		this.idnReembolso = idnReembolso;
		this.idVeiculo = idVeiculo;
		this.descricaoVeiculo = descricaoVeiculo;
		this.idTipoViagem = idTipoViagem;
		this.descricaoTipoViagem = descricaoTipoViagem;
		this.idTipoPavimentacao = idTipoPavimentacao;
		this.descricaoTipoPavimentacao = descricaoTipoPavimentacao;
		this.data = data;
	}

	public String getPk() {
		return pk;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public long getKmInicial() {
		return kmInicial;
	}

	public long getKmFinal() {
		return kmFinal;
	}

	public long getKmPercurso() {
		return kmPercurso;
	}

	public byte getIdnReembolso() {
		return idnReembolso;
	}

	public String getIdVeiculo() {
		return idVeiculo;
	}

	public String getDescricaoVeiculo() {
		return descricaoVeiculo;
	}

	public String getIdTipoViagem() {
		return idTipoViagem;
	}

	public String getDescricaoTipoViagem() {
		return descricaoTipoViagem;
	}

	public String getIdTipoPavimentacao() {
		return idTipoPavimentacao;
	}

	public String getDescricaoTipoPavimentacao() {
		return descricaoTipoPavimentacao;
	}

	@Override
	public int compareTo(ViagemPercursoTO percurso) {
		return (int) (this.kmInicial - percurso.getKmInicial());
	}

	public Date getData() {
		return data;
	}
}
