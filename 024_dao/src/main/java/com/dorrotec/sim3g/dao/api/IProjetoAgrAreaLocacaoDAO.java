/*
 * Declares a filtered search of ProjetoAgrAreaLocacao records within a ProjetoAgricola, returning
 * SearchReturn, and a per-area raw list lookup that declares DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IProjetoAgrAreaLocacaoDAO extends IDAO {
	
	/**
	 * The filters mix boxed ids, Long arrays, a date range, a String status with its Long[] ids,
	 * and a BigDecimal areaLocada. Their types do not rule out null for any of these references.
	 */
	public SearchReturn getListByProjetoAgricola( Long idProjetoAgricola, Long[] idsCultura, String codigo, Date dtInicioLocacao, Date dtFimLocacao, Long[] idLocatarios, String nomeArea, BigDecimal areaLocada, String typeStatus, Long[] idTypeStatus, int first, int count, Class classPesquisa );

	public List busca(ProjetoAgricolaArea projetoAgricolaArea) throws DAOException;

}
