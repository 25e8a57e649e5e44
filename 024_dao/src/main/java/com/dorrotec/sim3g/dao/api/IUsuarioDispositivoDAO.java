/*
 * Declares the data-access contract for user-device records on top of IDAO. The lookups return
 * typed lists of UsuarioDispositivo, keyed by user, by user plus device plus a byte status, by
 * license, or by device. A filtered search returns a SearchReturn, and two license counts return
 * long values.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.UsuarioDispositivo;

import java.util.Date;
import java.util.List;

public interface IUsuarioDispositivoDAO extends IDAO {

    List<UsuarioDispositivo> buscaUsuarioDispositivo(long idUsuario);

    /**
     * Overload of the single-id lookup. All three filters are primitives, so none of them can be
     * passed as null.
     */
    List<UsuarioDispositivo> buscaUsuarioDispositivo(long idUsuario,
                                                     long idDispositivo,
                                                     byte situcao);

    List<UsuarioDispositivo> buscaUsuarioDispositivoPorLicenca(long idLicenca);

    List<UsuarioDispositivo> getListPorDispositivo(long idDispositivo);

    /**
     * Filters typed as Long, Byte[] or Date can be passed as null, but the two paging ints cannot.
     * The raw Class argument is not checked by the compiler against anything in this signature.
     */
    SearchReturn getUsuarioDispositivoList(Long idUsuario,
                                           String nome,
                                           String login,
                                           Byte[] perfil,
                                           Byte[] tipo,
                                           Byte[] situacoes,
                                           Date inicioValidade,
                                           Date finalValidade,
                                           Date inicioAtivacao,
                                           Date finalAtivacao,
                                           Byte[] licenca,
                                           int primeiroResultado,
                                           int quantidadeResultados,
                                           Class classe);

    /**
     * busca a quantidade de licenças para o usuario
     *
     * @param idUsuario
     * @param situcao
     * @param tipo
     * @return
     */
    public long buscaQtdLicencasAtivas(long idUsuario, byte situcao, byte tipo);

    /**
     * busca quantidade de licenças em determinado período.
     *
     * @param idUsuario
     * @param situcao
     * @param tipo
     * @param inicioValidade
     * @param finalValidade
     * @return
     */
    public long countLicencasAtivasPeriodo(long idUsuario,
                                           byte situcao,
                                           byte tipo,
                                           Date inicioValidade,
                                           Date finalValidade);
}
