package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ControleCota;

/**
 *  Busca a cota de um controle de cotas.
 */
public class BuscaCotaPorControleCotaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		// Reads CONTROLECOTA and writes its Cota under COTA; a null control throws
		// NullPointerException.
		contexto.set("COTA" ,((ControleCota) contexto.get("CONTROLECOTA")).getCota());
	}

}
