/*
 * Holds one justification for the report, with observation text, a type description and its
 * images, and builds it from an AtendimentoJustificativa in create. create converts each
 * AtendimentoJusImagem through the image factory that takes coordinates, so images carry GPS text
 * when their coordinates allow. The images keep their list order.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio;

import com.dorrotec.sim3g.entity.api.model.AtendimentoJusImagem;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;

import java.util.ArrayList;
import java.util.List;

public class JustificativasAtendimentoReportTO {

	@Deprecated
	private String tipo;

	/**
	 * create fills only the single tipo field; tipos stays null unless a caller sets it.
	 */
	private List<String> tipos;
	private String observacao;
	private List<ImagemJustificativasAtendimentoReportTO> imagens;

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public List<ImagemJustificativasAtendimentoReportTO> getImagens() {
		return imagens;
	}

	public void setImagens(List<ImagemJustificativasAtendimentoReportTO> imagens) {
		this.imagens = imagens;
	}

	public List<String> getTipos() {
		return tipos;
	}

	public void setTipos(List<String> tipos) {
		this.tipos = tipos;
	}

	public static JustificativasAtendimentoReportTO create(AtendimentoJustificativa justificativa,
			ContextoRelatorioAtendimento context) {
		List<ImagemJustificativasAtendimentoReportTO> imagensTO = new ArrayList<>();

		// The image list is iterated directly, so it must not be null. An empty list yields an
		// empty, non-null imagens list.
		List<AtendimentoJusImagem> imagens = justificativa.getAtendimentoJusImagemList();
		for (AtendimentoJusImagem imagem : imagens) {
			ImagemJustificativasAtendimentoReportTO imagemTO = ImagemJustificativasAtendimentoReportTO.create(imagem,
					context, imagem.getLatitude(), imagem.getLongitude(), imagem.getAltitude());
			imagensTO.add(imagemTO);
		}

		JustificativasAtendimentoReportTO to = new JustificativasAtendimentoReportTO();
		to.setImagens(imagensTO);
		to.setObservacao(justificativa.getObservacao());
		TipoJustificativa tipo = justificativa.getTipoJustificativa();
		// A missing type leaves tipo null instead of empty text.
		if (tipo != null) {
			to.setTipo(tipo.getDescricao());
		}

		return to;
	}

}
