/*
 * Extends IDAO with an ordered listing of PesqTemplateImg entries and a lookup that returns only
 * the first as a single object.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PesqTemplateImg;

import java.util.List;

public interface IPesqTemplateImgDAO extends IDAO {

	public abstract List getListOrdered() throws DAOException;
	public abstract PesqTemplateImg buscaPrimeiraImg() throws DAOException;
	
}
