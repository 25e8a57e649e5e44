/*
 * Holds one lease record for a ProjetoAgricolaArea as a Hibernate Envers-audited entity. It
 * carries the lease date, value, payment-agreement code, lease type and notes, the Atendimento and
 * Usuario linked to it, and ERP and web-service integration fields. getPK and setPK use
 * idProjetoAgrAreaLocacao as the IPrimaryKey identifier. getKey instead returns the owning area,
 * so the key it offers belongs to the parent and not to this record.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IProjetoAgricolaCache;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Envers keeps a revision history of changes to this entity's audited properties.
 */
@Audited
public class ProjetoAgrAreaLocacao implements com.dorrotec.entity.api.IPrimaryKey, IProjetoAgricolaCache
{
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key; like any unset long field it stays 0 until a value is assigned.
	 */
	private long idProjetoAgrAreaLocacao;
	private Date data;
	private BigDecimal valorArrendamentoArea;
	private String observacao;
	/**
	 * Meant to hold one of the two-letter codes in SglTipoAcordoPagamento; the setter stores any
	 * string without checking it.
	 */
	private String sglTipoAcordoPagamento;
	private ProjetoAgricolaArea projetoAgricolaArea;
	private Atendimento atendimento;
	private Usuario usuario;
	private String codigoERP;
	private long wsVersao;
	private TipoLocacao tipoLocacao;
	/**
	 * Raw List with no element type, so callers must cast what they read from it; auditing skips
	 * it because of the annotation on its getter.
	 */
	private List projetoAgrAreaLocatarioList;
	private String observacaoIntegracao;
	/**
	 * Kept as a byte rather than a boolean; it is 0 until set.
	 */
	private byte idnExportadoERP;

	/**
	 * Reads the same field as getIdProjetoAgrAreaLocacao, so the generic PK accessors and the
	 * named ones always agree.
	 */
	public long getPK()
	{
		return idProjetoAgrAreaLocacao;
	}

	public void setPK(long pkValue)
	{
		idProjetoAgrAreaLocacao = pkValue;
	}

	public long getIdProjetoAgrAreaLocacao()
	{
		return idProjetoAgrAreaLocacao;
	}

	public void setIdProjetoAgrAreaLocacao(long idProjetoAgrAreaLocacao)
	{
		this.idProjetoAgrAreaLocacao = idProjetoAgrAreaLocacao;
	}

	public Date getData()
	{
		return data;
	}

	public void setData(Date data)
	{
		this.data = data;
	}

	public String getSglTipoAcordoPagamento()
	{
		return sglTipoAcordoPagamento;
	}

	public void setSglTipoAcordoPagamento(String sglTipoAcordoPagamento)
	{
		this.sglTipoAcordoPagamento = sglTipoAcordoPagamento;
	}

	public BigDecimal getValorArrendamentoArea()
	{
		return valorArrendamentoArea;
	}

	public void setValorArrendamentoArea(BigDecimal valorArrendamentoArea)
	{
		this.valorArrendamentoArea = valorArrendamentoArea;
	}

	public String getObservacao()
	{
		return observacao;
	}

	public void setObservacao(String observacao)
	{
		this.observacao = observacao;
	}

	public ProjetoAgricolaArea getProjetoAgricolaArea()
	{
		return projetoAgricolaArea;
	}

	public void setProjetoAgricolaArea(ProjetoAgricolaArea projetoAgricolaArea)
	{
		this.projetoAgricolaArea = projetoAgricolaArea;
	}

	public TipoLocacao getTipoLocacao()
	{
		return tipoLocacao;
	}

	public String getObservacaoIntegracao()
	{
		return observacaoIntegracao;
	}

	public void setObservacaoIntegracao(String observacaoIntegracao)
	{
		this.observacaoIntegracao = observacaoIntegracao;
	}

	public void setTipoLocacao(TipoLocacao tipoLocacao)
	{
		this.tipoLocacao = tipoLocacao;
	}

	public Atendimento getAtendimento()
	{
		return atendimento;
	}

	public void setAtendimento(Atendimento atendimento)
	{
		this.atendimento = atendimento;
	}

	public Usuario getUsuario()
	{
		return usuario;
	}

	public void setUsuario(Usuario usuario)
	{
		this.usuario = usuario;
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

	@NotAudited
	public List getProjetoAgrAreaLocatarioList()
	{
		return projetoAgrAreaLocatarioList;
	}

	public void setProjetoAgrAreaLocatarioList(List projetoAgrAreaLocatarioList)
	{
		this.projetoAgrAreaLocatarioList = projetoAgrAreaLocatarioList;
	}

	public byte getIdnExportadoERP()
	{
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP)
	{
		this.idnExportadoERP = idnExportadoERP;
	}

	/**
	 * Inner class that only holds codes for sglTipoAcordoPagamento. Its constants are static, so
	 * they are read as ProjetoAgrAreaLocacao.SglTipoAcordoPagamento.TIPO_VALOR_POR_AREA and need
	 * no instance.
	 */
	public class SglTipoAcordoPagamento
	{
		public static final String TIPO_QUANTIDADE_DA_PRODUCAO_POR_AREA = "TQ";
		public static final String TIPO_PERCENTUAL_DA_PRODUCAO_POR_AREA = "TP";
		public static final String TIPO_VALOR_POR_AREA = "TV";
		public static final String TIPO_COMODATO = "TC";
	}

	/**
	 * Returns the parent area, not this lease, and returns null while no area is set. This
	 * compiles only because ProjetoAgricolaArea is an IPrimaryKey.
	 */
	public IPrimaryKey getKey()
	{
		return getProjetoAgricolaArea();
	}
}
