package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

/**
 * One opportunity card of the pipeline, as IOportunidadeDAO.getOportunidadePipeline returns it:
 * the stage it sits in, the client text and the picture of the user.
 */
public class OpotunidadePipelineTO {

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
