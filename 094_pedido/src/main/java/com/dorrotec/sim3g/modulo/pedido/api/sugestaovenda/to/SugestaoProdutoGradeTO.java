/*
 * Holds one colour-and-size variant of a product with its quantity, used as an entry in
 * SugestaoProdutoTO's grade list and as a grid row through ASlickGridKey. It can be built empty
 * and filled through setters, or filled at once through the six-argument constructor. getIdCor and
 * getIdTamanho read the ids out of the colour and size ComboTOs.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class SugestaoProdutoGradeTO extends ASlickGridKey
{
    private long idProduto;
    private long idProdutoGrade;
    /**
     * chave is stored as given; no method here builds or checks it.
     */
    private String chave;
    private BigDecimal quantidade;
    private ComboTO cor;
    private ComboTO tamanho;
    
    public SugestaoProdutoGradeTO()
    {
        super();
    }
    
    /**
     * Assigns every field in one step; the base constructor still runs implicitly before these
     * assignments.
     */
    public SugestaoProdutoGradeTO( long idProduto, long idProdutoGrade, String chave, BigDecimal quantidade, ComboTO cor, ComboTO tamanho )
    {
        this.idProduto = idProduto;
        this.idProdutoGrade = idProdutoGrade;
        this.chave = chave;
        this.quantidade = quantidade;
        this.cor = cor;
        this.tamanho = tamanho;
    }
    
    public long getIdProduto()
    {
        return idProduto;
    }

    public void setIdProduto(long idProduto)
    {
        this.idProduto = idProduto;
    }

    public long getIdProdutoGrade()
    {
        return idProdutoGrade;
    }

    public void setIdProdutoGrade(long idProdutoGrade)
    {
        this.idProdutoGrade = idProdutoGrade;
    }

    public String getChave()
    {
        return chave;
    }

    public void setChave(String chave)
    {
        this.chave = chave;
    }

    public BigDecimal getQuantidade()
    {
        return quantidade;
    }

    public void setQuantidade(BigDecimal quantidade)
    {
        this.quantidade = quantidade;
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
     * Delegates to the colour ComboTO's getIdLong, so cor must be set first or the call fails;
     * getIdTamanho below follows the same rule for tamanho.
     */
    public long getIdCor()
    {
        return getCor().getIdLong();
    }
    
    public long getIdTamanho()
    {
        return getTamanho().getIdLong();
    }
    
    @Override
    public IPrimaryKey toEntity()
    {
        return null;
    }
    
    @Override
    public IPrimaryKey toEntity( IPrimaryKey entity )
    {
        return null;
    }
}
