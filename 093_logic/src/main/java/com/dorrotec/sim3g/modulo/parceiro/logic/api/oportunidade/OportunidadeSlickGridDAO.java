/*
 * Persists and removes opportunities edited in a SlickGrid, adding side effects on top of the base
 * save. A new opportunity is inserted in one transaction together with a creation event and a
 * creation e-mail. An update that changes the stage logs an event, a conversation message, a stage
 * history entry and an e-mail before the base persist runs. The logged-in user given to the
 * constructor fills in the registering user and is attached to the events.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.enums.ECondicaoEnvio;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.ESglTipoEvento;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.OportunidadeTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class OportunidadeSlickGridDAO extends SlickGridDAO<Oportunidade, OportunidadeTO>
{
	/**
	 * Helper that does the event, message, stage history, e-mail and removal work.
	 */
	private final OportunidadeEntityRepository REPOSITORY = new OportunidadeEntityRepository();
	
	private Usuario usuarioLogado = new Usuario();
	
	public OportunidadeSlickGridDAO(final Class<Oportunidade> clazz, final SlickGridComponent<OportunidadeTO> slickGrid, final Long idUsuarioLogado) throws WSException
	{
		super(clazz, slickGrid);
		// Only the primary key is set, so the user serves as a reference and is not loaded.
		usuarioLogado.setPK(idUsuarioLogado);
	}
	
	@Override
	protected void persist(final Oportunidade oportunidade) throws DAOException, ValidationException
	{
		if (oportunidade.getUsuarioCadastro() == null)
			oportunidade.setUsuarioCadastro(usuarioLogado);
		
		// Looking the record up by key decides between the update path and the insert path.
		Oportunidade beforeEdit = (Oportunidade) dao.findByPk(oportunidade.getPK());
		if (beforeEdit != null)
		{
			Etapa oldEtapa = beforeEdit.getEtapa();
			// Side effects run only when the stored stage exists and its id differs from the new
			// one; a stored null stage triggers none.
			if (oldEtapa != null && oldEtapa.getIdEtapa() != oportunidade.getEtapa().getIdEtapa())
			{
				String descricao = AppMessages.get("standard.cliente.oportunidade.etapa.atualizada", REPOSITORY.getDescricaoEtapa(oportunidade.getEtapa()));
				REPOSITORY.generateEvent(false, oportunidade, oldEtapa, usuarioLogado, descricao, ESglTipoEvento.INFO);
				REPOSITORY.generateConversaMensagem(oportunidade.getIdOportunidade(), false, null);
				REPOSITORY.generateEtapaHistorico(oportunidade, oldEtapa);
				
				// Envia e-mail
				long idUltimaEtapa = REPOSITORY.buscaIdUltimaEtapa(oportunidade.getTipoOportunidade().getIdTipoOportunidade());
				// Reaching the last stage of the opportunity type sends the finished e-mail; any
				// other stage change sends the stage-updated e-mail.
				if (oportunidade.getEtapa().getIdEtapa() == idUltimaEtapa)
					REPOSITORY.generateEmail(ECondicaoEnvio.OPORTUNIDADE_FINALIZADA.getSigla(), oportunidade.getPK());
				else 
					REPOSITORY.generateEmail(ECondicaoEnvio.ETAPA_ATUALIZADA.getSigla(), oportunidade.getPK());
			}
			
			super.persist(oportunidade);
		}
		else 
		{
			// The insert, its creation event and its e-mail share one transaction, and the e-mail
			// uses the primary key that this persist assigns.
			DAOFactory.getFactory().beginTransaction();
			dao.persist(oportunidade);
			
			String descricao = AppMessages.get("standard.cliente.oportunidade.criada");
			REPOSITORY.generateEvent(true, oportunidade, oportunidade.getEtapa(), usuarioLogado, descricao, ESglTipoEvento.INFO);
			REPOSITORY.generateEmail(ECondicaoEnvio.OPORTUNIDADE_CRIADA.getSigla(), oportunidade.getPK());
			
			DAOFactory.getFactory().commitTransaction();
		}
	}
	
	@Override
	protected void remove(Long id) throws InstantiationException, IllegalAccessException, WSException, ValidationException  {
		// Removal is handed to the repository through an entity that carries only the id, inside
		// its own transaction.
		final OportunidadeEntity entity = new OportunidadeEntity(id);
		DAOFactory.getFactory().beginTransaction();
		REPOSITORY.remove(entity);
		DAOFactory.getFactory().commitTransaction();
	}
}
