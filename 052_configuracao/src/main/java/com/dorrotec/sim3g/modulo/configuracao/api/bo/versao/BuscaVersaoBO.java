/*
 * Command that reads all Versao rows through the DAO factory and publishes the newest one, with
 * the current date as text, into the shared context.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.bo.versao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IVersaoDAO;
import com.dorrotec.sim3g.entity.api.model.Versao;
import com.dorrotec.util.api.date.DateUtil;

import java.util.List;

public class BuscaVersaoBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		IDAOFactoryService df = DAOFactory.getFactory();
		IVersaoDAO dao = (IVersaoDAO) df.getDaoByEntity(Versao.class);
		List versaoList = dao.getList();

		// A null or empty list sets neither VERSAO nor DATA, so readers of the context must allow
		// both to be absent.
		if (versaoList != null && versaoList.size() > 0) {

			Versao v = (Versao) versaoList.get(0);
			// A linear scan keeps the row with the greatest PK. For PKs 3, 7, 5 it ends holding 7,
			// and ties keep the earlier row.
			for (int i = 1; i < versaoList.size(); i++) {
				Versao vIterator = (Versao) versaoList.get(i);
				if (vIterator.getPK() > v.getPK()) {
					v = vIterator;
				}
			}

			contexto.set("VERSAO", v);
			contexto.set("DATA", DateUtil.dateToString(DateUtil.newDate()));
		}
	}

}
