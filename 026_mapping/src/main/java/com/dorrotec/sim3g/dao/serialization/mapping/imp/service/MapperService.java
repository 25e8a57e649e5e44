/*
 * Finds the IMapper for an entity by a naming convention and caches one instance per simple name
 * for all callers.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.imp.service;

import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.service.IMapperService;
import com.dorrotec.util.api.Clazz;

import java.util.HashMap;

public class MapperService implements IMapperService {
    
    private HashMap cache;    
    
    public MapperService() {
        cache = new HashMap();
    }
    
    public IMapper getMapperInstance(String entityName) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        String simpleName = Clazz.getSimpleName(entityName);
        // Locking on this makes the check, create and put one step, so concurrent first calls for
        // a name create one mapper. If forName or newInstance fails, nothing is cached and the
        // next call tries again.
        synchronized (this) {
            if (!cache.containsKey(simpleName)) {
                // WsWebLog, for example, becomes
                // com.dorrotec.sim3g.dao.serialization.mapping.api.mapper.WsWebLogMapper.
                StringBuffer name = new StringBuffer();
                name.append("com.dorrotec.sim3g.dao.serialization.mapping.api.mapper.");
                name.append(simpleName);
                name.append("Mapper");
                Class clz = Class.forName(name.toString());
                IMapper mapper = (IMapper)clz.newInstance();
                cache.put(simpleName,mapper);
            }
            return (IMapper)cache.get(simpleName);
        }
    }
    
    
}
