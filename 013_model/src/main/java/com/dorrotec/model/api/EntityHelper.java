/*
 * Static helpers that convert between wrappers, identities and database entities. They go through
 * Repository so wrappers come from its per-PK cache. Null identities or wrappers yield null.
 */
package com.dorrotec.model.api;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

public class EntityHelper {

    public static <T extends IPrimaryKey> T getDbEntity(AEntity<T> entity) {
        return entity != null ? entity.getDbEntity() : null;
    }
    public static <Y extends AEntity<T>,T extends IPrimaryKey> T getDbEntity(Identity<Y> identity, Class<Y> entityClass) {
        // Loads through the repository, which queries the DAO only when the wrapper is not already
        // cached.
        return identity == null ? null : getDbEntity(Repository.get(entityClass).getByPk(identity.longValue()));
    }
    public static <Y extends AEntity<T>,T extends IPrimaryKey> Y getEntity(T dbEntity, Class<Y> entity) throws RuntimeException {
        return Repository.get(entity).createFrom(dbEntity);
    }

    /**
     * Scans the list linearly for the PK; when none matches, createFrom receives null and returns
     * null.
     */
    public static <Y extends AEntity<T>,T extends IPrimaryKey> Y getFromList(long pk, List<T> list, Class<Y> entityClass) throws RuntimeException {
        return getEntity(getObject(pk, list), entityClass);
    }

    public static void addToList(AEntity entity, List list) {
        // The db entity is appended only when substituiItem returns false.
        boolean existia = EntityListUtils.substituiItem(list, entity.getDbEntity());
        if (!existia) {
            list.add(entity.getDbEntity());
        }
    }

    private static <T extends IPrimaryKey> T getObject(long pk, List<T> lista) {
        if (lista != null) {
            for (T ipk : lista) {
                if (ipk.getPK() == pk)
                    return ipk;
            }
        }
        return null;
    }
}
