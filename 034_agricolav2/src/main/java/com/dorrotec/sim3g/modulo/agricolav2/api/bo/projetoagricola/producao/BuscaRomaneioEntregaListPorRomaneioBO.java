/*
 * Looks up the delivery entries of the romaneio stored under ROMANEIO through its DAO and puts
 * them under ROMANEIOENTREGALIST, replacing any earlier value there.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IRomaneioEntregaDAO;
import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.entity.api.model.RomaneioEntrega;

public class BuscaRomaneioEntregaListPorRomaneioBO implements ICommand {

	@Override
	public void execute( final Context ctx ) throws Exception {
		final Romaneio romaneio = (Romaneio) ctx.get( "ROMANEIO" );
		ctx.set( "ROMANEIOENTREGALIST", ( (IRomaneioEntregaDAO) DAOFactory.getDao( RomaneioEntrega.class ) ).busca( romaneio ) );
	}

}
