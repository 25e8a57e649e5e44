/*
 * Removes the UsuarioVeiculo link stored under USUARIOVEICULO through the generic DAO, leaving the
 * in-memory user and vehicle lists unchanged.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.veiculo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.UsuarioVeiculo;

public class ExcluiUsuarioVeiculoBO implements ICommand{

	public void execute(Context contexto) throws Exception {
		UsuarioVeiculo usuarioVeiculo =(UsuarioVeiculo)contexto.get("USUARIOVEICULO");
		
		DAOFactory.getFactory().getDaoByEntity(UsuarioVeiculo.class).remove(usuarioVeiculo);


	}

}
