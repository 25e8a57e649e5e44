/*
 * Persists the trip type found under TIPOVIAGEM through the generic IDAO that the factory returns
 * for TipoViagem. Nothing is written back to the context.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.tipoviagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;

public class GravaTipoViagemBO implements ICommand{

	public void execute(Context contexto) throws Exception {
		
		TipoViagem tipoViagem =  (TipoViagem)contexto.get("TIPOVIAGEM");
		
		IDAO dao = DAOFactory.getFactory().getDaoByEntity(TipoViagem.class);
		dao.persist(tipoViagem);		

	}
}
