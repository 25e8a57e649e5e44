/*
 * Static registry mapping each entity class to the indexes declared for it. The helper's upgrade
 * step reads it, and it also names the per-table preference keys.
 */
package com.dorrotec.sim3g.android.impl.database;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.ISqliteIndex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Classe que contém todas as tabelas existentes.
 */
public class SqliteTabelas {

    public static final String DATTOSQLITE_GERADO = "DatToSqlite_Gerado";

    /**
     * A HashMap, so the order returned by getTabelas is not defined.
     */
    private static final Map<Class<? extends IPrimaryKey>, List<ISqliteIndex>> mapIndex = new HashMap<Class<? extends IPrimaryKey>, List<ISqliteIndex>>();

    /**
     * Later calls for the same class append to its list and keep duplicates; a call with no
     * indexes still registers the table.
     */
    public static void adicionarTabela(Class<? extends IPrimaryKey> tabela, ISqliteIndex... index) {
        List<ISqliteIndex> indexList = mapIndex.get(tabela);
        if (indexList == null) {
            indexList = new ArrayList<ISqliteIndex>();
        }
        for (ISqliteIndex iSqliteIndex : index) {
            indexList.add(iSqliteIndex);
        }

        mapIndex.put(tabela, indexList);
    }

    public static Set<Class<? extends IPrimaryKey>> getTabelas() {
        // Returns a live view of the map keys, not a copy.
        return mapIndex.keySet();
    }

    public static String getPreferenceTableKey(Class<? extends IPrimaryKey> tabela) {
        return "DatToSqlite_" + tabela.getSimpleName();
    }

    public static List<ISqliteIndex> getIndexList(Class<? extends IPrimaryKey> tabela) {
        List<ISqliteIndex> list = mapIndex.get(tabela);
        // An unregistered class gets a new empty list, so adding to that list registers nothing.
        return list == null ? new ArrayList<ISqliteIndex>() : list;
    }

    public static boolean containsTabela(String entityClass) {
        boolean found = false;
        Set<Class<? extends IPrimaryKey>> keySet = mapIndex.keySet();
        for (Class<? extends IPrimaryKey> entityClazz : keySet) {
            // Matches the fully qualified class name, ignoring case.
            if (entityClazz.getName().equalsIgnoreCase(entityClass)) {
                found = true;
                break;
            }

        }
        return found;
    }
}
