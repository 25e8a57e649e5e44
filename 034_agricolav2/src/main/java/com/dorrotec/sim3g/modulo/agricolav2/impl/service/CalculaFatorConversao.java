/*
 * Converts a product dosage between units of measure using conversion rows from
 * IConversaoUnidadeMedidaDAO. converter first divides the dosage into the default unit, then
 * derives the sprayer dose from capacity and flow, then multiplies into the destination unit. Both
 * results are kept in fields that the getters read afterwards.
 */
package com.dorrotec.sim3g.modulo.agricolav2.impl.service;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IConversaoUnidadeMedidaDAO;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaFatorConversao
{
	/**
	 * These fields are null until converter has run, and each call to converter overwrites them.
	 * The getters therefore reflect only the latest conversion.
	 */
	private BigDecimal dosagemOriginal = null;
	private BigDecimal novaDosagem = null;
	private BigDecimal novaDoseBomba = null;
	
	public void converter( BigDecimal dosagem, BigDecimal vazao, BigDecimal capacidadePulverizador
			, UnidadeMedida unidadeMedidaAntiga, UnidadeMedida unidadeMedidaDestino
			, UnidadeMedida unidadeMedidaPadrao ) throws Exception
	{
		Validate.notNull( unidadeMedidaAntiga );
		Validate.notNull( unidadeMedidaDestino );
		Validate.notNull( unidadeMedidaPadrao );
		
		IConversaoUnidadeMedidaDAO dao = (IConversaoUnidadeMedidaDAO)DAOFactory.getDao(ConversaoUnidadeMedida.class);

		//Converte a unidade antiga em padrao (l/has por exemplo)
		dosagemOriginal = calculaDosagemOriginal(dosagem, unidadeMedidaAntiga, unidadeMedidaPadrao);
		
		// The sprayer dose uses the dosage already expressed in the default unit, not in the
		// destination unit.
		novaDoseBomba = calculaDoseBomba(capacidadePulverizador, vazao, dosagemOriginal);

		//Efetua a multiplicacao da dosagem pra ser retornado como nova Unidade de Medida.
		ConversaoUnidadeMedida conversaoUnidadeMedida = dao.conversaoUnidadeMedida(unidadeMedidaPadrao, unidadeMedidaDestino);
		
		// Without a default-to-destination row, the destination dosage equals the default-unit
		// dosage. With a factor of 1000, a default dosage of 0.5 becomes 500.
		if( conversaoUnidadeMedida != null)
		{
			BigDecimal dividir = DecimalUtils.mul(dosagemOriginal, conversaoUnidadeMedida.getFatorConversao());
			novaDosagem = dividir;
		}
		else
		{
			novaDosagem = dosagemOriginal;
		}
	}
	
	public BigDecimal calculaDosagemOriginal(BigDecimal dosagem, UnidadeMedida unidadeMedida,
			UnidadeMedida unidadeMedidaPadrao) throws Exception
	{
		//Converte a unidade antiga em padrao (l/has por exemplo)
		BigDecimal dosagemOriginal;
		
		IConversaoUnidadeMedidaDAO dao = (IConversaoUnidadeMedidaDAO)DAOFactory.getDao(ConversaoUnidadeMedida.class);		
		
		// A null unit, one equal to the default, or one with no conversion row is left as is.
		// Otherwise divide by the default-to-unit factor: 500 with factor 1000 gives 0.5.
		ConversaoUnidadeMedida conversao = null;
		if( ( unidadeMedida != null ) && ( unidadeMedida.getPK() != unidadeMedidaPadrao.getPK() ) )
			conversao = dao.conversaoUnidadeMedida(unidadeMedidaPadrao, unidadeMedida);
		if( conversao != null )
			dosagemOriginal = DecimalUtils.dividir(dosagem, conversao.getFatorConversao() );
		else
			dosagemOriginal = dosagem;
		return dosagemOriginal;
	}
	
	public static BigDecimal calculaDoseBomba( BigDecimal capacidadePulverizador, BigDecimal vazao, BigDecimal dosagemOriginal )
	{
		BigDecimal novaDoseBomba;
		// Capacity is divided by flow and the quotient is multiplied by the dosage. For example,
		// capacity 2000, flow 200 and dosage 0.5 give 10 times 0.5, which is 5. A null argument or
		// a zero flow returns zero instead of dividing.
		if( ( vazao != null ) && ( vazao.doubleValue() != 0 ) && ( dosagemOriginal != null ) && ( capacidadePulverizador != null ) )
		{
			BigDecimal volume = DecimalUtils.div(capacidadePulverizador, vazao);
			novaDoseBomba = DecimalUtils.mul( volume, dosagemOriginal );
		}
		else
		{
			novaDoseBomba = DecimalUtils.zero();
		}
		return novaDoseBomba;
	}
	
	public BigDecimal getNovaDoseBomba()
	{
		return this.novaDoseBomba;
	}

	public BigDecimal getNovaDosagem()
	{
		return this.novaDosagem;
	}
}
