/*
 * Grid row for a Parametro, built from an entity and written back into one. Reading copies every
 * attribute plus the parent's key. Writing back only sets key, description, value, active flag,
 * observation and primary key.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * Transfer Object de Parametro
 * 
 *
 */
public class ParametroTO extends ASlickGridKey
{

	/**
	 * Separate from the grid id set through setId; neither constructor nor toEntity touches it, so
	 * it holds only what setIdParametro puts there.
	 */
	Long idParametro;
	  
	String chave;

	String valor;  

	String descricao;

	String sglAmbiente;

	String sglContexto;

	String sglModulo;

	String observacao;
	
	byte idnAtivo;

	/**
	 * Key of the parent Parametro, or null when the entity has none; it is read but never written
	 * back.
	 */
	Long idParametroSuperior;
	
	
	public ParametroTO()
	{
	}
	
	/**
	 * pFilho must be non-null; its PK becomes the grid id that toEntity later writes back.
	 */
	public ParametroTO(Parametro pFilho)
	{
		this.setId(pFilho.getPK());
		chave = pFilho.getChave();
		valor = pFilho.getValor();
		descricao = pFilho.getDescricao();
		sglAmbiente = pFilho.getSglAmbiente();
		sglContexto = pFilho.getSglContexto();
		sglModulo = pFilho.getSglModulo();
		observacao = pFilho.getObservacao();
		idnAtivo = pFilho.getIdnAtivo();
		idParametroSuperior = pFilho.getParametroSuperior() != null ? pFilho.getParametroSuperior().getPK() : null;
	}
	
	/**
	 * Cria uma nova entidade, popula o seu estado e a retorna.
	 * 
	 * @return A entidade, populada.
	 */
	public IPrimaryKey toEntity()
	{
		return this.toEntity(new Parametro());
	}

	/**
	 * Popula o estado de uma entidade com os valores deste TO.
	 * 
	 * @param entity A entidade a ser populada.
	 * 
	 * @return A mesma entidade, populada.
	 */
	public IPrimaryKey toEntity(IPrimaryKey entity)
	{
		// Throws ClassCastException unless the argument is a Parametro.
		Parametro p = (Parametro) entity;

		// sglAmbiente, sglContexto, sglModulo and the parent keep whatever the passed entity
		// already had, since they are not assigned here.
		p.setChave(this.chave);
		p.setDescricao(this.descricao);
		p.setValor(this.valor);
		p.setIdnAtivo(this.idnAtivo);
		p.setObservacao(this.observacao);
		// The key comes from getId: a TO built from an entity with PK 42 writes 42 back, whatever
		// idParametro holds.
		p.setPK(this.getId());

		return p;
	}

	public Long getIdParametro()
	{
		return idParametro;
	}

	public void setIdParametro(Long idParametro)
	{
		this.idParametro = idParametro;
	}

	public String getChave()
	{
		return chave;
	}

	public void setChave(String chave)
	{
		this.chave = chave;
	}

	public String getValor()
	{
		return valor;
	}

	public void setValor(String valor)
	{
		this.valor = valor;
	}

	public String getDescricao()
	{
		return descricao;
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}

	public String getSglAmbiente()
	{
		return sglAmbiente;
	}

	public void setSglAmbiente(String sglAmbiente)
	{
		this.sglAmbiente = sglAmbiente;
	}

	public String getSglContexto()
	{
		return sglContexto;
	}

	public void setSglContexto(String sglContexto)
	{
		this.sglContexto = sglContexto;
	}

	public String getSglModulo()
	{
		return sglModulo;
	}

	public void setSglModulo(String sglModulo)
	{
		this.sglModulo = sglModulo;
	}

	public String getObservacao()
	{
		return observacao;
	}

	public void setObservacao(String observacao)
	{
		this.observacao = observacao;
	}

	public Long getIdParametroSuperior()
	{
		return idParametroSuperior;
	}

	public void setIdParametroSuperior(Long idParametroSuperior)
	{
		this.idParametroSuperior = idParametroSuperior;
	}

	public byte getIdnAtivo()
	{
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo)
	{
		this.idnAtivo = idnAtivo;
	}

}
