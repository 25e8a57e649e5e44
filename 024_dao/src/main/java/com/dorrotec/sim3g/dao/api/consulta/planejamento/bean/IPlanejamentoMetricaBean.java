/*
 * Base contract for planning metrics, covering id, code, description, order, colour, tooltip and
 * flag bytes. It extends Comparable, so metrics can be sorted with Collections.sort or used in
 * sorted collections through compareTo.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.bean;

/**
 * Comparable is typed to this interface, so compareTo accepts any metric bean, including the
 * comparison, entity, function and SQL subtypes.
 */
public interface IPlanejamentoMetricaBean extends Comparable<IPlanejamentoMetricaBean>{

    /** Retorna a cor da métrica.
     * @return
     */
    public String getCor();
    /** descricao.
     * @return
     */
    public String getDescricao();
    public long getId();
    public long getOrdem();
    public String getCodigo();
    
    public byte getIdnTexto();
    public boolean isIdnComparativa();
    public void setIdnComparativa(boolean idnComparativa);
    
    public void setDescricao(String descricao);
    public void setIdnTexto(byte idnTexto);
    public void setId(long id);
    public void setOrdem(long ordem);
    public void setCodigo(String codigo);
    
    public String getToolTipMetrica();
    public void setIdnEditavel(byte idnEditavel);
}
