/*
 * Text-search fields for clients; each toString yields the field name to search on.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsClienteSearch {

  NOME_PARCEIRO {
    public String toString() {
      return "nomeParceiro";
    }
  },  
  NOME_PARCEIRO_FANTASIA {
	public String toString() {
	  return "nomeParceiroFantasia";
	}
  }, 
  /**
   * Constant name says PARCEIRO_MATRICULA but the field is "numeroMatricula".
   */
  PARCEIRO_MATRICULA {
	public String toString() {
	  return "numeroMatricula";
	}
  }, 
  DOCUMENTO_IDENTIFICACAO_LOCAL {
	public String toString() {
	  return "documentoIdentificacaoLocal";
	}
  }, 
  LOCAL_CNPJ {
	public String toString() {
	  return "localCnpj";
	}
  }; 
  
}
