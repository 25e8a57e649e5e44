/*
 * Keeps ImagemTO objects in a map keyed by getIdImagemId, so adding an image whose id is already
 * present replaces the earlier one. getListImagens copies the values into a new list in no
 * guaranteed order. setFlagRemovidos sets FLAG_REMOVIDO on every image whose id is in the given
 * set and then rebuilds the map from those images.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.aggregate.Imagens;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ImagemTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class AtendimentoImagemGenericAggregate {
	
	public HashMap<Long, ImagemTO> imagens = new HashMap<Long, ImagemTO>();
	
	public void adicionaImagem(ImagemTO imgagemTO) {
		this.imagens.put(imgagemTO.getIdImagemId(), imgagemTO);
	}
	
	public void setListAtualizada(List<ImagemTO> imagensPrioridade) {
		this.imagens = new HashMap<Long, ImagemTO>();
		for (ImagemTO img : imagensPrioridade) {
			this.imagens.put(img.getIdImagemId(), img);
		}
	}
	
	public List<ImagemTO> getListImagens() {
		List<ImagemTO> listaImagens = new ArrayList<ImagemTO>(imagens.values());
		return listaImagens;
	}
	
	public void setFlagRemovidos(Set<Long> idsRemovidos) {
		List<ImagemTO> listaImagens = new ArrayList<ImagemTO>(imagens.values());
		for (ImagemTO img : listaImagens) {			
			for (Long id : idsRemovidos) {
				// Objects.equals lets a null image id match a null entry in the set without
				// throwing.
				if (Objects.equals(img.getIdImagemId(), id))
					img.setFlag(ImagemTO.FLAG_REMOVIDO);
			}
		}
		this.setListAtualizada(listaImagens);
	}
}
