/*
 * Exposes three order-delivery values as VariavelTO entries. Each entry is built fresh on every
 * call from the constant's ordinal as id, a display label, and the constant's own name as key.
 * getList gathers them in declaration order, and get finds one by case-insensitive name or returns
 * null.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.variaveis;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.VariavelTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoEntregaCampos
{
	ENTREGA_VALOR_FRETE
	{
		public VariavelTO getComboTO()
		{
			// The id is the ordinal, so inserting or reordering constants shifts the id of every
			// constant after it.
			return new VariavelTO(Long.valueOf(ordinal()), "Valor do frete", "ENTREGA_VALOR_FRETE");
		}
	},
	ENTREGA_VALOR_SEGURO
	{
		public VariavelTO getComboTO()
		{
			return new VariavelTO(Long.valueOf(ordinal()), "Valor do seguro", "ENTREGA_VALOR_SEGURO");
		}
	},
	ENTREGA_VALOR_DESPESA
	{
		public VariavelTO getComboTO()
		{
			return new VariavelTO(Long.valueOf(ordinal()), "Valor das depesas", "ENTREGA_VALOR_DESPESA");
		}
	};

	public abstract VariavelTO getComboTO();

	public static List<VariavelTO> getList()
	{
		final List<VariavelTO> retorno = new ArrayList<VariavelTO>();
		for (final EPedidoEntregaCampos e : values())
		{
			retorno.add(e.getComboTO());
		}
		return retorno;
	}

	public static VariavelTO get(final String descricao)
	{
		for (final EPedidoEntregaCampos e : values())
		{
			if (e.name().equalsIgnoreCase(descricao))
			{
				return e.getComboTO();
			}
		}
		return null;
	}

}
