/*
 * Carries one product item of an attendance between layers and rebuilds from it an
 * AtendimentoRuptura entity. In that entity the product and the attendance are new entities that
 * hold only their primary keys, so the result links to existing rows by id instead of carrying
 * their data. The conversion reads idAtendimentoRuptura, the produto combo and idAtendimento.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.util.api.to.ComboTO;

public class PromotorProdutoItemTO {

    private long idAtendimento;
    private ComboTO produto;

    private String codigoProduto;
    private long idProduto;
    private long idAtendimentoRuptura;

    public long getIdAtendimento() {
        return idAtendimento;
    }

    public void setIdAtendimento(long idAtendimento) {
        this.idAtendimento = idAtendimento;
    }

    public ComboTO getProduto() {
        return produto;
    }

    public void setProduto(ComboTO produto) {
        this.produto = produto;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public long getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(long idProduto) {
        this.idProduto = idProduto;
    }

    public long getIdAtendimentoRuptura() {
        return idAtendimentoRuptura;
    }

    public void setIdAtendimentoRuptura(long idAtendimentoRuptura) {
        this.idAtendimentoRuptura = idAtendimentoRuptura;
    }

    /**
     * The same id is written both as idAtendimentoRuptura and as the primary key, so the two
     * always match. The product stub is set only when the combo is present; with a null combo the
     * entity's product is left unset. The attendance stub is always attached, even when
     * idAtendimento is 0.
     */
    public AtendimentoRuptura toAtendimentoRuptura() {
        AtendimentoRuptura entity = new AtendimentoRuptura();
        entity.setIdAtendimentoRuptura(this.idAtendimentoRuptura);
        entity.setPK(this.idAtendimentoRuptura);

        if (this.produto != null) {
            Produto produto = new Produto();
            produto.setPK(this.produto.getIdLong());
            entity.setProduto(produto);
        }

        Atendimento atendimento = new Atendimento();
        atendimento.setPK(this.idAtendimento);
        entity.setAtendimento(atendimento);
        return entity;
    }
}
