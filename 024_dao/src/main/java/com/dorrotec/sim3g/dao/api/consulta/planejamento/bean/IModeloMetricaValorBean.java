/*
 * Bean contract for one metric value in a planning model. It keeps the value both as display text
 * and as the original BigDecimal, along with flags for text and date display, a mask, comparison
 * settings and a modified flag. It also holds a list of IPlanejamentoVariavelBean that can be
 * replaced whole or appended to one by one. clone gives an independent copy typed to this
 * interface.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.bean;

import java.math.BigDecimal;
import java.util.List;

public interface IModeloMetricaValorBean {
    
    /**
     * Property-name constants that match the bean's getter and setter names.
     */
    public static final String IDNTEXTO = "idnTexto";
    public static final String TEXTO = "texto";
    public static final String IDNDATA = "idnData";
    public static final String MASCARA = "mascara";
    public static final String VALOR = "valor";
    public static final String VALORORIGINAL = "valorOriginal";
    public static final String ID = "id";
    public static final String IDPLANEJAMENTOITEM = "idPlanejamentoItem";
    public static final String CODIGO = "codigo";
    
    /**
     * A String form of the value, kept apart from getValorOriginal, which holds the BigDecimal
     * number.
     */
    public String getValor();
    public void setValor(String valor);
    public BigDecimal getValorOriginal();
    public void setValorOriginal(BigDecimal valorOriginal);
    public long getId();
    public void setId(long id);
    public long getIdPlanejamentoItem();
    public void setIdPlanejamentoItem(long idPlanejamentoItem);
    public String getCodigo();
    public void setCodigo(String codigo);
    public boolean isModificado();
    public void setModificado(boolean modificado);
    public byte getIdnTexto();
    public void setIdnTexto(byte idnTexto);
    /**
     * A boolean view alongside the byte flag getIdnTexto; the two are separate members, so
     * implementations decide how they relate.
     */
    public boolean isTexto();
    public String getFormatedValorParaData();
    public byte getIdnData();
    public void setIdnData(byte idnData);
    public String getMascara();
    public void setMascara(String mascara);
    public boolean isComparativa();
    public int getComparacao();
    public void setComparativa(boolean comparativa);
    public void setComparacao(int comparacao);
    public boolean isComparativaInvertida();
    public void setComparativaInvertida(boolean comparativaInvertida);
    /**
     * Variables attached to this value. addPlanejamentoVariavel appends to this list, while the
     * setter replaces it.
     */
    public List<IPlanejamentoVariavelBean> getPlanejamentoVariavelList();
    public void setPlanejamentoVariavelList(List<IPlanejamentoVariavelBean> planejamentoVariavelList);
    public void addPlanejamentoVariavel(IPlanejamentoVariavelBean planejamentoVariavel);
    /**
     * Declares CloneNotSupportedException, so every caller must catch it or declare it.
     */
    public IModeloMetricaValorBean clone() throws CloneNotSupportedException;
}
