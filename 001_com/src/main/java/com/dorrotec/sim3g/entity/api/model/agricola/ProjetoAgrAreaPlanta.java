/*
 * Envers-audited entity that ties a ProjetoAgricolaArea to a PontoGpsArea. It also holds the
 * Usuario, Atendimento and Vistoria it was recorded under, a date, a code and a description, and
 * ERP integration fields. It implements only IPrimaryKey and declares no getKey, unlike the lease
 * and production entities beside it. getPK and setPK delegate to the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Envers keeps a revision history of this entity's property changes.
 */
@Audited
public class ProjetoAgrAreaPlanta implements IPrimaryKey
{
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key, 0 until assigned.
	 */
	private long idProjetoAgrAreaPlanta;

	private ProjetoAgricolaArea projetoAgricolaArea;

	private PontoGpsArea pontoGpsArea;

	private Usuario usuario;

	private Atendimento atendimento;

	private Vistoria vistoria;

	private Date data;

	private String codigo;

	private String descricao;

	/**
	 * Byte flag that defaults to 0 until set.
	 */
	private byte idnExportadoERP;
	private String codigoERP;
	private long wsVersao;
	private String observacaoIntegracao;

	/**
	 * Explicit no-argument constructor, the form Hibernate uses to create entity instances.
	 */
	public ProjetoAgrAreaPlanta()
	{
		super();
	}

	/**
	 * Goes through getIdProjetoAgrAreaPlanta instead of the field, so a subclass that overrides
	 * that getter also changes the PK.
	 */
	public long getPK()
	{
		return getIdProjetoAgrAreaPlanta();
	}

	/**
	 * Goes through the named setter, so the PK and idProjetoAgrAreaPlanta are the same field.
	 */
	public void setPK(long pkValue)
	{
		setIdProjetoAgrAreaPlanta(pkValue);
	}

	public long getIdProjetoAgrAreaPlanta()
	{
		return idProjetoAgrAreaPlanta;
	}

	/**
	 * The parameter name differs from the field name, but it still assigns idProjetoAgrAreaPlanta.
	 */
	public void setIdProjetoAgrAreaPlanta(long idProjetoAgricolaAreaPlanta)
	{
		this.idProjetoAgrAreaPlanta = idProjetoAgricolaAreaPlanta;
	}

	public ProjetoAgricolaArea getProjetoAgricolaArea()
	{
		return projetoAgricolaArea;
	}

	public void setProjetoAgricolaArea(ProjetoAgricolaArea projetoAgricolaArea)
	{
		this.projetoAgricolaArea = projetoAgricolaArea;
	}

	public PontoGpsArea getPontoGpsArea()
	{
		return pontoGpsArea;
	}

	public void setPontoGpsArea(PontoGpsArea pontoGpsArea)
	{
		this.pontoGpsArea = pontoGpsArea;
	}

	public Usuario getUsuario()
	{
		return usuario;
	}

	public void setUsuario(Usuario usuario)
	{
		this.usuario = usuario;
	}

	public Atendimento getAtendimento()
	{
		return atendimento;
	}

	public String getObservacaoIntegracao()
	{
		return observacaoIntegracao;
	}

	public void setObservacaoIntegracao(String observacaoIntegracao)
	{
		this.observacaoIntegracao = observacaoIntegracao;
	}

	public void setAtendimento(Atendimento atendimento)
	{
		this.atendimento = atendimento;
	}

	public Vistoria getVistoria()
	{
		return vistoria;
	}

	public void setVistoria(Vistoria vistoria)
	{
		this.vistoria = vistoria;
	}

	public Date getData()
	{
		return data;
	}

	public void setData(Date data)
	{
		this.data = data;
	}

	public String getCodigo()
	{
		return codigo;
	}

	public void setCodigo(String codigo)
	{
		this.codigo = codigo;
	}

	public String getDescricao()
	{
		return descricao;
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}

	public byte getIdnExportadoERP()
	{
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP)
	{
		this.idnExportadoERP = idnExportadoERP;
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

}
