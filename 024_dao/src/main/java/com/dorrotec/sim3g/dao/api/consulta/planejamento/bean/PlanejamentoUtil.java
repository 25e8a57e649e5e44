/*
 * Static helpers for building and parsing the names used by the planning fact tables. Keys join an
 * entity field name and a model id with "_", and getId strips that prefix to recover the id. The
 * other methods add fixed prefixes or suffixes to ids and names to form table, column and sequence
 * names.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.bean;

public class PlanejamentoUtil {

    private static String SEPARATOR = "_";
    private static String TABELA_FATO_DEFAULT = "WSPLA";
    public static String TABELA_FATO_ID = "idWSPla";
    public static String TABELA_FATO_IDN_ATUAL = "idnAtual";
    public static String TABELA_TEMPO_NAME = "Tempo";
    public static String TABELA_TEMPO_ID = "idTempo";
    private static String MODELO_AGRUPAMENTO_FATO_DEFAULT = "G";    
    private static String  NOME_METRICA_FATO_DEFAULT = "MET";
    
    /**
     * Joins the entity field and the model id with "_". For example, campoEntidade "cliente" and
     * model id 7 give "cliente_7".
     */
    public static String getKey(IEntidadeBean entidadeBean, IModeloBean modelo){
        return entidadeBean.getCampoEntidade() + SEPARATOR + modelo.getId(); 
    }

    /**
     * Reverses getKey. For a GRUPO bean and key "planejamentoAgrupamento_12", it removes
     * "planejamentoAgrupamento_" and returns 12. For other beans it removes campoEntidade plus
     * "_". replace removes every occurrence of the prefix, and any remainder that is not a valid
     * long makes new Long throw NumberFormatException.
     */
    public static Long getId(String key, IEntidadeBean entidadeBean){
        String k;
        if(entidadeBean.getTipo().equals(IEntidadeBean.GRUPO)){
            k = "planejamentoAgrupamento";
        }else{
            k = entidadeBean.getCampoEntidade();
        }
        return new Long(key.replace(k + SEPARATOR, ""));
    }
  
    /**
     * Adds the id to the prefix. For example, id 5 gives "WSPLA5".
     */
    public static String getNomeTabelaFato(long idPlanejamento){
        return TABELA_FATO_DEFAULT + idPlanejamento;
    }
   
    /**
     * Appends "G" to the model fact name. For example, "M3" becomes "M3G".
     */
    public static String getNomeModeloAgrupamentoFato(String nomeModeloFato){
        return nomeModeloFato + MODELO_AGRUPAMENTO_FATO_DEFAULT;
    }

    /**
     * Adds the metric id to the prefix. For example, id 9 gives "MET9".
     */
    public static String getNomeMetricaFato(long idMetrica){
        return NOME_METRICA_FATO_DEFAULT + idMetrica;
    }
    
    /**
     * Prefixes the table name with "seqPK". For example, getNomeTabelaFato(5) then this call give
     * "seqPKWSPLA5".
     */
    public static String getSequenceName(String nomeTabelaFato){
        return "seqPK" + nomeTabelaFato;
    }
}
