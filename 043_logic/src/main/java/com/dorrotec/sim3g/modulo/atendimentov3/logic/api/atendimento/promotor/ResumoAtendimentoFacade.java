/*
 * Builds the summary of one visit for the promotor screens by running six independent list queries
 * and packing the results into one ResumoAtendimentoTO. getResumo calls one private helper per
 * section. Each helper takes a DAO from DAOFactory by entity class and asks it for rows already
 * shaped as that section's TO class. Five sections are keyed by the visit id and the validity
 * section by the location id. A null key gives empty lists for its sections instead of a query,
 * and nothing in this class fires events on the listener delegator.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAbastecimentoProdutoDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoAcaoConDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoPriAcaoDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoRupturaDAO;
import com.dorrotec.sim3g.dao.api.IPedidoSugestaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoValidadeDAO;
import com.dorrotec.sim3g.entity.api.model.AbastecimentoProduto;
import com.dorrotec.sim3g.entity.api.model.AtendimentoAcaoCon;
import com.dorrotec.sim3g.entity.api.model.AtendimentoPriAcao;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.PedidoSugestao;
import com.dorrotec.sim3g.entity.api.model.ProdutoValidade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IResumoAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IResumoAtendimentoListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ResumoAtendimentoValidadeTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ResumoAtendimentoAbastecimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ResumoAtendimentoConcorrenciaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ResumoAtendimentoPrioridadeTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ResumoAtendimentoRupturaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ResumoAtendimentoSugestaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ResumoAtendimentoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.List;

public class ResumoAtendimentoFacade implements IResumoAtendimentoFacade {

	/**
	 * Event delegator built in the constructor; getEventDelegator hands out this same object.
	 */
	private IResumoAtendimentoListener listener = null;

	@SuppressWarnings("unchecked")
	public ResumoAtendimentoFacade() {
		listener = EventDelegatorFactory.createEventDelegator(IResumoAtendimentoListener.class);
	}
	
	/**
	 * Returns the object stored in the field under the delegator type, so callers reach the same
	 * instance the facade holds.
	 */
	public EventDelegatorFactory.IEventDelegator<IResumoAtendimentoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) (Object) listener;
	}
	
	/**
	 * The queries run one after another in the order below, and a DAOException from any of them
	 * propagates, so no partial summary is returned. Example: getResumo(null, 7L) gives five empty
	 * lists, and only the validity list comes from the database.
	 */
	public ResumoAtendimentoTO getResumo(Long idAtendimento, Long idLocal) throws DAOException{
		
		ResumoAtendimentoTO resumo = new ResumoAtendimentoTO();
		
		List<ResumoAtendimentoConcorrenciaTO> concorrencia = getResumoConcorrencia(idAtendimento);
		
		// Validity rows depend on the location rather than the visit, so this is the only section
		// that uses idLocal.
		List<ResumoAtendimentoValidadeTO> validade = getResumoValidade(idLocal);
		
		List<ResumoAtendimentoPrioridadeTO> prioridade = getResumoPrioridade(idAtendimento);
		
		List<ResumoAtendimentoRupturaTO> ruptura = getResumoRuptura(idAtendimento);
		
		List<ResumoAtendimentoSugestaoTO> sugestao = getResumoSugestao(idAtendimento);
		
		List<ResumoAtendimentoAbastecimentoTO> abastecimento = getResumoAbastecimento(idAtendimento);
		
		// Setter order does not matter, because each section is an independent list.
		resumo.setConcorrencia(concorrencia);
		resumo.setPrioridade(prioridade);
		resumo.setRuptura(ruptura);
		resumo.setSugestao(sugestao);
		resumo.setValidade(validade);
		resumo.setAbastecimento(abastecimento);
		
		return resumo;
	}

	/**
	 * Competitor-action section: a fresh empty ArrayList when the visit id is null, otherwise the
	 * list from the AtendimentoAcaoCon DAO.
	 */
	private List<ResumoAtendimentoConcorrenciaTO> getResumoConcorrencia(Long idAtendimento) throws DAOException {
		
		List<ResumoAtendimentoConcorrenciaTO> list = null;
		
		if (idAtendimento == null){
			list = new ArrayList<ResumoAtendimentoConcorrenciaTO>();
		} else {
			// DAOFactory is keyed by entity class and returns a general DAO, so the cast is needed
			// to reach getListResumo. The TO class passed next sets the element type of the
			// returned list.
			IAtendimentoAcaoConDAO dao = (IAtendimentoAcaoConDAO)DAOFactory.getDao(AtendimentoAcaoCon.class);
			list = dao.getListResumo(idAtendimento, ResumoAtendimentoConcorrenciaTO.class);
		}
		
		return list;
	}
	
	/**
	 * Same pattern as the other helpers but keyed by location; a null idLocal skips the
	 * ProdutoValidade query.
	 */
	private List<ResumoAtendimentoValidadeTO> getResumoValidade(Long idLocal) throws DAOException {
		
		List<ResumoAtendimentoValidadeTO> list = null;
		
		if (idLocal == null){
			list = new ArrayList<ResumoAtendimentoValidadeTO>();
		} else {
			IProdutoValidadeDAO dao = (IProdutoValidadeDAO)DAOFactory.getDao(ProdutoValidade.class);
			list = dao.getListResumo(idLocal, ResumoAtendimentoValidadeTO.class);
		}
		
		return list;
	}
	
	/**
	 * Priority section from the AtendimentoPriAcao DAO; a null visit id gives an empty list.
	 */
	private List<ResumoAtendimentoPrioridadeTO> getResumoPrioridade(Long idAtendimento) throws DAOException {
		
		List<ResumoAtendimentoPrioridadeTO> list = null;
		
		if (idAtendimento == null){
			list = new ArrayList<ResumoAtendimentoPrioridadeTO>();
		} else {
			IAtendimentoPriAcaoDAO dao = (IAtendimentoPriAcaoDAO)DAOFactory.getDao(AtendimentoPriAcao.class);
			list = dao.getListResumo(idAtendimento, ResumoAtendimentoPrioridadeTO.class);
		}
		
		return list;
	}
	
	/**
	 * Rupture section from the AtendimentoRuptura DAO, with the same null rule.
	 */
	private List<ResumoAtendimentoRupturaTO> getResumoRuptura(Long idAtendimento) throws DAOException {
		
		List<ResumoAtendimentoRupturaTO> list = null;
		
		if (idAtendimento == null){
			list = new ArrayList<ResumoAtendimentoRupturaTO>();
		} else {
			IAtendimentoRupturaDAO dao = (IAtendimentoRupturaDAO)DAOFactory.getDao(AtendimentoRuptura.class);
			list = dao.getListResumo(idAtendimento, ResumoAtendimentoRupturaTO.class);
		}
		
		return list;
	}
	
	/**
	 * Suggestion section, read through the PedidoSugestao DAO and keyed by the visit id.
	 */
	private List<ResumoAtendimentoSugestaoTO> getResumoSugestao(Long idAtendimento) throws DAOException {
		
		List<ResumoAtendimentoSugestaoTO> list = null;
		
		if (idAtendimento == null){
			list = new ArrayList<ResumoAtendimentoSugestaoTO>();
		} else {
			IPedidoSugestaoDAO dao = (IPedidoSugestaoDAO)DAOFactory.getDao(PedidoSugestao.class);
			list = dao.getListResumo(idAtendimento, ResumoAtendimentoSugestaoTO.class);
		}
		
		return list;
	}
	
	
	/**
	 * Restocking section from the AbastecimentoProduto DAO, with the same empty-list rule on a
	 * null id.
	 */
	private List<ResumoAtendimentoAbastecimentoTO> getResumoAbastecimento(Long idAtendimento) throws DAOException {
		
		List<ResumoAtendimentoAbastecimentoTO> list = null;
		
		if (idAtendimento == null){
			list = new ArrayList<ResumoAtendimentoAbastecimentoTO>();
		} else {
			IAbastecimentoProdutoDAO dao = (IAbastecimentoProdutoDAO)DAOFactory.getDao(AbastecimentoProduto.class);
			list = dao.getListResumo(idAtendimento, ResumoAtendimentoAbastecimentoTO.class);
		}
		
		return list;
	}
	
}
