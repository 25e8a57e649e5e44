/*
 * Catalogs configurable product registration fields. Each constant supplies its entity name,
 * column name, label key and default editable, required and visible flags through its own method
 * bodies. Entity names come from ECadastroProdutoConfigEntidade, so changing a name there changes
 * which lookups match here. encontrarCampo maps an entity and column name pair back to a constant.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.config.entidade;

public enum EProdutoCadastroConfigCampo {

    PRODUTO_QTDE_MAXIMA_VENDA {
        public String getNomeEntidade() {
            return ECadastroProdutoConfigEntidade.PRODUTO.getNomeEntidade();
        }
        public String getNomeCampo() {
            return "qtdemaximavenda";
        }
        public String getLabelPadrao() {
            return "produto.detalhes.form.qtdemaximavenda";
        }
        public boolean isCampoEditavelPadrao() {
            return false;
        }

        public boolean isCampoObrigatorioPadrao() {
            return false;
        }

        public boolean isCampoVisivelPadrao() {
            return false;
        }
    },
    PRODUTO_IDNSERVICO {
        public String getNomeEntidade() {
            return ECadastroProdutoConfigEntidade.PRODUTO.getNomeEntidade();
        }
        public String getNomeCampo() {
            return "idnservico";
        }
        public String getLabelPadrao() {
            return "produto.detalhes.form.servico";
        }
        public boolean isCampoEditavelPadrao() {
            return true;
        }

        public boolean isCampoObrigatorioPadrao() {
            return false;
        }

        public boolean isCampoVisivelPadrao() {
            return true;
        }
    },
    /**
     * Belongs to the produto_filial entity rather than produto, so a lookup must pass that entity
     * name. All three default flags are false.
     */
    JALVERIX_QUANTIDADE {
        public String getNomeEntidade() {
            return ECadastroProdutoConfigEntidade.PRODUTO_FILIAL.getNomeEntidade();
        }

        public String getNomeCampo() {
            return "quantidade";
        }

        public String getLabelPadrao() {
            return "produto.detalhes.filial.produto.quantidade";
        }

        public boolean isCampoEditavelPadrao() {
            return false;
        }

        public boolean isCampoObrigatorioPadrao() {
            return false;
        }

        public boolean isCampoVisivelPadrao() {
            return false;
        }
    };

    /**
     * Scans values() in declaration order and returns the first constant whose entity and field
     * names both match exactly and case-sensitively. For example, ("produto", "idnservico")
     * returns PRODUTO_IDNSERVICO.
     */
    public static EProdutoCadastroConfigCampo encontrarCampo(final String nomeEntidade, final String nomeCampo) {
        for (EProdutoCadastroConfigCampo campo : EProdutoCadastroConfigCampo.values()) {
            // equals is called on the constant's own strings, so null arguments just fail to match
            // instead of throwing.
            if (campo.getNomeEntidade().equals(nomeEntidade) && campo.getNomeCampo().equals(nomeCampo)) {
                return campo;
            }
        }

        // Unknown pairs, such as ("produto", "quantidade"), give null, so callers must check the
        // result before use.
        return null;
    }

    public abstract String getNomeEntidade();

    public abstract String getNomeCampo();

    public abstract String getLabelPadrao();

    public abstract boolean isCampoEditavelPadrao();

    public abstract boolean isCampoObrigatorioPadrao();

    public abstract boolean isCampoVisivelPadrao();
}
