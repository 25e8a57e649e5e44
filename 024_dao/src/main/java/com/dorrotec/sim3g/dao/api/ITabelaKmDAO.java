/*
 * Extends IDAO with TabelaKm lookups: a single row for a ViagemPercurso, and lists by TipoViagem
 * and TipoPavimentacao, alone, with one Date or with a Date range. It also adds a by-date lookup
 * and a paged listing with a matching count.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface ITabelaKmDAO extends IDAO {
    public TabelaKm busca(ViagemPercurso viagemPercurso) throws DAOException;
    
    public List busca(TipoViagem viagemPercursoTipoViagem, TipoPavimentacao viagemPercursoTipoPavimentacao) throws DAOException;

    public List busca(TipoViagem viagemPercursoTipoViagem, TipoPavimentacao viagemPercursoTipoPavimentacao, Date viagemPercursoHorarioSaida) throws DAOException;
    
    public List busca(TipoViagem viagemPercursoTipoViagem, TipoPavimentacao viagemPercursoTipoPavimentacao, Date dtaInicio, Date dtaFim) throws DAOException;

	public List buscaPorData(TipoViagem tipoViagem, TipoPavimentacao tipoPavimentacao, Date data) throws DAOException;
	
	/**
	 * Takes the getList filters without start, limit and Class, so a count and a page can come
	 * from one filter set. getList declares the broad Exception; this count declares none.
	 */
	public int getCountTabelaKm(String codigo, Date vigenciaInicio, Date vigenciaFim, Long origemCidade,
			Long destinoCidade, Long[] tipoViagem, Long[] tipoPavimentacao, BigDecimal distancia, Byte[] situacao);
	
	public List getList(String codigo, Date vigenciaInicio, Date vigenciaFim, Long origemCidade, Long destinoCidade,Long[] tipoViagem, Long[] tipoPavimentacao, BigDecimal distancia, Byte[] situacao, int start, int limit, Class clazz) throws Exception;

}
