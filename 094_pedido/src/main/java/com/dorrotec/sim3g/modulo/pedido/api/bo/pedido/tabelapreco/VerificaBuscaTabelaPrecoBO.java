package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

/**
 * <b>Razão:</b>
 * Verifica a busca de tabela preço: quando não há "SGLTIPOTABELA" no contexto,
 * informa em "IGNORAR_SGLTIPOTABELA" as siglas das tabelas de preço de composição
 * que a consulta deve ignorar.
 *
 */
public class VerificaBuscaTabelaPrecoBO implements ICommand
{


	public void execute( Context contexto ) throws Exception
	{
		String sgl = (String) contexto.getUnsafe( "SGLTIPOTABELA" );
		// Runs only when no sigla was requested, so an explicit SGLTIPOTABELA search can still
		// return these tipos.
		if ( sgl == null )
			contexto.set( "IGNORAR_SGLTIPOTABELA", new String[]{"CMP", "CMPAGR"} );

	}


}
