/*
 * Sets up presence checks for two VwDashboardSyncCache fields: the dashboardViewIndicador
 * reference and the ordem number.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.VwDashboardSyncCache;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VwDashboardSyncCacheValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		VwDashboardSyncCache vwDashboardSyncCache = (VwDashboardSyncCache) data;
		get ( "dashboardViewIndicador" ).add ( new NotNullValidator() )
											.value ( vwDashboardSyncCache.getDashboardViewIndicador() );
		// ordem is wrapped in new Long, so the object handed over is never null once this line
		// completes.
		get ( "ordem" ).add ( new NotNullValidator() )
											.value ( new Long( vwDashboardSyncCache.getOrdem() ) );
		
										
	}
}
