/*
 * Declares the DAO for ParceiroAcorNiServico entities on the PocketDAO serialization base.
 * getAcessedClass names the entity class the inherited persistence works on, and getValidador
 * supplies the validator for it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IParceiroAcorNiServicoDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico;
import com.dorrotec.sim3g.entity.api.model.chamado.ParceiroAcorNiServico;
import com.dorrotec.sim3g.validation.api.entity.ParceiroAcorNiServicoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ParceiroAcorNiServicoDAO extends PocketDAO implements IParceiroAcorNiServicoDAO {

	/**
	 * Builds a new ParceiroAcorNiServicoValidacao on every call, so callers never share validator
	 * state.
	 */
	public EntityValidator getValidador() {
		return new ParceiroAcorNiServicoValidacao();
	}

	public Class getAcessedClass() {
		return ParceiroAcorNiServico.class;
	}

	public List findParceiroEAcordoNivelServico(Parceiro idParceiro,
			AcordoNivelServico idAcordoNivelServico) {
		throw new UnsupportedOperationException("Não implementado");
	}

}
