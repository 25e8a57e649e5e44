/*
 * Describes a competing product with a name, a code, a description, notes and an active flag. It
 * links to a Produto, a competitor Parceiro, a Marca and a Cultura. getDescricao and getIdnAtivo
 * carry @Override for IDescricao and IIdnAtivo, so code written against those interfaces reads
 * descricao and idnAtivo. Envers audits everything except visitaRespostaList, and getPK/setPK
 * forward to the id.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class ProdutoConcorrente implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idProdutoConcorrente;

	private byte idnAtivo;

	/**
	 * Nothing here requires this link, so it may stay null.
	 */
	private Produto produto;

	/**
	 * Typed as an ordinary Parceiro. Only the field name sets it apart from other partner links.
	 */
	private Parceiro parceiroConcorrente;

	private Marca marca;

	/**
	 * Kept apart from descricao: getDescricao returns descricao, not nome.
	 */
	private String nome;

	private Cultura cultura;

	private String descricao;

	/**
	 * Separate from codigoERP. Neither value is checked for uniqueness here.
	 */
	private String codigo;

	private String observacao;

	private List visitaRespostaList;

	private String codigoERP;

	/**
	 * Defaults to 0, and only its setter changes it.
	 */
	private long wsVersao;

	public long getPK() {
		return getIdProdutoConcorrente();
	}

	public void setPK(long idProdutoConcorrente) {
		this.setIdProdutoConcorrente(idProdutoConcorrente);
	}

	public long getIdProdutoConcorrente() {
		return this.idProdutoConcorrente;
	}

	public void setIdProdutoConcorrente(long idProdutoConcorrente) {
		this.idProdutoConcorrente = idProdutoConcorrente;
	}

	@Override
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public Produto getProduto() {
		return this.produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public Parceiro getParceiroConcorrente() {
		return this.parceiroConcorrente;
	}

	public void setParceiroConcorrente(Parceiro parceiroConcorrente) {
		this.parceiroConcorrente = parceiroConcorrente;
	}

	public Marca getMarca() {
		return this.marca;
	}

	public void setMarca(Marca marca) {
		this.marca = marca;
	}

	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Cultura getCultura() {
		return this.cultura;
	}

	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	@NotAudited
	public List getVisitaRespostaList() {
		return this.visitaRespostaList;
	}

	public void setVisitaRespostaList(List visitaRespostaList) {
		this.visitaRespostaList = visitaRespostaList;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
