/*
 * Compares the cultures currently linked to an OcorrenciaDegenerativa, taken from its
 * OcorrenciaCultura list, with the Cultura list under "CULTURALIST" and applies the difference.
 * Each added culture gets a new OcorrenciaCultura that is saved and attached to both the
 * occurrence's and the culture's link lists. Each removed culture has its link looked up, removed
 * through the DAO, and detached from both lists. A missing "CULTURALIST" counts as an empty list,
 * so every existing link is removed.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciadegenerativa;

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

public class SeparaListaOcorrenciaCulturaPermissaoBO
    implements ICommand
{
	/**
	 * Sincroniza as culturas da ocorrencia degenerativa com a lista informada,
	 * gravando as culturas adicionadas e removendo as retiradas
	 */
	public void execute(Context contexto)
		throws Exception
	{
		OcorrenciaDegenerativa ocorrenciaDegenerativa = (OcorrenciaDegenerativa) contexto.get("OCORRENCIADEGENERATIVA");
		List culturasModificadas = (List) contexto.getUnsafe("CULTURALIST");

		if (culturasModificadas == null) {
			culturasModificadas = new ArrayList(0);
		}

		IDAOFactoryService factory = DAOFactory.getFactory();
		IOcorrenciaCulturaDAO ocorrenciaCulturaDao = (IOcorrenciaCulturaDAO) factory.getDaoByEntity(OcorrenciaCultura.class);
		ICulturaDAO daoCultura = (ICulturaDAO) factory.getDaoByEntity(Cultura.class);
		IOcorrenciaDegenerativaDAO daoOcorrenciaDegenerativa = (IOcorrenciaDegenerativaDAO) factory.getDaoByEntity(OcorrenciaDegenerativa.class);

		// Coleta as culturas originais
		List ocorrenciaCulturasOriginal = ocorrenciaDegenerativa.getOcorrenciaCulturaList();
		// Maps each existing link to its Cultura so the original state can be compared culture by
		// culture with the modified list.
		List culturasOriginal = new ArrayList(ocorrenciaCulturasOriginal.size());
		Iterator iterator = ocorrenciaCulturasOriginal.iterator();
		while (iterator.hasNext()) {
			OcorrenciaCultura oc = (OcorrenciaCultura) iterator.next();
			Cultura cultura = oc.getCultura();
			culturasOriginal.add(cultura);
		}

		// disjuncao is called in both argument orders to get the cultures that are new in the
		// modified list and those that are missing from it. For example, with original {A, B} and
		// modified {B, C}, adicionados holds C, removidos holds A, and B is left untouched.
		List adicionados = EntityListUtils.disjuncao(culturasModificadas, culturasOriginal);
		List removidos = EntityListUtils.disjuncao(culturasOriginal, culturasModificadas);

		// aplica o que foi adicionado
		Iterator it = adicionados.iterator();
		while (it.hasNext()) {
			Cultura cultura = (Cultura) it.next();

			OcorrenciaCultura uv = new OcorrenciaCultura();
			uv.setCultura(cultura);
			uv.setOcorrenciaDegenerativa(ocorrenciaDegenerativa);
			// The new link is handed over through the context key "OCORRENCIACULTURA", which
			// GravaOcorrenciaCulturaBO reads to persist it; the key is overwritten on each pass.
			contexto.set("OCORRENCIACULTURA", uv);
			new GravaOcorrenciaCulturaBO().execute(contexto);

			// The contains checks keep the in-memory link lists on both sides from getting the
			// same link twice.
			if (!EntityListUtils.contains(uv, ocorrenciaDegenerativa.getOcorrenciaCulturaList())) {
				ocorrenciaDegenerativa.getOcorrenciaCulturaList().add(uv);
			}

			if (!EntityListUtils.contains(uv, cultura.getOcorrenciaCulturaList())) {
				cultura.getOcorrenciaCulturaList().add(uv);
			}

			ocorrenciaCulturaDao.persist(uv);
		}

		// aplica o que foi removido
		it = removidos.iterator();
		while (it.hasNext()) {
			Cultura cultura = (Cultura) it.next();

			// The link to delete is looked up through the DAO by occurrence and culture rather
			// than taken from the in-memory list. That object is then detached from both sides'
			// lists so they match what was removed.
			OcorrenciaCultura ocorrenciaCultura = ocorrenciaCulturaDao.busca(ocorrenciaDegenerativa, cultura);
			ocorrenciaCulturaDao.remove(ocorrenciaCultura);
			EntityListUtils.removeEntityFromList(ocorrenciaCultura, ocorrenciaDegenerativa.getOcorrenciaCulturaList());
			EntityListUtils.removeEntityFromList(ocorrenciaCultura, cultura.getOcorrenciaCulturaList());
		}

	}
}
