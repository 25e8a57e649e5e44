/*
 * Bean contract for a planning model, with code, description, id, owning item id and an "outros"
 * flag byte. PlanejamentoUtil.getKey uses its id.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.bean;

public interface IModeloBean {
    
    /**
     * Property-name constants that match the bean's getter and setter names.
     */
    public static final String CODIGO = "codigo";
    public static final String DESCRICAO = "descricao";
    public static final String ID = "id";
    public static final String IDPLANEJAMENTOITEM = "idPlanejamentoItem";
    
    public String getCodigo();
    public void setCodigo(String codigo);
    public String getDescricao();
    public void setDescricao(String descricao);
    /**
     * PlanejamentoUtil.getKey appends this value after the separator, so it forms the numeric tail
     * that getId later parses back.
     */
    public long getId();
    public void setId(long id);
    public long getIdPlanejamentoItem();
    public void setIdPlanejamentoItem(long idPlanejamentoItem);
    public byte getIdnOutros();
    public void setIdnOutros(byte idn);
}
