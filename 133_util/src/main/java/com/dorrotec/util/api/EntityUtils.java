/*
 * Same reference or both null gives true; else both must be non-null with getPK() values equal by
 * ==.
 */
package com.dorrotec.util.api;

import com.dorrotec.entity.api.IPrimaryKey;

public class EntityUtils {

    public static boolean equalsByPk(IPrimaryKey entity1, IPrimaryKey entity2) {
        return !(entity1 != entity2) || !(entity1 == null || entity2 == null) && entity1.getPK() == entity2.getPK();
    }

}
