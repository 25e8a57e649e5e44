/*
 * Converts OportunidadeAnexoCad models into OportunidadeAnexoCadEntity objects and builds empty or
 * key-only entities for the repository. createFrom copies the file name, content, date, time and
 * note, and reduces the linked opportunity to its key.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeanexocad;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexoCad;

public class OportunidadeAnexoCadEntityFactory implements IFactory<OportunidadeAnexoCad> {

	@Override
	public IEntity<?> createFrom(OportunidadeAnexoCad anexo) {
		OportunidadeAnexoCadEntity ent;
		// A null model yields a null entity, and getAnexo passes it straight through.
		if (anexo == null) {
			ent = null;
		} else {
			ent = new OportunidadeAnexoCadEntity();
			ent.pk = anexo.getPK();
			ent.nomeArquivo = anexo.getNomeArquivo();
			ent.arquivo = anexo.getArquivo();
			ent.data = anexo.getData();
			ent.hora = anexo.getHora();
			ent.observacao = anexo.getObservacao();
			// When no opportunity is linked, the key is 0.
			ent.oportunidade = anexo.getOportunidade() != null ? anexo.getOportunidade().getPK() : 0;
		}
		return ent;
	}

	public OportunidadeAnexoCadEntity createNew() {
		return new OportunidadeAnexoCadEntity();
	}

	public OportunidadeAnexoCadEntity create(Identity<OportunidadeAnexoCadEntity> id) {
		return new OportunidadeAnexoCadEntity(id.longValue(), null, null, null, null, null, null);
	}

}
