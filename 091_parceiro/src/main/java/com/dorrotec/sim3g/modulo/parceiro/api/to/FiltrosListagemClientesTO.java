/*
 * Holds the filters and sort choices for the client listing search. Five numeric filters each pair
 * a long that marks the filter as chosen when nonzero with a BigDecimal parameter preset from the
 * public defaults. isFiltrosAplicados reports whether any of those five marks is set. Text fields
 * and combo lists hold the other criteria, and the constructor fills ordenacaoList with four sort
 * options, so a new object already has a sort order with the name option checked.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FiltrosListagemClientesTO {

	/**
	 * Starting parameters assigned to the matching fields at construction: 10 for the three day
	 * counts and the GPS distance, 1000 for the credit limit. BigDecimal is immutable, so every
	 * instance can share these objects; a setter replaces the reference and never changes the
	 * constant.
	 */
	public final static BigDecimal valorInicialAtendimentos = BigDecimal.valueOf(10);
	public final static BigDecimal valorInicialVendas = BigDecimal.valueOf(10);
	public final static BigDecimal valorInicialAdimplentes = BigDecimal.valueOf(10);
	public final static BigDecimal valorInicialLimCred = BigDecimal.valueOf(1000);
	public final static BigDecimal valorInicialDistanciaGPS = BigDecimal.valueOf(10);

	/* Idn boolean, para saber se o filtro foi escolhido */
	private long atendimentos;
	/**
	 * Starts at 10 and keeps that value while atendimentos is 0, so an unchosen filter still
	 * carries its default parameter.
	 */
	private BigDecimal atendimentosDias = valorInicialAtendimentos;

	private long vendas;
	private BigDecimal vendasDias = valorInicialVendas;

	private long adimplentes;
	private BigDecimal adimplentesDias = valorInicialAdimplentes;

	private long limiteCredito;
	/**
	 * Starts at 1000, the only default that is not 10.
	 */
	private BigDecimal limiteCreditoValor = valorInicialLimCred;
	
	private long distanciaGPS;
	private BigDecimal distanciaGPSKm = valorInicialDistanciaGPS;

	/* 
	Idn boolean, para identificar se a busca deve trazer 
	ativos ou desligados 
	*/
	private Boolean situacao = true;
	/**
	 * Unlike situacao, this starts as null, so readers see three states: unset, true and false.
	 */
	private Boolean somentePontoSede;

	private String nome;
	private String nomeFantasia;
	private String matricula;
	private String documento;
	private String local;
	private String logradouro;
	private String bairro;

	private List<ComboTO> filialList;
	private List<ComboTO> unidadeFederativaList;
	private List<ComboTO> cidadeList;
	private List<ComboTO> grupoParceiroList;
	private List<ComboTO> classificacaoList;
	private List<ComboTO> situacaoCadastroList;
	private List<ComboTO> parceiroSuperiorList;
	private List<ComboTO> tipologiaList;
	private List<ComboTO> regiaoList;
	/**
	 * Replaced as a whole by setOrdenacaoList, so a list set from outside need not contain the
	 * four defaults.
	 */
	private List<SelecionaClienteNovoSearchAvancadoListTO> ordenacaoList;
	
	/**
	 * Builds the default sort list during construction. Each label comes from AppMessages, so
	 * message lookup must work whenever a filter object is created.
	 */
	public FiltrosListagemClientesTO() {
		this.ordenacaoList = newOrdenacaoList();
	}

	public long getAtendimentos() {
		return atendimentos;
	}

	public void setAtendimentos(long atendimentos) {
		this.atendimentos = atendimentos;
	}

	public BigDecimal getAtendimentosDias() {
		return atendimentosDias;
	}

	public void setAtendimentosDias(BigDecimal atendimentosDias) {
		this.atendimentosDias = atendimentosDias;
	}

	public long getVendas() {
		return vendas;
	}

	public void setVendas(long vendas) {
		this.vendas = vendas;
	}

	public BigDecimal getVendasDias() {
		return vendasDias;
	}

	public void setVendasDias(BigDecimal vendasDias) {
		this.vendasDias = vendasDias;
	}

	public long getAdimplentes() {
		return adimplentes;
	}

	public void setAdimplentes(long adimplentes) {
		this.adimplentes = adimplentes;
	}

	public BigDecimal getAdimplentesDias() {
		return adimplentesDias;
	}

	public void setAdimplentesDias(BigDecimal adimplentesDias) {
		this.adimplentesDias = adimplentesDias;
	}

	public long getLimiteCredito() {
		return limiteCredito;
	}

	public void setLimiteCredito( long idSpnLimiteCredito) {
		this.limiteCredito = idSpnLimiteCredito;
	}

	public BigDecimal getLimiteCreditoValor() {
		return limiteCreditoValor;
	}

	public void setLimiteCreditoValor(BigDecimal limiteCreditoValor) {
		this.limiteCreditoValor = limiteCreditoValor;
	}

	public long getDistanciaGPS() {
		return distanciaGPS;
	}

	public void setDistanciaGPS(long distanciaGPS) {
		this.distanciaGPS = distanciaGPS;
	}

	public BigDecimal getDistanciaGPSKm() {
		return distanciaGPSKm;
	}

	public void setDistanciaGPSKm(BigDecimal distanciaGPSKm) {
		this.distanciaGPSKm = distanciaGPSKm;
	}

	public Boolean getSituacao() {
		return situacao;
	}

	public void setSituacao(Boolean situacao) {
		this.situacao = situacao;
	}

	public List<ComboTO> getFilialList() {
		return filialList;
	}

	public void setFilialList(List<ComboTO> filialList) {
		this.filialList = filialList;
	}

	public Boolean getSomentePontoSede() {
		return somentePontoSede;
	}

	public void setSomentePontoSede(Boolean somentePontoSede) {
		this.somentePontoSede = somentePontoSede;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNomeFantasia() {
		return nomeFantasia;
	}

	public void setNomeFantasia(String nomeFantasia) {
		this.nomeFantasia = nomeFantasia;
	}

	public String getMatricula() {
		return matricula;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public String getDocumento() {
		return documento;
	}

	public void setDocumento(String documento) {
		this.documento = documento;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	public String getLogradouro() {
		return logradouro;
	}

	public void setLogradouro(String logradouro) {
		this.logradouro = logradouro;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public List<ComboTO> getUnidadeFederativaList() {
		return unidadeFederativaList;
	}

	public void setUnidadeFederativaList(List<ComboTO> unidadeFederativaList) {
		this.unidadeFederativaList = unidadeFederativaList;
	}

	public List<ComboTO> getCidadeList() {
		return cidadeList;
	}

	public void setCidadeList(List<ComboTO> cidadeList) {
		this.cidadeList = cidadeList;
	}

	public List<ComboTO> getGrupoParceiroList() {
		return grupoParceiroList;
	}

	public void setGrupoParceiroList(List<ComboTO> grupoParceiroList) {
		this.grupoParceiroList = grupoParceiroList;
	}

	public List<ComboTO> getClassificacaoList() {
		return classificacaoList;
	}

	public void setClassificacaoList(List<ComboTO> classificacaoList) {
		this.classificacaoList = classificacaoList;
	}

	public List<ComboTO> getSituacaoCadastroList() {
		return situacaoCadastroList;
	}

	public void setSituacaoCadastroList(List<ComboTO> situacaoCadastroList) {
		this.situacaoCadastroList = situacaoCadastroList;
	}

	public List<ComboTO> getTipologiaList() {
		return tipologiaList;
	}

	public void setTipologiaList(List<ComboTO> tipologiaList) {
		this.tipologiaList = tipologiaList;
	}

	public List<ComboTO> getRegiaoList() {
		return regiaoList;
	}

	public void setRegiaoList(List<ComboTO> regiaoList) {
		this.regiaoList = regiaoList;
	}

	public List<ComboTO> getParceiroSuperiorList() {
		return parceiroSuperiorList;
	}

	public void setParceiroSuperiorList(List<ComboTO> parceiroSuperiorList) {
		this.parceiroSuperiorList = parceiroSuperiorList;
	}

	public List<SelecionaClienteNovoSearchAvancadoListTO> getOrdenacaoList() {
		return ordenacaoList;
	}

	public void setOrdenacaoList(List<SelecionaClienteNovoSearchAvancadoListTO> ordenacaoList) {
		this.ordenacaoList = ordenacaoList;
	}

	/**
	 * Produces four entries whose id and ordem both equal the loop index, each with tipo 1. Every
	 * entry starts unchecked and case 0 then checks the name entry, so exactly one option is
	 * checked. For example, i = 2 gives id 2, ordem 2, the classification label and checked false.
	 * The default branch is never reached, because the loop stops at 4 and the cases cover 0 to 3.
	 */
	private List<SelecionaClienteNovoSearchAvancadoListTO> newOrdenacaoList() {
		List<SelecionaClienteNovoSearchAvancadoListTO>  retorno = new ArrayList<>();
		for (int i = 0; i < 4; i++) {
			SelecionaClienteNovoSearchAvancadoListTO to = new SelecionaClienteNovoSearchAvancadoListTO();
			to.setId(i);
			to.setOrdem(i);
			to.setTipo(1L);
			to.setChecked(false);
			switch (i) {
			case 0:
				to.setDescricao(AppMessages.get("standard.cliente.nome.label"));
				to.setChecked(true);
				break;
			case 1:
				to.setDescricao(AppMessages.get("standard.cliente.limite.credito.label"));
				break;
			case 2:
				to.setDescricao(AppMessages.get("standard.cliente.classificacao.label"));
				break;
			case 3:
				to.setDescricao(AppMessages.get("standard.cliente.distancia.label"));
				break;
			default:
				break;
			}

			retorno.add(to);
		}

		return retorno;
	}

	/**
	 * Looks only at the five long marks; the text fields, combo lists, situacao and
	 * somentePontoSede do not count. For example, a filter with only nome set returns false, while
	 * atendimentos = 1 returns true even if atendimentosDias is still 10.
	 */
	public boolean isFiltrosAplicados() {
		return atendimentos != 0 || vendas != 0 || adimplentes != 0 || limiteCredito != 0 || distanciaGPS != 0;
	}
}
