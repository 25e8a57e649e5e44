package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/*
 * Tabela que tem as campanhas de desconto
 */
@Audited
public class CampanhaDesconto implements IPrimaryKey,IIdnAtivo,IDescricao{	
	private static final long serialVersionUID = 1L;
	private long idCampanhaDesconto;
	private String descricao;
	
	/**
	 * @link aggregation
	 */
	private Local localFilial;
	
	/**
	 * The vigência dates are not checked against each other and may be null.
	 */
	private Date dataInicioVigencia; 
	private Date dataFimVigencia; 
	/**
	 * Every idn flag here starts at 0 except idnAtivo, which starts at 1. Setters accept any byte.
	 */
	private byte idnCombo = 0;
	private byte idnGrupoCombo = 0;
	/**
	 * quantidadeMinCombo is independent of idnCombo and idnGrupoCombo. It can be null while a
	 * combo flag is 1.
	 */
	private BigDecimal quantidadeMinCombo; 
	private byte idnDescontoFlex = 0;
	
	private byte idnAcrescimoFlex = 0;
	/**
	 * percentualAdicional has no default and stays null until set. Anything that adds it to a rule
	 * percentual has to handle null.
	 */
	private BigDecimal percentualAdicional;
	
	private byte idnAtivo = 1;
	
	private List campDescRegraList;
	private List campDescComboList;
	
	private List campDescGrupoList;
	
	private String codigoERP;
	private long wsVersao;
	
	/**
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */	
	public long getPK() {
		// getPK and setPK go through the id accessors, so both always address idCampanhaDesconto.
		return this.getIdCampanhaDesconto() ;
	}

	/**
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long pk)
	 */	
	public void setPK(long pkValue) {
		this.setIdCampanhaDesconto(pkValue);		
	}

	public long getIdCampanhaDesconto() {
		return idCampanhaDesconto;
	}

	public void setIdCampanhaDesconto(long idCampanhaDesconto) {
		this.idCampanhaDesconto = idCampanhaDesconto;
	}

	/**
	 * @see com.dorrotec.entity.api.IDescricao#getDescricao()
	 */	
	@Override
	public String getDescricao() {
		return descricao;
	}

	/**
	 * @see com.dorrotec.entity.api.IDescricao#setDescricao(java.lang.String)
	 */	
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Representa a data de inicio da vigência da campanha.
	 * 
	 * @return
	 */
	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	/**
	 * Representa a data de fim da vigência da campanha.
	 * 
	 * @return
	 */
	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}
	
	/**
	 * Campanha de desconto se o local filial. 
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.Local
	 */
	public Local getLocalFilial() {
		return this.localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	/**
	 * Identifica a campanha de desconto como uma camapanha combo.
	 */
	public byte getIdnCombo() {
		return idnCombo;
	}

	public void setIdnCombo(byte idnCombo) {
		this.idnCombo = idnCombo;
	}
	
	/**
	 * Identifica a campanha de desconto como uma camapanha combo de grupo.
	 * 
	 * OBS. a campanha pode ter tanto combo de grupo quanto combo de produtos.
	 */	
	public byte getIdnGrupoCombo() {
		return idnGrupoCombo;
	}

	public void setIdnGrupoCombo(byte idnGrupoCombo) {
		this.idnGrupoCombo = idnGrupoCombo;
	}

	/**
	 * Define a quantidade minima para uma combo.
	 * 
	 * @return
	 */

	public BigDecimal getQuantidadeMinCombo() {
		return quantidadeMinCombo;
	}

	/**
	 * The argument quantCombo is stored in quantidadeMinCombo.
	 */
	public void setQuantidadeMinCombo(BigDecimal quantCombo) {
		this.quantidadeMinCombo = quantCombo;
	}

	/**
	 * Identica se a campanha de desconto pode contemplar o desconto flex
	 */
	public byte getIdnDescontoFlex() {
		return idnDescontoFlex;
	}
	
	public void setIdnDescontoFlex(byte idnDescontoFlex) {
		this.idnDescontoFlex = idnDescontoFlex;
	}

	/**
	 * Identica se a campanha de desconto pode contemplar o acrescimo flex
	 * 
	 * @return
	 */
	public byte getIdnAcrescimoFlex() {
		return idnAcrescimoFlex;
	}


	public void setIdnAcrescimoFlex(byte idnAcrescimoFlex) {
		this.idnAcrescimoFlex = idnAcrescimoFlex;
	}
	
	/**
	 * Representa o percentual adicional da camapanha. Este valor será somado em conjunto com o percentual da regra de desconto.
	 * 
	 * @return
	 */
	public BigDecimal getPercentualAdicional() {
		return percentualAdicional;
	}

	public void setPercentualAdicional(BigDecimal percentualAdicional) {
		this.percentualAdicional = percentualAdicional;
	}

	/**
	 * @link shared
	 * @directed directed 
	 */
	@NotAudited
	public List getCampDescRegraList() {
		return campDescRegraList;
	}

	/**
	 * The list reference is stored directly, so later changes to the caller's list are visible
	 * through the getter. The same holds for the other two list setters.
	 */
	public void setCampDescRegraList(List campDescRegraList) {
		this.campDescRegraList = campDescRegraList;
	}

	/**
	 * @link shared
	 * @directed directed 
	 */
	@NotAudited
	public List getCampDescComboList() {
		return campDescComboList;
	}
	
	public void setCampDescComboList(List campDescComboList) {
		this.campDescComboList = campDescComboList;
	}
	
	/**
	 * @link shared
	 * @directed directed 
	 */
	@NotAudited
	public List getCampDescGrupoList() {
		return campDescGrupoList;
	}
	
	public void setCampDescGrupoList(List campDescGroupList) {
		this.campDescGrupoList = campDescGroupList;
	}

	/**
	 * @see com.dorrotec.entity.api.IIdnAtivo#getIdnAtivo()
	 */	
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}	

	/**
	 * @see com.dorrotec.entity.api.IIdnAtivo#setIdnAtivo(byte)
	 */	
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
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
