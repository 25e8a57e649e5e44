/*
 * Persists the UsuarioVeiculo link found under USUARIOVEICULO. Callers in this package build the
 * link, set the key and invoke execute directly.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.veiculo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.UsuarioVeiculo;

public class GravaUsuarioVeiculoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		UsuarioVeiculo veiculo = (UsuarioVeiculo) contexto.get("USUARIOVEICULO");

		DAOFactory.getFactory().getDaoByEntity(UsuarioVeiculo.class).persist(veiculo);

	}

	
}
