/*
 * Holds one lessee entry of a lease as an Envers-audited entity. It carries a participation
 * percentage, notes, the Parceiro and ContatoPessoa it refers to, the recording Usuario and date,
 * and ERP integration fields. Each entry points back to its ProjetoAgrAreaLocacao. getKey returns
 * that lease, whose own getKey returns its area, so keys chain from lessee to lease to area.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IProjetoAgricolaCache;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Envers records a revision for each change to this entity's audited properties.
 */
@Audited
public class ProjetoAgrAreaLocatario implements com.dorrotec.entity.api.IPrimaryKey, IProjetoAgricolaCache
{
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key, shared by getPK and getIdProjetoAgrAreaLocatario; 0 until set.
	 */
	private long idProjetoAgrAreaLocatario;
	/**
	 * BigDecimal keeps the percentage exact. No range or total across a lease's entries is checked
	 * in this class.
	 */
	private BigDecimal percentualParticipacao;
	private String observacao;
	/**
	 * Back-reference to the owning lease, which is the object getKey returns.
	 */
	private ProjetoAgrAreaLocacao projetoAgrAreaLocacao;
	private Parceiro parceiro;
	private ContatoPessoa contatoPessoa;
	private String codigoERP;
	private long wsVersao;
	private String observacaoIntegracao;
	/**
	 * Byte flag that defaults to 0 until set.
	 */
	private byte idnExportadoERP;
	private Usuario usuario;
	private Date data;

	/**
	 * Reads the same field as getIdProjetoAgrAreaLocatario, so both accessors return the same
	 * value.
	 */
	public long getPK()
	{
		return idProjetoAgrAreaLocatario;
	}

	public void setPK(long pkValue)
	{
		idProjetoAgrAreaLocatario = pkValue;
	}

	public long getIdProjetoAgrAreaLocatario()
	{
		return idProjetoAgrAreaLocatario;
	}

	public void setIdProjetoAgrAreaLocatario(long idProjetoAgrAreaLocatario)
	{
		this.idProjetoAgrAreaLocatario = idProjetoAgrAreaLocatario;
	}

	public BigDecimal getPercentualParticipacao()
	{
		return percentualParticipacao;
	}

	public void setPercentualParticipacao(BigDecimal percentualParticipacao)
	{
		this.percentualParticipacao = percentualParticipacao;
	}

	public String getObservacao()
	{
		return observacao;
	}

	public void setObservacao(String observacao)
	{
		this.observacao = observacao;
	}

	public ProjetoAgrAreaLocacao getProjetoAgrAreaLocacao()
	{
		return projetoAgrAreaLocacao;
	}

	public void setProjetoAgrAreaLocacao(ProjetoAgrAreaLocacao projetoAgrAreaLocacao)
	{
		this.projetoAgrAreaLocacao = projetoAgrAreaLocacao;
	}

	public Parceiro getParceiro()
	{
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro)
	{
		this.parceiro = parceiro;
	}

	public ContatoPessoa getContatoPessoa()
	{
		return contatoPessoa;
	}

	public void setContatoPessoa(ContatoPessoa contatoPessoa)
	{
		this.contatoPessoa = contatoPessoa;
	}

	public String getCodigoERP()
	{
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP)
	{
		this.codigoERP = codigoERP;
	}

	public long getWsVersao()
	{
		return wsVersao;
	}

	public void setWsVersao(long wsVersao)
	{
		this.wsVersao = wsVersao;
	}

	public String getObservacaoIntegracao()
	{
		return observacaoIntegracao;
	}

	public void setObservacaoIntegracao(String observacaoIntegracao)
	{
		this.observacaoIntegracao = observacaoIntegracao;
	}

	public byte getIdnExportadoERP()
	{
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP)
	{
		this.idnExportadoERP = idnExportadoERP;
	}

	public Usuario getUsuario()
	{
		return usuario;
	}

	public void setUsuario(Usuario usuario)
	{
		this.usuario = usuario;
	}

	public Date getData()
	{
		return data;
	}

	public void setData(Date data)
	{
		this.data = data;
	}

	/**
	 * Returns the owning lease rather than this entry, or null if none is set. Through
	 * ProjetoAgrAreaLocacao.getKey, an entry resolves to its lease and the lease to its area.
	 */
	public IPrimaryKey getKey()
	{
		return getProjetoAgrAreaLocacao();
	}
	
}
