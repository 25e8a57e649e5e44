/*
 * Carries display settings for a product card as plain mutable state: five boolean flags and six
 * per-field item settings, each item holding show and edit flags plus a row and column number.
 * Callers fill the outer object through setters. Each nested item is built once through its
 * constructor and has only getters, so changing one field setting means creating a new item and
 * setting it. Both classes render themselves as pretty-printed JSON in toString, and the JSON keys
 * come from the field names.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.produto;

import com.google.gson.GsonBuilder;

public class ConfigPedidoCardTO {
    
    /**
     * Primitive flags start as false, so a new card has these flags off until a setter turns them
     * on. Gson writes them under the field names, e.g. isExibirImagem, not under the getter names.
     */
    private boolean isExibirImagem;
    private boolean isExibirEstoque;
    private boolean isExibirPesoTotal;
    private boolean isExibirValorTotal;
    private boolean isPermiteAdicionar;

    /**
     * Item settings start as null and stay null until set. Because toString calls serializeNulls,
     * an unset item still appears in the JSON as a null value instead of being left out.
     */
    private ConfigPedidoCardItemTO exibirPrecoTabela;
    private ConfigPedidoCardItemTO exibirPrecoVenda;
    private ConfigPedidoCardItemTO exibirQuantidade;
    private ConfigPedidoCardItemTO exibirPercentualDesconto;
    private ConfigPedidoCardItemTO exibirValorDesconto;
    private ConfigPedidoCardItemTO exibirPesoUnitario;
    

    
    public boolean isExibirImagem() {
        return isExibirImagem;
    }
    
    public void setExibirImagem(final boolean isExibirImagem) {
        this.isExibirImagem = isExibirImagem;
    }
    
    public boolean isExibirEstoque() {
        return isExibirEstoque;
    }
    
    public void setExibirEstoque(final boolean isExibirEstoque) {
        this.isExibirEstoque = isExibirEstoque;
    }

    public ConfigPedidoCardItemTO getExibirPrecoTabela() {
        return exibirPrecoTabela;
    }
    
    public void setExibirPrecoTabela(final ConfigPedidoCardItemTO exibirPrecoTabela) {
        this.exibirPrecoTabela = exibirPrecoTabela;
    }
    
    public ConfigPedidoCardItemTO getExibirPrecoVenda() {
        return exibirPrecoVenda;
    }
    
    public void setExibirPrecoVenda(final ConfigPedidoCardItemTO exibirPrecoVenda) {
        this.exibirPrecoVenda = exibirPrecoVenda;
    }
    
    public ConfigPedidoCardItemTO getExibirQuantidade() {
        return exibirQuantidade;
    }
    
    public void setExibirQuantidade(final ConfigPedidoCardItemTO exibirQuantidade) {
        this.exibirQuantidade = exibirQuantidade;
    }
    
    public ConfigPedidoCardItemTO getExibirPercentualDesconto() {
        return exibirPercentualDesconto;
    }
    
    public void setExibirPercentualDesconto(final ConfigPedidoCardItemTO exibirPercentualDesconto) {
        this.exibirPercentualDesconto = exibirPercentualDesconto;
    }
    
    public ConfigPedidoCardItemTO getExibirValorDesconto() {
        return exibirValorDesconto;
    }
    
    public void setExibirValorDesconto(final ConfigPedidoCardItemTO exibirValorDesconto) {
        this.exibirValorDesconto = exibirValorDesconto;
    }
    
    public ConfigPedidoCardItemTO getExibirPesoUnitario() {
        return exibirPesoUnitario;
    }
    
    public void setExibirPesoUnitario(final ConfigPedidoCardItemTO exibirPesoUnitario) {
        this.exibirPesoUnitario = exibirPesoUnitario;
    }
    
    public boolean isExibirPesoTotal() {
        return isExibirPesoTotal;
    }
    
    public void setExibirPesoTotal(final boolean isExibirPesoTotal) {
        this.isExibirPesoTotal = isExibirPesoTotal;
    }
    
    public boolean isExibirValorTotal() {
        return isExibirValorTotal;
    }
    
    public void setExibirValorTotal(final boolean isExibirValorTotal) {
        this.isExibirValorTotal = isExibirValorTotal;
    }
    
    public boolean isPermiteAdicionar() {
        return isPermiteAdicionar;
    }
    
    public void setPermiteAdicionar(final boolean isPermiteAdicionar) {
        this.isPermiteAdicionar = isPermiteAdicionar;
    }
    
    @Override
    public String toString() {
        // A new Gson instance is built on every call. Neither this class nor its nested item has
        // map or floating-point fields, so the map-key and special-float options change nothing
        // here. A double field added later would print NaN or Infinity instead of making Gson
        // throw.
        return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
    }
    
    /**
     * Immutable once built: there are no setters, so the four values fixed by the constructor are
     * the only ones an instance ever holds.
     */
    public static class ConfigPedidoCardItemTO {
        
        private boolean isExibir;
        private boolean isEditar;
        private int linha;
        private int coluna;
        
        /**
         * Arguments are stored unchecked, so negative or repeated row and column numbers are
         * accepted. For example, new ConfigPedidoCardItemTO(true, false, 1, 2) prints through
         * toString as a JSON object with isExibir true, isEditar false, linha 1 and coluna 2.
         */
        public ConfigPedidoCardItemTO(final boolean isExibir, final boolean isEditar, final int linha, final int coluna) {
            this.isExibir = isExibir;
            this.isEditar = isEditar;
            this.linha = linha;
            this.coluna = coluna;
        }
        
        public boolean isExibir() {
            return isExibir;
        }
        
        public boolean isEditar() {
            return isEditar;
        }
        
        public int getLinha() {
            return linha;
        }
        
        public int getColuna() {
            return coluna;
        }
        
        @Override
        public String toString() {
            return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
        }
    }
    
}
