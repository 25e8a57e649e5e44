package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

import com.dorrotec.sim3g.modulo.lead.api.to.LeadPipelineTO;

/**
 * One opportunity card of the pipeline, as IOportunidadeDAO.getOportunidadePipeline returns it:
 * the same card as a lead's ({@link LeadPipelineTO}): the stage it sits in, the client text and
 * the picture of the user.
 */
public class OpotunidadePipelineTO extends LeadPipelineTO {
}
