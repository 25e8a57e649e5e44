/*
 * Looks up the persistent GPS area tied to an entity. When the SEDE flag is true, it goes through
 * the LocalArea (found from a Local when needed) and takes that LocalArea's headquarters area.
 * Otherwise it takes the entity's own area. In both cases the area is reloaded by primary key
 * through the DAO, and the result, which may be null, is stored under PONTOGPSAREA.
 */
package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.entity.api.IContemPontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.ObtemLocalAreaPorLocalBO;

public class BuscaPontoGpsAreaPorEntidadeBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		IContemPontoGpsArea entidadeAssociada = (IContemPontoGpsArea)contexto.get("ENTIDADEASSOCIADAGPS");
		// A null SEDE is treated like false at the check below.
		Boolean ehPontoSede = (Boolean) contexto.getUnsafe("SEDE");
		
		PontoGpsArea pontoGpsArea = getPontoGpsArea(entidadeAssociada, ehPontoSede);
		contexto.set("PONTOGPSAREA", pontoGpsArea);
	}
	
	public static PontoGpsArea getPontoGpsArea(IContemPontoGpsArea entidade) throws Exception {
		// Same as calling the two-argument version with no SEDE flag, so it always takes the
		// entity's own area.
		return getPontoGpsArea(entidade, null);
	}

	public static PontoGpsArea getPontoGpsArea(IContemPontoGpsArea entidade, Boolean ehPontoSede) throws Exception {
		PontoGpsArea pontoGpsArea = null;
		IPontoGpsAreaDao pontoGpsAreaDao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);

		// In sede mode, any entity that is neither a Local nor a LocalArea leaves localArea null,
		// so the result is null.
		if((ehPontoSede != null) && ehPontoSede) {
			LocalArea localArea = null;
			
			//Caso a entidade seja um local, precisa encontrar o local area associado para poder obter o pontogpsarea correto
			if (entidade instanceof Local) {
				Local local = (Local) entidade;
				localArea = ObtemLocalAreaPorLocalBO.getLocalArea(local);
			} else if (entidade instanceof LocalArea) {
				localArea = (LocalArea)entidade;
			}

			PontoGpsArea pgas = (localArea!=null) ? localArea.getPontoGpsAreaSede() : null;
			if(pgas != null){
				//transforma o pgas de detached para persistent
				pontoGpsArea = (PontoGpsArea)pontoGpsAreaDao.findByPk(pgas.getPK());
			}
		}else if(entidade != null && entidade.getPontoGpsArea() != null){
			//transforma o pgas de detached para persistent
			pontoGpsArea = (PontoGpsArea)pontoGpsAreaDao.findByPk(entidade.getPontoGpsArea().getPK());
		}
		
		return pontoGpsArea;
	}
}
