/*
 * Models a federative unit with its sigla, description, codes, country, capital city and a set of
 * related lists, as an Envers-audited Hibernate bean. getPK and setPK read and write
 * idUnidadeFederativa directly instead of calling its accessors, so the two pairs agree only
 * because they touch the same field. Getters marked @NotAudited keep their collections out of
 * revision records. Most of the lists are raw List types, so the compiler does not check their
 * element types.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class UnidadeFederativa implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;
	
	private Cidade capital;
	
	private List<Cidade> cidadeList;
	
	private String codigo;
	
	private String codigoERP;
	
	/**
	 * This is a raw List: any element type can be stored in it, and callers must cast the elements
	 * they read.
	 */
	private List impostoProdutoUFDestinoList;
	
	private List impostoProdutoUFOrigemList;
	
	private byte idnAtivo = 1;
	
	private long idUnidadeFederativa;
	
	private List operacaoLocalUFDestinoList;
	
	private List operacaoLocalUFOrigemList;
	
	private List operacaoProdutoUFEmissorList;
	
	private List operacaoProdutoUFRecebedorList;
	
	private List operacaoUFList;
	
	private Pais pais;
	
	private long wsVersao;
	
	private String sigla;
	
	private String descricao;

	/**
	 * Leaves every field at its default, with idnAtivo at 1.
	 */
	public UnidadeFederativa() {
	}
	
	/**
	 * Sets only sigla and descricao. The id stays 0 and idnAtivo stays 1, while every list, the
	 * country and the capital stay null until set.
	 */
	public UnidadeFederativa(String sigla, String descricao) {
		this.sigla = sigla;
		this.descricao = descricao;
	}
	
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	/**
	 * This boxed overload ignores null. A call to setIdnAtivo(null) resolves here, because the
	 * primitive version cannot take null, and it leaves the current value untouched, for example
	 * the default 1. A non-null Byte is unboxed and stored.
	 */
	public void setIdnAtivo(Byte idnAtivo) {
		if (idnAtivo != null) {
			this.idnAtivo = idnAtivo;
		}
	}

	/**
	 * A byte argument picks this primitive overload over the Byte one. Any value, including 0, is
	 * stored as given.
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	/**
	 * Returns the field directly, which gives the same value as getIdUnidadeFederativa.
	 */
	@Override
	public long getPK() {
		return idUnidadeFederativa;
	}
	
	@Override
	public void setPK(long pkValue) {
		this.idUnidadeFederativa = pkValue;
	}
	
	@NotAudited
	public List getOperacaoUFList() {
		return operacaoUFList;
	}

	public void setOperacaoUFList(List operacaoUFList) {
		this.operacaoUFList = operacaoUFList;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public long getIdUnidadeFederativa() {
		return idUnidadeFederativa;
	}

	public void setIdUnidadeFederativa(long idUnidadeFederativa) {
		this.idUnidadeFederativa = idUnidadeFederativa;
	}

	public String getSigla() {
		return sigla;
	}

	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

	public Pais getPais() {
		return pais;
	}

	public void setPais(Pais pais) {
		this.pais = pais;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	public List<Cidade> getCidadeList() {
		return cidadeList;
	}

	public void setCidadeList(List<Cidade> cidadeList) {
		this.cidadeList = cidadeList;
	}
	
	@NotAudited
	public List getOperacaoProdutoUFEmissorList() {
		return operacaoProdutoUFEmissorList;
	}

	public void setOperacaoProdutoUFEmissorList(List operacaoProdutoUFEmissorList) {
		this.operacaoProdutoUFEmissorList = operacaoProdutoUFEmissorList;
	}
	
	@NotAudited
	public List getOperacaoProdutoUFRecebedorList() {
		return operacaoProdutoUFRecebedorList;
	}

	public void setOperacaoProdutoUFRecebedorList(List operacaoProdutoUFRecebedorList) {
		this.operacaoProdutoUFRecebedorList = operacaoProdutoUFRecebedorList;
	}
	
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	@NotAudited
	public List getImpostoProdutoUFOrigemList() {
		return impostoProdutoUFOrigemList;
	}

	public void setImpostoProdutoUFOrigemList(List impostoProdutoUFOrigemList) {
		this.impostoProdutoUFOrigemList = impostoProdutoUFOrigemList;
	}
	
	@NotAudited
	public List getImpostoProdutoUFDestinoList() {
		return impostoProdutoUFDestinoList;
	}

	public void setImpostoProdutoUFDestinoList(List impostoProdutoUFDestinoList) {
		this.impostoProdutoUFDestinoList = impostoProdutoUFDestinoList;
	}

	public Cidade getCapital() {
		return capital;
	}

	public void setCapital(Cidade capital) {
		this.capital = capital;
	}
	
	public List getOperacaoLocalUFDestinoList() {
		return operacaoLocalUFDestinoList;
	}

	public void setOperacaoLocalUFDestinoList(List operacaoLocalUFDestinoList) {
		this.operacaoLocalUFDestinoList = operacaoLocalUFDestinoList;
	}

	public List getOperacaoLocalUFOrigemList() {
		return operacaoLocalUFOrigemList;
	}

	public void setOperacaoLocalUFOrigemList(List operacaoLocalUFOrigemList) {
		this.operacaoLocalUFOrigemList = operacaoLocalUFOrigemList;
	}

}
