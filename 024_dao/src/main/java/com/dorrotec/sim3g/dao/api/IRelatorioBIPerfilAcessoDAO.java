/*
 * Declares lookups tying RelatorioBI entries to access profiles, filtered by user and shaped by a
 * caller-supplied result Class; getListNaoVinculados takes single IDs.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

/**
 * Interface DAO para objetos <code>RelatorioBIPerfilAcesso</code>.
 * 
 */
public interface IRelatorioBIPerfilAcessoDAO extends IDAO {

	List getList(Long[] idsRelatorioBI, Long[] idsPerfilAcesso, String userName, Class resultClass);

	List getListNaoVinculados(Long idsRelatorioBIPasta, Long idsProfile, String idUsuario, Class resultClass);

}
