/*
 * Reads a start and end date from the shared context and asks the nota fiscal DAO for the notes
 * between them. It stores the list under NOTAFISCALLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.notafiscal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.INotaFiscalDAO;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;

import java.util.Date;
import java.util.List;

public class BuscaNotaFiscalListPorDataBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Date dataInicio = (Date) contexto.get("DATADE");
		Date dataFim = (Date) contexto.get("DATAATE");
		INotaFiscalDAO dao = (INotaFiscalDAO) DAOFactory
				.getDao(NotaFiscal.class);
		// Every later filter and total in the search chain reads this list, and the filters
		// replace it.
		List notas = dao.busca(dataInicio, dataFim);
		contexto.set("NOTAFISCALLIST", notas);
	}

}
