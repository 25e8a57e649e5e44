/*
 * Holds one suggested-product row for a grid keyed through ASlickGridKey. It carries the product's
 * id, code and description; its sale, offer and original prices; the suggested and ordered
 * quantities; status flags; and an optional grade id with colour and size. Every field is written
 * and read through plain setters and getters, so no value is derived from another inside the
 * class. Two rows are equal when product id, colour and size match, while sorting orders rows by
 * description first and only then by colour and size.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class ProdutoSugeridoTO extends ASlickGridKey implements Comparable<ProdutoSugeridoTO>
{
    private long                idProduto;
    private String              codigoProduto;
    private String              descricaoProduto;
    private BigDecimal          precoVendaProduto;
    /**
     * Suggested amount, kept apart from quantidadePedido; neither setter changes the other.
     */
    private BigDecimal          quantidadeSugerida;
    private BigDecimal          quantidadePedido;
    private boolean             isAdicionadoPedido;
    private boolean             isMaisUmPrecoEncontrado;
    private boolean             isContainsImagem;
    private boolean             isOferta;
    /**
     * The offer price, original price and discount percentage are stored independently. Nothing
     * here computes one from the others, so a caller that changes one must update the rest itself.
     */
    private BigDecimal          precoOferta;
    private BigDecimal          precoOriginalProduto;
    private boolean             isLancamento;
    private boolean             isSugestaoHistorico;
    private BigDecimal          percentualDescontoOferta;
    /**
     * Grade id stored beside cor and tamanho; cor and tamanho may each be null, and equals and
     * compareTo both handle that case.
     */
    private long                idProdutoGrade;
    private ComboTO             cor;
    private ComboTO             tamanho;
    
    /**
     * Validation failure kept as an Exception object rather than text; it stays null until
     * setMensagemValidacao is called with one.
     */
    private Exception           mensagemValidacao;
    
    public ProdutoSugeridoTO()
    {
        super();
    }
    
    public long getIdProduto()
    {
        return idProduto;
    }

    public void setIdProduto(long idProduto)
    {
        this.idProduto = idProduto;
    }

    public String getCodigoProduto()
    {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto)
    {
        this.codigoProduto = codigoProduto;
    }

    public String getDescricaoProduto()
    {
        return descricaoProduto;
    }

    public void setDescricaoProduto(String descricaoProduto)
    {
        this.descricaoProduto = descricaoProduto;
    }

    public BigDecimal getPrecoVendaProduto()
    {
        return precoVendaProduto;
    }

    public void setPrecoVendaProduto(BigDecimal precoVendaProduto)
    {
        this.precoVendaProduto = precoVendaProduto;
    }

    public BigDecimal getQuantidadeSugerida()
    {
        return quantidadeSugerida;
    }

    public void setQuantidadeSugerida(BigDecimal quantidadeSugerida)
    {
        this.quantidadeSugerida = quantidadeSugerida;
    }

    public BigDecimal getQuantidadePedido()
    {
        return quantidadePedido;
    }

    public void setQuantidadePedido(BigDecimal quantidadePedido)
    {
        this.quantidadePedido = quantidadePedido;
    }

    public boolean isAdicionadoPedido()
    {
        return isAdicionadoPedido;
    }

    public void setAdicionadoPedido(boolean isAdicionadoPedido)
    {
        this.isAdicionadoPedido = isAdicionadoPedido;
    }

    public Exception getMensagemValidacao()
    {
        return mensagemValidacao;
    }

    public void setMensagemValidacao(Exception mensagemValidacao)
    {
        this.mensagemValidacao = mensagemValidacao;
    }

    public boolean isMaisUmPrecoEncontrado()
    {
        return isMaisUmPrecoEncontrado;
    }

    public void setMaisUmPrecoEncontrado(boolean isMaisUmPrecoEncontrado)
    {
        this.isMaisUmPrecoEncontrado = isMaisUmPrecoEncontrado;
    }

    public boolean isContainsImagem()
    {
        return isContainsImagem;
    }

    public void setContainsImagem(boolean isContainsImagem)
    {
        this.isContainsImagem = isContainsImagem;
    }

    public boolean isOferta()
    {
        return isOferta;
    }

    public void setOferta(boolean isOferta)
    {
        this.isOferta = isOferta;
    }

    public BigDecimal getPrecoOferta()
    {
        return precoOferta;
    }

    public void setPrecoOferta(BigDecimal precoOferta)
    {
        this.precoOferta = precoOferta;
    }

    public boolean isLancamento()
    {
        return isLancamento;
    }

    public void setLancamento(boolean isLancamento)
    {
        this.isLancamento = isLancamento;
    }

    public BigDecimal getPrecoOriginalProduto()
    {
        return precoOriginalProduto;
    }

    public void setPrecoOriginalProduto(BigDecimal precoOriginalProduto)
    {
        this.precoOriginalProduto = precoOriginalProduto;
    }

    public boolean isSugestaoHistorico()
    {
        return isSugestaoHistorico;
    }

    public void setSugestaoHistorico(boolean isSugestaoHistorico)
    {
        this.isSugestaoHistorico = isSugestaoHistorico;
    }

    public BigDecimal getPercentualDescontoOferta()
    {
        return percentualDescontoOferta;
    }

    public void setPercentualDescontoOferta(BigDecimal percentualDescontoOferta)
    {
        this.percentualDescontoOferta = percentualDescontoOferta;
    }

    public long getIdProdutoGrade()
    {
        return idProdutoGrade;
    }

    public void setIdProdutoGrade(long idProdutoGrade)
    {
        this.idProdutoGrade = idProdutoGrade;
    }

    public ComboTO getCor()
    {
        return cor;
    }

    public void setCor(ComboTO cor)
    {
        this.cor = cor;
    }

    public ComboTO getTamanho()
    {
        return tamanho;
    }

    public void setTamanho(ComboTO tamanho)
    {
        this.tamanho = tamanho;
    }

    /**
     * Matches on idProduto, then requires colour to be null on both sides or equal, and the same
     * for size. For example, id 10 with no colour and size P equals id 10 with no colour and size
     * P. It does not equal id 10 with colour red and size P, because one colour is null and the
     * other is not.
     */
    @Override
    public boolean equals(Object obj)
    {
        ProdutoSugeridoTO to = (ProdutoSugeridoTO) obj;
        return idProduto == to.getIdProduto() && (cor == null && to.getCor() == null || (cor != null && to.getCor() != null && cor.equals(to.getCor())))
                && (tamanho == null && to.getTamanho() == null || (tamanho != null && to.getTamanho() != null && tamanho.equals(to.getTamanho())));
    }
    
    @Override
    public IPrimaryKey toEntity()
    {
        return null;
    }
    
    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity)
    {
        return null;
    }
    
    @Override
    public int compareTo( ProdutoSugeridoTO o )
    {
        // Sorts by description first, so "Blusa" comes before "Camisa" whatever their colour or
        // size.
        int compare = descricaoProduto.compareTo( o.getDescricaoProduto() );
        // Colour breaks a description tie only when both rows have one; if either colour is null
        // the rows compare as 0 and size is never consulted.
        if ( compare == 0 && cor != null && o.getCor() != null )
        {
            compare = cor.compareTo( o.getCor() );
            // Size is reached only after both colours are present and equal, and then only when
            // both sizes are set; otherwise the tie stays 0.
            if ( compare == 0 && tamanho != null && o.getTamanho() != null )
            {
                compare = tamanho.compareTo( o.getTamanho() );
            }
        }

        return compare;
    }
}
