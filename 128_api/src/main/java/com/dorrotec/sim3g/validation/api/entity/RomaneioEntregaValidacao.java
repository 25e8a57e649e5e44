/*
 * Lists the rules a RomaneioEntrega must satisfy: the romaneio and localFilial references,
 * dataRecebimento and both quantities must be non-null, whereas horaRecebimento, veiculo,
 * numeroDocumentoRomaneio and nomeTransportador are only length-capped. Rules are attached field
 * by field in configure, each chain ending with the value taken from the entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RomaneioEntrega;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RomaneioEntregaValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		// Apart from the id, which is wrapped with new Long, values go to value exactly as the
		// getters return them; horaRecebimento has the same cap of 8 as the hora fields in the
		// sibling validators.
		final RomaneioEntrega romaneioEntrega = (RomaneioEntrega) object;
		
		get("idRomaneioEntrega")
			.add(new NotNullValidator())
			.value(new Long(romaneioEntrega.getIdRomaneioEntrega()));

		get("romaneio")
			.add(new NotNullValidator())
			.value(romaneioEntrega.getRomaneio());

		get("localFilial")
			.add(new NotNullValidator())
			.value(romaneioEntrega.getLocalFilial());

		get("dataRecebimento")
			.add(new NotNullValidator())
			.value(romaneioEntrega.getDataRecebimento());

		get("horaRecebimento")
			.add(new LengthValidator().max(8))
			.value(romaneioEntrega.getHoraRecebimento());

		get("veiculo")
			.add(new LengthValidator().max(80))
			.value(romaneioEntrega.getVeiculo());

		get("numeroDocumentoRomaneio")
			.add(new LengthValidator().max(80))
			.value(romaneioEntrega.getNumeroDocumentoRomaneio());

		get("nomeTransportador")
			.add(new LengthValidator().max(80))
			.value(romaneioEntrega.getNomeTransportador());

		get("quantidadeBruta")
			.add(new NotNullValidator())
			.value(romaneioEntrega.getQuantidadeBruta());

		get("quantidadeLiquida")
			.add(new NotNullValidator())
			.value(romaneioEntrega.getQuantidadeLiquida());
	}

}
