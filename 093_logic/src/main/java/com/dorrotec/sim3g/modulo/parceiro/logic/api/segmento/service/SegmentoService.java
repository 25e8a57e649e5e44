/*
 * Supplies segment options for combo lists and records the current segment for the running thread.
 * getComboTOList builds an AND query and hands it to SegmentoEntityRepository.
 * setSegmentoThreadLocal loads a Segmento by its string key and stores it in Sim3gThreadLocal.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.service;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.parceiro.api.IBuscaSegmentoService;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class SegmentoService implements IBuscaSegmentoService {
	public List<ComboTO> getComboTOList(boolean ativos) throws Exception {
		SegmentoQueryBuilder q = new SegmentoQueryBuilder(IRestriction.AND);
		// Without ativos the query has no restrictions, so inactive segments are listed too.
		if (ativos)
			q.somenteAtivos();
		return new SegmentoEntityRepository().getComboTOList(q);
	}
	public static void setSegmentoThreadLocal(String idSegmento) {
		// A null id leaves the thread-local value untouched.
		if (idSegmento != null) {
			Segmento segmento = null;
			try {
				segmento = (Segmento) DAOFactory.getDao(Segmento.class).findByPk(Long.parseLong(idSegmento));
			} catch (Exception e) {}
			// A non-numeric id or any lookup failure is swallowed, and null is then stored for the
			// thread.
			Sim3gThreadLocal.setSegmento(segmento);
		}
	}
}
