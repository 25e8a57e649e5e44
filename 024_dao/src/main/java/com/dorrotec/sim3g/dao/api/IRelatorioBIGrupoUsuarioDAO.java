/*
 * Declares two lookups tying RelatorioBI entries to user groups, each filtered by a user name and
 * shaped by a caller-supplied result Class.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

/**
 * Interface DAO para objetos <code>RelatorioBIGrupoUsuario</code>.
 * 
 */
public interface IRelatorioBIGrupoUsuarioDAO extends IDAO {

	List getList(Long[] idsRelatorioBI, Long[] idsGrupoUsuario, String userName, Class resultClass);

	List getListNaoVinculados(Long idsRelatorioBIPasta, Long idsGrupoUsuario, String userName, Class resultClass);

}
