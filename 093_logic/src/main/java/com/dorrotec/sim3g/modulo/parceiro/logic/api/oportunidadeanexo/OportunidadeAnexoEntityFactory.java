/*
 * Converts stored OportunidadeAnexo models into OportunidadeAnexoEntity objects for the
 * repository, and builds empty or key-only entities. createFrom copies the plain fields, reduces
 * the linked opportunity and stage type to their keys, and turns the user into a combo value.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeanexo;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexo;

public class OportunidadeAnexoEntityFactory implements IFactory<OportunidadeAnexo> {

	@Override
	public IEntity<?> createFrom(OportunidadeAnexo anexo) {
		OportunidadeAnexoEntity ent;
		if (anexo == null) {
			ent = null;
		} else {
			ent = new OportunidadeAnexoEntity();
			ent.pk = anexo.getPK();
			ent.nomeArquivo = anexo.getNomeArquivo();
			ent.arquivo = anexo.getArquivo();
			ent.data = anexo.getData();
			ent.hora = anexo.getHora();
			ent.observacao = anexo.getObservacao();
			// A missing opportunity becomes key 0 rather than null, and the next line does the
			// same for the stage type.
			ent.oportunidade = anexo.getOportunidade() != null ? anexo.getOportunidade().getPK() : 0;
			ent.tipoOportunidadeEtapa = anexo.getTipoOportunidadeEtapa() != null ? anexo.getTipoOportunidadeEtapa().getPK(): 0;
			ent.usuario = ModelUtil.iDescricaoToComboTO(anexo.getUsuario());
		}
		return ent;
	}

	public OportunidadeAnexoEntity createNew() {
		return new OportunidadeAnexoEntity();
	}

	public OportunidadeAnexoEntity create(Identity<OportunidadeAnexoEntity> id) {
		return new OportunidadeAnexoEntity(id.longValue(), null, null, null, null, null, null, null, null);
	}

}
