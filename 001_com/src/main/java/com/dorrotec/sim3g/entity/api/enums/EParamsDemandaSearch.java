/*
 * One parameter mapping to the nested path "demandaTipo.descricao".
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsDemandaSearch {

  DESCRICAO {
    public String toString() {
      return "demandaTipo.descricao";
    }
  };
  
}
