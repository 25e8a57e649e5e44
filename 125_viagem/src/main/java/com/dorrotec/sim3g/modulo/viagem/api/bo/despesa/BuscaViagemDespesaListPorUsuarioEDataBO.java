/*
 * Finds a user's ViagemDespesa records from a start date onward. It reads "USUARIO", "DATAINICIAL"
 * and "IDNENVIACLIENT" from the context, calls busca on the ViagemDespesa DAO and writes the
 * result to "VIAGEMDESPESALIST".
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.despesa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IViagemDespesaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;

import java.util.Date;
import java.util.List;

/**
 * Este BO tem a responsabilidade de buscar as {@link ViagemDespesa} de um usuario
 * a partir de uma data inicial, sem data final.
 */
public class BuscaViagemDespesaListPorUsuarioEDataBO implements ICommand {

	public BuscaViagemDespesaListPorUsuarioEDataBO() {
		super();
	}

	@SuppressWarnings("unchecked")
	public void execute(Context ctx) throws Exception {
		Usuario usuario = (Usuario)ctx.get("USUARIO");
		Date dataSaidaIni = (Date)ctx.get("DATAINICIAL");
		// Read with getUnsafe instead of get; whatever that returns, null included, is passed to
		// busca unchanged.
		Byte idnEnviaClient = (Byte)ctx.getUnsafe("IDNENVIACLIENT");

		IDAOFactoryService factory = DAOFactory.getFactory();
		// Passing null as the end date is the only difference from
		// BuscaViagemDespesaListPorUsuarioEIntervaloBO.
		List<ViagemDespesa> lst		= (List<ViagemDespesa>)
										((IViagemDespesaDAO)factory.getDaoByEntity(ViagemDespesa.class))
										.busca(usuario, dataSaidaIni, null, idnEnviaClient);

		ctx.set("VIAGEMDESPESALIST", lst);
 	}
}
