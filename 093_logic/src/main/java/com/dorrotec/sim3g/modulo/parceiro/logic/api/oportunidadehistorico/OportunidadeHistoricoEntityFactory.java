/*
 * Converts a stored OportunidadeHistorico into an OportunidadeHistoricoEntity, copying its plain
 * fields and reducing the related oportunidade and etapa type to their keys; createNew returns an
 * empty entity.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadehistorico;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;

/**
 * Classe Factory da Classe Entity Oportunidade Historico.
 */
public class OportunidadeHistoricoEntityFactory implements IFactory<OportunidadeHistorico> {
	@Override
	public IEntity<?> createFrom(OportunidadeHistorico oh) {
		OportunidadeHistoricoEntity ent;
		// A null source yields a null entity.
		if (oh == null) {
			ent = null;
		} else {
			ent = new OportunidadeHistoricoEntity();
			ent.pk = oh.getPK();
			ent.sglSituacao = oh.getSglSituacao();
			ent.data = oh.getData();
			ent.hora = oh.getHora();
			// A missing related object becomes 0L rather than null, so getOportunidade and
			// getTipoOportunidadeEtapa on a converted entity return 0 in that case.
			ent.oportunidade = oh.getOportunidade() != null ? oh.getOportunidade().getPK() : 0L;
			ent.tipoOportunidadeEtapa = oh.getTipoOportunidadeEtapa() != null ? oh.getTipoOportunidadeEtapa().getPK() : 0L;
			ent.usuario = ModelUtil.iDescricaoToComboTO(oh.getUsuario());
		}
		return ent;

	}

	public OportunidadeHistoricoEntity createNew() {
		return new OportunidadeHistoricoEntity();
	}
}
