/*
 * Pairs a paged getList with getCount over the same filters; aliquota and desconto are passed as
 * Strings, not numbers.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IImpostoDAO extends IDAO {
	public List getList(String descricao, String abreviatura, String aliquota, String desconto, String codigoSuframa, Byte[] situacao, int inicio, int tamanho, Class clazz);
	
	public int getCount(String descricao, String abreviatura, String aliquota, String desconto, String codigoSuframa, Byte[] situacao);
}
