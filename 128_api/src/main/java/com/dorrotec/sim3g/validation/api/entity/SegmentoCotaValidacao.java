/*
 * Checks that a SegmentoCota has a non-null boxed id and non-null segmento and cota references;
 * nothing else is validated.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SegmentoCota;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SegmentoCotaValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		// Each chain attaches its validator with add before supplying the value.
		final SegmentoCota segmentoCota = (SegmentoCota) object;
		
		get("idSegmentoCota")
			.add(new NotNullValidator())
			.value(new Long(segmentoCota.getIdSegmentoCota()));

		get("segmento")
			.add(new NotNullValidator())
			.value(segmentoCota.getSegmento());

		get("cota")
			.add(new NotNullValidator())
			.value(segmentoCota.getCota());
	}

}
