/*
 * Loads the ControleCota records that match the context's product, branch and DATA, and stores
 * them as a list under CONTROLECOTALIST.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BuscaControleCotaListPorParametrosBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		// Product and branch may each be absent, and which of them is null picks the query; for
		// example, a product with a null branch queries by product and date.
		Produto produto = (Produto) contexto.getUnsafe("PRODUTO");
		Local filial = (Local) contexto.getUnsafe("LOCALFILIAL");
		Date date = (Date) contexto.get("DATA");
		IControleCotaDAO dao = (IControleCotaDAO) DAOFactory.getDao(ControleCota.class);
		List retorno = null;
		if (produto == null && filial != null) {
			retorno = dao.busca(filial, date);
		} else if (produto != null && filial == null) {
			retorno = dao.busca(produto, date);
		} else {
			ControleCota obj = dao.busca(produto, filial, date);
			retorno = new ArrayList();
			if (obj != null) {
				retorno.add(obj);
			}
		}
		contexto.set("CONTROLECOTALIST", retorno);
	}
}
