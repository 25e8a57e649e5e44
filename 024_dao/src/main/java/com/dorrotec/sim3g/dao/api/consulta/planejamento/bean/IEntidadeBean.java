/*
 * Bean contract for an entity or grouping row in planning. It carries an id, a description, path
 * and field names, an order, a fact-model name, a flag byte and a model count. PlanejamentoUtil
 * builds and parses string keys from getCampoEntidade and getTipo.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.bean;

public interface IEntidadeBean {

    /**
     * Property-name constants, spelled to match the bean's getter and setter names.
     */
    public static final String ID = "id";
    public static final String DESCRICAO = "descricao";
    public static final String CAMINHOENTIDADE = "caminhoEntidade";
    public static final String CAMPOENTIDADE = "campoEntidade";
    public static final String ORDEM = "ordem";
    public static final String NOMEMODELOFATO = "nomeModeloFato";
    public static final String IDNAGRUPAMENTO = "idnAgrupamento";
    /**
     * PlanejamentoUtil.getId compares getTipo() against this value. On a match it strips the
     * prefix planejamentoAgrupamento instead of the campoEntidade value.
     */
    public static final String GRUPO = "GRUPO";
    public static final String ENTIDADE = "ENTIDADE";
    
    /**
     * PlanejamentoUtil.getKey uses this value as the prefix of a key, and getId uses it as the
     * prefix to remove for non-group beans.
     */
    String getCampoEntidade();
    String getDescricao();
    long getId();
    String getCaminhoEntidade();
    long getOrdem();
    String getNomeModeloFato();
    byte getIdnAgrupamento();
    long getCountModelo();
    
    void setCountModelo(long countModelo);
    void setIdnAgrupamento(byte idn);
    void setCampoEntidade(String campoEntidade);
    void setDescricao(String descricao);
    void setId(long id);
    void setCaminhoEntidade(String campoEntidade);
    void setOrdem(long ordem);
    String getKey();
    String getTipo();
}
