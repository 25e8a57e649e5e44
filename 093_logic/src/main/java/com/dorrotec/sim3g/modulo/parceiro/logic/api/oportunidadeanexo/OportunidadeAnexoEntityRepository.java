/*
 * Saves and loads opportunity attachments through the OportunidadeAnexo DAO, and uses
 * OportunidadeAnexoEntityFactory to turn models into entities. add copies an entity onto a new or
 * loaded model, links related records by key only, persists it and writes the resulting key back
 * into the entity. getAnexo reads by key and converts.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeanexo;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IOportunidadeAnexoDAO;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexo;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

/**
 * Entity Repository de Anexo de Oportunidade
 *
 */
public class OportunidadeAnexoEntityRepository extends EntityRepository<OportunidadeAnexoEntity> {

	public OportunidadeAnexoEntityRepository() throws RepositoryException {
		super(OportunidadeAnexo.class, new OportunidadeAnexoEntityFactory());
	}

	@Override
	public void add(OportunidadeAnexoEntity ent) throws ValidationException, WSException {
		IOportunidadeAnexoDAO dao = (IOportunidadeAnexoDAO) DAOFactory.getDao(OportunidadeAnexo.class);
		OportunidadeAnexo anexo;
		// Key 0 marks a new attachment. Any other key loads the stored one, so the update
		// overwrites it in place.
		if (ent.pk == 0) {
			anexo = new OportunidadeAnexo();
		} else {
			anexo = (OportunidadeAnexo) dao.findByPk(ent.pk);
		}
		// The stage type is only set when present, so on update a null stage type leaves the
		// stored link unchanged.
		if (ent.tipoOportunidadeEtapa != null) {
			TipoOportunidadeEtapa toe = new TipoOportunidadeEtapa();
			toe.setPK(ent.tipoOportunidadeEtapa);
			anexo.setTipoOportunidadeEtapa(toe);
		}
		// The opportunity is referenced by a fresh object that holds just its key, not by a loaded
		// record.
		Oportunidade o = new Oportunidade();
		o.setPK(ent.oportunidade);
		anexo.setNomeArquivo(ent.nomeArquivo);
		anexo.setArquivo(ent.arquivo);
		anexo.setData(ent.data);
		anexo.setHora(ent.hora);
		anexo.setObservacao(ent.observacao);
		anexo.setOportunidade(o);
		anexo.setUsuario(ModelUtil.fromComboTO(ent.getUsuario(), Usuario.class));
		dao.persist(anexo);
		// Copying the key back lets the caller see the key given to a new attachment.
		ent.pk = anexo.getPK();
	}
	
	public OportunidadeAnexoEntity getAnexo(Long idOportunidadeAnexo) throws DAOException {
		IOportunidadeAnexoDAO dao = (IOportunidadeAnexoDAO) DAOFactory.getDao(OportunidadeAnexo.class);
		OportunidadeAnexo anexo = (OportunidadeAnexo) dao.findByPk(idOportunidadeAnexo);
		OportunidadeAnexoEntity ent = (OportunidadeAnexoEntity) new OportunidadeAnexoEntityFactory().createFrom(anexo);
		return ent;
	}

}
