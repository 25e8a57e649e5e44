/*
 * Lists the order values that can be computed from a configurable formula. Each constant supplies
 * its default expression, the variables offered for it, its section name and a ComboTO built from
 * its ordinal and name. The static helpers find a constant by name, trimmed and case-insensitive,
 * then call its own methods. Default expressions refer to variables by name, including other
 * formula values.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.VariavelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.variaveis.EPedidoProdutoCampos;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.variaveis.EPedidoResumoCampos;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigFormula {

    PROD_VALOR_COMISSAO {
        @Override
        public ComboTO getComboTO() {
            // The ComboTO id is the ordinal, so inserting or reordering constants changes the id
            // of every later one; this holds for every constant below.
            return new ComboTO(this.ordinal(), this.name());
        }

        @Override
        public List<VariavelTO> getVariaveis() {
            // Variables come from the product field set, called with this constant's own name; the
            // RESUMO_ formulas use the summary set instead.
            return EPedidoProdutoCampos.getListNotIn(this.name());
        }

        @Override
        public String getFormulaDefault() {
            // With a net total of 1000 and 5 percent, the result is 1000 × (5 / 100) = 50.
            return "PROD_VALOR_TOTAL_LIQUIDO * (PROD_PERCENTUAL_COMISSAO / 100)";
        }

        @Override
        public String getContexto() {
            // Placed in NEGOCIACAO rather than PRODUTO, although its variables come from the
            // product set.
            return EPedidoConfigContextoCampo.NEGOCIACAO.name();
        }
    },
    RESUMO_PERCENTUAL_COMISSAO {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name());
        }

        @Override
        public List<VariavelTO> getVariaveis() {
            return EPedidoResumoCampos.getListNotIn(this.name());
        }

        @Override
        public String getFormulaDefault() {
            // Reduces to total commission / net total × 100: with 1000 and 50, (1 − 950 / 1000) ×
            // 100 = 5. The commission total's default uses this percentage in turn, so the two
            // defaults are inverses.
            return "((1 - (RESUMO_VALOR_TOTAL_LIQUIDO - RESUMO_VALOR_TOTAL_COMISSAO) / RESUMO_VALOR_TOTAL_LIQUIDO) * 100)";
        }

        @Override
        public String getContexto() {
            return EPedidoConfigContextoCampo.RESUMO.name();
        }
    },
    RESUMO_VALOR_TOTAL_COMISSAO {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name());
        }

        @Override
        public List<VariavelTO> getVariaveis() {
            return EPedidoResumoCampos.getListNotIn(this.name());
        }

        @Override
        public String getFormulaDefault() {
            return "RESUMO_VALOR_TOTAL_LIQUIDO * (RESUMO_PERCENTUAL_COMISSAO / 100)";
        }

        @Override
        public String getContexto() {
            return EPedidoConfigContextoCampo.RESUMO.name();
        }
    },
    PROD_PRECO_MERCADO_CONSUMIDOR {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name());
        }

        @Override
        public List<VariavelTO> getVariaveis() {
            return EPedidoProdutoCampos.getListNotIn(this.name());
        }

        @Override
        public String getFormulaDefault() {
            // The referenced variable is spelled MERCADOCONSUMIDOR without the underscore, so the
            // default just copies that field's value.
            return "PROD_PRECO_MERCADOCONSUMIDOR";
        }

        @Override
        public String getContexto() {
            return EPedidoConfigContextoCampo.PRODUTO.name();
        }
    },
    PROD_CAMPO1 {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name());
        }

        @Override
        public List<VariavelTO> getVariaveis() {
            return EPedidoProdutoCampos.getListNotIn(this.name());
        }

        @Override
        public String getFormulaDefault() {
            // The default expression is the variable of the same name, which leaves the field's
            // own value unchanged.
            return "PROD_CAMPO1";
        }

        @Override
        public String getContexto() {
            return EPedidoConfigContextoCampo.PRODUTO.name();
        }
    },
    RESUMO_CAMPO_11 {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name());
        }

        @Override
        public List<VariavelTO> getVariaveis() {
            return EPedidoResumoCampos.getListNotIn(this.name());
        }

        @Override
        public String getFormulaDefault() {
            return "RESUMO_CAMPO_11";
        }

        @Override
        public String getContexto() {
            return EPedidoConfigContextoCampo.RESUMO.name();
        }
    };

    public abstract ComboTO getComboTO();

    public abstract List<VariavelTO> getVariaveis();

    public abstract String getFormulaDefault();

    public abstract String getContexto();

    public static List<ComboTO> getList() {
        List<ComboTO> retorno = new ArrayList();
        for (EPedidoConfigFormula e : values()) {
            retorno.add(e.getComboTO());
        }
        return retorno;
    }

    /**
     * Returns the ComboTO rather than the constant, or null when no name matches; a null descricao
     * throws NullPointerException at trim().
     */
    public static ComboTO get(String descricao) {
        for (EPedidoConfigFormula e : values()) {
            if (e.name().equalsIgnoreCase(descricao.trim())) {
                return e.getComboTO();
            }
        }
        return null;
    }

    public static List<VariavelTO> getVariaveis(String identificador) {
        for (EPedidoConfigFormula e : values()) {
            if (e.name().equalsIgnoreCase(identificador.trim())) {
                return e.getVariaveis();
            }
        }
        // Unlike get, an unknown identifier gives an empty list instead of null, though a null
        // identificador still throws at trim().
        return new ArrayList();
    }
}
