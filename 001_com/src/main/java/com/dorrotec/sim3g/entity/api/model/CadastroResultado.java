/*
 * Audited persistent record for one CadastroResultado belonging to a Cadastro, with a child list,
 * an ERP code and wsVersao. getPK/setPK read and write idCadastroResultado only through its id
 * accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class CadastroResultado implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private Cadastro cadastro;

	private List cadastroPergResultadoList;

	private String codigoERP;

	private long wsVersao;
	
	private long idCadastroResultado;

	public long getIdCadastroResultado() {
		return idCadastroResultado;
	}

	public void setIdCadastroResultado(long idCadastroResultado) {
		this.idCadastroResultado = idCadastroResultado;
	}

	public long getPK() {
		return this.getIdCadastroResultado();
	}

	public void setPK(long pkValue) {
		this.setIdCadastroResultado(pkValue);
	}

	public Cadastro getCadastro() {
		return cadastro;
	}

	public void setCadastro(Cadastro cadastro) {
		this.cadastro = cadastro;
	}

	@NotAudited
	public List getCadastroPergResultadoList() {
		return cadastroPergResultadoList;
	}

	public void setCadastroPergResultadoList(List cadastroPergResultadoList) {
		this.cadastroPergResultadoList = cadastroPergResultadoList;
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
