/*
 * Names the restriction parameters of the client search; each toString returns the exact parameter
 * key. Some keys end in "[]" and others do not, and the brackets are part of the string, so a
 * lookup must include them to match. Pairs such as FILIAL and FILIALESPECIFICO map to distinct
 * keys.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsClienteRestrictionSearch {

  /**
   * Returns "filial[]" with brackets; FILIALESPECIFICO below is the separate bracket-free key.
   */
  FILIAL {
    public String toString() {
      return "filial[]";
    }
  },
  FILIALESPECIFICO {
    public String toString() {
      return "filialEspecifico";
    }
  },
  SEGMENTO {
    public String toString() {
      return "segmento[]";
    }
  },
  DOCUMENTO {
    public String toString() {
      return "documento";
    }
  },
  DOCUMENTO_IDENTIFICACAO {
    public String toString() {
      return "documentoIdentificacao";
    }
  },
  /**
   * Same key text "localCnpj" as LOCAL_CNPJ in EParamsClienteSearch.
   */
  LOCAL_CNPJ {
    public String toString() {
      return "localCnpj";
    }
  },
  /**
   * Bracketed key; USUARIOESPECIFICO uses the plain "usuarioEspecifico".
   */
  USUARIO {
    public String toString() {
      return "usuario[]";
    }
  },
  USUARIOESPECIFICO {
    public String toString() {
      return "usuarioEspecifico";
    }
  },
  CLASSIFICACAO_PARCEIRO {
    public String toString() {
      return "classificacaoParceiro[]";
    }
  },
  SITUACAO_CADASTRAL {
    public String toString() {
      return "situacaoCadastral[]";
    }
  },
  LOCAL {
    public String toString() {
      return "local";
    }
  },
  MATRICULA {
    public String toString() {
      return "matricula";
    }
  },
  BAIRRO {
    public String toString() {
      return "bairro";
    }
  },
  LOGRADOURO {
    public String toString() {
      return "logradouro";
    }
  },
  SITUACAO  {
    public String toString() {
      return "situacao";
    } 
  },
  TIPO_PESSOA  {
    public String toString() {
      return "tipoPessoa";
    }
  },
  UNIDADE_FEDERATIVA  {
	public String toString() {
	  return "unidadeFederativa[]";
	}
  },
  CIDADE  {
    public String toString() {
      return "cidade[]";
    }
  },
  /**
   * Single key without brackets, unlike the list-style keys around it.
   */
  LOCALOUPARCEIRO  {
    public String toString() {
      return "localOuParceiro";
    }
  },
  PARCEIRO_SUPERIOR  {
    public String toString() {
      return "parceiroSuperior[]";
    }
  };
	  
}
