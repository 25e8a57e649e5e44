/*
 * Finds the last ControleCota for the context's PRODUTO and LOCALFILIAL and stores it under
 * CONTROLECOTA; when one exists, it also stores the day after its cota's end of validity under
 * PROXIMADATA.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.Date;
import java.util.GregorianCalendar;

public class BuscaControleCotaProximoInicioPeriodoPorJalveRixBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Produto produto = (Produto) contexto.get("PRODUTO");
		Local filial = (Local) contexto.get("LOCALFILIAL");

		IControleCotaDAO dao = (IControleCotaDAO) DAOFactory.getDao(ControleCota.class);

		ControleCota cc = dao.buscaUltimo(produto, filial);

		contexto.set("CONTROLECOTA", cc);

		// With no record, CONTROLECOTA holds null and PROXIMADATA is left untouched.
		if (cc != null) {
			Date proximoInicioVigencia = cc.getCota().getDataFimVigencia();
			GregorianCalendar c = new GregorianCalendar();
			c.setTime(proximoInicioVigencia);
			// Adding one DATE day rolls over month and year ends and keeps the time of day; for
			// example, an end on 31 Dec gives 1 Jan of the next year.
			c.add(GregorianCalendar.DATE, 1);
			contexto.set("PROXIMADATA", c.getTime());
		}
	}
}
