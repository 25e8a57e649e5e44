package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.modulo.cota.api.validacao.ControleCotaValidacaoLogica;

/**
  *  Grava no registro de controle de cota a flag de idnAtivo.<br>
  *  <p>
  *  Entrada:<br>
  *  - CONTROLECOTA<br>
  *  - OBSERVACAO<br>
  *  - IDNATIVO<br>
  *  <br>
  *  Saida:<br>
  *  - () - Nao ha saida definida. Se propaga a excecao caso exista.
  */
public class GravaControleCotaSupenderBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		ControleCota cc = (ControleCota) contexto.get("CONTROLECOTA");
		
		String observacao = (String) contexto.get("OBSERVACAO");
		
		Byte idnAtivo = (Byte) contexto.get("IDNATIVO");
		
		// The flag is set before validation and persistence, so both see the new value. Elsewhere,
		// 0 marks a control as inactive.
		cc.setIdnAtivo(idnAtivo);
		
		// TODO Implementar obs.
		
		new ControleCotaValidacaoLogica().isValid(cc);
		
		// Persists the same ControleCota instance that was read from the context.
		DAOFactory.getDao(ControleCota.class).persist(cc);
	}

}
