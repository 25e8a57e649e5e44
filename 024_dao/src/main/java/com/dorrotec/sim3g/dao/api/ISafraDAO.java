/*
 * Extends both IDAO and IBuscaCodigoDAO with queries over Safra records: searches by name and by
 * date, lookups by a Byte encerrada flag, the Safra for a given date, ComboTO entries, and a paged
 * listing with a matching count.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public interface ISafraDAO extends IDAO, IBuscaCodigoDAO {
    public List busca(String nome, boolean vigente, boolean ativa) throws DAOException;
    
    public List buscaList(Date data) throws DAOException;
    
    public List findSafrasAtivasEVigentesPorIdnSafraEncerrada(Byte idnSafraEncerrada) throws DAOException;
    
    public List getList(String codigo, String data_filtro_safra_inicio, Date data_inicio, Date data_inicio2, Date data_fim, Date data_fim2, Date data_seq_inicio, Date data_seq_fim, Long empresa_id, Byte[] situacoes, Byte[] todas_encerradas, int start, int limit, Class clazz);
    
    /**
     * Takes the same filters as getList but without start, limit and Class, so a caller can pair
     * one page of rows with the total count for a single set of filters.
     */
    public int getCount(String codigo, String data_filtro_safra_inicio, Date data_inicio, Date data_inicio2, Date data_fim, Date data_fim2, Date data_seq_inicio, Date data_seq_fim, Long empresa_id, Byte[] situacoes, Byte[] todas_encerradas);

	public List<ComboTO> getListComboTO(String codigo);

	public Safra findSafraCorrenteNoDia(Date dataAtual) throws DAOException;

    public List buscarSafraListAtivasVigentesNaoEncerradas() throws DAOException;

	public List findSafrasAtivasPorIdnSafraEncerrada(Byte idnSafraEncerrada) throws DAOException;
}
