/*
 * Declares lead queries scoped by a Usuario: funnel and pipeline views, plus a paged, filtered
 * list with a matching count. It also declares a list looked up by an origin e-mail string.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface ILeadDAO extends IDAO {
	
	public List getLeadFunil(final Usuario usuario, final Class resultClass);

	/**
	 * Generic in T, unlike the raw List of getLeadFunil.
	 */
	public <T> List<T> getLeadPipeline(final Usuario usuario, final Class<T> resultClass);

	public List getList(final Usuario usuario, final String nome, final String email, final String telefone, final String empresa, final String cargo, final String codigoPais, final String pais, final String codigoEstado, final String estado, final Byte[] prioridades, final Long[] idEtapas, final Long idResponsavel, final int inicio, final int quantidade, final Class resultClass);

	/**
	 * Takes getList's filters without inicio, quantidade and resultClass; any filter added to one
	 * signature must be added to the other.
	 */
	public int getCount(final Usuario usuario, final String nome, final String email, final String telefone, final String empresa, final String cargo, final String codigoPais, final String pais, final String codigoEstado, final String estado, final Byte[] prioridades, final Long[] idEtapas, final Long idResponsavel);

	public List getListLead(final String emailOrigem);
	

}
