/*
 * Runs VeiculoValidacaoLogica.isValid on the vehicle under VEICULO before persisting it. Anything
 * the validation throws stops the save.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.veiculo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.modulo.viagem.api.validacao.VeiculoValidacaoLogica;

public class GravaVeiculoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Veiculo veiculo = (Veiculo) contexto.get("VEICULO");
			
			new VeiculoValidacaoLogica().isValid(veiculo);
			DAOFactory.getFactory().getDaoByEntity(Veiculo.class).persist(veiculo);

	}
	

}
