/*
 * Callback for image views: a full image list, one updated or added image, or a set of image ids
 * to remove.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.v2;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2ImagemTO;

import java.util.List;
import java.util.Set;

public interface IAgendaV2ImagemListener {

   void atualizarImagens(List<AgendaV2ImagemTO> imagemList);
   void atualizarImagem(AgendaV2ImagemTO imagemTO);
   void adicionarImagem(AgendaV2ImagemTO imagemTO);
   void removerImagens(Set<Long> selectedList);
	
}
