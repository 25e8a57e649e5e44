/*
 * Holds one crop record as a plain bean audited by Hibernate Envers: an id, byte flags, code
 * strings, four UnidadeMedida references and several raw List collections of related records. The
 * key can be reached two ways, getPK/setPK or getIdCultura/setIdCultura, and both read and write
 * the single idCultura field. Each List getter carries @NotAudited, so the collections stay out of
 * the revision history while the scalar fields and unit references are audited. The nested
 * SglClassificacaoCultura class defines two-letter code constants named after the
 * sglClassificacaoCultura field.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Cultura implements IPrimaryKey, IDescricao, IIdnPadrao,IIdnAtivo {

	private static final long serialVersionUID = 1L;


	private long idCultura;
	private List WAgrProdutoCulturaList;
	/**
	 * Starts at 1, so a newly built Cultura reports itself active before setIdnAtivo is ever
	 * called; idnPadrao and idnPermiteDemanda have no initializer and start at 0.
	 */
	private byte idnAtivo = 1;
	private byte idnPadrao;
	private byte idnPermiteDemanda;
	private String codigo;

	private String descricao;

	private String sglClassificacaoCultura;
	private String codigoERP;

	/**
	 * These raw Lists start as null, not empty, until a setter fills them, so callers must check
	 * for null before iterating and must cast elements, since no element type is declared.
	 */
	private List ocorrenciaCulturaList;
	private List projetoAgricolaList;
	private List variedadeList;
	private List produtoRecCultOcorList;
	private List tabelaPrecoProdCulturaList;
	private List safraList;

	/**
	 * Area, spacing, seeding and the general unit are separate references that are set
	 * independently, and any of them may be null.
	 */
	private UnidadeMedida unidadeMedidaArea;
	private UnidadeMedida unidadeMedidaEspacamento;
	private UnidadeMedida unidadeMedidaSemeadura;
	private UnidadeMedida unidadeMedida;

	private long wsVersao;


	public Cultura() {
		super();
	}
	
	@Override
	public long getPK() {
		return this.getIdCultura();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdCultura(pkValue);
	}	

	public long getIdCultura() {
		return idCultura;
	}

	public void setIdCultura(long idCultura) {
		this.idCultura = idCultura;
	}

	@Override
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnPermiteDemanda() {
		return idnPermiteDemanda;
	}

	public void setIdnPermiteDemanda(byte idnPermiteDemanda) {
		this.idnPermiteDemanda = idnPermiteDemanda;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglClassificacaoCultura() {
		return sglClassificacaoCultura;
	}

	public void setSglClassificacaoCultura(String sglClassificacaoCultura) {
		this.sglClassificacaoCultura = sglClassificacaoCultura;
	}

	public UnidadeMedida getUnidadeMedida() {
	    return unidadeMedida;
	}

	public void setUnidadeMedida(UnidadeMedida unidadeMedida) {
	    this.unidadeMedida = unidadeMedida;
	}
	
	public UnidadeMedida getUnidadeMedidaArea() {
	    return unidadeMedidaArea;
	}

	public void setUnidadeMedidaArea(UnidadeMedida unidadeMedidaArea) {
	    this.unidadeMedidaArea = unidadeMedidaArea;
	}

	public UnidadeMedida getUnidadeMedidaEspacamento() {
	    return unidadeMedidaEspacamento;
	}

	public void setUnidadeMedidaEspacamento(
		UnidadeMedida unidadeMedidaEspacamento) {
	    this.unidadeMedidaEspacamento = unidadeMedidaEspacamento;
	}
	
	public UnidadeMedida getUnidadeMedidaSemeadura() {
	    return unidadeMedidaSemeadura;
	}

	public void setUnidadeMedidaSemeadura(UnidadeMedida unidadeMedidaSemeadura) {
	    this.unidadeMedidaSemeadura = unidadeMedidaSemeadura;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	@NotAudited
	public List getOcorrenciaCulturaList() {
		return ocorrenciaCulturaList;
	}

	public void setOcorrenciaCulturaList(List ocorrenciaCulturaList) {
		this.ocorrenciaCulturaList = ocorrenciaCulturaList;
	}

	@NotAudited
	public List getProjetoAgricolaList() {
		return projetoAgricolaList;
	}

	public void setProjetoAgricolaList(List projetoAgricolaList) {
		this.projetoAgricolaList = projetoAgricolaList;
	}

	@NotAudited
	public List getVariedadeList() {
		return variedadeList;
	}

	public void setVariedadeList(List variedadeList) {
		this.variedadeList = variedadeList;
	}

	@NotAudited
	public List getProdutoRecCultOcorList() {
		return produtoRecCultOcorList;
	}

	public void setProdutoRecCultOcorList(List produtoRecCultOcorList) {
		this.produtoRecCultOcorList = produtoRecCultOcorList;
	}

	@NotAudited
	public List getTabelaPrecoProdCulturaList() {
		return tabelaPrecoProdCulturaList;
	}

	public void setTabelaPrecoProdCulturaList(List tabelaPrecoProdCulturaList) {
		this.tabelaPrecoProdCulturaList = tabelaPrecoProdCulturaList;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	@NotAudited
	public List getWAgrProdutoCulturaList() {
	    return WAgrProdutoCulturaList;
	}

	public void setWAgrProdutoCulturaList(List wAgrProdutoCulturaList) {
	    // The parameter begins with a lower-case w and the field with an upper-case W, so this
	    // plain assignment reaches the field even without this.
	    WAgrProdutoCulturaList = wAgrProdutoCulturaList;
	}

	@NotAudited
	public List getSafraList() {
	    return safraList;
	}

	public void setSafraList(List safraList) {
	    this.safraList = safraList;
	}
	
	/**
	 * An inner class, but its members are compile-time String constants, so they can be read as
	 * Cultura.SglClassificacaoCultura.CAFE without any Cultura instance.
	 */
	public class SglClassificacaoCultura {

		public static final String CAFE = "CF";
		public static final String CEREAIS = "CR";
		/**
		 * setSglClassificacaoCultura does not check its argument against these three codes, so it
		 * accepts any string, null included.
		 */
		public static final String INDEFINIDA = "ND";

	}

}
