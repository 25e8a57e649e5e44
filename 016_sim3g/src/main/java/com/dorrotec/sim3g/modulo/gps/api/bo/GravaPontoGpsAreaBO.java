/*
 * Saves a GPS area together with its owner and parent area. It first runs
 * VinculaPontoGpsAreaEntidadeAssociadaBO on the same context. It then finds the parent area for
 * the owner and, when the parent is valid, links this area as its child. The area, the owner and
 * the parent are persisted in that order.
 */
package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.entity.api.IContemPontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.util.api.Clazz;

import java.util.ArrayList;

public class GravaPontoGpsAreaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		PontoGpsArea pontoGpsArea = (PontoGpsArea)contexto.get("PONTOGPSAREA");
		IContemPontoGpsArea entidadeAssociada = (IContemPontoGpsArea)contexto.get("ENTIDADEASSOCIADAGPS");
        
        new VinculaPontoGpsAreaEntidadeAssociadaBO().execute(contexto);

	    /* Caso exista uma área superior válida e distinta do próprio pontoGpsArea, faz o vínculo entre as duas */
        PontoGpsArea pgaSuperior = BuscaPontoGpsAreaSuperiorBO.buscaPontoGpsAreaSuperior(entidadeAssociada);
        // A parent with PK 0, or with the same PK as this area, is not linked. For example, a
        // parent with PK 7 and an area with PK 7 skip the link.
        if (pgaSuperior != null && pgaSuperior.getPK() != 0 && pgaSuperior.getPK() != pontoGpsArea.getPK()) {         	
        	
            pontoGpsArea.setPontoGpsAreaSuperior(pgaSuperior);
            
            // Registra o pontoGpsArea como 'Sub Mapa' do pgaSuperior
            if (pgaSuperior.getPontoGpsAreaList() == null) {
                // Creates the child list on first use, so the add below does not hit a null list.
                pgaSuperior.setPontoGpsAreaList(new ArrayList());
            }
            pgaSuperior.getPontoGpsAreaList().add(pontoGpsArea);
        }
         
        
        IPontoGpsAreaDao pontoGpsAreaDao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
        IDAO daoGenerico = DAOFactory.getDao(Clazz.getEntityClass(entidadeAssociada));
        
        pontoGpsAreaDao.persist(pontoGpsArea);
        daoGenerico.persist(entidadeAssociada);
        
        // The parent is persisted whenever it exists, even when the link above was skipped.
        if (pgaSuperior != null) {
        	pontoGpsAreaDao.persist(pgaSuperior);
        }
	}

}
