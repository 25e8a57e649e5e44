/*
 * Declares planning queries that filter by the requesting Usuario. There is a paged list and a
 * count that takes the same filters, an id lookup over an hour range, and the list of mapped
 * classes.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IPlanejamentoDAO extends IDAO {
	
	/**
	 * The element type T is inferred at the call site and is not checked at this boundary.
	 * Assigning the result to the wrong type fails only when an element is read.
	 */
	public <T> List<T> getPlanejamentoListPorPermissao(Usuario usuario, String nome, String descricao, Date periodoInicial, Date periodoFinal, String[] situacoes, String[] tipos, int inicio, int quantidade) throws DAOException;

	/**
	 * Takes the same filters as the list method, without inicio and quantidade.
	 */
	public int getPlanejamentoListPorPermissaoCount(Usuario usuario, String nome, String descricao, Date periodoInicial, Date periodoFinal, String[] situacoes, String[] tipos) throws DAOException;

	/**
	 * The tipoRetorno argument fixes T for the returned id list.
	 */
	public <T> List<T> getIdListPorAgendamento(int horaInicial, int horaFinal, Class<T> tipoRetorno);

	public List<Class> getClassMapping();

}
