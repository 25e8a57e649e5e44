/*
 * Describes an index by its name and by the SQL statement that creates it.
 */
package com.dorrotec.entity.api;

public interface ISqliteIndex {

    String getIndexName();

    String getCreateIndexSql();
}
