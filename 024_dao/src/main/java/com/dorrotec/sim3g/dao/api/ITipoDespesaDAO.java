/*
 * Extends IDAO with two overloaded list queries and a count over name, sigla and flag filters. The
 * second overload inserts a BigDecimal pair between the flag arrays and the paging ints.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.math.BigDecimal;
import java.util.List;

public interface ITipoDespesaDAO extends IDAO {

	public List getList(String nome, String sigla, Byte[] ativo, Byte[] status, int first, int quantity, Class clasz);

	public List getList(String nome, String sigla, Byte[] ativo, Byte[] status, BigDecimal valorInicial, BigDecimal valorFinal, int first, int quantity, Class clasz);

	/**
	 * Takes status before ativo, the reverse of both getList overloads, so argument order cannot
	 * be copied between them.
	 */
	public int getCountViagemTipoDespesa(String nomeDespesa, String sigla, Byte[] status, Byte[] ativo);

}
