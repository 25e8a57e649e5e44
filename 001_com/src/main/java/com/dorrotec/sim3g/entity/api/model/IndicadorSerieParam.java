package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Tabela de manutenção das séries de indicadores.<br>
 * 
 * <br>- Serve para <b>salvar</b> as definições de filtro para montar a série<br>
 *
 */
@Audited
public class IndicadorSerieParam
	implements IPrimaryKey
{
	private static final long serialVersionUID = 1L;

	private long idIndicadorSerieParam;

	/**
	 * Primary key para definir a auditoria.
	 */
	public long getIdIndicadorSerieParam()
	{
		return idIndicadorSerieParam;
	}

	public void setIdIndicadorSerieParam( long idIndicadorSerieParam )
	{
		this.idIndicadorSerieParam = idIndicadorSerieParam;
	}

	/**
	 * Links one parameter to one series. Nothing here stops two rows from pairing the same series
	 * and parameter.
	 */
	private IndicadorSerie indicadorSerie;
	
	/**
	 * Indicador série vinculado.
	 */	
	public IndicadorSerie getIndicadorSerie()
	{
		return indicadorSerie;
	}

	public void setIndicadorSerie( IndicadorSerie indicadorSerie )
	{
		this.indicadorSerie = indicadorSerie;
	}

	private IndicadorParametro indicadorParametro;

	/**
	 * Parâmetro(s) vinculados para o indicador.<br>
	 * Esta configuração irá determinar como será a montagem da série para o gráfico.
	 */	
	public IndicadorParametro getIndicadorParametro()
	{
		return indicadorParametro;
	}

	public void setIndicadorParametro( IndicadorParametro indicadorParametro )
	{
		this.indicadorParametro = indicadorParametro;
	}

	/**
	 * Reads the field directly, so it always matches getIdIndicadorSerieParam, and it is 0 until
	 * an id is assigned.
	 */
	@Override
	public long getPK()
	{
		return idIndicadorSerieParam;
	}

	@Override
	public void setPK( long pkValue )
	{
		idIndicadorSerieParam = pkValue;
	}

	/**
	 * Starts at 0, and this class never changes it on its own.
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
