/*
 * Saves and loads registration attachments through the OportunidadeAnexoCad DAO, with
 * OportunidadeAnexoCadEntityFactory converting the loaded models. add maps the entity onto a new
 * or existing model, links the opportunity by key, persists it and stores the resulting key in the
 * entity. getAnexo reads by key and converts.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeanexocad;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IOportunidadeAnexoCadDAO;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexoCad;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

/**
 * Entity Repository de Anexo de Oportunidade de Cadastro
 *
 */
public class OportunidadeAnexoCadEntityRepository extends EntityRepository<OportunidadeAnexoCadEntity> {

	public OportunidadeAnexoCadEntityRepository() throws RepositoryException {
		super(OportunidadeAnexoCad.class, new OportunidadeAnexoCadEntityFactory());
	}
	
	@Override
	public void add(OportunidadeAnexoCadEntity ent) throws ValidationException, WSException {
		IOportunidadeAnexoCadDAO dao = (IOportunidadeAnexoCadDAO) DAOFactory.getDao(OportunidadeAnexoCad.class);
		OportunidadeAnexoCad anexo;
		// Key 0 means a new model is inserted. Otherwise the stored one is loaded and overwritten
		// field by field.
		if (ent.pk == 0) {
			anexo = new OportunidadeAnexoCad();
		} else {
			anexo = (OportunidadeAnexoCad) dao.findByPk(ent.pk);
		}
		// Only the key is set on this opportunity object, so its other fields are not loaded here.
		Oportunidade o = new Oportunidade();
		o.setPK(ent.oportunidade);
		anexo.setNomeArquivo(ent.nomeArquivo);
		anexo.setArquivo(ent.arquivo);
		anexo.setData(ent.data);
		anexo.setHora(ent.hora);
		anexo.setObservacao(ent.observacao);
		anexo.setOportunidade(o);
		dao.persist(anexo);
		// Writing the key back gives the caller the key of a newly inserted attachment.
		ent.pk = anexo.getPK();
	}
	
	public OportunidadeAnexoCadEntity getAnexo(Long idOportunidadeAnexoCad) throws DAOException {
		IOportunidadeAnexoCadDAO dao = (IOportunidadeAnexoCadDAO) DAOFactory.getDao(OportunidadeAnexoCad.class);
		OportunidadeAnexoCad anexo = (OportunidadeAnexoCad) dao.findByPk(idOportunidadeAnexoCad);
		OportunidadeAnexoCadEntity ent = (OportunidadeAnexoCadEntity) new OportunidadeAnexoCadEntityFactory().createFrom(anexo);
		return ent;
	}

}
