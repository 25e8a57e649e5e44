/*
 * Declares reads of lead stages: paged lists with an optional set of permitted ids, a count, combo
 * options, the next order value, a default LeadEtapa and typed listings per pipeline id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Set;

public interface ILeadEtapaDAO extends IDAO {
	
	public List getLeadEtapaTO(final long idPipeline, final Class resultClass);

	public List getLeadEtapaList(final String nome, final String sigla, final Byte[] situacoes, final int inicio, final int quantidade, final Class resultClass);

	/**
	 * Matches the overload above plus an idsPermitidos set, although getCountEtapa takes no such
	 * set.
	 */
	public List getLeadEtapaList(final String nome, final String sigla, final Byte[] situacoes, final int inicio, final int quantidade, final  Set<Long> idsPermitidos, final Class resultClass);

	public int getCountEtapa(final String nome, final String sigla, final Byte[] situacoes);
	
	public List<ComboTO> getComboTOList(final boolean addSelecione);

	public long getProximaOrdem();

	public LeadEtapa getPipelinePadrao();

	public <T> List<T> getLeadEtapas(final long idPipeline, final Class<T> resultClass);
	
	public List getLeadEtapaList(final String description);
	
}
