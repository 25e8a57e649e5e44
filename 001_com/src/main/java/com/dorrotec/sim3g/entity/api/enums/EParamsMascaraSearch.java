/*
 * Two search fields for masks, yielding "descricao" and "exemplo".
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsMascaraSearch {

  DESCRICAO {
    public String toString() {
      return "descricao";
    }
  },
  EXEMPLO {
    public String toString() {
      return "exemplo";
    }
  };
  
}
