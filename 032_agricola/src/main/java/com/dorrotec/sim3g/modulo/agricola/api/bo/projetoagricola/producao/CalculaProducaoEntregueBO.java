/*
 * Totals the delivered production for a local, culture and safra. It fetches the matching
 * Romaneios from the DAO and sums each one's net total quantity into PRODUCAOENTREGUE.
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
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * <br><br>Parâmetros de entrada:<br>
 * LOCAL: {@link Local} <B>obrigatório</B><br>
 * CULTURA: {@link Cultura} <B>obrigatória</B><br>
 * SAFRA: {@link Safra} <B>opcional</B><br><br>
 * 
 * <br>Parâmetros de saída:<br>
 * PRODUCAOENTREGUE: {@link BigDecimal}<br>
 * 
 *
 */
public class CalculaProducaoEntregueBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Local local = (Local) contexto.get("LOCAL");
		Cultura cultura = (Cultura) contexto.get("CULTURA");
		Safra safra = (Safra) contexto.get("SAFRA");
		
		IRomaneioDAO dao = (IRomaneioDAO) DAOFactory.getDao(Romaneio.class);
		
		// SAFRA is optional, so it may be null here; it is passed to the DAO as is.
		List romaneioAgricolaList = dao.busca(local, cultura, safra);
		// The sum starts at zero, so with no romaneios PRODUCAOENTREGUE is zero rather than null.
		BigDecimal producaoEntregue = DecimalUtils.zero();
		for (Iterator iterator = romaneioAgricolaList.iterator(); iterator.hasNext();) {
			Romaneio ra = (Romaneio) iterator.next();
			// Only the net total quantity is added; no unit conversion happens in this loop.
			BigDecimal quantidadeLiquida = ra.getQuantidadeLiquidaTotal();
			producaoEntregue = DecimalUtils.somar(producaoEntregue, quantidadeLiquida);
		}
		
		contexto.set("PRODUCAOENTREGUE", producaoEntregue);
	}

}
