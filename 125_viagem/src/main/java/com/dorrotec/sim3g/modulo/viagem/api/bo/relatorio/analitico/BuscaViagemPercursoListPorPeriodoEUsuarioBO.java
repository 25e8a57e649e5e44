/*
 * Lists ViagemPercurso records for a user and period: it reads USUARIO, DATAINICIO and DATAFIM
 * from the Context, calls the DAO's buscaPorPeriodo and stores the raw List under
 * VIAGEMPERCURSOLIST.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.relatorio.analitico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IViagemPercursoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

import java.util.Date;
import java.util.List;

public class BuscaViagemPercursoListPorPeriodoEUsuarioBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Date data_inicio = (Date)contexto.get("DATAINICIO");
		Date data_fim = (Date)contexto.get("DATAFIM");
		Usuario usuario = (Usuario)contexto.get("USUARIO");
		
		IViagemPercursoDAO daoPercurso = (IViagemPercursoDAO)DAOFactory.getDao(ViagemPercurso.class);
		// The user is passed before the dates, matching this DAO method's parameter order.
		List percursoList = daoPercurso.buscaPorPeriodo(usuario, data_inicio, data_fim);
		contexto.set("VIAGEMPERCURSOLIST", percursoList);

	}

}
