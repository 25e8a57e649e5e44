/*
 * Grid-style visit editing. Rows are added with addItem, given the visit TO plus homologation and
 * atendimento ids, then saved, cancelled or removed by Long index.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoVisitaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public interface IHomologacaoProdutoVisitaFacade {

	EventDelegatorFactory.IEventDelegator<IHomologacaoProdutoVisitaListener> getEventDelegator();

	void addItem(HomologacaoProdutoVisitaTO homologacaoProdutoVisitaTO, Long idHomologacaoProduto, Long idAtendimento) throws WSException, ValidationException;

	void save(Long[] index) throws Exception;

	void cancelar(Long[] index) throws WSException;

	void remove(Long index) throws Exception;

	/**
	 * Unlike the other members, this returns its list directly, and it takes a primitive long, so
	 * a null id cannot be passed.
	 */
	List<HomologacaoProdutoVisitaTO> getVisitaTOList(long idAtendimento) throws DAOException;
}
