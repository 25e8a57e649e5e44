/*
 * Saves an OportunidadeHistoricoEntity through the OportunidadeHistorico DAO. The base
 * EntityRepository is given the stored class, and the factory that turns stored objects back into
 * entities.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadehistorico;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IOportunidadeHistoricoDAO;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

/** 
 * Classe Repository da Classe Entity Oportunidade Historico.  
 */
public class OportunidadeHistoricoEntityRepository extends EntityRepository<OportunidadeHistoricoEntity> {

	public OportunidadeHistoricoEntityRepository() throws RepositoryException {
		super(OportunidadeHistorico.class, new OportunidadeHistoricoEntityFactory());
	}

	@Override
	public void add(OportunidadeHistoricoEntity ent) throws ValidationException, WSException {
		IOportunidadeHistoricoDAO dao = DAOFactory.getDao(OportunidadeHistorico.class);

		OportunidadeHistorico historico;
		// A pk of 0 means a new record; any other value loads the existing record, and its fields
		// are overwritten below.
		if (ent.pk == 0) {
			historico = new OportunidadeHistorico();
		} else {
			historico = dao.findByPk(ent.pk);
		}

		// The related objects are new instances that carry only a key, so the history row points
		// at the existing rows by id without loading them.
		TipoOportunidadeEtapa toe = new TipoOportunidadeEtapa();
		toe.setPK(ent.tipoOportunidadeEtapa);
		Oportunidade o = new Oportunidade();
		o.setPK(ent.oportunidade);

		historico.setSglSituacao(ent.sglSituacao);

		historico.setData(ent.data);
		historico.setHora(ent.hora);
		historico.setTipoOportunidadeEtapa(toe);
		historico.setOportunidade(o);
		historico.setUsuario(ModelUtil.fromComboTO(ent.getUsuario(), Usuario.class));

		dao.persist(historico);
		// Copies the stored key back so the caller sees it, and a second add on the same entity
		// loads that record instead of creating another.
		ent.pk = historico.getPK();

	}
}
