package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.gps.api.validacao.PontoGpsValidacaoLogica;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;

/**
 * Saves the context point, adding it to its area's list when new or replacing it there when
 * already saved.
 */
public class GravaPontoGpsBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		PontoGps pontoGps = (PontoGps) contexto.get("PONTOGPS");
		PontoGpsArea pontoGpsArea = (PontoGpsArea) contexto.get("PONTOGPSAREA");
		
		// Valida ponto gps.
		new PontoGpsValidacaoLogica().isValid(pontoGps);
		
		IPontoGpsDao pontoGpsDao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
		
		// An id of 0 marks a point not yet persisted.
		if (pontoGps.getIdPontoGps() == 0) {

			// Verifica regra referente ao ponto sede da área (se existir essa informação no contexto).
			Boolean sede = (Boolean) contexto.getUnsafe("SEDE");
			// A null or false SEDE skips the rule that a seat area holds only one point.
			if (sede != null && sede) {
				
				new ValidaAdicionarPontoGpsEmPontoSede().isValid(pontoGpsArea);
			}
			
			// Busca número ordem do último ponto.
			Long ordemUltimoPonto = (Long) contexto.get("ORDEMULTIMOPONTO");
			// ORDEMULTIMOPONTO is stored as given; nothing is incremented here.
			pontoGps.setOrdemPonto(ordemUltimoPonto);
						
			// Se o PontoGpsArea ainda não foi persistido...
			if (pontoGpsArea.getIdPontoGpsArea() == 0) {
				// The area is saved first so the new point refers to a persisted area.
				new GravaPontoGpsAreaBO().execute(contexto);  
			}
			pontoGps.setPontoGpsArea(pontoGpsArea);
			if (pontoGpsArea.getPontoGpsList() == null) {
				// Capacity 1 because this path adds exactly one point.
				pontoGpsArea.setPontoGpsList(new ArrayList<PontoGps>(1));
			}
			
			// Atualiza lista de pontos da área GPS.
			pontoGpsArea.getPontoGpsList().add(pontoGps);
			
		} else {
			// Substitui o ponto já existente na lista da área GPS.
			EntityListUtils.substituiItem(pontoGpsArea.getPontoGpsList(), pontoGps);
		}
		// Runs for new and existing points alike, after the area's list is updated.
		pontoGpsDao.persist(pontoGps);
	}
}
