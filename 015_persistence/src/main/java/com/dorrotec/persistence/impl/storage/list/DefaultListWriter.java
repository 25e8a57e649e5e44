/*
 * Keeps a many-to-many link table in step with a parent's current list. writeManyToMany reads the
 * keys already linked to the parent through the intermediate entity. It then saves a new
 * intermediate record for each list item not yet linked and removes the record for each key the
 * list no longer holds. The key set is consumed as items match, so what remains at the end is the
 * set of stale links.
 */
package com.dorrotec.persistence.impl.storage.list;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.util.api.jpath.JPath;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DefaultListWriter implements IListWriter {
	
	private EntityManagerFactory emf;

	public DefaultListWriter(EntityManagerFactory emf) {
		this.emf = emf;
	}

	@Override
	public void writeOneToMany(IPrimaryKey obj, List objects, Class type, String fieldFilter) {
	}

	@Override
	public void writeManyToMany(IPrimaryKey parentObject, List objects, Class type, Class intermediate, String fieldFilter, String fieldKey) throws PersistenceException {
		EntityManager emIntermediate = emf.getEntityManager(intermediate);
		IMapper mapperIntermediate = emIntermediate.getEntityInfo().getMapper();

		Search search = emIntermediate.createSearch();
		// The key field is projected through the target type's manager, and the resulting ids are
		// compared with the list items' primary keys below.
		search.setProjection(fieldKey, emf.getEntityManager(type));
		search.add( CriterionUtil.eq(fieldFilter, parentObject.getPK()) );
		Set<Long> idSet = search.getIdSet();
		JPath jPath = new JPath();
		// A null list counts as empty, so no links are added and every existing link is removed.
		if( objects!=null ){
			for (Iterator it=objects.iterator(); it.hasNext();) {
				IPrimaryKey ipk = (IPrimaryKey) it.next();
				Long pk = new Long(ipk.getPK());
				// Example: linked {1,2} and list [2,3] give this result: 2 leaves the set, a link
				// for 3 is saved, and 1 stays to be removed.
				if( idSet.contains(pk) ){
					idSet.remove(pk);
				} else {
					// The new record gets both sides through JPath before it is saved, the parent
					// under fieldFilter and the item under fieldKey.
					IPrimaryKey novo = mapperIntermediate.createInstance(0L);
					jPath.setByPath(fieldFilter, novo, parentObject);
					jPath.setByPath(fieldKey, novo, ipk);
					emIntermediate.save(novo);
				}
			}
		}
		// ids left in the set are no longer linked and get removed
		for( Iterator<Long> it = idSet.iterator(); it.hasNext(); ) {
			Long pk = it.next();
			// Each stale link is looked up again by parent and key, and the single match from
			// unique() is removed.
			search = emIntermediate.createSearch();
			search.add( CriterionUtil.eq(fieldFilter, parentObject.getPK()) ); 
			search.add( CriterionUtil.eq(fieldKey, pk.longValue()) );
			emIntermediate.remove(search.unique());
		}
		
	}
}
