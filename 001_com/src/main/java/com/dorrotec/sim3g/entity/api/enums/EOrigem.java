/*
 * Lists where an order originates, each with a numeric code, a label message key and a short code
 * (sglOrigem). The static helpers translate between the short code, the numeric code and the
 * constant. All of them match exactly and return null or an empty string on a miss.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EOrigem {

  ANDROID (1, "standard.pedido.origem.sim3gand", "SIM3GAND"){
  	 public String toString(){
       return "SIM3GAND";
     }
  },
  ERP (2, "standard.pedido.origem.erp", "ERP"){
  	 public String toString(){
       return "ERP";
     }
  },
  WEB (3,"standard.pedido.origem.sim3gweb", "SIM3GWEB"){
  	 public String toString(){
       return "SIM3GWEB";
     }
  },
  WINDOWS (4,"standard.pedido.origem.sim3gwin", "SIM3GWIN"){
  	 public String toString(){
       return "SIM3GWIN";
     }
  },
  /**
   * toString gives "SIM3GB2B" while sglOrigem is "B2B"; every lookup below matches sglOrigem, so
   * only "B2B" finds this constant.
   */
  B2B (5, "standard.pedido.origem.sim3gb2b", "B2B"){
  	 public String toString(){
       return "SIM3GB2B";
     }
  };


  private int valor;
  private String nome;
  private String sglOrigem;

  EOrigem(int valor, String nome, String sglOrigem) {
      this.valor       = valor;
      this.nome		 = nome;
      this.sglOrigem   = sglOrigem;
  }

  public int getValor() {
      return valor;
  }

  public String getNome(){
	  return nome;
  }

  public String getSglOrigem(){
      return sglOrigem;
  }
  
  /**
   * Exact, case-sensitive match on sglOrigem; "web" returns null while "SIM3GWEB" returns WEB.
   */
  public static EOrigem getEOrigem(String origem) {
	  for (EOrigem i : values()) {
          if(i.getSglOrigem().equals(origem)) {
              return i;
          }
      }
      return null;
  }

  /**
   * Returns the numeric code as text, e.g. "SIM3GWEB" gives "3"; an unknown code gives the empty
   * string.
   */
  public static String getValor(String origem) {
	 String valor = "";     
	 for (EOrigem i : values()) {
          if(i.getSglOrigem().equals(origem)) {
        	  valor = String.valueOf(i.getValor());
        	  break;
          }
      }
      return valor;
  }

  /**
   * Reverse of getValor: "3" gives "SIM3GWEB". The match is on the decimal string, so "03" or " 3"
   * finds nothing and the empty string comes back.
   */
  public static String getSglOrigemPedido(String pId) {
	  String xOrigem = "";
	  for (EOrigem i : values()) {
		  String pIdOri = String.valueOf(i.getValor());
          if (pIdOri.equals(pId)) {
              xOrigem = i.getSglOrigem();
              break;
          }
      }

	  return xOrigem;	  
  }  

}
