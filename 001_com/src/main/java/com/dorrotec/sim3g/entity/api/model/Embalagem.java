/*
 * Holds an Embalagem entry with a sglEmbalagem, codigo, codigoERP, descricao, an idnAtivo flag, a
 * UnidadeMedida and a raw list named produtoEmbalagemList. It satisfies IPrimaryKey, IIdnAtivo and
 * IDescricao through its accessors, and getPK/setPK delegate to the idEmbalagem accessors.
 * @Audited brings the fields under Hibernate Envers, except produtoEmbalagemList, which
 * @NotAudited excludes.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Embalagem implements IPrimaryKey, IIdnAtivo, IDescricao {
	
	private static final long serialVersionUID = 1L;
	
	private long idEmbalagem;
	private String sglEmbalagem;
	private String codigo;
	private String codigoERP;
	/**
	 * Starts at 1, unlike the uninitialised byte flags in the other classes, which default to 0,
	 * so a newly built Embalagem has idnAtivo at 1 before any setter runs.
	 */
	private byte idnAtivo = 1;
	private String descricao;
	private UnidadeMedida unidadeMedida;
	private List produtoEmbalagemList;
	private long wsVersao;
	
	public long getPK() {
		return getIdEmbalagem();
	}
	
	public void setPK(long pkValue) {
		this.setIdEmbalagem(pkValue);
	}
	
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public String getDescricao() {
		return descricao;
	}

	public long getIdEmbalagem() 
	{
		return idEmbalagem;
	}
	public void setIdEmbalagem(long idEmbalagem) 
	{
		this.idEmbalagem = idEmbalagem;
	}
	public String getSglEmbalagem() 
	{
		return sglEmbalagem;
	}
	public void setSglEmbalagem(String sglEmbalagem) 
	{
		this.sglEmbalagem = sglEmbalagem;
	}
	public String getCodigo() 
	{
		return codigo;
	}
	public void setCodigo(String codigo) 
	{
		this.codigo = codigo;
	}
	public String getCodigoERP() 
	{
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) 
	{
		this.codigoERP = codigoERP;
	}
	public void setIdnAtivo(byte idnAtivo) 
	{
		this.idnAtivo = idnAtivo;
	}
	public void setDescricao(String descricao) 
	{
		this.descricao = descricao;
	}
	
	/**
	 * Excluding this list from auditing means Envers revisions of an Embalagem do not track its
	 * members; the setter keeps the caller's list object, and the raw List has no element type.
	 */
	@NotAudited
	public List getProdutoEmbalagemList() {
		return produtoEmbalagemList;
	}
	public void setProdutoEmbalagemList(List produtoEmbalagemList) {
		this.produtoEmbalagemList = produtoEmbalagemList;
	}
	
	public UnidadeMedida getUnidadeMedida() {
        return unidadeMedida;
    }
    public void setUnidadeMedida(UnidadeMedida unidadeMedida) {
        this.unidadeMedida = unidadeMedida;
    }
    
    public long getWsVersao() {
        return wsVersao;
    }
    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
}
