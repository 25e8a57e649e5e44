/*
 * Read-only view of one nomenclature entry: its description, color reference and code, and bold,
 * italic and underline flags. DadoNomenclaturaEntityFactory builds it from the persisted record.
 * All fields are set in the constructor and the class has no setters, so values stay fixed after
 * creation.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.dadonomenclatura.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class DadoNomenclaturaEntity implements IEntity<DadoNomenclaturaEntity>
{
	private long pk;
	private String descricao; 
	private Identity<?> cor;	
	private String codigoCor;	
	private boolean negrito;
	private boolean italico;
	private boolean sublinhado;
		
	public DadoNomenclaturaEntity(long pk, String descricao, Identity<?> cor, String codigoCor, boolean negrito, boolean italico, boolean sublinhado)
	{
		super();
		this.pk = pk;
		this.descricao = descricao;
		this.cor = cor;
		this.codigoCor = codigoCor;
		this.negrito = negrito;
		this.italico = italico;
		this.sublinhado = sublinhado;
	}

	/**
	 * Builds a new Identity from pk on every call rather than caching one.
	 */
	@Override
	public Identity<DadoNomenclaturaEntity> getId()
	{
		return new Identity<DadoNomenclaturaEntity>(this.pk);
	}


	public String getDescricao()
	{
		return descricao;
	}

	public Identity<?> getCor()
	{
		return cor;
	}

	public String getCodigoCor()
	{
		return codigoCor;
	}
	
	public boolean isNegrito()
	{
		return negrito;
	}

	public boolean isItalico()
	{
		return italico;
	}
	
	public boolean isSublinhado()
	{
		return sublinhado;
	}
	
}
