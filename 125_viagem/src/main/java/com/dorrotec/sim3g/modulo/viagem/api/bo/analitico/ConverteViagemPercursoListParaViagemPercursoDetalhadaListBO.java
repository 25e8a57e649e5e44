/*
 * Wraps every leg in "VIAGEMPERCURSOLIST", in place, in a ViagemPercursoDetalhada that also
 * carries the per-km rate. A single TabelaKm DAO, obtained from DAOFactory by entity class, looks
 * up one rate row for each leg.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.analitico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITabelaKmDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

import java.util.List;

public class ConverteViagemPercursoListParaViagemPercursoDetalhadaListBO implements ICommand {
	
	@SuppressWarnings({
		"unchecked", "rawtypes"
	})
	@Override
	public void execute(Context contexto) throws Exception {
		List viagemPercursoList = (List) contexto.get("VIAGEMPERCURSOLIST");
		IDAOFactoryService daoFactory = DAOFactory.getFactory();
		ITabelaKmDAO tabelaKmDao = (ITabelaKmDAO) daoFactory.getDaoByEntity(TabelaKm.class);
		
		for(int i = 0; i < viagemPercursoList.size(); i ++){
			ViagemPercurso vp = (ViagemPercurso)viagemPercursoList.get(i);
			ViagemPercursoDetalhada viagemDespesaDetalhada = new ViagemPercursoDetalhada(vp);
			TabelaKm tabelaKm = tabelaKmDao.busca(vp);
			// When the lookup finds no row, valorKm stays null on the wrapper rather than zero.
			if (tabelaKm != null) {
				viagemDespesaDetalhada.setValorKm(tabelaKm.getValorKm());
			}
			// The replacement happens in place. Any later stage reading this list gets wrappers,
			// and casting them to ViagemPercurso would fail.
			viagemPercursoList.set(i, viagemDespesaDetalhada);
		}
	}
}
