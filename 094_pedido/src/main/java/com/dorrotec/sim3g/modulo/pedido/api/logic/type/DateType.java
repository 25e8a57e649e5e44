/*
 * Converts order field values between Date objects and text with DateUtil. inputValue returns the
 * same text as formatValue, so edit text and display text match.
 */
package com.dorrotec.sim3g.modulo.pedido.api.logic.type;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class DateType implements IType {

    public String formatValue(Object value) {
        return DateUtil.dateToString((Date) value);
    }

    public Object parseValue(String obj) throws BusinessObjectException {
        return DateUtil.stringToDate(obj);
    }

    public String getDescriptiveName() {
        return "DATE";
    }

    public String inputValue(Object val) throws BusinessObjectException {
        return formatValue(val);
    }
}
