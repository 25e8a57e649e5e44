/*
 * Declares the data-access contract for trips (Viagem). It offers recent and interval lookups, a
 * lookup by number, unlinking of an attendance, and a paged multi-filter search. It also declares
 * per-trip totals for routes, expenses and advances as BigDecimal, and per-trip route kilometres
 * as Long.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IViagemDAO extends IDAO {

    public List buscaUltimasViagens(Usuario usuario, int quantidadeElementos) throws DAOException;

    /**
     * aprovada, devolvida and pagaAdto are primitives and always apply. comCotVinc and comDespesa
     * are boxed Booleans and may be null.
     */
    public List buscaPorIntervalo(Usuario usuario,
                                  Local local,
                                  Date inicioPeriodo,
                                  Date finalPeriodo,
                                  boolean aprovada,
                                  boolean devolvida,
                                  boolean pagaAdto,
                                  Boolean comCotVinc,
                                  Boolean comDespesa)
            throws DAOException;

    public List buscaPorNumero(String numero) throws DAOException;

    /**
     * May throw ValidationException as well as DAOException, so callers must handle both.
     */
    public void desvinculaAtendimento(Viagem viagem) throws DAOException, ValidationException;

    /**
     * The id filters are Long arrays, so one search can match several users, vehicles, partners or
     * attendances.
     */
    public SearchReturn getList(Long idLocal,
                                String numero,
                                Long[] idUsuario,
                                Long[] idVeiculo,
                                Long[] idParceiro,
                                Long[] idAtendimento,
                                Date inicioPeriodo,
                                Date finalPeriodo,
                                String destino,
                                Byte[] aprovado,
                                Long idAgendamentoViagem,
                                int primeiroResultado,
                                int quantidadeResultados,
                                Class classe);

    public List getListAgendamentoViagem(Long idAgendamentoViagem, Class classe);

    /**
     * The value methods below each take a boxed trip id. Four return BigDecimal, and the kilometre
     * total returns Long.
     */
    public BigDecimal getValorPercursos(Long idViagem);

    public BigDecimal getValorDespesas(Long idViagem);

    public BigDecimal getValorTotalDespesas(Long idViagem);

    public BigDecimal getValorAdiantamentos(Long idViagem);

    public Long getKmPercursos(Long idViagem);
}
