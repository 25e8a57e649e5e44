/*
 * Declares, over IDAO, a Set<Long> lookup and a bounded raw-list search, both keyed by one Long
 * idsCatalogo.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;

public interface ICatalogoGrupoUsuarioDAO
    extends IDAO
{
	public Set<Long> getIdsGrupoUsuarioCatalogo(Long idsCatalogo);
    public List getGrupoUsuarioCatalogoList(String status, Long idsCatalogo, int limInf, int limSup, Class classFrom);
}
