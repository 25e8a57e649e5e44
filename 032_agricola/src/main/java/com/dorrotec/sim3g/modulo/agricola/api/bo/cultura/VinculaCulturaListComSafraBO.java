/*
 * Brings a Safra's culture links in line with two context lists. CULTURASNAOVINCULADAS are
 * unlinked through the SafraCultura DAO. Then a new SafraCultura is persisted for each culture in
 * CULTURASVINCULADAS that is not already attached, as reported by BuscaCulturaListPorSafraBO.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.ISafraCulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Vincula as culturas à safra, removendo antes os vínculos das culturas não
 * vinculadas.
 */
public class VinculaCulturaListComSafraBO implements ICommand {

	public void execute(Context ctx) throws Exception {

		Safra safra = (Safra) ctx.get("SAFRA");
		List vinculados = (List) ctx.get("CULTURASVINCULADAS");
		List naoVinculados = (List) ctx.get("CULTURASNAOVINCULADAS");
		// Removal runs first, so the lookup inside vincular happens after the unlinking.
		removeVinculos(safra, naoVinculados);
		vincular(safra, vinculados);
	}

	private void vincular(Safra safra, List novos) throws Exception {

		// A separate Context keeps the lookup from overwriting CULTURALIST in the caller's
		// context. Because it carries no FILTRARCULTURAPORUSUARIO, the lookup is not filtered by
		// user.
		Context ctx = new Context();
		ctx.set("SAFRA", safra);
		new BuscaCulturaListPorSafraBO().execute(ctx);
		List atuais = (List) ctx.get("CULTURALIST");

		// Grava apenas as culturas ainda não vinculadas à safra
		List list = EntityListUtils.disjuncao(novos, atuais);
		// An empty difference skips the DAO lookup altogether.
		if (list.size() > 0) {
			IDAO dao = DAOFactory.getDao(SafraCultura.class);
			for (Iterator it = list.iterator(); it.hasNext();) {
				Cultura c = (Cultura) it.next();
				SafraCultura sc = new SafraCultura();
				sc.setCultura(c);
				sc.setSafra(safra);
				dao.persist(sc);
			}
		}
	}

	private void removeVinculos(Safra safra, List naoVinculados)
			throws Exception {
		ISafraCulturaDAO dao = (ISafraCulturaDAO) DAOFactory
				.getDao(SafraCultura.class);
		dao.removeVinculo(safra, naoVinculados);
	}
}
