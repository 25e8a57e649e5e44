/*
 * Declares, over IDAO, a Set<Long> lookup and a bounded raw-list search, both taking one Long
 * idsCatalogo.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;

public interface ICatalogoUsuarioDAO extends IDAO {

	public Set<Long> getIdsUsuarioCatalogo(Long idsCatalogo);

	public List getUsuarioCatalogoList(String status, Long idsCatalogo, int limInf, int limSup, Class classFrom);

}
