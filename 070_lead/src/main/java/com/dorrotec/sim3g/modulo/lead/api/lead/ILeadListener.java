/*
 * Callback contract for lead data: it extends the slick-grid listener for LeadTO rows and adds
 * callbacks for stage lists, error lists of leads, anonymization outcomes, history events,
 * attachments, stage timing, funnel and pipeline data, and generic combo lists.
 */
package com.dorrotec.sim3g.modulo.lead.api.lead;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.lead.api.leadetapa.LeadEtapaTO;
import com.dorrotec.sim3g.modulo.lead.api.leadetapahistorico.LeadHistoricoTO;
import com.dorrotec.sim3g.modulo.lead.api.to.FunilLeadTO;
import com.dorrotec.sim3g.modulo.lead.api.to.LeadEtapaPipelineTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ILeadListener extends ISlickGridListener<LeadTO> {

	void atualizaLeadEtapaList(List<ComboTO> leadEtapaList);

	void addHtmlError(List<LeadTO> leadTOList);

	/**
	 * The boolean tells the receiver whether the anonymization for the given id succeeded.
	 */
	void anonimizarDialog(Long id, boolean success);

	void serializeEvent(LeadHistoricoTO leadHistoricoTO);

	/**
	 * The wildcard lets lists of any IEntity subtype be passed without casting.
	 */
	void serializeAttachments(List<? extends IEntity> entity);

	void serializeTempoEtapa(long id, String label);

	void serializeEtapas(List<LeadEtapaTO> etapaList);

	void serializeFunil(List<FunilLeadTO> leadTO, Usuario usuario);

	void serializeEtapaPipeline(List<LeadEtapaPipelineTO> etapaPipeline);

	<T extends IPrimaryKey & IDescricao> void serializeComboTO(List<T> comboTOList);

}
