/*
 * Declares getListAnexo, which takes an opportunity id and a result class and declares no checked
 * exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IOportunidadeAnexoDAO extends IDAO{

	public List getListAnexo( long idOportunidade, @SuppressWarnings("rawtypes") Class c );
}
