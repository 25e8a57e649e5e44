/*
 * Declares a lookup of the LicencaParceiroChave for a Parceiro, with no checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaParceiroChave;

public interface ILicencaParceiroChaveDAO extends IDAO {
	
	public LicencaParceiroChave busca(Parceiro parceiro);

}
