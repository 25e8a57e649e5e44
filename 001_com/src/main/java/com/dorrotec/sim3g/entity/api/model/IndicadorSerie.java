package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

/**
 * Tabela que permite o agrupamento dos <b>Indicadores</b> para compor gráficos.
 * <br>Temos como exemplo: Séries que compõem gráficos de <b>Orçamento x Real</b>.
 *
 */
@Audited
public class IndicadorSerie
	implements IPrimaryKey, IDescricao, IOrdem
{
	private static final long serialVersionUID = 1L;

	/**
	 * Always the same value as getIdIndicadorSerie, so an unsaved instance reports 0.
	 */
	@Override
	public long getPK()
	{
		return this.getIdIndicadorSerie();
	}
	
	@Override
	public void setPK( long value )
	{
		this.setIdIndicadorSerie( value );
	}
	
	private long idIndicadorSerie;

	public long getIdIndicadorSerie()
	{
		return idIndicadorSerie;
	}

	public void setIdIndicadorSerie( long idIndicadorSerie )
	{
		this.idIndicadorSerie = idIndicadorSerie;
	}

	private String descricao;

	/**
	 * Nome do título da séria para exibição no gráfico.
	 */
	@Override
	public String getDescricao()
	{
		return descricao;
	}

	public void setDescricao( String descricao )
	{
		this.descricao = descricao;
	}
	
	private String coluna;

	public String getColuna()
	{
		return coluna;
	}

	public void setColuna( String coluna )
	{
		this.coluna = coluna;
	}
	
	/**
	 * Stored exactly as given. The setter does not check the hexadecimal form shown in the
	 * javadoc.
	 */
	private String cor;

	/**
	 * Cor da barra/linha/barcial/.../ que será atribuída na exibição do gráfico. Esta cor deve ser definida em formato hexadecimal.
	 * <br>
	 * Ex. #FF9900
	 */
	public String getCor()
	{
		return cor;
	}

	public void setCor( String cor )
	{
		this.cor = cor;
	}

	/**
	 * Two series with the same ordem are left in no defined order here.
	 */
	private long ordem;

	/**
	 * Ordem da série para determinar qual série aparecerá de baixo para cima no gráfico.
	 */
	@Override
	public long getOrdem()
	{
		return ordem;
	}

	public void setOrdem( long ordem )
	{
		this.ordem = ordem;
	}
	
	/**
	 * Only constants are declared, so they can be read as IndicadorSerie.SglTipoSerie.BARRA
	 * without an instance of either class.
	 */
	public class SglTipoSerie
	{
		/**
		 * Uma barra vertical com sub barras.
		 */
		public static final String BARRA = "BAR";
		
		/**
		 * Uma linha que conecta os pontos exibidos no gráfico de |este tipo|.
		 */
		public static final String LINHA = "LIN";
	}

	/**
	 * Meant to hold a SglTipoSerie code, but the setter accepts any string, including null.
	 */
	private String sglTipoSerie;
	
	/**
	 * forma de expressão gráfica que representa os dados numéricos.
	 */
	public String getSglTipoSerie()
	{
		return sglTipoSerie;
	}

	public void setSglTipoSerie( String sglTipoSerie )
	{
		this.sglTipoSerie = sglTipoSerie;
	}

	private Indicador indicador;
	
	/**
	 * Indicador que será utilizado no gráfico.
	 */
	public Indicador getIndicador()
	{
		return indicador;
	}

	public void setIndicador( Indicador indicador )
	{
		this.indicador = indicador;
	}

	private Mascara mascara;
	
	/**
	 * Máscara que será aplicada na série do gráfico para exibição.
	 */
	public Mascara getMascara()
	{
		return mascara;
	}

	public void setMascara( Mascara mascara )
	{
		this.mascara = mascara;
	}

	private UnidadeMedida unidadeMedida;
	
	/**
	 * Unidade de medida que será aplicada na série do gráfico para exibição.
	 */
	public UnidadeMedida getUnidadeMedida()
	{
		return unidadeMedida;
	}

	public void setUnidadeMedida( UnidadeMedida unidadeMedida )
	{
		this.unidadeMedida = unidadeMedida;
	}

	/**
	 * Optional free text, not checked here.
	 */
	private String codigoERP;
	
	public String getCodigoERP()
	{
		return codigoERP;
	}

	public void setCodigoERP( String codigoERP )
	{
		this.codigoERP = codigoERP;
	}
	
	private long wsVersao;

	public long getWsVersao()
	{
		return wsVersao;
	}

	public void setWsVersao( long wsVersao )
	{
		this.wsVersao = wsVersao;
	}
	
	/**
	 * Raw List with no element type. The setter keeps the given reference, so later changes to
	 * that list show through the getter.
	 */
	private List indicadorSerieParamList;
	
	/**
	 * Indicador série para o gráfico indicado.
	 */
	public List getIndicadorSerieParamList()
	{
		return indicadorSerieParamList;
	}

	public void setIndicadorSerieParamList( List indicadorSerieParamList )
	{
		this.indicadorSerieParamList = indicadorSerieParamList;
	}

	public class SglEixoDeValor
	{
		/**
		 * Colocará a série na esquerda do gráfico com aumento de cima para baixo.
		 */
		public static final String ESQUERDA = "ESQ";
		/**
		 * Colocará a série na direita do gráfico com aumento de cima para baixo.
		 */
		public static final String DIREITA = "DIR";
	}
	
	/**
	 * Meant to hold an SglEixoDeValor code ("ESQ" or "DIR"). Any other string is stored unchecked.
	 */
	private String sglEixoDeValor;

	/**
	 * Alinhamento da série que será mostrada na esquerda ou direita do gráfico.
	 */
	public String getSglEixoDeValor()
	{
		return sglEixoDeValor;
	}

	public void setSglEixoDeValor( String sglEixoDeValor )
	{
		this.sglEixoDeValor = sglEixoDeValor;
	}
	
}
