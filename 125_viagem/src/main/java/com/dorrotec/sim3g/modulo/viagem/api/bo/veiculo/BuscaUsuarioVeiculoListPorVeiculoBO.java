/*
 * Asks the user DAO for the users linked to the vehicle under VEICULO and stores them under
 * USUARIOVEICULOLIST. In InicializaTelaUsuarioVeiculoBOChain it runs after BuscaVeiculoPorPKBO,
 * which supplies VEICULO.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.veiculo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Veiculo;

public class BuscaUsuarioVeiculoListPorVeiculoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Veiculo veiculo =  (Veiculo)contexto.get("VEICULO");
		IDAOFactoryService fcty = DAOFactory.getFactory();
		contexto.set("USUARIOVEICULOLIST", ((IUsuarioDAO) fcty.getDaoByEntity(Usuario.class)).buscaUsuariosPorVeiculo(veiculo));
	}

}
