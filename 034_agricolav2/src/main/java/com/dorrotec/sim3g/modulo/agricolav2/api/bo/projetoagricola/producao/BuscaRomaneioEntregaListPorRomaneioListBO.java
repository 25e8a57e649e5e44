/*
 * Gathers the delivery entries for every romaneio in ROMANEIOLIST by running the single-romaneio
 * command once per element on the same context. It then stores the combined list under
 * ROMANEIOENTREGALIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Romaneio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BuscaRomaneioEntregaListPorRomaneioListBO implements ICommand {

	@SuppressWarnings({"unchecked","rawtypes"})
	@Override
	public void execute( final Context ctx ) throws Exception {
		final List romaneioAgricolaList = (List) ctx.get( "ROMANEIOLIST" );
		// A null ROMANEIOLIST yields an empty list. After the loop, ROMANEIO stays set to the last
		// element.
		final List retorno = new ArrayList( 0 );
		if( romaneioAgricolaList != null ) {
			final BuscaRomaneioEntregaListPorRomaneioBO bo = new BuscaRomaneioEntregaListPorRomaneioBO();
			for( final Iterator it = romaneioAgricolaList.iterator(); it.hasNext(); ) {
				ctx.set( "ROMANEIO", (Romaneio) it.next() );
				bo.execute( ctx );
				// Each run overwrites ROMANEIOENTREGALIST, so its entries must be copied into
				// retorno before the next iteration.
				retorno.addAll( (Collection) ctx.get( "ROMANEIOENTREGALIST" ) );
			}
		}
		ctx.set( "ROMANEIOENTREGALIST", retorno );
	}

}
