/*
 * Declares lookups tying RelatorioBI entries to individual users, with the same parameter shape as
 * the group and profile variants above.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

/**
 * Interface DAO para objetos <code>RelatorioBIUsuario</code>.
 * 
 */
public interface IRelatorioBIUsuarioDAO extends IDAO {

	List getList(Long[] idsRelatorioBI, Long[] idsUsuario, String userName, Class resultClass);

	List getListNaoVinculados(Long idsRelatorioBIPasta, Long idsUsuario, String userName, Class resultClass);

}
