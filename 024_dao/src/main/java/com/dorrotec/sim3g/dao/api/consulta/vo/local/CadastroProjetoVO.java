/*
 * Holds one agricultural-project row, with ids, descriptions, money and area amounts, production
 * figures and frequency counts, and renders it as a JSON object for a table. Callers fill it
 * through setters and addProducao, then call getTableJson. Each column becomes an object with
 * "val" and, for most, "format". Text passes through sanitize, numbers go through
 * createValue(Number) with DecimalUtils formatting, and int counts go through createValue(int)
 * unformatted.
 */
package com.dorrotec.sim3g.dao.api.consulta.vo.local;

import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CadastroProjetoVO {
	private long idCultura = 0; // PK
	private long local = 0; // ID
	private long safra = 0;
	private long nivelTecnologico = 0;
	private long projetoAgricola = 0;
	private long area = 0;
	/**
	 * tamanhoArea and investimento start at zero, so their JSON entries have a value even when no
	 * setter runs.
	 */
	private BigDecimal tamanhoArea = new BigDecimal(0);
	private BigDecimal investimento = new BigDecimal(0);
	/**
	 * Production values are keyed by description, and each key becomes a JSON property name
	 * verbatim in getTableJson.
	 */
	private Map<String, Number> producaoMap = new HashMap<String, Number>();
	private String parceiro; // Nome Parceiro
	private String localDescricao;
	private String localMatricula;
	private String parceiroMatricula;
	private long cidade; // ID
	/**
	 * These four counts are rendered through createValue(int), so their format equals their plain
	 * decimal value.
	 */
	private int ocorrencias = 0; // Frequência de ocorrências
	private int servicos = 0; // Frequência de serviços
	private int recomendacoes = 0; // Frequência de recomendações
	private int aplicacoes = 0; // Frequência de aplicações
	/**
	 * Starts at DecimalUtils.zero(). Setting it to null still renders as zero, because createValue
	 * substitutes zero.
	 */
	private Number producaoEntregue = DecimalUtils.zero();
	private String descricaoCultura;
	private String undMedidaRomaneio;
	private long uf;
	private String cidadeDescricao;
	private String estagioDescricao;
	private String areaDescricao;
	private String ufDescricao;
	private String variedadeDescricao;
	private long idPontoGpsArea;
	private long idParceiro;
	private	long idVariedade;
	private	long idEstagio;
	

	public BigDecimal getInvestimento() {
		return investimento;
	}

	public void setInvestimento(BigDecimal investimento) {
		this.investimento = investimento;
	}

	/**
	 * Returns the live map, so entries a caller adds through it appear in later getTableJson
	 * output.
	 */
	public Map<String, Number> getProducaoMap() {
		return producaoMap;
	}

	/**
	 * HashMap.put means a repeated description overwrites the earlier value.
	 */
	public void addProducao(String descricao, Number value) {
		producaoMap.put(descricao, value);
	}

	public int getOcorrencias() {
		return ocorrencias;
	}

	public void setOcorrencias(int ocorrencias) {
		this.ocorrencias = ocorrencias;
	}

	public int getServicos() {
		return servicos;
	}

	public void setServicos(int servicos) {
		this.servicos = servicos;
	}

	public int getRecomendacoes() {
		return recomendacoes;
	}

	public void setRecomendacoes(int recomendacoes) {
		this.recomendacoes = recomendacoes;
	}

	public int getAplicacoes() {
		return aplicacoes;
	}

	public void setAplicacoes(int aplicacoes) {
		this.aplicacoes = aplicacoes;
	}

	public long getIdCultura() {
		return idCultura;
	}

	public void setIdCultura(long cultura) {
		this.idCultura = cultura;
	}

	public long getLocal() {
		return local;
	}

	public void setLocal(long local) {
		this.local = local;
	}

	public long getSafra() {
		return safra;
	}

	public void setSafra(long safra) {
		this.safra = safra;
	}

	public long getNivelTecnologico() {
		return nivelTecnologico;
	}

	public void setNivelTecnologico(long nivelTecnologico) {
		this.nivelTecnologico = nivelTecnologico;
	}

	public long getProjetoAgricola() {
		return projetoAgricola;
	}

	public void setProjetoAgricola(long projetoAgricola) {
		this.projetoAgricola = projetoAgricola;
	}

	public long getArea() {
		return area;
	}

	public void setArea(long area) {
		this.area = area;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	public String getParceiro() {
		return parceiro;
	}

	public void setParceiro(String parceiro) {
		this.parceiro = parceiro;
	}

	public String getLocalDescricao() {
		return localDescricao;
	}

	public void setLocalDescricao(String localDescricao) {
		this.localDescricao = localDescricao;
	}

	/**
	 * Stores the given map without copying, so later addProducao calls write into the caller's
	 * map. A null map makes getTableJson throw NullPointerException at the iterator.
	 */
	public void setProducaoMap(Map<String, Number> producaoMap) {
		this.producaoMap = producaoMap;
	}

	/**
	 * Columns are written in a fixed order: ids and descriptions, then producaoEntregue,
	 * undMedidaRomaneio and area, then the production entries in HashMap iteration order, then
	 * investimento and the four counts. recomendacoes comes last and has no comma, which lets
	 * every earlier entry end with one.
	 */
	public String getTableJson() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		sb.append("\"safra\":{\"val\":\"").append(safra).append("\"},");
		sb.append("\"projetoAgricola\":{\"val\":\"").append(projetoAgricola).append("\"},");
		// "prjArea" carries the area id with its description, while the separate "area" key
		// carries tamanhoArea.
		sb.append("\"prjArea\":{\"val\":\"").append(area).append("\",\"format\":\"").append(sanitize(areaDescricao)).append("\"},");
		sb.append("\"cidade\":{\"val\":\"").append(cidade).append("\",\"format\":\"").append(sanitize(cidadeDescricao)).append("\"},");
		sb.append("\"uf\":{\"val\":\"").append(uf).append("\",\"format\":\"").append(sanitize(ufDescricao)).append("\"},");
		sb.append("\"cultura\":{\"val\":\"").append(idCultura).append("\",\"format\":\"").append(sanitize(descricaoCultura)).append("\"},");
		sb.append("\"pontoGpsArea\":{\"val\":\"").append(idPontoGpsArea).append("\"},");
		sb.append("\"nivelTecnologico\":{\"val\":\"").append(nivelTecnologico).append("\"},");
		sb.append("\"parceiro\":{\"val\":\"").append(idParceiro).append("\",\"format\":\"").append(sanitize(parceiro)).append("\"},");
		sb.append("\"parceiroMatricula\":{\"val\":\"").append(sanitize(parceiroMatricula)).append("\"},");
		sb.append("\"local\":{\"val\":\"").append(local).append("\",\"format\":\"").append(sanitize(localDescricao)).append("\"},");
		sb.append("\"variedade\":{\"val\":\"").append(idVariedade).append("\",\"format\":\"").append(sanitize(variedadeDescricao)).append("\"},");
		sb.append("\"estagio\":{\"val\":\"").append(idEstagio).append("\",\"format\":\"").append(sanitize(estagioDescricao)).append("\"},");
		sb.append("\"localMatricula\":{\"val\":\"").append(sanitize(localMatricula)).append("\"},");
		sb.append("\"producaoEntregue\":").append(createValue(producaoEntregue)).append(",");
		sb.append("\"undMedidaRomaneio\":{\"val\":\"").append(undMedidaRomaneio).append("\"},");
		sb.append("\"area\":").append(createValue(tamanhoArea)).append(",");
		// Each production entry ends with a comma because investimento always follows.
		Iterator<Map.Entry<String, Number>> it = producaoMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Number> e = it.next();
			sb.append("\"").append(e.getKey()).append("\":").append(createValue(e.getValue())).append(",");
		}
		sb.append("\"investimento\":").append(createValue(investimento)).append(",");
		sb.append("\"aplicacoes\":").append(createValue(aplicacoes)).append(",");
		sb.append("\"ocorrencias\":").append(createValue(ocorrencias)).append(",");
		sb.append("\"servicos\":").append(createValue(servicos)).append(",");
		sb.append("\"recomendacoes\":").append(createValue(recomendacoes));
		sb.append("}");
		return sb.toString();
	}

	private String sanitize(String string) {
		// Null becomes an empty string, and anything else is passed through
		// StringUtil.escapeString before being placed inside quotes.
		return string == null ? "" : StringUtil.escapeString(string);
	}

	/**
	 * Null is replaced by DecimalUtils.zero() before formatting, so it gets a formatted zero
	 * rather than an empty format. val is toString and format is DecimalUtils.formatar with a
	 * second argument of 0.
	 */
	private String createValue(Number val) {
		if (val == null) {
			val = DecimalUtils.zero();
		}
		return createValue(val.toString(), DecimalUtils.formatar(val, 0));
	}

	/**
	 * Both fields hold the plain decimal text: 12 gives {"val":"12","format":"12"}.
	 */
	private String createValue(int val) {
		return createValue(String.valueOf(val), String.valueOf(val));
	}

	/**
	 * Inserts both strings as they are between the quotes.
	 */
	private String createValue(String val, String format) {
		return "{\"val\":\"" + val + "\",\"format\":\"" + format + "\"}";
	}

	public String getAreaDescricao() {
		return areaDescricao;
	}

	public void setAreaDescricao(String areaDescricao) {
		this.areaDescricao = areaDescricao;
	}

	public void setCidade(long pk) {
		cidade = pk;

	}

	public void setUnidadeFederativaDescricao(String uf) {
		this.ufDescricao = uf;

	}

	public void setUnidadeFederativa(long pk) {
		this.uf = pk;

	}

	public void setCidadeDescricao(String string) {
		this.cidadeDescricao = string;
	}

	public void setParceiroMatricula(String matricula) {
		this.parceiroMatricula = matricula;
	}

	public void setLocalMatricula(String matricula) {
		localMatricula = matricula;
	}

	public void setIdVariedade(long pk) {
		idVariedade = pk;
	}

	public void setVariedadeDescricao(String descr) {
		variedadeDescricao = descr;
	}

	public Number getProducaoEntregue() {
		return producaoEntregue;
	}

	public void setProducaoEntregue(Number producaoEntregue) {
		this.producaoEntregue = producaoEntregue;
	}

	public void setUnidadeMedidaRomaneio(String string) {
		this.undMedidaRomaneio = string;

	}

	public void setIdParceiro(long pk) {
		idParceiro = pk;

	}

	public void setIdPontoGpsArea(long pk) {
		idPontoGpsArea = pk;
	}

	public void setIdEstagio(long idEstagio) {
		this.idEstagio = idEstagio;
	}

	public void setEstagioDescricao(String estagio) {
		this.estagioDescricao = estagio;
	}

	public void setDescricaoCultura(String descricaoCultura) {
		this.descricaoCultura = descricaoCultura;
	}

	public String getDescricaoCultura() {
		return descricaoCultura;
	}
}
