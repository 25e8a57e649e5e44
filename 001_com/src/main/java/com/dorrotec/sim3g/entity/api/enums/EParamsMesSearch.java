/*
 * One search parameter whose toString yields the field name "descricao".
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsMesSearch {

  DESCRICAO {
    public String toString() {
      return "descricao";
    }
  };
  
}
