/*
 * Holds one group in a grouped data display: a numeric key, the parent's text, and a list of child
 * items of any type. The constructor stores the given list reference directly, so later changes to
 * that list show through getChildrens.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import java.util.List;

/**
 * Bean simples para facilitar o componente de grupo de dados.
 * 
 */
public class SimpleExpandableTO {

    private long pk;

    private String textParent;

    private List<Object> childrens;

    public SimpleExpandableTO() {

    }

    public SimpleExpandableTO(long pk, String textParent, List<Object> childrens) {
        this.pk = pk;
        this.textParent = textParent;
        this.childrens = childrens;
    }

    public long getPk() {
        return this.pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public String getTextParent() {
        return this.textParent;
    }

    public void setTextParent(String textParent) {
        this.textParent = textParent;
    }

    public List<Object> getChildrens() {
        return this.childrens;
    }

    public void setChildrens(List<Object> childrens) {
        this.childrens = childrens;
    }
}
