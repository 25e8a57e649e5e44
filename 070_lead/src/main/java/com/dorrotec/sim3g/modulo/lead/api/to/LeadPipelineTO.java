package com.dorrotec.sim3g.modulo.lead.api.to;

/**
 * One lead card of the pipeline, as ILeadDAO.getLeadPipeline returns it: the stage it sits in,
 * the client text and the picture of the user.
 */
public class LeadPipelineTO {

	private Long idEtapa;
	private String cliente;
	private Long idImagem;
	private byte[] imagem;

	public Long getIdEtapa() {
		return idEtapa;
	}

	public String getCliente() {
		return cliente;
	}

	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public Long getIdImagem() {
		return idImagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}
}
