/*
 * Finds the stored distance between an attendance's Local and its trip's branch Local through the
 * LocalFilial DAO. It works either as a command that writes DISTANCIAFILIAL from ATENDIMENTO or as
 * the static helper AtendimentoDelegator calls.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.atendimento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalFilialDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.Viagem;

import java.math.BigDecimal;

public class BuscaViagemDistanciaUnidadeAtendimentoBO implements ICommand {

	@Override
	public void execute(Context context) throws Exception {
		context.set("DISTANCIAFILIAL", getDistanciaFilial((Atendimento)context.get("ATENDIMENTO")));
	}
	
	public static BigDecimal getDistanciaFilial(Atendimento atendimento) {

		Local local = atendimento.getLocalAtendido();
		Viagem viagem = atendimento.getViagem();
		// The branch comes from the trip, not from the attendance's own getLocalFilial, and an
		// attendance with no Viagem throws NullPointerException here.
		Local filial = viagem.getLocalFilial();
		
		try {
			ILocalFilialDAO dao = (ILocalFilialDAO)DAOFactory.getDao(LocalFilial.class);
			LocalFilial lf = dao.busca(local, filial);
			if (lf != null) {
				return lf.getDistanciaFilial();				
			}
		} catch (DAOException e) {
			e.printStackTrace();
		}

		// Null covers both a missing LocalFilial row and a DAOException, which is only printed, so
		// callers cannot tell the two apart.
		return null;
	}	
	

}
