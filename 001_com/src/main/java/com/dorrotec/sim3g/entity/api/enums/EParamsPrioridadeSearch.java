/*
 * Two search fields for priorities, yielding "idPrioridade" and "peso".
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsPrioridadeSearch {

  ID{
    public String toString() {
      return "idPrioridade";
    }
  },
  PESO {
    public String toString() {
      return "peso";
    }
  };
  
}
