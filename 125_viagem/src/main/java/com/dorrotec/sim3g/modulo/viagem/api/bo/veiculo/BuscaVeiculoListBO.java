/*
 * Loads every vehicle through the vehicle DAO's getList and stores it under VEICULOLIST. The
 * per-user vehicle lookups in this package write that same key.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.veiculo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IVeiculoDAO;
import com.dorrotec.sim3g.entity.api.model.Veiculo;

import java.util.List;

public class BuscaVeiculoListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		IDAOFactoryService daoFactory = DAOFactory.getFactory();
		IVeiculoDAO dao = (IVeiculoDAO) daoFactory.getDaoByEntity(Veiculo.class);
		List list = dao.getList();
		contexto.set("VEICULOLIST", list);

	}

}
