/*
 * Generic search fields shared by simple entities; toString yields each field name.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsDefaultSearch {

  DESCRICAO {
    public String toString() {
      return "descricao";
    }
  },
  NOME {
    public String toString() {
      return "nome";
    }
  },
  NOMEPARAMETRO {
    public String toString() {
      return "nomeParametro";
    }
  }, 
  /**
   * SITUACAO searches the "idnAtivo" field.
   */
  SITUACAO {
    public String toString() {
      return "idnAtivo";
    }
  },
  VALOR {
    public String toString() {
      return "valor";
    }
  },
  /**
   * PADRAO maps to "idnPadrao".
   */
  PADRAO {
	  public String toString() {
		  return "idnPadrao";
	  }
  },
  TITULO {
	  public String toString() {
		  return "titulo";
	  }
  };
    
}
