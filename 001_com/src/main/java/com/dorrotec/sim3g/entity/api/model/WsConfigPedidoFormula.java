/*
 * A mutable bean holding a formula string together with identificador, descricao, contexto,
 * codigoErp and a version. It implements IPrimaryKey, IDescricao and IIdnAtivo. getPK and setPK
 * delegate to the idWsConfigPedidoFormula accessors. The class carries no @Audited annotation, so
 * Envers auditing is not requested for it here.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

public class WsConfigPedidoFormula implements IPrimaryKey, IDescricao, IIdnAtivo {
	
	private static final long serialVersionUID = 1L;
	private long idWsConfigPedidoFormula;
	private String identificador;
	private String descricao;
	/**
	 * The formula is stored as plain text; nothing in this class parses or evaluates it.
	 */
	private String formula;
	/**
	 * Starts at 1, unlike the other idn fields in these classes, which default to 0. A new
	 * instance therefore reports getIdnAtivo() == 1 before any setter runs.
	 */
	private byte idnAtivo = 1;
	private String contexto;
	private String codigoErp;
	private long wsVersao;
	
	
	public long getIdWsConfigPedidoFormula() {
		return idWsConfigPedidoFormula;
	}
	
	
	

	public void setIdWsConfigPedidoFormula(long idWsConfigPedidoFormula) {
		this.idWsConfigPedidoFormula = idWsConfigPedidoFormula;
	}




	public String getIdentificador() {
		return identificador;
	}




	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}




	public String getDescricao() {
		return descricao;
	}




	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}




	public String getFormula() {
		return formula;
	}




	public void setFormula(String formula) {
		this.formula = formula;
	}




	public byte getIdnAtivo() {
		return idnAtivo;
	}




	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}




	public String getContexto() {
		return contexto;
	}




	public void setContexto(String contexto) {
		this.contexto = contexto;
	}




	public String getCodigoErp() {
		return codigoErp;
	}




	public void setCodigoErp(String codigoErp) {
		this.codigoErp = codigoErp;
	}




	public long getWsVersao() {
		return wsVersao;
	}


	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	
	public long getPK() {
		return getIdWsConfigPedidoFormula();
	}

	public void setPK(long pkValue) {
		setIdWsConfigPedidoFormula(pkValue);
	}


}
