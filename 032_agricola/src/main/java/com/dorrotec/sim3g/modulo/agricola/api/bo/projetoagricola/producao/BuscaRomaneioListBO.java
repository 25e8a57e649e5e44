/*
 * Fetches the Romaneios for a local, culture and safra from the DAO and stores them under
 * ROMANEIOLIST, the key BuscaRomaneioEntregaListPorRomaneioListBO reads.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IRomaneioDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.List;

/**
 * <br><br>Parâmetros obrigatórios de entrada:<br>
 * LOCAL<br>
 * CULTURA<br>
 * SAFRA<br>
 * 
 * @see IRomaneioDAO#busca(Local, Cultura, Safra)
 */
public class BuscaRomaneioListBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		
		Local local = (Local) contexto.get("LOCAL");
		Cultura cultura = (Cultura) contexto.get("CULTURA");
		Safra safra = (Safra) contexto.get("SAFRA");
		
		IRomaneioDAO dao = (IRomaneioDAO) DAOFactory.getDao(Romaneio.class);
		
		// CalculaProducaoEntregueBO issues this same DAO query from the same three keys.
		List l = dao.busca(local, cultura, safra);
		
		contexto.set("ROMANEIOLIST", l);
	}

}
