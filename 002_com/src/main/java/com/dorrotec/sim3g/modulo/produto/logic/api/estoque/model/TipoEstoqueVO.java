/*
 * Describes a stock type by a textual code made from its numeric id, a description, an
 * abbreviation and an ordering value. The factory builds it through the full constructor, while
 * the repository's type listing writes the fields directly; callers outside the package can only
 * read it.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model;

public class TipoEstoqueVO {
    
    String      codigo;
    String      descricao;
    String      sglTipoEstoque;
    long        ordem;
    
    TipoEstoqueVO(){
    }

    TipoEstoqueVO(String codigo, String descricao, String sglTipoEstoque, long ordem){
        this.codigo             = codigo;
        this.descricao          = descricao;
        this.sglTipoEstoque     = sglTipoEstoque;   
        this.ordem              = ordem;
    }
    
    public String getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getSglTipoEstoque() {
        return sglTipoEstoque;
    }

    public long getOrdem() {
        return ordem;
    }    
}
