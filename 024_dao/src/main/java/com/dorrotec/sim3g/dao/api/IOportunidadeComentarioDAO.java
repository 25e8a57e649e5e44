/*
 * Declares getListComentario, which takes an opportunity id and a result class and declares no
 * checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IOportunidadeComentarioDAO extends IDAO{

	public List getListComentario( long idOportunidade, @SuppressWarnings("rawtypes") Class c );
}
