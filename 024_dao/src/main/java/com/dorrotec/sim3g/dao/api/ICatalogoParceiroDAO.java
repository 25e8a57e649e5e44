/*
 * Declares, over IDAO, a Set<Long> id lookup and a bounded raw list, both taking one Long
 * idsCatalogo.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;

public interface ICatalogoParceiroDAO
    extends IDAO
{
	public Set<Long> getIdsParceiroCatalogo(Long idsCatalogo);
    public List getClienteCatalogoList(String status, Long idsCatalogo, int limInf, int limSup, Class classFrom);
}
