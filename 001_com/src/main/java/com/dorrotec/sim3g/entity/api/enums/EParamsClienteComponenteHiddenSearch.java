/*
 * Names the hidden form components of the client search; each constant's toString gives its
 * component key, always ending in "_HIDDEN". Callers must use toString, not name(), since several
 * keys differ from the constant names.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsClienteComponenteHiddenSearch {

  /**
   * The key says FILIAL, not UNIDADE, so name() and toString() disagree here.
   */
  UNIDADE {
    public String toString() {
      return "FILIAL_HIDDEN";
    }
  },
  LOCAL {
    public String toString() {
      return "LOCAL_HIDDEN";
    }
  },
  MATRICULA {
    public String toString() {
      return "MATRICULA_HIDDEN";
    }
  },
  TIPOPESSOA {
    public String toString() {
      return "TIPOPESSOA_HIDDEN";
    }
  },
  SITUACAO {
    public String toString() {
      return "SITUACAO_HIDDEN";
    }
  },
  /**
   * Key adds the word PARCEIRO, giving "CLASSIFICACAOPARCEIRO_HIDDEN".
   */
  CLASSIFICACAO {
    public String toString() {
      return "CLASSIFICACAOPARCEIRO_HIDDEN";
    }
  },
  /**
   * The underscore in the constant name is dropped in the key: "SITUACAOCADASTRAL_HIDDEN".
   */
  SITUACAO_CADASTRAL {
    public String toString() {
      return "SITUACAOCADASTRAL_HIDDEN";
    }
  },
  BAIRRO {
    public String toString() {
      return "BAIRRO_HIDDEN";
    }
  },
  LOGRADOURO {
    public String toString() {
      return "LOGRADOURO_HIDDEN";
    }
  },
  UNIDADEFEDERATIVA {
	public String toString() {
	  return "UNIDADEFEDERATIVA_HIDDEN";
	}
  },
  CIDADE  {
	public String toString() {
      return "CIDADE_HIDDEN";
    }
  },
  USUARIO  {
	public String toString() {
	  return "USUARIO_HIDDEN";
	}
  },
  DOCUMENTO  {
	public String toString() {
	  return "DOCUMENTO_HIDDEN";
	}
  },
  SEGMENTO  {
	public String toString() {
	  return "SEGMENTO_HIDDEN";
	}
  },
  NOME_FANTASIA  {
    public String toString() {
      return "NOME_FANTASIA_HIDDEN";
    }
  };
  
}
