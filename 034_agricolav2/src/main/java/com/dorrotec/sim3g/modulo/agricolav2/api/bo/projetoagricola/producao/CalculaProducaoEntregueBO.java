/*
 * Sums the net total quantity of every romaneio found for the LOCAL, CULTURA and SAFRA in the
 * context and stores the sum under PRODUCAOENTREGUE. The total starts at DecimalUtils.zero(), so a
 * query that finds no romaneios still yields zero rather than null.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IRomaneioDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class CalculaProducaoEntregueBO implements ICommand {

	@Override
	public void execute(final Context contexto) throws Exception {
		final Local local = (Local) contexto.get("LOCAL");
		final Cultura cultura = (Cultura) contexto.get("CULTURA");
		final Safra safra = (Safra) contexto.get("SAFRA");

		final IRomaneioDAO dao = (IRomaneioDAO) DAOFactory.getDao(Romaneio.class);
		final List romaneioAgricolaList = dao.busca(local, cultura, safra);

		BigDecimal producaoEntregue = DecimalUtils.zero();
		for (final Iterator it = romaneioAgricolaList.iterator(); it.hasNext();) {
			final Romaneio ra = (Romaneio) it.next();
			final BigDecimal quantidadeLiquida = ra.getQuantidadeLiquidaTotal();
			// Quantities are accumulated through DecimalUtils.somar, one call per romaneio in list
			// order; romaneios of 10 and 15.5 give 25.5.
			producaoEntregue = DecimalUtils.somar(producaoEntregue, quantidadeLiquida);
		}
		contexto.set("PRODUCAOENTREGUE", producaoEntregue);
	}

}
