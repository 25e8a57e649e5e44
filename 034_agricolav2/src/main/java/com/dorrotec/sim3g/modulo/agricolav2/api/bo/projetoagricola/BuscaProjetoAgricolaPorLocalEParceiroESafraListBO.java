/*
 * Fetches the agricultural projects matching a harvest, location and partner with a single DAO
 * call and stores them under PROJETOAGRICOLALIST. Unlike the similar commands here, it does not
 * branch on multi-valued harvests.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.List;

public class BuscaProjetoAgricolaPorLocalEParceiroESafraListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Local local = (Local) contexto.get("LOCAL");
		Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
		Safra safra = (Safra) contexto.getUnsafe("SAFRA");

		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);

		// SAFRA is read with getUnsafe and passed to the DAO as read, with no null check and no
		// multi-valued test.
		List prjList = dao.findPorSafraLocalParceiro(local, parceiro, safra);

		contexto.set("PROJETOAGRICOLALIST", prjList);
	}
}
