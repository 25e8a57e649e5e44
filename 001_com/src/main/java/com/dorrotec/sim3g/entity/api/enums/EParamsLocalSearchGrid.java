/*
 * Grid search fields for locals; all three constants yield the same field "descricao", differing
 * only by constant name.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsLocalSearchGrid {

  DESCRICAO {
    public String toString() {
      return "descricao";
    }
  },
  DESCRICAO_LOCAL_PRINCIPAL {
	public String toString() {
	  return "descricao";
	}
  },
  DESCRICAO_LOCAL_ENTREGA {
	 public String toString() {
	   return "descricao";
	 }
	};
  
}
