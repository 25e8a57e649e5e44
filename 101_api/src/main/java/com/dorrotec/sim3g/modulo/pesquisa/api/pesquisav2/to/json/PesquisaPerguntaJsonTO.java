/*
 * Converts a question entity into the JSON shape sent to clients. The two parse variants share the
 * same field mapping and the component description built by PesquisaPergTipoJsonTO. They differ
 * only in the image transfer type and the field that receives the images: imagens for parseTO,
 * imagensAnd for parseAndroidTO. The one-argument overloads delegate with an empty fallback image
 * list.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json;

import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaImg;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaImgTO;

import java.util.ArrayList;
import java.util.List;

public class PesquisaPerguntaJsonTO {

	private Long id;

	private String titulo;

	private String textoAjuda;

	private Boolean obrigatoria;

	private Boolean exibirAjuda;

	private Boolean exibirOutro;

	private Boolean deleted;

	private long ordem;

	private PesquisaPergTipoJsonTO tipo;

	private List<PesquisaPerguntaImgTO> imagensAnd;
	
	private List<PesquisaPerguntaImgJsonTO> imagens;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getTextoAjuda() {
		return textoAjuda;
	}

	public void setTextoAjuda(String textoAjuda) {
		this.textoAjuda = textoAjuda;
	}

	public Boolean isObrigatoria() {
		return obrigatoria;
	}

	public void setObrigatoria(Boolean obrigatoria) {
		this.obrigatoria = obrigatoria;
	}

	public Boolean isExibirAjuda() {
		return exibirAjuda;
	}

	public void setExibirAjuda(Boolean exibirAjuda) {
		this.exibirAjuda = exibirAjuda;
	}

	public Boolean getDeleted() {
		return deleted;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	public PesquisaPergTipoJsonTO getTipo() {
		return tipo;
	}

	public void setTipo(PesquisaPergTipoJsonTO tipo) {
		this.tipo = tipo;
	}

	public Boolean isExibirOutro() {
		return exibirOutro;
	}

	public void setExibirOutro(Boolean exibirOutro) {
		this.exibirOutro = exibirOutro;
	}

	public List<PesquisaPerguntaImgJsonTO> getImagens() {
		return imagens;
	}

	public void setImagens(List<PesquisaPerguntaImgJsonTO> imagens) {
		this.imagens = imagens;
	}

	public List<PesquisaPerguntaImgTO> getImagensAnd() {
		return imagensAnd;
	}

	public void setImagensAnd(List<PesquisaPerguntaImgTO> imagensAnd) {
		this.imagensAnd = imagensAnd;
	}

	/**
	 * The empty fallback list means an entity whose image list is null ends with an empty image
	 * list rather than a null one.
	 */
	public PesquisaPerguntaJsonTO parseAndroidTO(PesquisaPergunta item) throws Exception {
		return this.parseAndroidTO(item, new ArrayList<PesquisaPerguntaImg>(0));
	}

	public PesquisaPerguntaJsonTO parseTO(PesquisaPergunta item) throws Exception {
		return this.parseTO(item, new ArrayList<PesquisaPerguntaImg>(0));
	}

	/**
	 * Boxes the primitive field, so the result is never null and is 0 until a parse sets it.
	 */
	public Long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	/**
	 * Returns this unchanged for a null item. The flags become true only when the stored value is
	 * exactly 1, and tipo is rebuilt on each call, which loads the question's options again.
	 */
	public PesquisaPerguntaJsonTO parseTO(PesquisaPergunta item, List<PesquisaPerguntaImg> pesqPergImg) throws Exception {
		if (item != null) {
			this.id = item.getPK();
			this.titulo = item.getTitulo();
			this.textoAjuda = item.getTextoAjuda();
			this.obrigatoria = item.getIdnObrigatorio() == 1;
			this.exibirAjuda = item.getIdnExibeAjuda() == 1;
			this.exibirOutro = item.getIdnAdicionarOutro() == 1;
			
			this.tipo = new PesquisaPergTipoJsonTO().parseTO(item);
			this.ordem = item.getOrdem();
			
			List<PesquisaPerguntaImgJsonTO> imagens = new ArrayList<PesquisaPerguntaImgJsonTO>(0);
			// The entity's own image list wins whenever it is non-null, even if it is empty. For
			// example, an entity with an empty list and a fallback of three images yields no
			// images.
			List<PesquisaPerguntaImg> ppiList = item.getPesqPerguntaImgList() != null ? item.getPesqPerguntaImgList() : pesqPergImg;
			for(PesquisaPerguntaImg img : ppiList) {
				imagens.add(new PesquisaPerguntaImgJsonTO().parseTO(img));
			}
			this.imagens = imagens;
		}
		return this;
	}

	/**
	 * Mirrors parseTO field for field but fills only imagensAnd and leaves imagens as it was. A
	 * change to the shared mapping has to be made in both methods.
	 */
	public PesquisaPerguntaJsonTO parseAndroidTO(PesquisaPergunta item, List<PesquisaPerguntaImg> pesqPergImg) throws Exception {
		if (item != null) {
			this.id = item.getPK();
			this.titulo = item.getTitulo();
			this.textoAjuda = item.getTextoAjuda();
			this.obrigatoria = item.getIdnObrigatorio() == 1;
			this.exibirAjuda = item.getIdnExibeAjuda() == 1;
			this.exibirOutro = item.getIdnAdicionarOutro() == 1;
			
			this.tipo = new PesquisaPergTipoJsonTO().parseTO(item);
			this.ordem = item.getOrdem();
			
			List<PesquisaPerguntaImgTO> imagens = new ArrayList<PesquisaPerguntaImgTO>(0);
			List<PesquisaPerguntaImg> ppiList = item.getPesqPerguntaImgList() != null ? item.getPesqPerguntaImgList() : pesqPergImg;
			for(PesquisaPerguntaImg img : ppiList) {
				imagens.add(new PesquisaPerguntaImgTO().parseTO(img));
			}
			this.imagensAnd = imagens;
		}
		return this;
	}	
	
}
