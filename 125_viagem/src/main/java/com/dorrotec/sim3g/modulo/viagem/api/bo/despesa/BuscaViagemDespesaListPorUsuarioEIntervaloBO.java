/*
 * Runs the same lookup as BuscaViagemDespesaListPorUsuarioEDataBO, but bounded at both ends. It
 * reads "USUARIO", "DATAINICIAL", "DATAFINAL" and "IDNENVIACLIENT" from the context, hands them to
 * busca and stores the list under "VIAGEMDESPESALIST".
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
 * no intervalo entre a data inicial e a data final.
 */
public class BuscaViagemDespesaListPorUsuarioEIntervaloBO implements ICommand {

	public BuscaViagemDespesaListPorUsuarioEIntervaloBO() {
		super();
	}

	public void execute(Context ctx) throws Exception {
		Usuario usuario = (Usuario)ctx.get("USUARIO");
		Date dataSaidaIni = (Date)ctx.get("DATAINICIAL");
		Date dataSaidaFim = (Date)ctx.get("DATAFINAL");
		Byte idnEnviaClient = (Byte)ctx.getUnsafe("IDNENVIACLIENT");

		IDAOFactoryService factory = DAOFactory.getFactory();
		IViagemDespesaDAO dao = (IViagemDespesaDAO)
									factory.getDaoByEntity(ViagemDespesa.class);

		// The unchecked conversion is not verified at run time. An element that is not a
		// ViagemDespesa would fail with ClassCastException only when a later step reads it, as
		// CalculaTotalDespesasViagem does.
		@SuppressWarnings("unchecked")
		List<ViagemDespesa> lst = dao.busca(usuario, dataSaidaIni, dataSaidaFim, idnEnviaClient);

		ctx.set("VIAGEMDESPESALIST", lst);
 	}
}
