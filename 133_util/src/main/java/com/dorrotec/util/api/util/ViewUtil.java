/*
 * Null-tolerant accessors that read a combo item's id or description, returning null when the item
 * itself is null.
 */
package com.dorrotec.util.api.util;

import com.dorrotec.util.api.to.ComboTO;

public class ViewUtil {
  
  public static String getIdComboTO(ComboTO comboTO) {
    return comboTO == null ? null : comboTO.getId();
  }
  
  public static String getDescricaoComboTO(ComboTO comboTO) {
    return comboTO == null ? null : comboTO.getDescricao();
  }
  
}
