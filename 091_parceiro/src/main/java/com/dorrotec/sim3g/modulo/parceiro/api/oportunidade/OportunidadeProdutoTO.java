/*
 * Moves one product line of an opportunity between its entity and a grid row. The entity
 * constructor flattens the linked product into an id/label ComboTO plus its code and active flag,
 * keeps value and quantity, and takes the description from the parent opportunity. toEntity goes
 * the other way, filling an OportunidadeProduto with the grid key and id-only stubs for the
 * product and the opportunity.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class OportunidadeProdutoTO extends ASlickGridKey
{
    private long		idUsuarioLogado;

    private long		idOportunidade;

    private ComboTO		produto;

    private String		codigo;

    private byte		idnAtivo;

    private BigDecimal	valor;

    private BigDecimal	quantidade;

    private String		descricao;

    public OportunidadeProdutoTO()
    {
    }

    public OportunidadeProdutoTO(OportunidadeProduto op)
    {
        // op.getOportunidade() is used without a null check, so the entity must carry its
        // opportunity; the product is optional.
        Oportunidade oportunidade = op.getOportunidade();

        idOportunidade = oportunidade.getIdOportunidade();

        Produto prod = op.getProduto();
        // With no product, produto and codigo stay null and idnAtivo stays 0.
        if (prod != null)
        {
            produto = new ComboTO(prod.getIdProduto(), prod.getDescricao());
            codigo = prod.getCodigo();
            idnAtivo = prod.getIdnAtivo();
        }
        valor = op.getValor();
        quantidade = op.getQuantidade();
        // The description comes from the parent opportunity rather than the product, so every
        // product row of one opportunity shows the same text.
        descricao = oportunidade.getDescricao();
        // The grid key is set from the link record's id so that toEntity can write it back through
        // setPK(getId()).
        setId(op.getIdOportunidadeProduto());
    }

    public long getIdUsuarioLogado()
    {
        return idUsuarioLogado;
    }

    public void setIdUsuarioLogado(long idUsuarioLogado)
    {
        this.idUsuarioLogado = idUsuarioLogado;
    }

    public long getIdOportunidade()
    {
        return idOportunidade;
    }

    public void setIdOportunidade(long idOportunidade)
    {
        this.idOportunidade = idOportunidade;
    }

    public ComboTO getProduto()
    {
        return produto;
    }

    public void setProduto(ComboTO produto)
    {
        this.produto = produto;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    public String getCodigo()
    {
        return codigo;
    }

    public byte getIdnAtivo()
    {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo)
    {
        this.idnAtivo = idnAtivo;
    }

    public BigDecimal getQuantidade()
    {
        return quantidade;
    }

    public void setQuantidade(BigDecimal quantidade)
    {
        this.quantidade = quantidade;
    }

    public void setCodigo(String codigo)
    {
        this.codigo = codigo;
    }

    public OportunidadeProduto toEntity()
    {
        // Fills a new entity; the mapping itself lives in toEntity(IPrimaryKey).
        return toEntity(new OportunidadeProduto());
    }

    public BigDecimal getValor()
    {
        return valor;
    }

    public void setValor(BigDecimal valor)
    {
        this.valor = valor;
    }

    public OportunidadeProduto toEntity(IPrimaryKey entity)
    {
        // The argument is cast without a check, so it must be an OportunidadeProduto; it is filled
        // in place and returned.
        OportunidadeProduto p = (OportunidadeProduto) entity;

        p.setPK(getId());

        // A product is attached only when one is selected with a non-zero id; otherwise the
        // entity's current product is left as it was.
        if (produto != null && produto.getIdLong() != 0)
        {
            // The new Produto holds only the id and code, enough to point at an existing product.
            Produto prod = new Produto();
            prod.setIdProduto(produto.getIdLong());
            prod.setCodigo(getCodigo());
            p.setProduto(prod);
        }

        // The opportunity is also a stub with just its id, and it is set even when idOportunidade
        // is 0.
        Oportunidade op = new Oportunidade();
        op.setIdOportunidade(getIdOportunidade());

        p.setValor(getValor());
        p.setQuantidade(getQuantidade());
        p.setOportunidade(op);

        return p;
    }

}
