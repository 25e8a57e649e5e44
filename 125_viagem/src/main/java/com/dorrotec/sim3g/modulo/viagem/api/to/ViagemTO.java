/*
 * Summary row for one trip with situation code, departure and arrival dates, distance, count of
 * atendimentos, a finished flag and the trip number. Only numeroViagem can change after
 * construction. Sorting puts the latest departure first.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import java.util.Date;

public class ViagemTO implements Comparable<ViagemTO> {

	private String pk;
	private String sglTipoSituacao;
	private Date dataSaida;
	private Date dataChegada;
	private long kmPercorridos;
	private long atendimentos;
	private boolean finalizada;
	private String numeroViagem;

	public ViagemTO (String pk, String sglTipoSituacao, Date dataSaida, Date dataChegada, long kmPercorridos, long atendimentos, boolean finalizada, String numeroViagem) {
		this.pk = pk;
		this.sglTipoSituacao = sglTipoSituacao;
		this.dataSaida = dataSaida;
		this.dataChegada = dataChegada;
		this.kmPercorridos = kmPercorridos;
		this.atendimentos = atendimentos;
		this.finalizada = finalizada;
		this.numeroViagem = numeroViagem;
	}

	public String getNumeroViagem() {
		return numeroViagem;
	}

	public void setNumeroViagem(String numeroViagem) {
		this.numeroViagem = numeroViagem;
	}

	public String getPk() {
		return pk;
	}

	public String getSglTipoSituacao() {
		return sglTipoSituacao;
	}

	public Date getDataSaida() {
		return dataSaida;
	}

	public Date getDataChegada() {
		return dataChegada;
	}

	public long getKmPercorridos() {
		return kmPercorridos;
	}

	public long getAtendimentos() {
		return atendimentos;
	}

	public boolean isFinalizada() {
		return finalizada;
	}

	@Override
	public int compareTo(ViagemTO viagem) {
		return viagem.getDataSaida().compareTo(this.dataSaida);
	}
}
