/*
 * Counts Locals per city and stores them as LocaisPorCidadeVO entries under
 * "LOCAISPORCIDADEVOLIST". All filters are set on one ILocalConsulta before the per-city query
 * runs: active only, the user from "USUARIO", and mapped head office. An optional end date is
 * added when present.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.ILocalConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.api.vo.LocaisPorCidadeVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class BuscaLocaisComSedeMapeada implements ICommand {
	public void execute(Context contexto) throws Exception {
		List result = new ArrayList();

		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Date data = (Date) contexto.getUnsafe("DATAFIM");

		IDAO dao = DAOFactory.getDao(Local.class);

		ILocalConsulta localConsulta = (ILocalConsulta) dao.criaConsulta();
		localConsulta.somenteAtivos();
		localConsulta.usuario(usuario, true);
		localConsulta.sedeMapeada(true);
		// Only the upper bound of the registration period is set from "DATAFIM". The lower bound
		// is left null, and with no date the period filter is skipped entirely.
		if (data != null) {
			localConsulta.periodoCadastro(null, data);	
		}

		// Each city row is copied into a VO carrying the city and its count. A query with no rows
		// stores an empty list.
		for (Iterator it = localConsulta.quantidadeLocaisPorCidade().iterator(); it.hasNext();) {
			ILocalConsulta.LocaisPorCidade v = (ILocalConsulta.LocaisPorCidade) it.next();
			result.add(new LocaisPorCidadeVO(v.getCidade(), v.getQuantidade()));
		}

		contexto.set("LOCAISPORCIDADEVOLIST", result);
	}
}
