/*
 * Catalogues sixteen order-summary variables as VariavelTO entries. Each entry is created on every
 * call with the constant's ordinal boxed as a Long id, a label, and the constant's name as key.
 * getList returns all of them in declaration order, and getListNotIn returns every entry except
 * the one whose name matches, ignoring case. get returns the entry for a name, or null when
 * nothing matches.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.variaveis;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.VariavelTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Ids follow declaration order from 0 to 15: RESUMO_QUANTIDADE_PRODUTOS is 0, RESUMO_VALOR_IPI is
 * 10 and RESUMO_PESOBRUTO_TOTAL is 15. Inserting a constant in the middle renumbers the ones after
 * it.
 */
public enum EPedidoResumoCampos
{
    RESUMO_QUANTIDADE_PRODUTOS
    {
        public VariavelTO getVariavelTO()
        {
            // Long.valueOf boxes the int ordinal so a Long id is passed.
            return new VariavelTO(Long.valueOf(ordinal()), "Quantidade de produtos no carrinho", "RESUMO_QUANTIDADE_PRODUTOS");
        }
    },
    RESUMO_QUANTIDADE_ITENS
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(Long.valueOf(ordinal()), "Soma da quantidade vendida de todos os produtos", "RESUMO_QUANTIDADE_ITENS");
        }
    },
    RESUMO_VALOR_TOTAL_DESCONTOS
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(Long.valueOf(ordinal()), "Soma do valor de descontos de todos produtos",
                "RESUMO_VALOR_TOTAL_DESCONTOS");
        }
    },
    RESUMO_PERCENTUAL_TOTAL_DESCONTOS
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(Long.valueOf(ordinal()), "Percentual de descontos de todos produtos", "RESUMO_PERCENTUAL_TOTAL_DESCONTOS");
        }
    },
    RESUMO_VALOR_TOTAL_BRUTO
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(Long.valueOf(ordinal()), "Soma do valor dos produtos sem os descontos", "RESUMO_VALOR_TOTAL_BRUTO");
        }
    },
    RESUMO_VALOR_TOTAL_LIQUIDO
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(Long.valueOf(ordinal()), "Soma do valor total dos produtos", "RESUMO_VALOR_TOTAL_LIQUIDO");
        }
    },
    RESUMO_PERCENTUAL_DESCONTO
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(Long.valueOf(ordinal()), "Percentual total de desconto do pedido", "RESUMO_PERCENTUAL_DESCONTO");
        }
    },
    RESUMO_PERCENTUAL_COMISSAO
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(Long.valueOf(ordinal()), "Percentual total de comissao", "RESUMO_PERCENTUAL_COMISSAO");
        }
    },
    RESUMO_VALOR_TOTAL_COMISSAO
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(Long.valueOf(ordinal()), "Valor total da comissão", "RESUMO_VALOR_TOTAL_COMISSAO");
        }
    },
    RESUMO_PESO_TOTAL
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(Long.valueOf(ordinal()),
                "Soma do peso total de todos os produtos do pedido", "RESUMO_PESO_TOTAL");
        }
    },

    RESUMO_VALOR_IPI
    {
        public VariavelTO getVariavelTO()
        {
            // Only the descriptive label is stored here; the constant carries no value or
            // calculation of its own.
            return new VariavelTO(Long.valueOf(ordinal()),"Somatório entre os campos existentes da grid da aba carrinho: Valor IPI * Quantidade",
                "RESUMO_VALOR_IPI");
        }
    },
    RESUMO_VALOR_ST
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(Long.valueOf(ordinal()), "Somatório entre os campos existentes da grid da aba carrinho: Valor ST * Quantidade",
                "RESUMO_VALOR_ST");
        }
    },
    RESUMO_VALOR_FECP
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(Long.valueOf(ordinal()), "Somatório entre os campos existentes da grid da aba carrinho: Valor FECP * Quantidade ",
                "RESUMO_VALOR_FECP");
        }
    },
    RESUMO_VALOR_TOTAL_BRUTO_SST
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(Long.valueOf(ordinal()), "Valor total bruto s/ ST” que será o somatório do campo “Valor total bruto s/ ST” da grid da aba carrinho",
                "RESUMO_VALOR_TOTAL_BRUTO_SST");
        }
    },
    RESUMO_VALOR_TOTAL_LIQUIDO_SST
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(Long.valueOf(ordinal()), "Valor total líquido s/ ST” que será o somatório do campo “Valor total líquido s/ ST” da grid da aba carrinho. ", "RESUMO_VALOR_TOTAL_LIQUIDO_SST");
        }
    },

    RESUMO_PESOBRUTO_TOTAL
    {
        public VariavelTO getVariavelTO()
        {
            return new VariavelTO(Long.valueOf(ordinal()), "Soma do peso bruto total de todos os produtos do pedido", "RESUMO_PESOBRUTO_TOTAL");
        }
    }
    /**
     * This semicolon closes the constant list, so it must stay between the last constant and the
     * abstract method.
     */
    ;


    /**
     * Each of the sixteen constant bodies overrides this, and getList, getListNotIn and get all go
     * through it.
     */
    public abstract VariavelTO getVariavelTO();

    /**
     * Builds a new list on every call, holding one new entry per constant in declaration order:
     * sixteen in all.
     */
    public static List<VariavelTO> getList()
    {
        final List<VariavelTO> retorno = new ArrayList<VariavelTO>();
        for (final EPedidoResumoCampos e : values())
        {
            retorno.add(e.getVariavelTO());
        }
        return retorno;
    }

    public static List<VariavelTO> getListNotIn(final String descricao)
    {
        // Null or empty input returns null rather than the full list, which differs from passing a
        // name that matches nothing.
        if (StringUtils.isEmpty(descricao))
        {
            return null;
        }
        final List<VariavelTO> retorno = new ArrayList<VariavelTO>();
        for (final EPedidoResumoCampos e : values())
        {
            // Excludes by case-insensitive name: "resumo_valor_st" removes RESUMO_VALOR_ST and
            // returns 15 entries, while an unknown name returns all 16.
            if (!e.name().equalsIgnoreCase(descricao))
            {
                retorno.add(e.getVariavelTO());
            }
        }
        return retorno;
    }

    /**
     * Has no empty-string guard, unlike the product enum. A null argument never matches, because
     * equalsIgnoreCase(null) is false, so after scanning every constant the result is null.
     */
    public static VariavelTO get(final String descricao)
    {
        for (final EPedidoResumoCampos e : values())
        {
            if (e.name().equalsIgnoreCase(descricao))
            {
                return e.getVariavelTO();
            }
        }
        return null;
    }

}
