/*
 * Describes one Conjunto record with a code, description, active flag, validity window, sort
 * order, default image and group, and exposes three related lists: images, product links and
 * catalog links. It implements IPrimaryKey, ICodigo, IDescricao and IIdnAtivo, so shared code can
 * reach its key, code, description and active flag through those interfaces. Envers audits the
 * scalar fields and references. The @NotAudited getters leave the three lists out of the revision
 * history.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Conjunto implements IPrimaryKey, ICodigo, IDescricao, IIdnAtivo {
	
	private static final long serialVersionUID = 1L;

	private long idConjunto;
	private String codigo;
	private String descricao;
	private byte idnAtivo;
	/**
	 * The start and end of validity are plain Date fields, and nothing here checks that the start
	 * comes before the end. Either one may be null.
	 */
	private Date inicioVigencia;
	private Date fimVigencia;
	private long ordem;
	private ConjuntoImagemFile imagemPadrao;
	private GrupoConjunto grupoConjunto;
	private String codigoERP;
	private long wsVersao;
	/**
	 * These lists use the raw List type, so nothing at compile time limits which element types
	 * they hold.
	 */
	private List conjuntoImagemList;
	private List produtoConjuntoList;
	private List conjuntoCatalogoList;
	
	@Override
	public long getPK() {
		return idConjunto;
	}

	@Override
	public void setPK(long pkValue) {
		idConjunto = pkValue;
	}

	public long getIdConjunto() {
		return idConjunto;
	}

	public void setIdConjunto(long idConjunto) {
		this.idConjunto = idConjunto;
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

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public Date getInicioVigencia() {
		return inicioVigencia;
	}

	public void setInicioVigencia(Date inicioVigencia) {
		this.inicioVigencia = inicioVigencia;
	}

	public Date getFimVigencia() {
		return fimVigencia;
	}

	public void setFimVigencia(Date fimVigencia) {
		this.fimVigencia = fimVigencia;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public ConjuntoImagemFile getImagemPadrao() {
		return imagemPadrao;
	}

	public void setImagemPadrao(ConjuntoImagemFile imagemPadrao) {
		this.imagemPadrao = imagemPadrao;
	}

	public GrupoConjunto getGrupoConjunto() {
		return grupoConjunto;
	}

	public void setGrupoConjunto(GrupoConjunto grupoConjunto) {
		this.grupoConjunto = grupoConjunto;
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

	@NotAudited
	public List getConjuntoImagemList() {
		return conjuntoImagemList;
	}

	public void setConjuntoImagemList(List conjuntoImagemList) {
		this.conjuntoImagemList = conjuntoImagemList;
	}
	
	@NotAudited
	public List getProdutoConjuntoList() {
		return produtoConjuntoList;
	}

	public void setProdutoConjuntoList(List produtoConjuntoList) {
		this.produtoConjuntoList = produtoConjuntoList;
	}

	/**
	 * The raw field is returned under the typed List<ConjuntoCatalogo> signature without a runtime
	 * check. An element of another type fails with ClassCastException only when a caller reads it
	 * as a ConjuntoCatalogo.
	 */
	@NotAudited
	public List<ConjuntoCatalogo> getConjuntoCatalogoList() {
		return conjuntoCatalogoList;
	}

	public void setConjuntoCatalogoList(List conjuntoCatalogoList) {
		this.conjuntoCatalogoList = conjuntoCatalogoList;
	}
	
}
