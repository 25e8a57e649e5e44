/*
 * Declares getListEtapas, which takes an id and a result class and declares no checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IOportunidadeEtapaDAO extends IDAO{

	public List getListEtapas( long idFun, @SuppressWarnings("rawtypes") Class c );
}
