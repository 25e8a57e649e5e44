/*
 * DAO contract for AcordoNivelServico searches: one count method and two getList overloads.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public interface IAcordoNivelServicoDAO extends IDAO {

	/**
	 * Takes the same filters as the paged getList below, minus inicio, quantidade and the Class
	 * argument; clienteId and percentualMinimoFrequencia are boxed, so null can be passed.
	 */
	int getCountNivelServTO(String nome, String descricao, Long[] parceiros, Long[] locais, String situacao, String tipo, BigDecimal percentualMinimoFrequencia, String tipoVisita, Long clienteId) throws DAOException;

	/**
	 * Unlike the paged overload, parceiros is a Set<Long> here and no checked exception is
	 * declared.
	 */
	List getList(String nome, String descricao, Set<Long> parceiros, Class clazz);
	
	List getList(String nome, String descricao, Long[] parceiros, Long[] locais, String situacao, String tipo, BigDecimal percentualMinimoFrequencia, String tipoVisita, Long clienteId, int inicio, int quantidade, Class classe) throws DAOException;
}
