/*
 * Declares TipoAtendimento access: two padrao lookups and a paged, filtered search with its
 * matching count.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

import java.math.BigDecimal;
import java.util.List;

public interface ITipoAtendimentoDAO extends IDAO {

	TipoAtendimento buscaPadrao() throws DAOException;
	
	TipoAtendimento buscaPadraoPromotor() throws DAOException;

	/**
	 * getList and getCountTipoAtendimento take the same ten filters in the same order. getList
	 * then adds first, pas and class1, so it returns a page of the rows that the count counts.
	 */
	List getList(String paraFilter, String paraCodigo, Byte[] arrayList, Byte[] arrayList2, BigDecimal valorFixo, Byte[] arrayList3,
			Byte[] arrayList4, Byte[] arrayList5, Long[] idsLocalFiltro, Long[] idsUsuarioFiltro, int first, int pas, Class class1);

	int getCountTipoAtendimento(String paraFilter, String paraCodigo, Byte[] arrayList, Byte[] arrayList2, BigDecimal valorFixo, Byte[] arrayList3,
			Byte[] arrayList4, Byte[] arrayList5, Long[] idsLocalFiltro, Long[] idsUsuarioFiltro);

}
