/*
 * Lists two product registration entities, and each constant returns its own entity name string.
 * EProdutoCadastroConfigCampo uses these names to tell its fields apart.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.config.entidade;

/**
 * Entidades de negócio relacionadas ao cadastro de produto.
 *
 */
public enum ECadastroProdutoConfigEntidade {
    PRODUTO {
        @Override
        public String getNomeEntidade() {
            return "produto";
        }
    },
    PRODUTO_FILIAL {
        @Override
        public String getNomeEntidade() {
            return "produto_filial";
        }
    };

    public abstract String getNomeEntidade();
}
