/*
 * Declares one lookup that returns a ParceiroAprovacao for a partner id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ParceiroAprovacao;

public interface IParceiroAprovacaoDAO extends IDAO{

	public ParceiroAprovacao buscarParceiroAprovacaoPorParceiro(Long id);
}
