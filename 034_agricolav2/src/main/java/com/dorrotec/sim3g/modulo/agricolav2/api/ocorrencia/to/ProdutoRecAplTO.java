/*
 * Grid row for a product, holding a description, a code, a unit of measure as a ComboTO and two
 * flags, produto and produtoCompendio. The two flags are stored independently, so nothing here
 * stops both or neither from being set.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class ProdutoRecAplTO extends ASlickGridKey {

    private String descricao;
    private String codigo;
    private ComboTO unidadeMedida;
    private boolean produto;
    private boolean produtoCompendio;

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    /**
     * Returns null instead of building an entity, as does the overload below. Callers therefore
     * get no entity from this row and must not pass the result on without a null check.
     */
    @Override
    public IPrimaryKey toEntity() {
        return null;
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        return null;
    }

    public ComboTO getUnidadeMedida() {
        return unidadeMedida;
    }

    public void setUnidadeMedida(ComboTO unidadeMedida) {
        this.unidadeMedida = unidadeMedida;
    }

    public boolean isProduto() {
        return produto;
    }

    public void setProduto(boolean produto) {
        this.produto = produto;
    }

    public boolean isProdutoCompendio() {
        return produtoCompendio;
    }

    public void setProdutoCompendio(boolean produtoCompendio) {
        this.produtoCompendio = produtoCompendio;
    }
}
