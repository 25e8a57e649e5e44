/*
 * Stores and reads agenda expenses. add copies an AgendaDespesaEntity into a new or loaded
 * AgendaDespesa record, resolving the expense type, agenda and billing type from their keys. It
 * then persists the record through the expense DAO and writes the key back into the entity. The
 * two buscaDespesas methods run an AgendaDespesaQueryBuilder query through the same DAO and turn
 * each record into an AgendaDespesaTO: one fills only the key, the other fills every column. DAO
 * failures in the searches are rethrown wrapped in RepositoryException.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IAgendaDAO;
import com.dorrotec.sim3g.dao.api.IAgendaDespesaDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaDespesa;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDespesaTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaDespesaQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class AgendaDespesaEntityRepository extends EntityRepository<AgendaDespesaEntity> {


	/**
	 * @throws RepositoryException
	 */
	public AgendaDespesaEntityRepository() throws RepositoryException {
		// Registers AgendaDespesa as the stored type and AgendaDespesaEntityFactory as the
		// converter from records to entities.
		super(AgendaDespesa.class, new AgendaDespesaEntityFactory());
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.model.impl.EntityRepository#add(com.dorrotec.model.api.IEntity)
	 */
	@Override
	public void add(AgendaDespesaEntity entity) throws ValidationException, WSException {
		IAgendaDespesaDAO dao = (IAgendaDespesaDAO) DAOFactory.getDao(AgendaDespesa.class);
		IAgendaDAO daoA = (IAgendaDAO) DAOFactory.getDao(Agenda.class);
		AgendaDespesa ad;
		// Key 0 starts a new record. Any other key loads the existing one, so fields not set
		// below, such as an unchanged agenda, are kept.
		if(entity.getPk() == 0)
			ad = new AgendaDespesa();
		else 
			ad = (AgendaDespesa) dao.findByPk(entity.pk);
			
		
		TipoDespesa td;
		// Key 0 means no expense type, and the record's type is then set to null.
		if( entity.idTipoDespesa.longValue() != 0 )
			td = ModelUtil.fromIdentity(entity.idTipoDespesa, TipoDespesa.class);
		else 			
			td = null;
		
		
		// A null agenda reference keeps whatever agenda the record already has; for a new record
		// the agenda stays unset.
		if(entity.idAgendamento != null) {
			Agenda ag = (Agenda) daoA.findByPk(entity.idAgendamento.longValue());
			
			ad.setAgenda(ag);
		}
		
		// Example: idTipoCobranca "5" gives Identity 5 and the TipoCobranca with that key, while
		// "0" gives null and clears the billing type. The text must parse as a long, or
		// Long.valueOf throws.
		Identity<TipoCobranca> iTC = new Identity<TipoCobranca>(Long.valueOf(entity.idTipoCobranca));
		TipoCobranca cobranca = Long.valueOf(entity.idTipoCobranca) != 0 
				 ? ModelUtil.fromIdentity(iTC, TipoCobranca.class)
				 : null; 
		
		
		ad.setTipoDespesa(td);
		ad.setData(entity.data);
		ad.setQuantidade(entity.quantidade);
		ad.setFornecedor(entity.fornecedor);
		ad.setNumeroDocumento(entity.numeroDocumento);
		ad.setValor(entity.valor);
		ad.setObservacao(entity.observacao);
		ad.setTipoCobranca(cobranca);
		ad.setIdnReembolsavel(entity.idnReembolsavel);
		ad.setValorDiferenca(entity.valorDiferenca);
		
		dao.persist(ad);
		// Reads the key back after persist, so the caller's entity carries the record's key.
		entity.pk = ad.getPK();
		
	}

	/**
	 * @param agendamento
	 * @return
	 * @throws RepositoryException 
	 * 
	 */
	public List<AgendaDespesaTO> buscaDespesas(long agendamento) throws RepositoryException {
		
		// Only idDespesa is filled in each TO; an agenda without expenses returns an empty list.
		List<AgendaDespesaTO> toList = new ArrayList<AgendaDespesaTO>(0);
		
		try {
			AgendaDespesaQueryBuilder query = new AgendaDespesaQueryBuilder();
			query.agendamento(agendamento);
			
			List<AgendaDespesa> despesas = (List<AgendaDespesa>) DAOFactory.getDao(AgendaDespesa.class)
					.execute(query.getQueryObject());
			
			for (AgendaDespesa ad : despesas) {
				AgendaDespesaTO to = new AgendaDespesaTO();
				to.setIdDespesa(ad.getPK());
				toList.add(to);
			}
			
			return toList;
		}
		catch (DAOException e) {
			throw new RepositoryException(e);
		}
		 
	}
	
	
	/**
	 * Busca despesas passando um query builder 
	 * @param query
	 * @return
	 * @throws WSException 
	 */
	public List<AgendaDespesaTO> buscaDespesas(AgendaDespesaQueryBuilder query) throws WSException {
		
		List<AgendaDespesaTO> toList = new ArrayList<AgendaDespesaTO>(0);
		
		try {
			List<AgendaDespesa> despesas = (List<AgendaDespesa>) DAOFactory.getDao(AgendaDespesa.class)
					.execute(query.getQueryObject());
			
			for (AgendaDespesa ad : despesas) {
				// A missing billing type is replaced by an empty TipoCobranca on the loaded record
				// itself, so the two getTipoCobranca calls below cannot hit null.
				if(ad.getTipoCobranca() == null) {
					TipoCobranca tp = new TipoCobranca();
					ad.setTipoCobranca(tp);
				}
				// Despesas without a tipo de despesa read its id, description and valor limite from
				// an empty TipoDespesa.
				TipoDespesa td = ad.getTipoDespesa() != null ? ad.getTipoDespesa() : new TipoDespesa();
				AgendaDespesaTO to = new AgendaDespesaTO(
						null, 
						ad.getPK(), 
						td.getIdTipoDespesa(), 
						td.getDescricao(), 
						ad.getData(), 
						ad.getQuantidade(), 
						ad.getFornecedor(), 
						ad.getNumeroDocumento(), 
						ad.getValor(), 
						ad.getObservacao(), 
						ad.getIdAgendaDespesa(), 
						ad.getTipoCobranca().getIdTipoCobranca(), 
						ad.getIdnReembolsavel(), 
						ad.getTipoCobranca().getDescricao(), 
						td.getValorLimite(), 
						ad.getValorDiferenca()
						); 
				toList.add(to);
			}
			
			return toList;
		}
		catch (DAOException e) {
			throw new RepositoryException(e);
		}
		
	}

 
}
