/*
 * Holds the formatting settings for one value-type code: a digit count and a rounding mode, both
 * picked from DecimalUtils constants in the constructor, plus a thousands-separator flag. The code
 * is fixed once built, while the other three can be overridden through setters, so the getters
 * return the code's defaults only until a setter runs.
 */
package com.dorrotec.util.api.numberutils;

public class ConfiguracaoDecimal
{
	/**
	 * Variável tipoValor
	 */
	private int tipoValor;
	
	/**
	 * Variável separadorMilhar
	 */
	private boolean separadorMilhar;
	
	/**
	 * Variável de negócio casasDecimais
	 */
	private int casasDecimais;
	
	/**
	 * Variável de negócio modoArredondamento
	 */
	private int modoArredondamento;
	
	
	/**
	 * Construtor da classe ConfiguracaoDecimal
	 * @param tipoValor
	 */
	public ConfiguracaoDecimal(int tipoValor)
	{
		
		this.tipoValor = tipoValor;
		// Every code starts with the separator on, whatever its type.
		this.separadorMilhar = true;
		
		// Each listed code takes a matching pair of digit count and rounding mode; codes 10 to 12
		// take both values from the RELATORIO constants.
		switch(tipoValor)
		{
		case 3:
			// Code 3 uses a literal zero rather than a constant, so its values carry no decimal
			// places.
			casasDecimais = 0;
			modoArredondamento = DecimalUtils.MODO_ARREDONDAMENTO_GERAL;
			break;
		case 5:
			casasDecimais = DecimalUtils.NUM_CASAS_DECIMAIS_PESO;
			modoArredondamento = DecimalUtils.MODO_ARREDONDAMENTO_PESO;
			break;
		case 1:
			casasDecimais = DecimalUtils.NUM_CASAS_DECIMAIS_MONETARIO;
			modoArredondamento = DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO;
			break;
		case 4:
			casasDecimais = DecimalUtils.NUM_CASAS_DECIMAIS_PORCENTAGEM;
			modoArredondamento = DecimalUtils.MODO_ARREDONDAMENTO_PORCENTAGEM;
			break;
		case 2:
			casasDecimais = DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE;
			modoArredondamento = DecimalUtils.MODO_ARREDONDAMENTO_QUANTIDADE;
			break;
		case 11:
			casasDecimais = DecimalUtils.RELATORIO_NUM_CASAS_DECIMAIS_MONETARIO;
			modoArredondamento = DecimalUtils.RELATORIO_MODO_ARREDONDAMENTO_MONETARIO;
			break;
		case 12:
			casasDecimais = DecimalUtils.RELATORIO_NUM_CASAS_DECIMAIS_QUANTIDADE;
			modoArredondamento = DecimalUtils.RELATORIO_MODO_ARREDONDAMENTO_QUANTIDADE;
			break;			
		case 6:
			casasDecimais = DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE_FRACIONADA;
			modoArredondamento = DecimalUtils.MODO_ARREDONDAMENTO_QUANTIDADE_FRACIONADA;
			break;
		case 10:
			casasDecimais = DecimalUtils.RELATORIO_NUM_CASAS_DECIMAIS_GERAL;
			modoArredondamento = DecimalUtils.RELATORIO_MODO_ARREDONDAMENTO_GERAL;
			break;
		case 13:
			casasDecimais = DecimalUtils.NUM_CASAS_DECIMAIS_VOLUME;
			// Code 13 takes its digit count from the volume constant and its rounding mode from
			// the report general constant.
			modoArredondamento = DecimalUtils.RELATORIO_MODO_ARREDONDAMENTO_GERAL;
			break;
			
		default:
			// Any code not listed above, including 0 and negatives, falls back to the general
			// digit count and rounding mode.
			casasDecimais = DecimalUtils.NUM_CASAS_DECIMAIS_GERAL;
			modoArredondamento = DecimalUtils.MODO_ARREDONDAMENTO_GERAL;
			break;
		}
		
	}
	
	/**
	 * Get Variável casasDecimais.
	 * 
	 * @return casasDecimais
	 */
	public int getCasasDecimais()
	{
		return casasDecimais;
	}
	
	/**
	 * Set variável casasDecimais.
	 * 
	 * @param casasDecimais
	 */
	public void setCasasDecimais(final int casasDecimais)
	{
		// The value is stored without a range check and from then on no longer follows the type
		// code.
		this.casasDecimais = casasDecimais;
	}

	/**
	 * Get variável modoArredondamento.
	 * 
	 * @return modoArredondamento
	 */
	public int getModoArredondamento()
	{
		return modoArredondamento;
	}

	/**
	 * Set variável modoArredondamento.
	 * 
	 * @param modoArredondamento
	 */
	public void setModoArredondamento(final int modoArredondamento)
	{
		this.modoArredondamento = modoArredondamento;
	}

	/**
	 * Get Variável tipoValor.
	 * 
	 * @return tipoValor
	 */
	public int getTipoValor()
	{
		return tipoValor;
	}

	/**
	 * Get Variável separadorMilhar.
	 * 
	 * @return separadorMilhar
	 */
	public boolean isSeparadorMilhar()
	{
		return separadorMilhar;
	}

	/**
	 * Set variável separadorMilhar.
	 * 
	 * @param separadorMilhar
	 */
	public void setSeparadorMilhar(final boolean separadorMilhar)
	{
		this.separadorMilhar = separadorMilhar;
	}

	
	
	
	
}
