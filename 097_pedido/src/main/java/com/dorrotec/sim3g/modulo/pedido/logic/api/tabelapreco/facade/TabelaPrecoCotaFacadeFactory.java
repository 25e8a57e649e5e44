/*
 * Builds a TabelaPrecoCotaFacade bound to one record by checking the Long id and wrapping its
 * value in an Identity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoCotaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoCotaFacadeFactory;
import com.dorrotec.util.api.lang.Validate;

public class TabelaPrecoCotaFacadeFactory implements ITabelaPrecoCotaFacadeFactory
{
	@Override
	public ITabelaPrecoCotaFacade create( Long id ) throws Exception
	{
		// The check has to come before id.longValue(), which would throw a NullPointerException on
		// a null id.
		Validate.notNull( id, "É necessário informar um id para edição" );
		return new TabelaPrecoCotaFacade( new Identity( id.longValue() ) );
	}

}
