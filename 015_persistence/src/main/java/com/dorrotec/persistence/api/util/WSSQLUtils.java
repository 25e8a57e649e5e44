/*
 * Formats persistence operations as SQL-like text and logs it at info level. generateSQL flattens
 * classes, arrays, iterables and values into one string using the marker fields. The print methods
 * wrap a search, save or removal in a numbered line with its timing, and catch and print any
 * exception so that logging cannot fail the caller.
 */
package com.dorrotec.persistence.api.util;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.impl.search.DatSearch;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.persistence.IPersistenceToCharSequence;

import java.util.Set;

import org.apache.commons.lang.ArrayUtils;

public class WSSQLUtils {

    /**
     * Markers spliced into generateSQL output: virgula separates elements, cerquilha ends each
     * argument and prefixes primitive elements, and the others mark the start, arrays, object
     * elements and nulls.
     */
    private static String dolarpipe = "";
    private static String percente = "";
    private static String epercent = "";
    private static String underline = "";
    private static String cerquilha = "";
    private static String virgula = ", ";
    /**
     * Static counter shown in each log head, shared by every call and advanced by getHead(true).
     */
    private static int count = 0;

    /**
     * Each argument ends with cerquilha. Example: (Foo.class, new long[]{1, 2}) gives dolarpipe,
     * Foo, cerquilha, percente, cerquilha 1, virgula, cerquilha 2, cerquilha. A null idList
     * returns dolarpipe alone.
     */
    public static String generateSQL(Object... idList) {
        StringBuilder sb = new StringBuilder(dolarpipe);
        if (idList != null) {
            for (int i = 0; i < idList.length; i++) {
                Object id = idList[i];
                if (id instanceof Class) {
                    Class c = (Class) id;
                    sb.append(c.getSimpleName());
                } else {
                    boolean isArrayObject = false;
                    boolean isArrayPrimitive = isArrayPrimitive(id);
                    // isArrayObject runs only when the primitive check fails, so the element loop
                    // can tell the two kinds of array apart by these flags.
                    if (isArrayPrimitive || (isArrayObject = isArrayObject(id))) {
                        sb.append(percente);
                        Object[] vId = toObject(id);
                        for (int j = 0; j < vId.length; j++) {
                            Object o = vId[j];
                            if (isArrayPrimitive) {
                                sb.append(cerquilha);
                                sb.append(o);
                            } else if (isArrayObject) {
                                // Each element recurses as a single argument, so every nested
                                // piece carries its own dolarpipe prefix and cerquilha ending.
                                sb.append(epercent);
                                sb.append(generateSQL(o));
                            } else {
                                sb.append(cerquilha);
                                sb.append(epercent);
                            }
                            if (j < vId.length - 1) {
                                sb.append(virgula);
                            }
                        }
                    } else if (id instanceof Iterable) {
                        Iterable it = ((Iterable) id);
                        for (Object o : it) {
                            sb.append(epercent);
                            sb.append(generateSQL(o));
                            sb.append(virgula);
                        }
                        // Cuts from the last virgula to the end, dropping the separator added
                        // after the final element.
                        int lastIndexOf = sb.lastIndexOf(virgula);
                        if (lastIndexOf > 0) {
                            sb.replace(lastIndexOf, sb.length(), "");
                        }
                    } else {
                        sb.append(id != null ? toString(id) : underline);
                    }
                }
                sb.append(cerquilha);
            }
        }
        return sb.toString();
    }

    /**
     * Prefers persistenceToSQL when the value implements IPersistenceToCharSequence, and uses
     * plain toString otherwise.
     */
    private static String toString(Object id) {
        String ret;
        if(id instanceof IPersistenceToCharSequence){
            IPersistenceToCharSequence to = (IPersistenceToCharSequence) id;
            CharSequence percistenceToSQL = to.persistenceToSQL();
            ret = percistenceToSQL.toString();
        } else {
            ret = id.toString();
        }
        return ret;
    }

    private static boolean isArrayObject(Object id) {
        return id instanceof Object[];
    }

    private static boolean isArrayPrimitive(Object id) {
        return id != null
                && (id instanceof byte[] || id instanceof long[] || id instanceof int[] || id instanceof boolean[] || id instanceof char[] || id instanceof double[]
                || id instanceof float[] || id instanceof short[]);
    }

    /**
     * Boxes primitive arrays with commons-lang ArrayUtils.toObject and returns an Object[] as is.
     * Any other value would fail the final cast.
     */
    private static Object[] toObject(Object id) {
        if (!(id instanceof Object[])) {
            if (id instanceof boolean[]) {
                return ArrayUtils.toObject((boolean[]) id);
            } else if (id instanceof byte[]) {
                return ArrayUtils.toObject((byte[]) id);
            } else if (id instanceof char[]) {
                return ArrayUtils.toObject((char[]) id);
            } else if (id instanceof double[]) {
                return ArrayUtils.toObject((double[]) id);
            } else if (id instanceof float[]) {
                return ArrayUtils.toObject((float[]) id);
            } else if (id instanceof int[]) {
                return ArrayUtils.toObject((int[]) id);
            } else if (id instanceof long[]) {
                return ArrayUtils.toObject((long[]) id);
            } else if (id instanceof short[]) {
                return ArrayUtils.toObject((short[]) id);
            }
        }
        return (Object[]) id;
    }

    /**
     * Logs the rendered search, the id count, a cache tag when inCache, and the time. ids must be
     * non-null.
     */
    public static void printSQL(DatSearch search, boolean inCache, long time, Set<Long> ids) {
        try {
            String sql = generateSQL(search);
            String qtdRegistros = String.format("{%s reg}", ids.size());
            String s = inCache ? "{cache}" : "";
            String tempo = " {" + time + " milis}";
            // Each pair of spaces becomes one, narrowing the gap left when the cache tag is empty.
            println(String.format("%s%s; %s %s %s", getHead(), sql, qtdRegistros, s, tempo).replaceAll("  ", " "));
            // Logged only when either system property is set. getHead(false) reuses the query
            // line's number so the two lines pair up.
            if (System.getProperty("sim3g.debug") != null || System.getProperty("sim3g.debug.show_sql.show_result_set") != null) {
                String registros = String.format("%sRESULT SET = {%s}", getHead(false), ids);
                println(registros);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: pkg.Item with pk 7, isNew and time 5 gives INSERT INTO Item (idItem, *) VALUES (7,
     * *); {5 milis}. When not new, an UPDATE on idItem is logged instead.
     */
    public static void printSQLSave(String entityClass, IPrimaryKey object, boolean isNew, long time) {
        try {
            String table = getTableName(entityClass);
            long pk = object.getPK();
            String sql;
            if (isNew) {
                String columns = String.format("id%s, *", table);
                String values = String.format("%s, *", pk);
                sql = String.format("%sINSERT INTO %s (%s) VALUES (%s); {%s milis}", getHead(), table, columns, values, time);
            } else {
                String colunnsValues = "*";
                sql = String.format("%sUPDATE %s SET (%s) WHERE id%s = %s; {%s milis}", getHead(), table, colunnsValues, table, pk, time);
            }
            println(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void printSQLRemove(String entityClass, long pk, long time) {
        try {
            String table = getTableName(entityClass);
            String sql = String.format("%sDELETE FROM %s WHERE id%s = %s; {%s milis}", getHead(), table, table, pk, time);
            println(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getHead() {
        return getHead(true);
    }

    /**
     * With c true the counter advances before formatting, so numbering starts at 1.
     */
    private static String getHead(boolean c) {
        if (c) {
            ++count;
        }
        return String.format("[WS SQL %s] ", count);
    }

    private static void println(String content) {
        Log.getLogger(WSSQLUtils.class).info(content);
    }

    /**
     * A name without a dot is used whole, because lastIndexOf gives -1 and substring then starts
     * at 0.
     */
    private static String getTableName(String entityClass) {
        int lastIndexOf = entityClass.lastIndexOf(".");
        String table = entityClass.substring(lastIndexOf + 1, entityClass.length());
        return table;
    }

}
