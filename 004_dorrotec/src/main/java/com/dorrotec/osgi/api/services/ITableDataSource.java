/*
 * A contract for an indexed collection: get by one position or several, size, a lazy flag, add,
 * update, remove, index lookup, clear and getAll.
 */
package com.dorrotec.osgi.api.services;

import java.util.List;

public interface ITableDataSource {

    Object get(int pos);

    List get(int[] pos);

    int size();

    boolean isLazy();

    void add(Object obj);

    void addAll(List objs);

    void update(int pos, Object obj);

    void remove(int pos);

    int getIndex(Object obj);

    void clear();

    List getAll();

}
