/*
 * Queries trips for one professional within a date range, limited to approved and finalized ones.
 * The result is stored under the trip list key.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IViagemConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;

import java.util.Date;

public class BuscaViagemListAprovadasPorPeriodoEUsuarioBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Date inicio = (Date) contexto.get("DATAINICIO");
		Date fim = (Date) contexto.get("DATAFIM");

		// Each filter call below narrows the query object, and the query only runs when list() is
		// called at the end.
		IViagemConsulta consulta = (IViagemConsulta) DAOFactory.getDao(Viagem.class).criaConsulta();
		consulta.profissional(usuario);
		consulta.periodo(inicio, fim);
		consulta.somenteAprovadas();
		// Passing true asks for finalized trips only.
		consulta.finalizadas(new Boolean(true));

		contexto.set("VIAGEMLIST", consulta.list());
	}

}
