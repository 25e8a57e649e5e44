/*
 * Carries the product filter choices: text for descricao and codigo, the selected product groups,
 * the codOuDesc mode, and the servico and produto flags. equals decides whether two filters match.
 * It compares the two text fields without regard to case, and it also compares codOuDesc and the
 * group lists. servico and produto take no part in the comparison.
 */
package com.dorrotec.sim3g.modulo.pedido.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.Collections;
import java.util.List;

public class DadosFiltroProdutosTO {

    private String descricao;
    private String codigo;
    private List<ComboTO> grupoProdutoList;
    private int codOuDesc;
    private boolean servico;
    private boolean produto;

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }

    public String getCodigo() {
        return this.codigo;
    }

    public void setCodigo(final String codigo) {
        this.codigo = codigo;
    }

    public List<ComboTO> getGrupoProdutoList() {
        return this.grupoProdutoList;
    }

    public void setGrupoProdutoList(final List<ComboTO> grupoProdutoList) {
        this.grupoProdutoList = grupoProdutoList;
    }

    public int getCodOuDesc() {
        return this.codOuDesc;
    }

    public void setCodOuDesc(final int codOuDesc) {
        this.codOuDesc = codOuDesc;
    }

    public boolean isServico() {
        return this.servico;
    }

    public void setServico(final boolean servico) {
        this.servico = servico;
    }

    public boolean isProduto() {
        return this.produto;
    }

    public void setProduto(final boolean produto) {
        this.produto = produto;
    }

    @Override
    public boolean equals(final Object obj) {
        // The instanceof test already rejects null, so this condition is true only when obj is a
        // DadosFiltroProdutosTO.
        if (obj != null && obj instanceof DadosFiltroProdutosTO) {
            final DadosFiltroProdutosTO dados = (DadosFiltroProdutosTO) obj;
            boolean isGrupoProdutoList = false;
            boolean isDescricao = false;
            boolean isCodigo = false;

            // Two null group lists count as equal. If only one list is null, the flag stays false.
            if (this.grupoProdutoList == null && dados.getGrupoProdutoList() == null) {
                isGrupoProdutoList = true;
            }
            if ((this.grupoProdutoList != null) && (dados.getGrupoProdutoList() != null)) {
                // Both lists are sorted in place so that the comparison ignores selection order.
                // This reorders the caller's lists, and ComboTO must be Comparable. For example,
                // groups [B, A] and [A, B] both become [A, B] and compare equal.
                Collections.sort(this.grupoProdutoList);
                Collections.sort(dados.getGrupoProdutoList());
                isGrupoProdutoList = this.grupoProdutoList.equals(dados.getGrupoProdutoList());
            }

            if (this.descricao == null) {
                if (dados.getDescricao() == null) {
                    isDescricao = true;
                }
            } else {

                // The match is case-insensitive, so "Parafuso" and "PARAFUSO" are equal.
                isDescricao =
                    this.descricao.equalsIgnoreCase((dados.getDescricao() != null) ? dados.getDescricao() : "");
            }

            if (this.codigo == null) {
                if (dados.getCodigo() == null) {
                    isCodigo = true;
                }
            } else {

                isCodigo = this.codigo.equalsIgnoreCase((dados.getCodigo() != null) ? dados.getCodigo() : "");
            }

            // All four checks must hold. A filter with the same text and groups but a different
            // codOuDesc value is not equal.
            return isDescricao && isCodigo && this.codOuDesc == dados.getCodOuDesc() && isGrupoProdutoList;
        } else {
            return false;
        }
    }

}
