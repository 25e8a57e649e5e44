/*
 * Envers-audited entity for one production reading of a ProjetoAgricolaArea. It holds
 * productivity, production, area size, production type, stage, GPS point, inspection, date and a
 * separate hora text, plus notes and ERP integration fields. The ordem field backs the IOrdem
 * contract. As with the lease entity, getKey returns the parent area rather than this record.
 * getClone builds a fresh instance that copies every field through the setters, except the id,
 * which it sets to 0.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IProjetoAgricolaCache;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Envers records a revision for each change to this entity's audited properties.
 */
@Audited
public class ProjetoAgrAreaProducao implements com.dorrotec.entity.api.IPrimaryKey, IOrdem, IProjetoAgricolaCache, Cloneable
{
	private static final long serialVersionUID = 1L;
	private long idProjetoAgrAreaProducao;
	private ProjetoAgricolaArea projetoAgricolaArea;
	private BigDecimal produtividade;
	private BigDecimal producao;
	private TipoProducaoAgricola tipoProducaoAgricola;
	private PontoGpsArea pontoGpsArea;
	private Vistoria vistoria;
	private Date data;
	private BigDecimal tamanhoArea;
	private Usuario usuario;
	private byte idnExportadoERP;
	private String codigoERP;
	private Atendimento atendimento;
	private long wsVersao;
	private String observacaoIntegracao;
	private Estagio estagio;
	/**
	 * Ordering value read through getOrdem and setOrdem; getClone copies it, so a copy keeps the
	 * source's ordem until a caller changes it.
	 */
	private long ordem;
	private String observacao;

	/**
	 * Time kept as free text apart from data, so no format is enforced here.
	 */
	private String hora;

	/**
	 * Explicit no-argument constructor, the form Hibernate uses to create entity instances.
	 */
	public ProjetoAgrAreaProducao()
	{
		super();
	}

	/**
	 * Delegates to the named id getter, so getPK and getIdProjetoAgrAreaProducao always match.
	 */
	public long getPK()
	{
		return getIdProjetoAgrAreaProducao();
	}

	public void setPK(long pkValue)
	{
		setIdProjetoAgrAreaProducao(pkValue);
	}

	public long getIdProjetoAgrAreaProducao()
	{
		return idProjetoAgrAreaProducao;
	}

	public void setIdProjetoAgrAreaProducao(long newIdProjetoAgrAreaProducao)
	{
		idProjetoAgrAreaProducao = newIdProjetoAgrAreaProducao;
	}

	public ProjetoAgricolaArea getProjetoAgricolaArea()
	{
		return projetoAgricolaArea;
	}

	public void setProjetoAgricolaArea(ProjetoAgricolaArea newProjetoAgricolaArea)
	{
		projetoAgricolaArea = newProjetoAgricolaArea;
	}

	public java.math.BigDecimal getProdutividade()
	{
		return produtividade;
	}

	public void setProdutividade(java.math.BigDecimal newProdutividade)
	{
		produtividade = newProdutividade;
	}

	public java.math.BigDecimal getProducao()
	{
		return producao;
	}

	public void setProducao(java.math.BigDecimal newProducao)
	{
		producao = newProducao;
	}

	public java.util.Date getData()
	{
		return data;
	}

	public void setData(java.util.Date newData)
	{
		data = newData;
	}

	public TipoProducaoAgricola getTipoProducaoAgricola()
	{
		return tipoProducaoAgricola;
	}

	public String getObservacaoIntegracao()
	{
		return observacaoIntegracao;
	}

	public void setObservacaoIntegracao(String observacaoIntegracao)
	{
		this.observacaoIntegracao = observacaoIntegracao;
	}

	public void setTipoProducaoAgricola(TipoProducaoAgricola newTipoProducaoAgricola)
	{
		tipoProducaoAgricola = newTipoProducaoAgricola;
	}

	public Usuario getUsuario()
	{
		return usuario;
	}

	public void setUsuario(Usuario newUsuario)
	{
		usuario = newUsuario;
	}

	public long getWsVersao()
	{
		return wsVersao;
	}

	public void setWsVersao(long newWsVersao)
	{
		wsVersao = newWsVersao;
	}

	public Vistoria getVistoria()
	{
		return vistoria;
	}

	public void setVistoria(Vistoria newVistoria)
	{
		vistoria = newVistoria;
	}

	public PontoGpsArea getPontoGpsArea()
	{
		return pontoGpsArea;
	}

	public void setPontoGpsArea(PontoGpsArea newPontoGpsArea)
	{
		pontoGpsArea = newPontoGpsArea;
	}

	public java.math.BigDecimal getTamanhoArea()
	{
		return tamanhoArea;
	}

	public void setTamanhoArea(java.math.BigDecimal newTamanhoArea)
	{
		tamanhoArea = newTamanhoArea;
	}

	public byte getIdnExportadoERP()
	{
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte newIdnExportadoERP)
	{
		idnExportadoERP = newIdnExportadoERP;
	}

	public String getCodigoERP()
	{
		return codigoERP;
	}

	public void setCodigoERP(String newCodigoERP)
	{
		codigoERP = newCodigoERP;
	}

	public Atendimento getAtendimento()
	{
		return atendimento;
	}

	public void setAtendimento(Atendimento atendimento)
	{
		this.atendimento = atendimento;
	}

	public Estagio getEstagio()
	{
		return estagio;
	}

	public void setEstagio(Estagio estagio)
	{
		this.estagio = estagio;
	}

	public long getOrdem()
	{
		return ordem;
	}

	public void setOrdem(long ordem)
	{
		this.ordem = ordem;
	}

	public String getObservacao()
	{
		return observacao;
	}

	public void setObservacao(String observacao)
	{
		this.observacao = observacao;
	}

	/**
	 * Returns the parent area, or null if none is set; the area must be an IPrimaryKey for this to
	 * compile.
	 */
	public IPrimaryKey getKey()
	{
		return getProjetoAgricolaArea();
	}
	
	/**
	 * The copy is shallow: it shares the same Date, BigDecimal and related entity objects as the
	 * source. BigDecimal cannot change, but a Date can, so mutating data through either object
	 * affects both. A field added to the class must also be copied here, or clones will leave it
	 * at its default.
	 */
	public ProjetoAgrAreaProducao getClone()
	{
		ProjetoAgrAreaProducao c = new ProjetoAgrAreaProducao();
		
		c.setAtendimento(this.getAtendimento());
		c.setCodigoERP(this.getCodigoERP());
		c.setData(this.getData());
		c.setEstagio(this.getEstagio());
		// hora is declared apart from the other fields but is still copied.
		c.setHora(this.getHora());
		c.setIdnExportadoERP(this.getIdnExportadoERP());
		// The id is set to 0, the value a new instance already has, so the copy carries no PK of
		// its own. For example, cloning a record whose getPK() is 42 gives a copy whose getPK() is
		// 0.
		c.setIdProjetoAgrAreaProducao(0);
		c.setObservacao(this.getObservacao());
		c.setObservacaoIntegracao(this.getObservacaoIntegracao());
		c.setOrdem(this.getOrdem());
		c.setPontoGpsArea(this.getPontoGpsArea());
		c.setProducao(this.getProducao());
		c.setProdutividade(this.getProdutividade());
		c.setProjetoAgricolaArea(this.getProjetoAgricolaArea());
		c.setTamanhoArea(this.getTamanhoArea());
		c.setTipoProducaoAgricola(this.getTipoProducaoAgricola());
		c.setUsuario(this.getUsuario());
		c.setVistoria(this.getVistoria());
		// wsVersao, codigoERP and idnExportadoERP are copied unchanged, so the copy starts with
		// the source's integration values.
		c.setWsVersao(this.getWsVersao());
		
		return c;
	}
	
	public String getHora()
	{
		return hora;
	}

	public void setHora(String hora)
	{
		this.hora = hora;
	}

}
