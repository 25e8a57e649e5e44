/*
 * Loads attendance records by primary key from the id array in the context and stores them as a
 * list under the attendance list key. If a list is already present, nothing is read or replaced.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

import java.util.ArrayList;
import java.util.List;

public class BuscaAtendimentoPorPKS implements ICommand {

	public void execute(Context contexto) throws Exception {
		if (contexto.getUnsafe("ATENDIMENTOLIST") == null) {
			Long[] ids = (Long[]) contexto.get("IDATENDIMENTOLIST");
			IDAOFactoryService fcty = DAOFactory.getFactory();
			IAtendimentoDAO atnDao = (IAtendimentoDAO) fcty.getDaoByEntity(Atendimento.class);
			List atendimentos = new ArrayList();
			for (int i = 0; i < ids.length; i++) {
				Long id = ids[i];
				// Null ids are skipped, so the list can be shorter than the array; for example {3,
				// null, 7} gives two lookups and two entries.
				if (id != null) {
					IPrimaryKey atendimento = atnDao.findByPk(id);
					atendimentos.add(atendimento);
				}
			}
			contexto.set("ATENDIMENTOLIST", atendimentos);
		}

	}

}
