/*
 * Declares id reads and bulk removals for ProjetoAgrAreaImg links, at both the ProjetoAgricola and
 * the ProjetoAgricolaArea level. No method declares a checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.Set;

public interface IProjetoAgrAreaImgDAO extends IDAO {

	public void removeProjetoAgrAreaImgFromProjetoAgricola(Set<Long> idsProjetoAgrAreaImg);

	public Set<Long> getIdsProjetoAgricolaAreaRemover();

	/**
	 * This method and getIdProjetoAgricola return a boxed Long, so a null result is possible.
	 */
	public Long getIdImg(long idProjetoAgrAreaImg);

	public Set<Long> getIdsProjetoAgricolaVinvulados();

	public Long getIdProjetoAgricola(long idProjetoAgrAreaImg);

	public Set<Long> getIdsProjetoAgricolaAreaVinvulados();

	public void removeProjetoAgrAreaImgFromProjetoAgricolaArea(Set<Long> idsProjetoAgrAreaImg);

}
