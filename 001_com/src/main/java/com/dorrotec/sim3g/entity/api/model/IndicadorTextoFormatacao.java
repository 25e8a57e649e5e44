package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Tabela que guarda a formatação de um determinado <b>Indicador</b> para formatação visual.<br>
 * Esta informação será utilizada somente para exibição dos dados.
 *
 */
@Audited
public class IndicadorTextoFormatacao
	implements IPrimaryKey, IOrdem
{

	/**
	 * This field set mirrors IndicadorTabelaFormat except for alinhamento. The parent is an
	 * IndicadorTexto instead of an IndicadorGraficoTabela.
	 */
	private String codigoERP;
	private String coluna;
	/**
	 * Column names are plain strings, and nothing checks them against an existing column.
	 */
	private String colunaPrimeiraCondicao;
	private String colunaSegundaCondicao;
	/**
	 * Colours are stored as given. The hexadecimal form in the javadoc is not checked.
	 */
	private String corFonte;
	private String corFundo;
	private String fonte;
	private long idIndicadorTextoFormatacao;
	/**
	 * The flags are primitive bytes with no initializer, so by Java default they start at 0, the
	 * same as the explicit 0 in IndicadorTabelaFormat.
	 */
	private byte idnItalico;
	private byte idnNegrito;
	private byte idnPrimeiraCondicaoManual;
	private byte idnSegundaCondicaoManual;
	private byte idnSublinhado;
	/**
	 * Parent text indicator. Its list of formats is not audited, but this class is, so changes
	 * here still appear in this entity's own revisions.
	 */
	private IndicadorTexto indicadorTexto;
	/**
	 * This is the value reported through IOrdem, and it defaults to 0.
	 */
	private long ordem;
	/**
	 * Free string with no condition codes defined here. The setter checks none.
	 */
	private String sglTipoCondicao;
	/**
	 * Defaults to 0, and no range is enforced.
	 */
	private long tamanho;
	/**
	 * Both condition values may be null. BigDecimal equals is scale-sensitive, so 2.5 and 2.50 are
	 * unequal; compare with compareTo.
	 */
	private BigDecimal valorPrimeiraCondicao;
	private BigDecimal valorSegundaCondicao;
	/**
	 * Starts at 0 and is never changed by this class.
	 */
	private long wsVersao;


	/**
	 * ID do indicador texto formatacao.
	 */
	public long getIdIndicadorTextoFormatacao()
	{
		return idIndicadorTextoFormatacao;
	}

	public void setIdIndicadorTextoFormatacao( long idIndicadorTextoFormatacao )
	{
		this.idIndicadorTextoFormatacao = idIndicadorTextoFormatacao;
	}

	/**
	 * Coluna para a formatação do texto.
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
	 * Indicador do tipo texto pai da formatação do seu texto.
	 */
	public IndicadorTexto getIndicadorTexto()
	{
		return indicadorTexto;
	}

	public void setIndicadorTexto( IndicadorTexto indicadorTexto )
	{
		this.indicadorTexto = indicadorTexto;
	}

	/**
	 * Codigo do ERP
	 */
	public String getCodigoERP()
	{
		return codigoERP;
	}

	public void setCodigoERP( String codigoERP )
	{
		this.codigoERP = codigoERP;
	}
	
	public long getWsVersao()
	{
		return wsVersao;
	}

	public void setWsVersao( long wsVersao )
	{
		this.wsVersao = wsVersao;
	}


	/**
	 * Delegates to the id getter, so both always agree, and an unsaved instance reports 0.
	 */
	@Override
	public long getPK()
	{
		return getIdIndicadorTextoFormatacao();
	}


	@Override
	public void setPK( long value )
	{
		setIdIndicadorTextoFormatacao( value );
	}

	
}
