/*
 * Audited persistent record holding a valor string for one CadastroPergunta within one
 * CadastroResultado, plus a child list, an ERP code and wsVersao. valor is stored as text.
 * CadastroPergunta has an sglTipoDado code, but this class does not check valor against it.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class CadastroPergResultado implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private CadastroResultado cadastroResultado;

	private CadastroPergunta cadastroPergunta;

	private String valor;

	private List cadastroPergResultOpcList;

	private String codigoERP;
	
	private long wsVersao;

	public long getIdCadastroPergResultado() {
		return idCadastroPergResultado;
	}

	public void setIdCadastroPergResultado(long idCadastroPergResultado) {
		this.idCadastroPergResultado = idCadastroPergResultado;
	}

	/**
	 * Declared after its accessors. getPK and setPK go through those accessors, so the id pair and
	 * the PK pair always agree.
	 */
	private long idCadastroPergResultado;

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public CadastroResultado getCadastroResultado() {
		return cadastroResultado;
	}

	public void setCadastroResultado(CadastroResultado cadastroResultado) {
		this.cadastroResultado = cadastroResultado;
	}

	public CadastroPergunta getCadastroPergunta() {
		return cadastroPergunta;
	}

	public void setCadastroPergunta(CadastroPergunta cadastroPergunta) {
		this.cadastroPergunta = cadastroPergunta;
	}

	@NotAudited
	public List getCadastroPergResultOpcList() {
		return cadastroPergResultOpcList;
	}

	public void setCadastroPergResultOpcList(List cadastroPergResultOpcList) {
		this.cadastroPergResultOpcList = cadastroPergResultOpcList;
	}

	public long getPK() {
		return this.getIdCadastroPergResultado();
	}

	public void setPK(long pkValue) {
		this.setIdCadastroPergResultado(pkValue);
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
