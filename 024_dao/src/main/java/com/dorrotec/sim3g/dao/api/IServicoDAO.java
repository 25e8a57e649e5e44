/*
 * Extends IDAO and IBuscaCodigoDAO with Servico queries: a paged list and a count over codigo,
 * descricao, valor, tipo ids and situacoes, ComboTO lookups, and the active-flag lookup by
 * TipoServico.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public interface IServicoDAO extends IDAO, IBuscaCodigoDAO {
    public List getList(String codigo, String descricao, BigDecimal valor, Long[] tipoId, Byte[] situacoes, int start, int limit, Class clazz);

	public int getCount(String filtro_codigo, String filtro_descricao, BigDecimal filtro_valor, Long[] filtro_tipo, Byte[] todas_situacoes);

	public SearchReturn getListComboTO(String filtro, Long tipoServicoId, int start, int limit);
	
	public List<Servico> buscaPorTipoServicoEAtivo(TipoServico tipoServico) throws DAOException;

	/**
	 * Overloads getListComboTO by argument list alone: this one returns a plain List<ComboTO>,
	 * while the other pages with start and limit and returns a SearchReturn.
	 */
	public List<ComboTO> getListComboTO(String nomeBusca);

}
