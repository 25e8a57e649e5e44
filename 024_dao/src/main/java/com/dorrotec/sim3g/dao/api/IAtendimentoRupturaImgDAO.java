/*
 * Extends IDAO with a single typed lookup that returns AtendimentoRupturaImg entries for a Long
 * key and declares no checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRupturaImg;

import java.util.List;

public interface IAtendimentoRupturaImgDAO extends IDAO
{
	public List<AtendimentoRupturaImg> getListByIdRuptura(Long idRuptura);
}
