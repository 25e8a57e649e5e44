/*
 * Declares RelatorioBI queries beyond IDAO: a card-name check returning strings, listings per
 * folder ID for a Usuario with a report-only flag, permission counts, and lookup by ID array.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

/**
 * Interface DAO para objetos <code>RelatorioBI</code>.
 * 
 */
public interface IRelatorioBIDAO extends IDAO {

	List<String> validaNomeCard(final RelatorioBI relatorioBI);

	List getList(Long idPasta, Usuario usuario, boolean reportOnly, Class<?> resultClass);

	List getQtdPermissao(Long[] idsRegraBusiness, Class<?> resultClass);

	List getList(Long[] ids);

}
