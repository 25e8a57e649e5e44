/*
 * Carries the data of one idProdutoGrade of a produto: the ids for produto, cor and tamanho,
 * display text, a barcode, a requerQtdeMultipla flag and three BigDecimal quantities. Each
 * instance is built once through the nested Builder. The Builder resets all its fields after each
 * build, so one Builder can produce many entries in a row. After construction only quantidade
 * changes, through alterarItemQuantidade; the remaining fields keep their built values.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.to;

import java.math.BigDecimal;

public class CatalogoGradeTO {

    /**
     * Primitive ids default to 0 when their Builder setter is not called, so an id left unset
     * reads as 0 rather than null.
     */
    private final long       idProduto;
    private final long       idProdutoGrade;
    private final long       idCor;
    private final long       idTamanho;
    private final String     titulo;
    private final boolean    tituloCor;
    private final String     descricaoCor;
    private final String     rgbCor;
    private final boolean    tituloTamanho;
    private final String     descricaoTamanho;
    private final String     codigoBarra;
    private final boolean    requerQtdeMultipla;
    /**
     * Not final because alterarItemQuantidade replaces it after construction.
     */
    private BigDecimal       quantidade;
    /**
     * Not final, yet no method in this class changes it after construction.
     */
    private BigDecimal       quantidadeEstoque;
    /**
     * Null only when the Builder's quantidadeApresentacao setter was never called, because the
     * setter itself turns null into zero.
     */
    private final BigDecimal quantidadeApresentacao;

    public long getIdProduto() {
        return idProduto;
    }

    public long getIdProdutoGrade() {
        return idProdutoGrade;
    }

    public long getIdCor() {
        return idCor;
    }

    public long getIdTamanho() {
        return idTamanho;
    }

    public String getTitulo() {
        return titulo;
    }

    public boolean isTituloCor() {
        return tituloCor;
    }

    public String getDescricaoCor() {
        return descricaoCor;
    }

    public String getRgbCor() {
        return rgbCor;
    }

    public boolean isTituloTamanho() {
        return tituloTamanho;
    }

    public String getDescricaoTamanho() {
        return descricaoTamanho;
    }

    public String getCodigoBarra() {
        return codigoBarra;
    }

    public boolean requerQtdeMultipla() {
        return requerQtdeMultipla;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public BigDecimal getQuantidadeEstoque() {
        return quantidadeEstoque;
    }

    public BigDecimal getQuantidadeApresentacao() {
        return quantidadeApresentacao;
    }

    /**
     * Stores the reference as given, null included; the requerQtdeMultipla flag is not consulted
     * here.
     */
    public void alterarItemQuantidade(BigDecimal quantidade) {
        this.quantidade = quantidade;
    }

    /**
     * Copies each Builder field by value or by reference; BigDecimal values are immutable, so the
     * shared references cannot change under this object.
     */
    private CatalogoGradeTO(Builder builder) {
        this.idProduto = builder.idProduto;
        this.idProdutoGrade = builder.idProdutoGrade;
        this.idCor = builder.idCor;
        this.idTamanho = builder.idTamanho;
        this.titulo = builder.titulo;
        this.tituloCor = builder.tituloCor;
        this.descricaoCor = builder.descricaoCor;
        this.rgbCor = builder.rgbCor;
        this.tituloTamanho = builder.tituloTamanho;
        this.descricaoTamanho = builder.descricaoTamanho;
        this.codigoBarra = builder.codigoBarra;
        this.requerQtdeMultipla = builder.requerQtdeMultipla;
        this.quantidade = builder.quantidade;
        this.quantidadeEstoque = builder.quantidadeEstoque;
        this.quantidadeApresentacao = builder.quantidadeApresentacao;
    }

    public static class Builder {

        private long       idProduto;
        private long       idProdutoGrade;
        private long       idCor;
        private long       idTamanho;
        private String     titulo;
        private boolean    tituloCor;
        private String     descricaoCor;
        private String     rgbCor;
        private boolean    tituloTamanho;
        private String     descricaoTamanho;
        private String     codigoBarra;
        private boolean    requerQtdeMultipla;
        private BigDecimal quantidade;
        private BigDecimal quantidadeEstoque;
        private BigDecimal quantidadeApresentacao;

        public Builder idProduto(long idProduto) {
            this.idProduto = idProduto;
            return this;
        }

        public Builder idProdutoGrade(long idProdutoGrade) {
            this.idProdutoGrade = idProdutoGrade;
            return this;
        }

        public Builder idCor(long idCor) {
            this.idCor = idCor;
            return this;
        }

        public Builder idTamanho(long idTamanho) {
            this.idTamanho = idTamanho;
            return this;
        }

        public Builder titulo(String titulo) {
            this.titulo = titulo;
            return this;
        }

        public Builder tituloCor(boolean tituloCor) {
            this.tituloCor = tituloCor;
            return this;
        }

        public Builder descricaoCor(String descricaoCor) {
            this.descricaoCor = descricaoCor;
            return this;
        }

        public Builder rgbCor(String rgbCor) {
            this.rgbCor = rgbCor;
            return this;
        }

        public Builder tituloTamanho(boolean tituloTamanho) {
            this.tituloTamanho = tituloTamanho;
            return this;
        }

        public Builder descricaoTamanho(String descricaoTamanho) {
            this.descricaoTamanho = descricaoTamanho;
            return this;
        }

        public Builder codigoBarra(String codigoBarra) {
            this.codigoBarra = codigoBarra;
            return this;
        }

        public Builder requerQtdeMultipla(boolean requerQtdeMultipla) {
            this.requerQtdeMultipla = requerQtdeMultipla;
            return this;
        }

        /**
         * Unlike quantidadeApresentacao, a null passed here stays null.
         */
        public Builder quantidade(BigDecimal quantidade) {
            this.quantidade = quantidade;
            return this;
        }

        public Builder quantidadeEstoque(BigDecimal quantidadeEstoque) {
            this.quantidadeEstoque = quantidadeEstoque;
            return this;
        }

        /**
         * Maps null to BigDecimal.ZERO, so passing null yields a getter result of 0, while never
         * calling this method leaves the built field null.
         */
        public Builder quantidadeApresentacao(BigDecimal quantidadeApresentacao) {
            this.quantidadeApresentacao = quantidadeApresentacao == null ? BigDecimal.ZERO : quantidadeApresentacao;
            return this;
        }

        /**
         * Constructs first and clears second, since clearing first would hand the constructor
         * empty fields.
         */
        public CatalogoGradeTO build() {
            CatalogoGradeTO to = new CatalogoGradeTO(this);
            clear();
            return to;
        }

        /**
         * Private, so the only reset happens inside build. It also returns quantidadeApresentacao
         * to null, and the next entry keeps that null unless its setter is called again.
         */
        private void clear() {
            idProduto = 0L;
            idProdutoGrade = 0L;
            idCor = 0L;
            titulo = null;
            idTamanho = 0L;
            tituloCor = false;
            descricaoCor = null;
            rgbCor = null;
            tituloTamanho = false;
            descricaoTamanho = null;
            codigoBarra = null;
            requerQtdeMultipla = false;
            quantidade = null;
            quantidadeEstoque = null;
            quantidadeApresentacao = null;
        }

    }

}
