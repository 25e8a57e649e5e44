/*
 * One cell of a result row, with its column name, its value and its Class type.
 */
package com.dorrotec.entity.api;

public interface ISqliteValueTO {

    public String getNomeColuna();

    public Object getValue();

    @SuppressWarnings("rawtypes")
    public Class<?> getType();
}
