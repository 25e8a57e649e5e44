/*
 * Deletes a saved GPS area and unlinks it from its owner. It clears one reference on the owner:
 * the headquarters reference when SEDE is true and the owner is a LocalArea, otherwise the plain
 * GPS area reference. It then drops the area from its parent area's sub-area list. Finally it
 * persists the parent and the owner, and removes the area last.
 */
package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.entity.api.IContemPontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.util.api.EntityListUtils;

public class ExcluiPontoGpsAreaBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        PontoGpsArea pontoGpsArea = (PontoGpsArea) contexto.get("PONTOGPSAREA");
        
        // A null area or an area with id 0 makes the command do nothing at all.
        if((pontoGpsArea != null) && (pontoGpsArea.getIdPontoGpsArea() != 0)) {	            
            IContemPontoGpsArea entidadeAssociada = (IContemPontoGpsArea) contexto.get("ENTIDADEASSOCIADAGPS");
            
            IPontoGpsAreaDao pontoGpsAreaDao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
            IDAO daoGenerico = DAOFactory.getDao(Clazz.getEntityClass(entidadeAssociada));
    
            Boolean sede = (Boolean)contexto.getUnsafe("SEDE");
            // When SEDE is true but the owner is not a LocalArea, control falls through to
            // clearing the plain reference.
            if ((sede != null) && sede && entidadeAssociada instanceof LocalArea) {
            	LocalArea localArea = (LocalArea)entidadeAssociada;
            	if (localArea != null) {
					localArea.setPontoGpsAreaSede(null);
            	}
    
            } else {
                entidadeAssociada.setPontoGpsArea(null);
            }
            
            /*
             * No caso de possuir um pontoGpsAreaSuperior, remover o pontoGpsArea da lista de PontoGpsArea do area superior
             * antes de remover o pontoGpsArea
             */
            PontoGpsArea pgaSuperior = pontoGpsArea.getPontoGpsAreaSuperior();
            if(pgaSuperior != null) {
            	EntityListUtils.removeEntityFromList(pontoGpsArea, pgaSuperior.getPontoGpsAreaList());
            	pontoGpsAreaDao.persist(pgaSuperior);
            }
            
            // Both references are cleared and persisted before remove, so neither the owner nor
            // the parent's list still points to the removed area.
            daoGenerico.persist(entidadeAssociada);	
                   
            pontoGpsAreaDao.remove(pontoGpsArea);
            
        }
    }

}
