/*
 * Holds one size record: a numeric key, description, active flag, ordering value, ERP code,
 * version counter, an untyped list of product grid entries and a link to its size group. Envers
 * auditing covers its state except the product grid list, whose getter is marked not audited.
 * getPK and setPK read and write the same field as getIdTamanho and setIdTamanho, so generic code
 * keyed on the primary-key interface and code using the named accessors always see one value.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Tamanho implements IPrimaryKey, IDescricao, IOrdem, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idTamanho;
	private String descricao;
	/**
	 * Kept as a byte rather than a boolean and, unlike Tema or TipoAnexo, given no initializer, so
	 * a new instance starts inactive at 0.
	 */
	private byte idnAtivo;
	private long ordem;
	private String codigoERP;
	private long wsVersao;
	private List produtoGradeList;
	private GrupoTamanho grupoTamanho;

	// Métodos Get/Set
	public long getIdTamanho() {
		return idTamanho;
	}

	public void setIdTamanho(long idTamanho) {
		this.idTamanho = idTamanho;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getPK() {
		return getIdTamanho();
	}

	public void setPK(long pkValue) {
		setIdTamanho(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	@NotAudited
	public List getProdutoGradeList() {
		return produtoGradeList;
	}

	public void setProdutoGradeList(List produtoGradeList) {
		this.produtoGradeList = produtoGradeList;
	}

	public GrupoTamanho getGrupoTamanho() {
		return grupoTamanho;
	}

	public void setGrupoTamanho(GrupoTamanho grupoTamanho) {
		this.grupoTamanho = grupoTamanho;
	}

}
