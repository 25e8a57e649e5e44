/*
 * Declares RelatorioBIPasta queries: a folder-name check returning strings, listings under a
 * parent ID for a Usuario with an isFull flag, lookup by ID array, and permission counts.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

/**
 * Interface DAO para objetos <code>RelatorioBIPasta</code>.
 * 
 */
public interface IRelatorioBIPastaDAO extends IDAO {

	List<String> validaNomeFolder(final RelatorioBIPasta relatorioBIPasta);

	List getList(Long idRelatorioPai, Usuario user, boolean isFull, Class resultClass);

	List getList(Long[] ids);

	List getQtdPermissao(Long[] idsPastasBusiness, Class<?> resultClass);
	
}
