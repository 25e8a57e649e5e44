/*
 * Converts one field value to display text (formatValue) or edit text (inputValue), parses input
 * back, and names the type.
 */
package com.dorrotec.sim3g.modulo.pedido.api.logic.type;

import com.dorrotec.bo.api.BusinessObjectException;

public interface IType {
    String formatValue(Object value) throws BusinessObjectException;

    Object parseValue(String obj) throws BusinessObjectException;

    String inputValue(Object val) throws BusinessObjectException;

    String getDescriptiveName();
}
