/*
 * Declares one query that takes a Parceiro and an AcordoNivelServico, returns a raw List and
 * declares no checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico;

import java.util.List;

public interface IParceiroAcorNiServicoDAO extends IDAO{

	public List findParceiroEAcordoNivelServico( Parceiro parceiro, AcordoNivelServico acorNiServico);
}
