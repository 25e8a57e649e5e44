/*
 * Serializable summary of one visit within a day: the date, client name, address, start and end
 * times as strings, a duration in milliseconds, and six lists of ComboTO items, each paired with
 * its own int count. It also carries an observacao text and a nroPesquisa count. The counts are
 * stored separately from the lists, and nothing here keeps the two in step, so callers set both.
 * Lists are kept by reference, so changes made through a getter's result show up in this object.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AtendimentoPromotorResumoDiaTO implements Serializable{
	Date data;
	String nomeCliente;
	String endereco;
	String horaInicio;
	String horaFinal;
	/**
	 * Stored on its own; it is not computed here from horaInicio and horaFinal.
	 */
	long horaTotalMillis;
	
	/**
	 * All six lists are null until set, because there is no constructor that fills them.
	 */
	ArrayList<ComboTO> acoes;
	ArrayList<ComboTO> sugestoes;
	ArrayList<ComboTO> rupturas;
	ArrayList<ComboTO> estoques;
	ArrayList<ComboTO> acoesConcorrencia;
	ArrayList<ComboTO> abastecimentos;
	
	/**
	 * Each count defaults to 0 and is independent of the size of the matching list.
	 */
	int nroAcao;
	int nroSugestao;
	int nroRuptura;
	int nroEstoque;
	int nroConcorrencia;
	int nroAbastecimentos;
	
	String observacao;
	
	/**
	 * Unlike the other counts, nroPesquisa has no matching list.
	 */
	int nroPesquisa;
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
	public String getNomeCliente() {
		return nomeCliente;
	}
	public void setNomeCliente(String nomeCliente) {
		this.nomeCliente = nomeCliente;
	}
	public String getEndereco() {
		return endereco;
	}
	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}
	public String getHoraInicio() {
		return horaInicio;
	}
	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}
	public String getHoraFinal() {
		return horaFinal;
	}
	public void setHoraFinal(String horaFinal) {
		this.horaFinal = horaFinal;
	}
	public long getHoraTotalMillis() {
		return horaTotalMillis;
	}
	public void setHoraTotalMillis(long horaTotalMillis) {
		this.horaTotalMillis = horaTotalMillis;
	}
	public int getNroAcao() {
		return nroAcao;
	}
	public void setNroAcao(int nroAcao) {
		this.nroAcao = nroAcao;
	}
	public int getNroConcorrencia() {
		return nroConcorrencia;
	}
	public void setNroConcorrencia(int nroConcorrencia) {
		this.nroConcorrencia = nroConcorrencia;
	}
	public int getNroRuptura() {
		return nroRuptura;
	}
	public void setNroRuptura(int nroRuptura) {
		this.nroRuptura = nroRuptura;
	}
	public int getNroEstoque() {
		return nroEstoque;
	}
	public void setNroEstoque(int nroEstoque) {
		this.nroEstoque = nroEstoque;
	}
	public int getNroSugestao() {
		return nroSugestao;
	}
	public void setNroSugestao(int nroSugestao) {
		this.nroSugestao = nroSugestao;
	}
	public int getNroPesquisa() {
		return nroPesquisa;
	}
	public void setNroPesquisa(int nroPesquisa) {
		this.nroPesquisa = nroPesquisa;
	}
	/**
	 * Declared to return List while the other list getters return ArrayList; setAcoes still
	 * requires an ArrayList.
	 */
	public List<ComboTO> getAcoes() {
		return acoes;
	}
	public ArrayList<ComboTO> getAcoesConcorrencia() {
		return acoesConcorrencia;
	}
	public void setAcoesConcorrencia(ArrayList<ComboTO> acoesConcorrencia) {
		this.acoesConcorrencia = acoesConcorrencia;
	}
	public ArrayList<ComboTO> getRupturas() {
		return rupturas;
	}
	public void setRupturas(ArrayList<ComboTO> rupturas) {
		this.rupturas = rupturas;
	}
	public ArrayList<ComboTO> getEstoques() {
		return estoques;
	}
	public void setEstoques(ArrayList<ComboTO> estoques) {
		this.estoques = estoques;
	}
	public ArrayList<ComboTO> getSugestoes() {
		return sugestoes;
	}
	public void setSugestoes(ArrayList<ComboTO> sugestoes) {
		this.sugestoes = sugestoes;
	}
	public void setAcoes(ArrayList<ComboTO> acoes) {
		this.acoes = acoes;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public ArrayList<ComboTO> getAbastecimentos() {
		return abastecimentos;
	}
	public void setAbastecimentos(ArrayList<ComboTO> abastecimentos) {
		this.abastecimentos = abastecimentos;
	}
	public int getNroAbastecimentos() {
		return nroAbastecimentos;
	}
	public void setNroAbastecimentos(int nroAbastecimentos) {
		this.nroAbastecimentos = nroAbastecimentos;
	}
	
	
	
}
