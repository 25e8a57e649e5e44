/*
 * Reads and updates invitations, the AgendaUsuario rows that link users to agenda entries, and
 * turns them into transfer objects. Queries come from AgendaUsuarioQueryBuilder or
 * UsuarioQueryBuilder objects prepared by the caller and run through DAOs from DAOFactory. User
 * images come from the UsuarioImagem DAO, and each pending invitation is checked for clashes with
 * a second query. Only add and aceiteRecusaConvites write; every other method reads.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IAgendaDAO;
import com.dorrotec.sim3g.dao.api.IAgendaUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaPrioridade;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.entity.api.model.TempoLembrete;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConvitePendenteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConviteTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class AgendaUsuarioEntityRepository extends EntityRepository<AgendaUsuarioEntity> {

    public AgendaUsuarioEntityRepository() throws RepositoryException {
        super(AgendaUsuario.class, new AgendaUsuarioEntityFactory());
    }

    public void add(AgendaUsuarioEntity entity) throws ValidationException, WSException {
        IAgendaUsuarioDAO dAO = (IAgendaUsuarioDAO) DAOFactory.getDao(AgendaUsuario.class);
        DAOFactory.getDao(TempoLembrete.class);

        AgendaUsuario ex = null;
        // Abaixo eh quando vai inserir novo
        if (entity.getPk() == 0) {
            ex = new AgendaUsuario();
        } else {// Abaixo eh quando vai editar pk
			ex = (AgendaUsuario) dAO.findByPk(entity.pk);
        }
        // Only the agenda reference is copied onto the row, converted from an Identity to an
        // Agenda by ModelUtil. The stored key is then written back into the entity.
        ex.setAgenda(ModelUtil.fromIdentity(entity.agenda, Agenda.class));
        dAO.persist(ex);
        entity.pk = ex.getPK();
    }

    /**
     * Usuários cadastrados na agenda x
     *
     * @param query
     * @return
     */
    public List<AgendaConviteTO> buscaConvites(AgendaUsuarioQueryBuilder query, UsuarioQueryBuilder uQuery) throws RepositoryException, DAOException {

    	List<AgendaConviteTO> toList = new ArrayList<>();
    	List<Usuario> auxCompare = new ArrayList<>();
    	// The user query runs before the try block, so a DAOException from it reaches the caller
    	// directly instead of as a RepositoryException.
    	List<Usuario> usuarios = DAOFactory.getDao(Usuario.class).execute(uQuery.getQueryObject());

		try {
			// With an invitation query, invited users are listed first with their invitation
			// state. Without one, every user matched by uQuery is listed with no invitation data.
			if (query != null) {
				List<AgendaUsuario> convites = DAOFactory.getDao(AgendaUsuario.class).execute(query.getQueryObject());
				for (AgendaUsuario au : convites) {
					Usuario usuario = au.getUsuario();
					auxCompare.add(usuario);
					AgendaConviteTO to = new AgendaConviteTO();
					// Here pk is the user's key, not the invitation row's key; idAgendamento holds
					// the agenda key.
					to.setPk(usuario.getPK());
					to.setNome(usuario.getNome());
					to.setLogin(usuario.getLogin());
					to.setIdAgendamento(au.getAgenda().getPK());
					to.setIdnAceite(au.getIdnAceite());
					to.setIdnNotificarPorMensagem(au.getIdnNotificarPorMensagem());
					to.setIdnRecusado(au.getIdnRecusado());
					to.setObservacaoSituacao(au.getObservacaoSituacao());
					to.setSglSituacao(au.getSglSituacao());

					// One image lookup runs per user. Only the first UsuarioImagem returned is
					// used, and a user with none gets no image.
					IUsuarioImagemDAO dao = (IUsuarioImagemDAO) DAOFactory.getDao(UsuarioImagem.class);
					List<UsuarioImagem> uiList = dao.busca(usuario);
					if (uiList != null && uiList.size() > 0) {
						to.setImagem(uiList.get(0).getImagem());
					}
					toList.add(to);
				}
				// The users that EntityListUtils.disjuncao returns for the full user list and the
				// invited users in auxCompare are appended after the invited entries, without
				// invitation fields.
				getUsuarioConvites(uQuery, toList, EntityListUtils.disjuncao(usuarios, auxCompare));
			} else {
				getUsuarioConvites(uQuery, toList, usuarios);
			}
	    	return toList;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
    }

	/**
	 * Appends one TO per user holding only the key, name, login and, when found, the first image.
	 */
	private void getUsuarioConvites(UsuarioQueryBuilder uQuery, List<AgendaConviteTO> toList, List<Usuario> usuarios)
			throws DAOException {
		for(Usuario usuario : usuarios) {
			AgendaConviteTO to = new AgendaConviteTO();
			to.setPk(usuario.getPK());
			to.setNome(usuario.getNome());
			to.setLogin(usuario.getLogin());

			IUsuarioImagemDAO dao = (IUsuarioImagemDAO) DAOFactory.getDao(UsuarioImagem.class);
			List<UsuarioImagem> uiList = dao.busca(usuario);
			if (uiList != null && uiList.size() > 0) {
				to.setImagem(uiList.get(0).getImagem());
			}
			toList.add(to);
		}
	}

    /**
     * Builds one pending-invitation TO per row returned by the query, carrying the agenda's dates,
     * hours, description and notes. A null or empty result gives an empty list.
     */
    public List<AgendaConvitePendenteTO> getConvitesPendentes(AgendaUsuarioQueryBuilder query) throws DAOException{
    	List<AgendaUsuario> auList = DAOFactory.getDao(AgendaUsuario.class).execute(query.getQueryObject());
		List<AgendaConvitePendenteTO> toList = new ArrayList<AgendaConvitePendenteTO>(0);
		if (auList != null && auList.size() > 0) {
			for (AgendaUsuario au : auList) {
				AgendaConvitePendenteTO to = new AgendaConvitePendenteTO();
				au.getUsuario();
				Agenda agenda = au.getAgenda();

				// pk is the invitation row's key, while idAgendamento is the agenda's key.
				to.setPk(au.getPK());
				to.setDataFim(agenda.getDataFim());
				to.setDataInicio(agenda.getDataInicio());
				to.setDescricao(agenda.getDescricao());
				to.setHoraFim(agenda.getHoraFim());
				to.setHoraInicio(agenda.getHoraInicio());
				to.setObservacao(agenda.getObservacao());
				to.setIdAgendamento(agenda.getPK());

				AgendaPrioridade agendaPrioridade = agenda.getAgendaPrioridade();
				// Priority and type are optional; when absent, the TO leaves them unset instead of
				// receiving a ComboTO.
				if(agendaPrioridade != null){
					to.setAgendaPrioridade(new ComboTO(agendaPrioridade.getPK(), agendaPrioridade.getDescricao()));
				}

				TipoAgenda tipoAgenda = agenda.getTipoAgenda();
				if(tipoAgenda != null){
					to.setTipoAgenda(new ComboTO(tipoAgenda.getPK(), tipoAgenda.getDescricao()));
				}

				//chama metodo para verificar conflito de agendamento de preenchimento de agenda para o usuário
				to.setConflitos(verificaConflitos(au, agenda));

				toList.add(to);
			}
		}
		return toList;
    }

	/**
	 * Retorna true se houver convite com mesma data e mesmo horário para o usuário
	 * @throws DAOException
	 */
    private boolean verificaConflitos(AgendaUsuario au, Agenda agenda) throws DAOException{
    	// Builds a fresh query for each invitation from the agenda's start and end dates and
    	// hours, the invited user's key and the agenda's key, so n invitations cost n extra
    	// queries. Any matching row counts as a conflict: one row gives true, while no rows or a
    	// null list give false.
    	AgendaUsuarioQueryBuilder query = new AgendaUsuarioQueryBuilder();
    	query.convitesPendentesComConflitos(agenda.getDataInicio(), agenda.getDataFim(), agenda.getHoraInicio(), agenda.getHoraFim(), au.getUsuario().getPK(), agenda.getPK());
		List<AgendaUsuario> auList = DAOFactory.getDao(AgendaUsuario.class).execute(query.getQueryObject());
		return (auList != null && auList.size() > 0);
    }


    /**
     * When id is 0, the invitation is found by agenda key and user key; otherwise id is the
     * invitation row's key. Accepting sets only idnAceite to 1. Refusing sets idnAceite to 0 and
     * idnRecusado to 1 and stores observacao, so after an earlier refusal those values remain when
     * the invitation is accepted.
     */
    public void aceiteRecusaConvites(boolean aceite, long id, long idUsuario, long idAgendamento, String observacao) throws DAOException, ValidationException{
    	IAgendaUsuarioDAO dao = (IAgendaUsuarioDAO) DAOFactory.getDao(AgendaUsuario.class);
    	AgendaUsuario au;
    	if(id == 0){
    		IAgendaDAO daoAgenda = (IAgendaDAO) DAOFactory.getDao(Agenda.class);
    		IUsuarioDAO daoUsuario = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
    		Agenda agenda = (Agenda) daoAgenda.findByPk(idAgendamento);
    		Usuario usuario = (Usuario) daoUsuario.findByPk(idUsuario);

    		au = dao.busca(agenda, usuario);
    	}else{
    		au = (AgendaUsuario) dao.findByPk(id);
    	}

    	if(aceite){
    		au.setIdnAceite((byte)1);
    	}else{
    		au.setIdnAceite((byte)0);
    		au.setIdnRecusado((byte)1);
    		au.setObservacaoSituacao(observacao);
    	}

    	dao.persist(au);
    }

	/**
	 * Lists matching invitations as TOs whose pk is the invitation row's key, with the agenda id
	 * from getIdAgenda and the invited user's name and key. No images or invitation flags are
	 * filled.
	 */
	public List<AgendaConviteTO> buscaAgendaUsuario(AgendaUsuarioQueryBuilder query) throws Exception {
		List<AgendaConviteTO> toList = new ArrayList<>();
		List<AgendaUsuario> convites = DAOFactory.getDao(AgendaUsuario.class).execute(query.getQueryObject());
		for (AgendaUsuario au : convites) {
			AgendaConviteTO to = new AgendaConviteTO();
			to.setPk(au.getPK());
			to.setIdAgendamento(au.getAgenda().getIdAgenda());
			to.setNome(au.getUsuario().getNome());
			to.setIdUsuario(au.getUsuario().getPK());
			toList.add(to);
		}
		return toList;
	}

	/**
	 * Returns one agenda Identity per matching row, in row order; two invitations to the same
	 * agenda give the same key twice.
	 */
	public List<Identity<AgendaEntity>> getIdsAgenda(AgendaUsuarioQueryBuilder auQuery) throws Exception {
		List<AgendaUsuario> auList = DAOFactory.getDao(AgendaUsuario.class).execute(auQuery.getQueryObject());
		List<Identity<AgendaEntity>> ids = new ArrayList<>(0);
		for (AgendaUsuario au : auList) {
			Identity<AgendaEntity> id = Identity.createFrom(au.getAgenda().getPK());
			ids.add(id);
		}
		return ids;
	}

}
