package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Tabela que guarda a formatação de um determinado <b>Indicador</b> do tipo Tabela para formatação visual.<br>
 * Esta informação será utilizada somente para exibição dos dados.
 *
 */
@Audited
public class IndicadorTabelaFormat
	implements IPrimaryKey
{
	/**
	 * Primitive key, so an unsaved instance reports 0. getPK and setPK read and write this same
	 * field.
	 */
	private long idIndicadorTabelaFormat;

	public long getIdIndicadorTabelaFormat()
	{
		return idIndicadorTabelaFormat;
	}

	public void setIdIndicadorTabelaFormat( long idIndicadorTabelaFormat )
	{
		this.idIndicadorTabelaFormat = idIndicadorTabelaFormat;
	}

	/**
	 * Free string with no codes defined in this class. The setter accepts any value, including
	 * null.
	 */
	private String sglTipoCondicao;

	/**
	 * Define o tipo de condição que será realizada para atribuição das cores.
	 */	
	public String getSglTipoCondicao()
	{
		return sglTipoCondicao;
	}

	public void setSglTipoCondicao( String sglTipoCondicao )
	{
		this.sglTipoCondicao = sglTipoCondicao;
	}

	private String coluna;

	/**
	 * Coluna que será formatada.
	 */
	public String getColuna()
	{
		return coluna;
	}

	public void setColuna( String coluna )
	{
		this.coluna = coluna;
	}
	
	/**
	 * Either condition value may be null. BigDecimal equals is scale-sensitive, so 1.0 and 1.00
	 * are unequal; comparisons should use compareTo.
	 */
	private BigDecimal valorPrimeiraCondicao;

	/**
	 * Define o valor da primeira condição.
	 */
	public BigDecimal getValorPrimeiraCondicao()
	{
		return valorPrimeiraCondicao;
	}

	public void setValorPrimeiraCondicao( BigDecimal valorPrimeiraCondicao )
	{
		this.valorPrimeiraCondicao = valorPrimeiraCondicao;
	}

	private BigDecimal valorSegundaCondicao;

	/**
	 * Define o valor da segunda condição.
	 */
	public BigDecimal getValorSegundaCondicao()
	{
		return valorSegundaCondicao;
	}

	public void setValorSegundaCondicao( BigDecimal valorSegundaCondicao )
	{
		this.valorSegundaCondicao = valorSegundaCondicao;
	}
	
	/**
	 * The compared column names are plain strings. Nothing checks that they exist on the linked
	 * indicator.
	 */
	private String colunaPrimeiraCondicao;

	/**
	 * Se a <b>Primeira Condição Extra</b> for <code>true</code> irá comparar o valor deste indicador com o atual.
	 * <br>Senguindo a condição cadastrada.
	 * <br>Ex: Orçamento x Real e de sua condição de estar igual, maior ou menor.
	 */
	public String getColunaPrimeiraCondicao()
	{
		return colunaPrimeiraCondicao;
	}

	public void setColunaPrimeiraCondicao( String colunaPrimeiraCondicao )
	{
		this.colunaPrimeiraCondicao = colunaPrimeiraCondicao;
	}

	private String colunaSegundaCondicao;

	/**
	 * Se a <b>Segunda Condição Extra</b> for <code>true</code> irá comparar o valor deste indicador com o atual.
	 * <br>Senguindo a condição cadastrada.
	 * <br>Ex: Orçamento x Real e de sua condição de estar igual, maior ou menor.
	 */
	public String getColunaSegundaCondicao()
	{
		return colunaSegundaCondicao;
	}

	public void setColunaSegundaCondicao( String colunaSegundaCondicao )
	{
		this.colunaSegundaCondicao = colunaSegundaCondicao;
	}
	
	/**
	 * Byte flag rather than boolean, set to 0 at construction. The setter stores any byte without
	 * limiting it to 0 or 1.
	 */
	private byte idnPrimeiraCondicaoManual = 0;
	
	/**
	 * Se a <b>Primeira Condição Manual</b> for <code>true</code> irá comparar o valor da coluna com o valor cadastrado abaixo.
	 * <br>Com a condição definina.
	 */
	public byte getIdnPrimeiraCondicaoManual()
	{
		return idnPrimeiraCondicaoManual;
	}

	public void setIdnPrimeiraCondicaoManual( byte idnPrimeiraCondicaoManual )
	{
		this.idnPrimeiraCondicaoManual = idnPrimeiraCondicaoManual;
	}

	private byte idnSegundaCondicaoManual = 0;
	
	/**
	 * Se a <b>Segunda Condição Manual</b> for <code>true</code> irá comparar o valor da coluna com o valor cadastrado abaixo.
	 * <br>Com a condição definina.
	 */
	public byte getIdnSegundaCondicaoManual()
	{
		return idnSegundaCondicaoManual;
	}

	public void setIdnSegundaCondicaoManual( byte idnSegundaCondicaoManual )
	{
		this.idnSegundaCondicaoManual = idnSegundaCondicaoManual;
	}

	/**
	 * Bold, italic and underline are independent flags, each starting at 0, so any combination may
	 * be stored.
	 */
	private byte idnNegrito = 0;
	
	/**
	 * Aplicará a exibição em <b>Negrito</b> no valor exibido.
	 */
	public byte getIdnNegrito()
	{
		return idnNegrito;
	}

	public void setIdnNegrito( byte idnNegrito )
	{
		this.idnNegrito = idnNegrito;
	}

	private byte idnItalico = 0;
	
	/**
	 * Aplicará a exibição em <b>Itálico</b> no valor exibido.
	 */
	public byte getIdnItalico()
	{
		return idnItalico;
	}

	public void setIdnItalico( byte idnItalico )
	{
		this.idnItalico = idnItalico;
	}

	private byte idnSublinhado = 0;
	
	/**
	 * Aplicará a exibição em <b>Sublinhado</b> no valor exibido.
	 */
	public byte getIdnSublinhado()
	{
		return idnSublinhado;
	}

	public void setIdnSublinhado( byte idnSublinhado )
	{
		this.idnSublinhado = idnSublinhado;
	}

	/**
	 * Colours are strings taken as given, and their format is not checked.
	 */
	private String corFonte;

	/**
	 * Defina a cor através de valor hexadecimal. <br><b>Exemplo:</b> #FFFFFF
	 */
	public String getCorFonte()
	{
		return corFonte;
	}

	public void setCorFonte( String corFonte )
	{
		this.corFonte = corFonte;
	}

	private String corFundo;

	/**
	 * Defina a cor através de valor hexadecimal. <br><b>Exemplo:</b> #FFFFFF
	 */
	public String getCorFundo()
	{
		return corFundo;
	}

	public void setCorFundo( String corFundo )
	{
		this.corFundo = corFundo;
	}

	private String fonte;

	/**
	 * Defina o nome da fonte que será aplicada para exibição.
	 */
	public String getFonte()
	{
		return fonte;
	}

	public void setFonte( String fonte )
	{
		this.fonte = fonte;
	}

	/**
	 * Defaults to 0 until set. No range is enforced, so zero or negative sizes can be stored.
	 */
	private long tamanho;

	/**
	 * Defina o tamanho da fonte que será aplicada para exibição.
	 */
	public long getTamanho()
	{
		return tamanho;
	}

	public void setTamanho( long tamanho )
	{
		this.tamanho = tamanho;
	}

	/**
	 * Defaults to 0. Rows sharing a value keep no defined order here.
	 */
	private long ordem;

	public long getOrdem()
	{
		return ordem;
	}

	public void setOrdem( long ordem )
	{
		this.ordem = ordem;
	}

	/**
	 * Owning indicator. It may be null; the class does not require it.
	 */
	private IndicadorGraficoTabela indicadorGraficoTabela;
	
	public IndicadorGraficoTabela getIndicadorGraficoTabela()
	{
		return indicadorGraficoTabela;
	}

	public void setIndicadorGraficoTabela( IndicadorGraficoTabela indicadorGraficoTabela )
	{
		this.indicadorGraficoTabela = indicadorGraficoTabela;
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
	
	private long wsVersao;

	public long getWsVersao()
	{
		return wsVersao;
	}

	public void setWsVersao( long wsVersao )
	{
		this.wsVersao = wsVersao;
	}

	@Override
	public long getPK()
	{
		return idIndicadorTabelaFormat;
	}

	@Override
	public void setPK( long pkValue )
	{
		idIndicadorTabelaFormat = pkValue;
	}
	
	/**
	 * Free text with no allowed values defined here. Any string, or null, is stored.
	 */
	private String alinhamento;

	public String getAlinhamento()
	{
		return alinhamento;
	}

	public void setAlinhamento( String alinhamento )
	{
		this.alinhamento = alinhamento;
	}

}
