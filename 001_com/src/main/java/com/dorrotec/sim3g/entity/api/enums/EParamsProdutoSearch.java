/*
 * Two search fields for products, yielding "descricao" and "codigo".
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsProdutoSearch {

  DESCRICAO{
    public String toString() {
      return "descricao";
    }
  },
  CODIGO{
    public String toString() {
      return "codigo";
    }
  };
  
}
