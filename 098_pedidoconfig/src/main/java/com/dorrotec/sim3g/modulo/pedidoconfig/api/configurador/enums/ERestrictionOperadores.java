/*
 * Offers the comparison operators a filter field may use, each constant giving a new ComboTO with
 * a fixed numeric id and a label. getList picks a subset by substring tests on the field name and
 * then sorts it. getById maps a stored id back to its entry, and getByDescricao does the same for
 * a constant name.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums;

import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum ERestrictionOperadores {
	EQ{
		@Override
		public ComboTO getComboTO() {
			// The ids are not in declaration order and have gaps, so a stored id must stay with
			// its constant; getById matches these numbers, not the ordinal.
			return new ComboTO(3L,"EQ ( = | igual case sensitive)");
		}
	},
	EQ_IGNORE_CASE{
			@Override
			public ComboTO getComboTO() {
				return new ComboTO(15L,"EQ_IGNORE_CASE ( = | igual case insensitive)");
			}
	},
	NE{
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(4L,"NE ( <>, != | diferente)");
		}
	},
	CONTAINS{
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(5L,"CONTAINS ( ilike = '%PARAMETRO%' )");
		}
	},
	START_WITH{
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(6L,"START_WITH ( ilike = 'PARAMETRO%' )");
		}
	},
	GE{
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(8L,"GE ( >= maior ou igual que )");
		}
	},
	GT{
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(9L,"GT ( > | maior que )");
		}
	},
	LE{
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(10L,"LE ( <= | menor ou igual que )");
		}
	},
	LT{
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(11L,"LT ( < | menor que )");
		}
	};
	
	public abstract ComboTO getComboTO();
	
	public static List<ComboTO> getList(String fieldName) {
		List<ComboTO> retorno = new ArrayList<ComboTO>();

		// Branches are tested top to bottom and the first hit wins, using case-sensitive substring
		// checks: 'IDNATIVO' gives EQ and NE, 'CODIGOERP' gives the five text operators, and
		// 'VALORMINIMO' gives the six comparison operators, while a lowercase 'valorMinimo'
		// matches nothing and gets the full list.
		if (StringUtils.contains(fieldName, "IDN")) {
			retorno.add(EQ.getComboTO());
			retorno.add(NE.getComboTO());
		} else if(
						 StringUtils.contains(fieldName, "NOME") ||
						 StringUtils.contains(fieldName, "CODIGO") ||
						 StringUtils.contains(fieldName, "DESCRICAO") ||
						 StringUtils.contains(fieldName, "COMPLEMENTO") ||
						 StringUtils.contains(fieldName, "OBSERVACAO") ||
						 StringUtils.contains(fieldName, "SIGLA") ||
						 StringUtils.contains(fieldName, "SGL") ) {
			
			retorno.add(EQ.getComboTO());
			retorno.add(NE.getComboTO());
			retorno.add(CONTAINS.getComboTO());
			retorno.add(START_WITH.getComboTO());
			retorno.add(EQ_IGNORE_CASE.getComboTO());
			
		}
		else if (
				 StringUtils.contains(fieldName, "DIAFIXOPARCELA") ||
				 StringUtils.contains(fieldName, "NUMERODIASENTREPARCELAS") ||
				 StringUtils.contains(fieldName, "NUMERODIASPRIPARCELA") ||
				 StringUtils.contains(fieldName, "NUMEROPARCELAS") ||
				 StringUtils.contains(fieldName, "NUMEROPARCELASMAXIMO") ) {
			
			// 'NUMEROPARCELASMAXIMO' also contains 'MAXIMO', but this branch is reached first; the
			// next branch yields the same six operators, so the result is identical.
			retorno.add(EQ.getComboTO());
			retorno.add(NE.getComboTO());
			retorno.add(GE.getComboTO());
			retorno.add(GT.getComboTO());
			retorno.add(LE.getComboTO());
			retorno.add(LT.getComboTO());
		} else if(
				 StringUtils.contains(fieldName, "PERCENTUAL") ||
				 StringUtils.contains(fieldName, "VALOR") ||
				 StringUtils.contains(fieldName, "QUANTIDADE") ||
				 StringUtils.contains(fieldName, "QTD") ||
				 StringUtils.contains(fieldName, "MINIMO") ||
				 StringUtils.contains(fieldName, "MAXIMO") ||
				 StringUtils.contains(fieldName, "MINIMA") ||
				 StringUtils.contains(fieldName, "MAXIMA") ||
				 StringUtils.contains(fieldName, "DESCONTO") ||
				 StringUtils.contains(fieldName, "PRECO") ||
				 StringUtils.contains(fieldName, "PESO") ||
				 StringUtils.contains(fieldName, "PRAZO") ) {
			
			retorno.add(EQ.getComboTO());
			retorno.add(NE.getComboTO());
			retorno.add(GE.getComboTO());
			retorno.add(GT.getComboTO());
			retorno.add(LE.getComboTO());
			retorno.add(LT.getComboTO());
		}
		else {
			// Names matching no keyword get every operator, and so does a null name, because
			// StringUtils.contains returns false for null.
			for (ERestrictionOperadores e : ERestrictionOperadores.values()) {
				retorno.add(e.getComboTO());
			}
		}
		
		// The final order follows ComboTO's natural ordering, not the order of the add calls
		// above.
		Collections.sort(retorno);
		return retorno;
	}
		
	public static ComboTO getById(Long id) {
		// A null id, or one that no constant carries, yields null; for example 7 is unused and
		// returns null.
		if(id != null) {
			for (ERestrictionOperadores e : ERestrictionOperadores.values()) {
				ComboTO comboTO = e.getComboTO();
				if(comboTO != null && comboTO.getIdLong() == id.longValue()) {
					return comboTO;
				}
			}
		}
		
		return null;
	}
	
	public static ComboTO getByDescricao(String descricao) {
		for (ERestrictionOperadores e : ERestrictionOperadores.values()) {
			// Matches the constant name, such as 'ge', not the label text; a null argument makes
			// every comparison false, so null is returned.
			if(e.name().equalsIgnoreCase(descricao)) {
				return e.getComboTO();				
			}
		}
		
		return null;
	}
	
}
