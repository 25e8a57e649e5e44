/*
 * Holds one fixed-area registration row and renders it as JSON for a table. Ids are paired with
 * descriptions for area, city, state, partner and location, alongside a map of production values.
 * getTableJson writes each column as an object with "val" and, for most, "format". Descriptions
 * pass through sanitize, and production numbers pass through createValue, which formats them with
 * DecimalUtils. compareTo orders rows by partner name and then by location id.
 */
package com.dorrotec.sim3g.dao.api.consulta.vo.local;

import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CadastroAreaFixaVO implements Comparable {
	private long local = 0;
	private long unidadeMedidaArea = 0;
	private long area = 0;
	private BigDecimal tamanhoArea = new BigDecimal(0);
	/**
	 * Keys become JSON property names as they are, and values must be Number or null, otherwise
	 * the cast in getTableJson throws ClassCastException.
	 */
	private Map producaoMap = new HashMap();
	private String localDescricao;
	private String parceiro; // Nome Parceiro
	private String localMatricula;
	private String parceiroMatricula;
	private long localArea;
	private long cidade; // ID
	private String cidadeDescricao;
	private long uf;
	private String ufDescricao;
	private long idPontoGpsArea;
	private long idPontoGpsAreaSede;
	private long idParceiro;
	private String areaDescricao;

	public Map getProducaoMap() {
		return producaoMap;
	}

	/**
	 * Uses HashMap.put, so a repeated description replaces the earlier value.
	 */
	public void addProducao(String descricao, Object value) {
		producaoMap.put(descricao, value);
	}

	public long getLocal() {
		return local;
	}

	public void setLocal(long local) {
		this.local = local;
	}

	public long getUnidadeMedidaArea() {
		return unidadeMedidaArea;
	}

	public void setUnidadeMedidaArea(long unidadeMedidaArea) {
		this.unidadeMedidaArea = unidadeMedidaArea;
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

	public void setProducaoMap(Map producaoMap) {
		this.producaoMap = producaoMap;
	}

	/**
	 * Numeric ids are written as quoted strings. Fixed columns come first, then one entry per
	 * production value in HashMap iteration order, which is unspecified. tamanhoArea is always
	 * written last, so every earlier entry can end with a comma.
	 */
	public String getTableJson() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		sb.append("\"localArea\":{\"val\":\"").append(localArea).append("\"},");
		sb.append("\"parceiroMatricula\":{\"val\":\"").append(parceiroMatricula).append("\"},");
		sb.append("\"localMatricula\":{\"val\":\"").append(localMatricula).append("\"},");
		sb.append("\"prjArea\":{\"val\":\"").append(area).append("\",\"format\":\"").append(sanitize(areaDescricao)).append("\"},");
		sb.append("\"cidade\":{\"val\":\"").append(cidade).append("\",\"format\":\"").append(sanitize(cidadeDescricao)).append("\"},");
		sb.append("\"uf\":{\"val\":\"").append(uf).append("\",\"format\":\"").append(sanitize(ufDescricao)).append("\"},");
		sb.append("\"gps\":{\"val\":\"").append(idPontoGpsArea).append("\"},");
		sb.append("\"gpsSede\":{\"val\":\"").append(idPontoGpsAreaSede).append("\"},");
		sb.append("\"unidadeMedidaArea\":{\"val\":\"").append(unidadeMedidaArea).append("\"},");
		sb.append("\"parceiro\":{\"val\":\"").append(idParceiro).append("\",\"format\":\"").append(sanitize(parceiro)).append("\"},");
		sb.append("\"local\":{\"val\":\"").append(local);
		sb.append("\",\"format\":\"").append(sanitize(localDescricao)).append("\"},");
		Iterator it = producaoMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();
			// The comma is safe here because the tamanhoArea entry always follows the loop.
			sb.append("\"").append(e.getKey()).append("\":").append(createValue((Number) e.getValue())).append(",");
		}
		// Has no trailing comma and closes the object. val is BigDecimal.toString and format comes
		// from DecimalUtils.formatar, so a null tamanhoArea set through the setter would fail
		// inside that call.
		sb.append("\"tamanhoArea\":{\"val\":\"").append(tamanhoArea);
		sb.append("\",\"format\":\"").append(DecimalUtils.formatar(tamanhoArea));
		sb.append("\"}");
		sb.append("}");
		return sb.toString();
	}

	private String sanitize(String string) {
		// Null becomes an empty string. Each double quote is prefixed with a backslash, so the
		// text Sede "A" is written as Sede \"A\".
		return string == null ? "" : string.replaceAll("\"", "\\\\\"");
	}

	/**
	 * A null production value becomes val "0" with an empty format. Otherwise val is toString and
	 * format is DecimalUtils.formatar with a second argument of 0.
	 */
	private String createValue(Number val) {
		return val == null ? createNullValue() : createValue(val.toString(), DecimalUtils.formatar(val, 0));
	}

	private String createNullValue() {
		return createValue("0", "");
	}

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

	public long getLocalArea() {
		return localArea;
	}

	public void setLocalArea(long localArea) {
		this.localArea = localArea;
	}

	public void setPontoGpsArea(long pk) {
		this.idPontoGpsArea = pk;
	}

	public long getPontoGpsArea() {
		return this.idPontoGpsArea;
	}

	public void setIdParceiro(long pk) {
		this.idParceiro = pk;
	}

	public void setPontoGpsAreaSede(long pk) {
		this.idPontoGpsAreaSede = pk;
	}

	public void setParceiroMatricula(String matricula) {
		this.parceiroMatricula = matricula;
	}

	public void setLocalMatricula(String matricula) {
		localMatricula = matricula;
	}

	public String getParceiroMatricula() {
		return parceiroMatricula;
	}

	@Override
	public int compareTo(Object vo) {
		CadastroAreaFixaVO areaFixavo = (CadastroAreaFixaVO) vo;
		
		int comparacao = this.parceiro.compareTo(areaFixavo.parceiro);
		
		if (comparacao == 0) {
			comparacao = (int) (this.local - areaFixavo.getLocal());
		}
		
		return comparacao;
	}
}
