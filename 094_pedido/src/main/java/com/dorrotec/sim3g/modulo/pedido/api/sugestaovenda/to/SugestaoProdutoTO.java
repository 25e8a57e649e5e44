/*
 * Represents one product attached to a sales suggestion, for a grid keyed through ASlickGridKey.
 * It holds the product as a ComboTO, its code, the suggested quantity, flags and a list of
 * per-colour-and-size entries. toTO fills the instance from a SugestaoProduto entity and returns
 * it, so a new instance can be populated and used in one expression. Rows sort by the product
 * description.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.SugestaoProduto;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public class SugestaoProdutoTO extends ASlickGridKey implements Comparable<SugestaoProdutoTO>
{
    private long idSugestaoVenda;
    private ComboTO produto;
    private String codigoProduto;
    private BigDecimal quantidadeSugerida;
    private byte idnAtivo;
    /**
     * possuiGrade and gradeList are set independently; nothing here checks that the list is
     * present when the flag is true.
     */
    private boolean possuiGrade;
    /**
     * Modified flag changed only through its setter; no other method of this class touches it.
     */
    private boolean idnModificado;
    
    /**
     * Plain colour and size ids, unlike the ComboTOs held by each SugestaoProdutoGradeTO.
     */
    private long idTamanho;
    private long idCor;
    
    private List<SugestaoProdutoGradeTO> gradeList;

    public long getIdSugestaoVenda() {
		return idSugestaoVenda;
	}

	public void setIdSugestaoVenda(long idSugestaoVenda) {
		this.idSugestaoVenda = idSugestaoVenda;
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

	public BigDecimal getQuantidadeSugerida() {
		return quantidadeSugerida;
	}

	public void setQuantidadeSugerida(BigDecimal quantidadeSugerida) {
		this.quantidadeSugerida = quantidadeSugerida;
	}
	
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	public long getIdTamanho()
    {
        return idTamanho;
    }

    public void setIdTamanho(long idTamanho)
    {
        this.idTamanho = idTamanho;
    }

    public long getIdCor()
    {
        return idCor;
    }

    public void setIdCor(long idCor)
    {
        this.idCor = idCor;
    }
    
    public boolean isPossuiGrade()
    {
        return possuiGrade;
    }

    public void setPossuiGrade( boolean possuiGrade )
    {
        this.possuiGrade = possuiGrade;
    }

    /**
     * The argument must be a SugestaoProduto, since it is cast directly, and its getSugestaoVenda
     * must not be null. codigoProduto, idnAtivo and the grade fields are left untouched.
     */
    public SugestaoProdutoTO toTO( IPrimaryKey entity )
    {
        SugestaoProduto sugestaoProduto = (SugestaoProduto)entity;
        Produto produto = sugestaoProduto.getProduto();
        // When the entity has no product, the previous produto value is kept rather than cleared.
        if ( produto != null )
        {
            this.produto = new ComboTO( produto.getPK(), produto.getDescricao() );
        }
        this.idSugestaoVenda = sugestaoProduto.getSugestaoVenda().getPK();
        this.quantidadeSugerida = sugestaoProduto.getQuantidadeSugerida();
        // Stores the entity's own key as the grid row id through the inherited setId.
        this.setId( sugestaoProduto.getPK() );

        return this;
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

    @Override
	public int compareTo(SugestaoProdutoTO o) {
		return this.produto.getDescricao().compareTo(o.getProduto().getDescricao());
	}

    public boolean isIdnModificado() {
        return idnModificado;
    }

    public void setIdnModificado(boolean idnModificado) {
        this.idnModificado = idnModificado;
    }

    public List<SugestaoProdutoGradeTO> getGradeList() {
        return gradeList;
    }

    public void setGradeList(List<SugestaoProdutoGradeTO> gradeList) {
        this.gradeList = gradeList;
    }
}
