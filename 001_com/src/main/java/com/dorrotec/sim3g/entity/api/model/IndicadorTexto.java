/*
 * Holds one text-type indicator as a Hibernate Envers audited entity: its id, raw text bytes,
 * parent Indicador, formatting rows, ERP code and web-service version. getPK and setPK delegate to
 * the id accessors, so the generic key and idIndicadorTexto are the same value.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Tabela que vai armazenar os indicadores tipo texto.
 *
 */
@Audited
public class IndicadorTexto
	implements IPrimaryKey
{
	private static final long serialVersionUID = 1L;
	
	@Override
	public long getPK()
	{
		return this.getIdIndicadorTexto();
	}
	
	@Override
	public void setPK( long pkValue )
	{
		this.setIdIndicadorTexto( pkValue );
	}
	
	private long idIndicadorTexto;

	/**
	 * ID do indicador do tipo Texto.
	 */
	public long getIdIndicadorTexto()
	{
		return idIndicadorTexto;
	}

	public void setIdIndicadorTexto( long idIndicadorTexto )
	{
		this.idIndicadorTexto = idIndicadorTexto;
	}
	
	/**
	 * Kept as raw bytes; the getter and setter pass the same array reference without copying, so a
	 * caller's edits to it change the entity.
	 */
	private byte[] texto;

	/**
	 * Busca o texto para montar o indicador tipo texto.
	 */
	public byte[] getTexto()
	{
		return texto;
	}

	public void setTexto( byte[] texto )
	{
		this.texto = texto;
	}

	private Indicador indicador;

	/**
	 * Indicador pai.
	 */	
	public Indicador getIndicador()
	{
		return indicador;
	}

	public void setIndicador( Indicador indicador )
	{
		this.indicador = indicador;
	}

	private List indicadorTextoFormatacaoList;

	/**
	 * Coluna para a formatação do texto.
	 */
	@NotAudited
	public List getIndicadorTextoFormatacaoList()
	{
		return indicadorTextoFormatacaoList;
	}

	public void setIndicadorTextoFormatacaoList( List indicadorTextoFormatacaoList )
	{
		this.indicadorTextoFormatacaoList = indicadorTextoFormatacaoList;
	}
	
	private String codigoERP;
	
	public String getCodigoERP()
	{
		return codigoERP;
	}

	public void setCodigoERP( String codigoERP )
	{
		this.codigoERP = codigoERP;
	}
	
	/**
	 * Starts at 0 and is only changed through the setter.
	 */
	private long wsVersao;

	public long getWsVersao()
	{
		return wsVersao;
	}

	public void setWsVersao( long wsVersao )
	{
		this.wsVersao = wsVersao;
	}
}
