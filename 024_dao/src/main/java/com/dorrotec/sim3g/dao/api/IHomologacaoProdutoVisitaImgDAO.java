/*
 * Adds one typed query that returns the HomologacaoProdutoVisitaImg list for a given id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisitaImg;

import java.util.List;

public interface IHomologacaoProdutoVisitaImgDAO extends IDAO {

	public List<HomologacaoProdutoVisitaImg> getListByIdVisita(Long id);
}
