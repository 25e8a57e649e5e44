package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;

/**
 * getEtapaList has two overloads; the second adds a Set of ids before the type argument, and the
 * Set holds each id at most once.
 */
public interface IEtapaDAO extends IDAO {

    /**
     * Retorna lista de Etapas
     * 
     * @param nome
     * @param descricao
     * @param status
     * @param firstResult
     * @param maxResult
     * @param type
     * @return Lista de etapas
     */
    public List getEtapaList(String nome, String descricao, Byte[] status, int firstResult, int maxResult, Class type);

    /**
     * Retorna a contagem dos registros da lista de Etapas
     * 
     * @param nome
     * @param descricao
     * @param status
     * @return
     */
    public int getCountEtapa(String nome, String descricao, Byte[] status);

    /**
     * Retorna lista de etapas
     * 
     * @param nome
     * @param descricao
     * @param status
     * @param firstResult
     * @param maxResult
     * @param ids
     * @param type
     * @return Lista de etapas
     */
    public List getEtapaList(String nome, String descricao, Byte[] status, int firstResult, int maxResult, Set<Long> ids, Class type);

    /**
     * Takes no arguments and returns a primitive long, so the result is never null.
     */
    public long getProximaOrdem();

    /**
     * Dado um id busca EtapaTO
     * 
     * @param id
     * @param etapa
     * @return
     */
    public List getEtapaTO(long id, Class etapa);

    /**
     * Dado o id do processo, retornas as etapas q tem PedidoHistorico associados (historico != null)
     * 
     * @param idProcesso
     * @return Lista de etapas
     */
    public List getEtapasComHistorico(long idProcesso);
}
