/*
 * Saves a comment entity by mapping it back onto an OportunidadeComentario, persisting it through
 * the DAO and writing the resulting key into the entity. A pk of 0 means a new record, while any
 * other pk loads the existing record and overwrites its fields.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadecomentario;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IOportunidadeComentarioDAO;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeComentario;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class OportunidadeComentarioEntityRepository 
	extends EntityRepository<OportunidadeComentarioEntity> {

	public OportunidadeComentarioEntityRepository() throws RepositoryException {
		super(OportunidadeComentario.class, new OportunidadeComentarioEntityFactory());
	}

	@Override
	public void add(OportunidadeComentarioEntity entity) throws ValidationException, WSException {

		IOportunidadeComentarioDAO dao = 
			(IOportunidadeComentarioDAO)DAOFactory.getDao(OportunidadeComentario.class);

		OportunidadeComentario comentario;
		if(entity.pk == 0){
			comentario = new OportunidadeComentario();	
		}else{
			comentario = dao.findByPk(entity.pk);
		}
		// The stage type and opportunity are built as bare objects holding only a key rather than
		// loaded from a DAO. A key of 0 coming from the factory is passed through unchanged.
		TipoOportunidadeEtapa toe = new TipoOportunidadeEtapa();
		toe.setPK(entity.tipoOportunidadeEtapa);
		
		Oportunidade o = new Oportunidade();
		o.setPK(entity.oportunidade);

		comentario.setDescricao(entity.descricao);
		comentario.setData(entity.data);
		comentario.setHora(entity.hora);
		comentario.setTipoOportunidadeEtapa(toe);
		comentario.setOportunidade(o);
		
		comentario.setUsuario(ModelUtil.fromComboTO(entity.getUsuario(), Usuario.class));

		dao.persist(comentario);

		// Copies the key back so that a caller adding a new comment can read its assigned id from
		// the same entity it passed in.
		entity.pk = comentario.getPK();
	}
}
