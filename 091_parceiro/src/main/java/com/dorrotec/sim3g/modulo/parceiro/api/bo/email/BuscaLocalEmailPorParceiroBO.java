/*
 * Picks one email location for the partner found under "PARCEIRO" and stores it under
 * "LOCALEMAIL". It queries the LocalEmail ids whose partner key equals the partner's primary key,
 * then loads each record by id in turn and stops at the first one whose idnPadrao is 1.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.email;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

public class BuscaLocalEmailPorParceiroBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");

		QueryBuilder qb = new QueryBuilder(LocalEmail.class);
		qb.field("parceiro.idParceiro", parceiro.getPK());

		EntityRepository er = new EntityRepository(LocalEmail.class);
		List list = er.getIdentityList(qb);

		// If no record has idnPadrao 1, lt ends up holding the last record loaded. If the query
		// returns no ids, lt stays null and null is stored.
		LocalEmail lt = null;
		for (int i = 0; i < list.size(); i++) {
			Identity id = (Identity) list.get(i);
			lt = (LocalEmail) DAOFactory.getFactory().getDaoByEntity(LocalEmail.class).findByPk(id.longValue());
			if (lt.getIdnPadrao() == 1) {
				break;
			}
		}

		contexto.set("LOCALEMAIL", lt);

	}

}
