/*
 * Stores under VEICULOLIST whatever the vehicle DAO's buscaPorUsuario returns for the user under
 * USUARIO. Unlike BuscaVeiculoListAtivosPorUsuarioBO, it calls buscaPorUsuario rather than busca,
 * with no second argument.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.veiculo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IVeiculoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Veiculo;

public class BuscaVeiculosPorUsuarioBO implements ICommand{

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario)contexto.get("USUARIO");	
		

		IDAOFactoryService fcty = DAOFactory.getFactory();
		contexto.set("VEICULOLIST", ((IVeiculoDAO) fcty.getDaoByEntity(Veiculo.class)).buscaPorUsuario(usuario));
		
	}

}
