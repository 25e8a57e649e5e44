/*
 * Catalogues twenty-one product-line and payment-condition variables as VariavelTO entries. Each
 * entry is built anew per call with the constant's ordinal as id, a descriptive label, and the
 * constant's name as key. getList returns all of them in declaration order, getListNotIn returns
 * all but the one named, get returns the entry for a name, and getByName returns the constant
 * itself. Every name comparison ignores case. A null or empty argument makes get, getByName and
 * getListNotIn return null.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.variaveis;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.VariavelTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Constant order fixes the ids: PROD_PRECO_ORIGINAL is 0 and PROD_QUANTIDADE is 4. Adding a
 * constant anywhere but the end renumbers every constant after it.
 */
public enum EPedidoProdutoCampos
{
    PROD_PRECO_ORIGINAL
    {
        public VariavelTO getVariavelTO()
        {
            // Here the ordinal is passed as a plain int, while the sibling enums wrap it in
            // Long.valueOf.
            return new VariavelTO(ordinal(), "Valor de TabelaPrecoProduto.preco", "PROD_PRECO_ORIGINAL");
        }
    },
    PROD_PRECO_BASE
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Preço base(Preco original (+/-) desconto/acrescimo da condição de pgto)", "PROD_PRECO_BASE");
        }
    },
    PROD_PRECO_CUSTO
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Valor de TabelaPrecoProduto.precoCusto", "PROD_PRECO_CUSTO");
        }
    },
    PROD_PRECO_OFERTA
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Valor de oferta", "PROD_PRECO_OFERTA");
        }
    },
    PROD_QUANTIDADE
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Quantidade de itens vendidos", "PROD_QUANTIDADE");
        }
    },
    PROD_PRECO_VENDA
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Preço de venda", "PROD_PRECO_VENDA");
        }
    },
    PROD_VALOR_TOTAL_BRUTO
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Preco de custo X quantidade venda", "PROD_VALOR_TOTAL_BRUTO");
        }
    },
    PROD_VALOR_TOTAL_LIQUIDO
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Preco de venda X quantidade venda", "PROD_VALOR_TOTAL_LIQUIDO");
        }
    },
    PROD_VALOR_DESCONTO
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Total bruto menos o total liquido", "PROD_VALOR_DESCONTO");
        }
    },
    PROD_VALOR_DESCONTO_TOTAL
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Valor de desconto aplicado", "PROD_VALOR_DESCONTO_TOTAL");
        }
    },
    PROD_PERCENTUAL_DESCONTO
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Percentual de desconto aplicado", "PROD_PERCENTUAL_DESCONTO");
        }
    },
    PROD_PERCENTUAL_COMISSAO
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Percentual de comissão", "PROD_PERCENTUAL_COMISSAO");
        }
    },
    PROD_VALOR_COMISSAO
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Valor total de comissão", "PROD_VALOR_COMISSAO");
        }
    },
    PROD_PESOMEDIO
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Peso médio do produto", "PROD_PESOMEDIO");
        }
    },
    PROD_PESO_TOTAL
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Quantidade X peso médio", "PROD_PESO_TOTAL");
        }
    },
    PROD_PRECO_MERCADOCONSUMIDOR
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Preço mercado consumidor do produto da tabela de preço", "PROD_PRECO_MERCADOCONSUMIDOR");
        }
    },

    /**
     * Although prefixed CABECALHO, these two payment-condition percentages belong to this enum
     * with ordinals 16 and 17. They are returned by getList and found by the same name lookups as
     * the product variables.
     */
    CABECALHO_CONDPGTO_PERCENTUALDESCONTO
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Percentual de desconto da condição de pagamento",
                "CABECALHO_CONDPGTO_PERCENTUALDESCONTO");
        }
    },
    CABECALHO_CONDPGTO_PERCENTUALACRESCIMO
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Percentual de acréscimo da condição de pagamento",
                "CABECALHO_CONDPGTO_PERCENTUALACRESCIMO");
        }
    },

    /**
     * Valor da venda menos ST e o FECP.
     */
    PROD_PRECO_VENDA_SEMST
    {
        // Ordinal 18, so the two weight constants that follow are 19 and 20.
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Preço de venda sem ST e FECP", "PROD_PRECO_VENDA_SEMST");
        }
    },

    PROD_PESOBRUTO
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Peso bruto do produto", "PROD_PESOBRUTO");
        }
    },
    PROD_PESOBRUTO_TOTAL
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(ordinal(), "Quantidade X peso bruto", "PROD_PESOBRUTO_TOTAL");
        }
    };

    /**
     * Every constant supplies its own body for this, so a new constant without one would not
     * compile.
     */
    public abstract VariavelTO getVariavelTO();

    /**
     * Retorna a lista de {@link VariavelTO} com todas as variáveis de {@link EPedidoProdutoCampos}.
     *
     * @return list
     */
    public static List<VariavelTO> getList()
    {
        // A new list with new elements is built on each call, so a caller may change it without
        // affecting other callers.
        final List<VariavelTO> retorno = new ArrayList<VariavelTO>();
        for (final EPedidoProdutoCampos e : values())
        {
            retorno.add(e.getVariavelTO());
        }
        return retorno;
    }

    /**
     * Retorna a lista de variaveis excetuando a informada por parâmetro.
     *
     * @param descricao
     * @return list
     */
    public static List<VariavelTO> getListNotIn(final String descricao)
    {
        // Null or empty input yields null rather than the full list, so callers must check for
        // null before iterating.
        if (StringUtils.isEmpty(descricao))
        {
            return null;
        }
        final List<VariavelTO> retorno = new ArrayList<VariavelTO>();
        for (final EPedidoProdutoCampos e : values())
        {
            // The comparison ignores case: "prod_quantidade" drops PROD_QUANTIDADE and leaves 20
            // entries. A name that matches no constant returns all 21.
            if (!e.name().equalsIgnoreCase(descricao))
            {
                retorno.add(e.getVariavelTO());
            }
        }
        return retorno;
    }

    public static VariavelTO get(final String descricao)
    {
        VariavelTO to = null;
        // Returns null for null or empty input before scanning; an unmatched name also ends with
        // null.
        if (StringUtils.isEmpty(descricao))
        {
            return to;
        }
        for (final EPedidoProdutoCampos e : values())
        {
            if (e.name().equalsIgnoreCase(descricao))
            {
                return e.getVariavelTO();
            }
        }
        return to;
    }

    /**
     * Returns the constant rather than its VariavelTO. Unlike valueOf, it ignores case and returns
     * null instead of throwing for an unknown, null or empty name.
     */
    public static EPedidoProdutoCampos getByName(final String name)
    {
        final EPedidoProdutoCampos result = null;
        if (StringUtils.isEmpty(name))
        {
            return result;
        }
        for (final EPedidoProdutoCampos e : values())
        {
            // Constant names are unique, so at most one constant can match and the first match is
            // returned.
            if (e.name().equalsIgnoreCase(name))
            {
                return e;
            }
        }
        return result;
    }
}
