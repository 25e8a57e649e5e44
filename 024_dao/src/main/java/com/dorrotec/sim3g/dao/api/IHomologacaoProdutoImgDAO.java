/*
 * Adds one typed query that returns the HomologacaoProdutoImg list for a given id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoImg;

import java.util.List;

public interface IHomologacaoProdutoImgDAO extends IDAO {

	public List<HomologacaoProdutoImg> getListByIdHomologacao(Long id);
}
