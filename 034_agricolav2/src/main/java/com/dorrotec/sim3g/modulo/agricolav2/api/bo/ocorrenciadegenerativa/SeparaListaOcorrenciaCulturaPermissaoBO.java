/*
 * Synchronises an occurrence's culture links with the culture list under CULTURALIST. It collects
 * the cultures currently linked through the occurrence's OcorrenciaCulturaList and compares the
 * two lists in both directions with disjuncao. It creates and persists a link for each culture in
 * adicionados and deletes the stored link for each culture in removidos. Both sides of every link,
 * the occurrence's collection and the culture's collection, are updated in memory too, so the
 * loaded entities match what was written.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciadegenerativa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaCulturaDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaDegenerativaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SeparaListaOcorrenciaCulturaPermissaoBO implements ICommand {

    @SuppressWarnings("unchecked")
    public void execute(Context contexto) throws Exception {
        OcorrenciaDegenerativa ocorrenciaDegenerativa = (OcorrenciaDegenerativa) contexto.get("OCORRENCIADEGENERATIVA");
        
        // A missing list is treated as empty.
        List culturasModificadas = (List) contexto.getUnsafe("CULTURALIST");
        if (culturasModificadas == null) {
            culturasModificadas = new ArrayList(0);
        }
        
        IDAOFactoryService factory = DAOFactory.getFactory();
        IOcorrenciaCulturaDAO ocorrenciaCulturaDao = (IOcorrenciaCulturaDAO) factory.getDaoByEntity(OcorrenciaCultura.class);
        ICulturaDAO culturaDao = (ICulturaDAO) factory.getDaoByEntity(Cultura.class);
        IOcorrenciaDegenerativaDAO ocorrenciaDegenerativaDao = (IOcorrenciaDegenerativaDAO) factory.getDaoByEntity(OcorrenciaDegenerativa.class);

        // trabalhando as culturas
        List ocorrenciaCulturasOriginal = ocorrenciaDegenerativa.getOcorrenciaCulturaList();
        List culturasOriginal = new ArrayList(ocorrenciaCulturasOriginal.size()); 
        for (Iterator iterator = ocorrenciaCulturasOriginal.iterator(); iterator.hasNext();) {
            OcorrenciaCultura oc = (OcorrenciaCultura) iterator.next();
            Cultura cultura = oc.getCultura();
            culturasOriginal.add(cultura);
        }
        // adicionados compares the modified list against the original, and removidos does the
        // reverse. New links are built only for the first, and stored links are deleted only for
        // the second.
        List adicionados = EntityListUtils.disjuncao(culturasModificadas, culturasOriginal);
        List removidos = EntityListUtils.disjuncao(culturasOriginal, culturasModificadas);

        // culturas adicionadas
        Iterator it = adicionados.iterator();
        while (it.hasNext()) {
            Cultura cultura = (Cultura) it.next();
            OcorrenciaCultura ocorrenciaCultura = new OcorrenciaCultura();
            ocorrenciaCultura.setCultura(cultura);
            ocorrenciaCultura.setOcorrenciaDegenerativa(ocorrenciaDegenerativa);
            
            // The link goes through the context because GravaOcorrenciaCulturaBO reads it from
            // OCORRENCIACULTURA; after the loop that key still holds the last link added.
            contexto.set("OCORRENCIACULTURA", ocorrenciaCultura);
            new GravaOcorrenciaCulturaBO().execute(contexto);

            // The contains checks keep each collection from receiving the same link a second time.
            if (!EntityListUtils.contains(ocorrenciaCultura, ocorrenciaDegenerativa.getOcorrenciaCulturaList())) {
                ocorrenciaDegenerativa.getOcorrenciaCulturaList().add(ocorrenciaCultura);
            }
            if (!EntityListUtils.contains(ocorrenciaCultura, cultura.getOcorrenciaCulturaList())) {
                cultura.getOcorrenciaCulturaList().add(ocorrenciaCultura);
            }
            
            ocorrenciaCulturaDao.persist(ocorrenciaCultura);
        }

        // culturas removidas
        it = removidos.iterator();
        while (it.hasNext()) {
            Cultura cultura = (Cultura) it.next();
            // The link to delete is looked up in storage by occurrence and culture, not taken from
            // the in-memory collection.
            OcorrenciaCultura ocorrenciaCultura = ocorrenciaCulturaDao.busca(ocorrenciaDegenerativa, cultura);
            ocorrenciaCulturaDao.remove(ocorrenciaCultura);
            // Once the stored row is removed, the link is also dropped from both in-memory
            // collections, so neither entity still refers to it.
            EntityListUtils.removeEntityFromList(ocorrenciaCultura, ocorrenciaDegenerativa.getOcorrenciaCulturaList());
            EntityListUtils.removeEntityFromList(ocorrenciaCultura, cultura.getOcorrenciaCulturaList());
        }
    }

}
