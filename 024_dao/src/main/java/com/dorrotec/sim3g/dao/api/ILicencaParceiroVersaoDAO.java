/*
 * Declares two lookups of one LicencaParceiroVersao for a Parceiro, busca and buscaIdnCompativeis,
 * neither declaring checked exceptions.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaParceiroVersao;

public interface ILicencaParceiroVersaoDAO extends IDAO {

	public LicencaParceiroVersao busca(Parceiro parceiro);
	public LicencaParceiroVersao buscaIdnCompativeis(Parceiro parceiro);
}
