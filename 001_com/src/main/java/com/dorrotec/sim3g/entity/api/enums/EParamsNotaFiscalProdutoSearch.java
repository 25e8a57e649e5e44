/*
 * Search parameters for invoice products, each with a short key from toString and a dotted entity
 * path from getField. contains checks a name against the constant names.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsNotaFiscalProdutoSearch {

  NUMERONOTAFISCAL {
    public String toString() {
      return "numeroNotaFiscal";
    }
    
    public String getField() {
      return "notaFiscal.numeroNotaFiscal";
    }
  },
  
  PRODUTO {
    public String toString() {
      return "produto";
    }
    
    public String getField() {
      return "produto.descricao";
    }
  };
  
  /**
   * Matches the constant name ignoring case, not toString: "numeronotafiscal" is true,
   * "notaFiscal.numeroNotaFiscal" false. A null argument yields false.
   */
  public static boolean contains(String s) {
    boolean contains = false;
    for (EParamsNotaFiscalProdutoSearch par : EParamsNotaFiscalProdutoSearch.values()) {
      if (par.name().equalsIgnoreCase(s)) {
        contains = true;
        break;
      }
    }
    return contains;
  }
  
  /**
   * Each constant returns its nested path, e.g. PRODUTO gives "produto.descricao".
   */
  public abstract String getField();
  
}
