/*
 * Looks up the delivery entries of one Romaneio through its DAO and stores the list under
 * ROMANEIOENTREGALIST, replacing any earlier value at that key.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IRomaneioEntregaDAO;
import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.entity.api.model.RomaneioEntrega;

import java.util.List;

/**
 * Parâmetros de entrada:<br>
 * ROMANEIO: {@link Romaneio}<br>
 * 
 * Parâmetros de retorno:<br>
 * ROMANEIOENTREGALIST: List de {@link RomaneioEntrega} obtida<br>
 * 
 */
public class BuscaRomaneioEntregaListPorRomaneioBO implements ICommand {

	@Override
	public void execute(Context ctx) throws Exception {
		Romaneio romaneio = (Romaneio) ctx.get("ROMANEIO");
		
		IRomaneioEntregaDAO dao = (IRomaneioEntregaDAO) DAOFactory.getDao(RomaneioEntrega.class);
		List romaneioEntregaList = dao.busca(romaneio);
		
		// BuscaRomaneioEntregaListPorRomaneioListBO reads this key right after each execute, so it
		// must be set on every call.
		ctx.set("ROMANEIOENTREGALIST", romaneioEntregaList);
	}
}
