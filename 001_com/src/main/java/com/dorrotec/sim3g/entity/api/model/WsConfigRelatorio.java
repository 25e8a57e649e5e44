/*
 * Plain bean with no relations, holding contexto, chave, valor, exemplo, ajuda and codigoErp
 * strings plus a wsVersao long. Unlike the audited classes here it has no @Audited annotation, and
 * its getPK and setPK lack @Override but still forward to idWsConfigRelatorio.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

public class WsConfigRelatorio implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	//==========================================================
	//			Atributos
	//==========================================================
	private long idWsConfigRelatorio;
	private String contexto;
	private String chave;
	private String valor;
	private String exemplo;
	private String ajuda;
	private String codigoErp;
	private long wsVersao;

	public long getPK() {
		return this.getIdWsConfigRelatorio();
	}

	public void setPK(long pkValue) {
		this.setIdWsConfigRelatorio(pkValue);
	}

	public long getIdWsConfigRelatorio() {
		return idWsConfigRelatorio;
	}

	public void setIdWsConfigRelatorio(long idWsConfigRelatorio) {
		this.idWsConfigRelatorio = idWsConfigRelatorio;
	}

	public String getContexto() {
		return contexto;
	}

	public void setContexto(String contexto) {
		this.contexto = contexto;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getExemplo() {
		return exemplo;
	}

	public void setExemplo(String exemplo) {
		this.exemplo = exemplo;
	}

	public String getAjuda() {
		return ajuda;
	}

	public void setAjuda(String ajuda) {
		this.ajuda = ajuda;
	}

	public String getCodigoErp() {
		return codigoErp;
	}

	public void setCodigoErp(String codigoErp) {
		this.codigoErp = codigoErp;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Static accessor for the serialVersionUID constant, which is always 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
