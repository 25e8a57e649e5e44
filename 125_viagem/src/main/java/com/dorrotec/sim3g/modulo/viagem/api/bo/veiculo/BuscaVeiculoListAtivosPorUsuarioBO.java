/*
 * Fetches vehicles for the user under USUARIO through the vehicle DAO's busca method and stores
 * them under VEICULOLIST. BuscaVeiculoListPorPercursoBO sets USUARIO and calls this command
 * directly.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.veiculo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IVeiculoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Veiculo;

public class BuscaVeiculoListAtivosPorUsuarioBO implements ICommand{

	public void execute(Context contexto) throws Exception {
		Usuario usuario =(Usuario) contexto.get("USUARIO");


		IDAOFactoryService fcty = DAOFactory.getFactory();
		contexto.set("VEICULOLIST", ((IVeiculoDAO) fcty.getDaoByEntity(Veiculo.class)).busca(usuario, (byte)1));

	}

}
