package com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IViagemPercursoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

import java.util.Date;
import java.util.List;

/**
 * Busca os Registros de Viagem de Percurso por Usuario e Intervalo de datas
 * @param USUARIO
 * @param DATAINICIAL - Data Inicial do Intervalo de pesquisa
 * @param DATAFINAL - Data Final do Intervalo de pesquisa
 * @param IDNENVIACLIENT
 * @return VIAGEMPERCURSOLIST - Lista de Viagem Percurso
 */
public class BuscaViagemPercursoListPorUsuarioEIntervaloBO implements ICommand {

	/* (non-Javadoc)
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context ctx) throws Exception {
		// USUARIO and both dates are read with get. Only the flag is read with getUnsafe.
		Usuario usuario = (Usuario)ctx.get("USUARIO");
		Date dataSaidaIni = (Date)ctx.get("DATAINICIAL");
		Date dataSaidaFim = (Date)ctx.get("DATAFINAL");
		// The flag may be absent. Unlike the vehicle lookup, no default is substituted, so null
		// can reach the DAO.
		Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");
		IDAOFactoryService factory = DAOFactory.getFactory();
		IViagemPercursoDAO dao = (IViagemPercursoDAO)factory.getDaoByEntity(ViagemPercurso.class);
		// DATAINICIAL and DATAFINAL bound the departure dates of the routes returned.
		List lst = dao.busca(usuario, dataSaidaIni, dataSaidaFim, idnEnviaClient);
		ctx.set("VIAGEMPERCURSOLIST", lst);
	}
}
