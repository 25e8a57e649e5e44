/*
 * Syncs the links between the culture in CULTURA and degenerative occurrences by comparing the old
 * and the new occurrence lists. Occurrences found only in the old list have their
 * OcorrenciaCultura link looked up and removed. Occurrences found only in the new list get a new
 * link persisted, and occurrences present in both lists are left as they are.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaCulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

/**
 ** Grava Ocorrências de Cultura
 
 ** @entrada 
 	CULTURA
 	OCORRENCIALISTANTIGA - lista anterior de OcorrenciaDegenerativa
 	OCORRENCIALISTATUAL - lista atual de OcorrenciaDegenerativa
 **
 ** @saida 
 */
public class GravaOcorrenciaCulturaListBO implements ICommand {

    public void execute(Context contexto) throws Exception {
    	Cultura cultura = (Cultura)contexto.get("CULTURA");
    	List ocorrenciasAntigas = (List)contexto.get("OCORRENCIALISTANTIGA");
    	List ocorrenciasAtuais = (List)contexto.get("OCORRENCIALISTATUAL");
    	/* Remove os vínculos que saíram da lista e grava os que entraram. */
    	List objetosDevemSerRemovidos = EntityListUtils.disjuncao(ocorrenciasAntigas, ocorrenciasAtuais);
    	List objetosDevemSerGravados = EntityListUtils.disjuncao(ocorrenciasAtuais, ocorrenciasAntigas);
    	IOcorrenciaCulturaDAO dao = (IOcorrenciaCulturaDAO)DAOFactory.getDao(OcorrenciaCultura.class);
    	for (Iterator i = objetosDevemSerRemovidos.iterator(); i.hasNext();) {
			OcorrenciaDegenerativa ocorrencia = (OcorrenciaDegenerativa) i.next();
			// A removal with no stored link is skipped, so an occurrence that is already unlinked
			// does not stop the save.
			OcorrenciaCultura ocorrenciaCultura = dao.busca(ocorrencia, cultura);
			if(ocorrenciaCultura != null)
				dao.remove(ocorrenciaCultura);
		}
    	for (Iterator i = objetosDevemSerGravados.iterator(); i.hasNext();) {
    		OcorrenciaDegenerativa ocorrencia = (OcorrenciaDegenerativa) i.next();
    		// Each new link is a fresh entity holding only the culture and the occurrence; no
    		// existing link is reused here.
    		OcorrenciaCultura ocorrenciaCultura = new OcorrenciaCultura();
    		ocorrenciaCultura.setCultura(cultura);
    		ocorrenciaCultura.setOcorrenciaDegenerativa(ocorrencia);
    		dao.persist(ocorrenciaCultura);
		}
    }
}
