/*
 * Sortable or searchable grid fields for clients; each toString yields the entity field name used.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsClienteSearchGrid {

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
  DATA_CADASTRO {
    public String toString() {
      return "dataCadastro";
    }
  },
  MATRICULA {
    public String toString() {
      return "numeroMatricula";
    }
  },
  /**
   * SITUACAO maps to "observacaoSituacaoCadastro", not a field named situacao.
   */
  SITUACAO {
    public String toString() {
      return "observacaoSituacaoCadastro";
    }
  },
  /**
   * Same field text as DOCUMENTO_IDENTIFICACAO in EParamsClienteRestrictionSearch.
   */
  DOCUMENTO_IDENTIFICACAO {
	public String toString() {
	  return "documentoIdentificacao";
	}
  },
  CATEGORIA {
    public String toString() {
      return "categoria";
    }
  }; 
  
}
