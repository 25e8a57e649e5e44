/*
 * Loads the vehicle whose id is under IDVEICULO and stores it under VEICULO. A missing or zero id
 * is rejected with a BusinessObjectException.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.veiculo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Veiculo;

public class BuscaVeiculoPorPKBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Long id = (Long) contexto.get("IDVEICULO");		
		
		// Zero is treated like null, so an id of 0 never reaches the DAO.
		if(id == null || id.longValue() == 0){
			throw new BusinessObjectException("Id de Veiculo nulo ou zero");
		}
		
		IDAO dao = DAOFactory.getFactory().getDaoByEntity(Veiculo.class);
		Veiculo v = (Veiculo) dao.findByPk(id);
		contexto.set("VEICULO", v);
	}
	
	
	
}
