/*
 * Declares lists of TipoAprovacaoUsuario records for one Usuario id, with or without filters and
 * paging.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITipoAprovacaoUsuarioDAO extends IDAO {
	
	public List getList(long idUsuario);
	
	/**
	 * Adds description, sigla and situacao filters to the plain overload, plus paging and a result
	 * class.
	 */
	public List getList(long idUsuario, String dscrFilter, String sglFilter, Byte[] situacaoFilter, int firstElement, int sectionSize, Class class1);

}
