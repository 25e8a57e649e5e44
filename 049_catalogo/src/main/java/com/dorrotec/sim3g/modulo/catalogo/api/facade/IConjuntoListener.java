/*
 * Callback contract whose methods each take data and return nothing: grupo lists or a single
 * grupo, a conjunto id, ConjuntoTO lists, image bytes with a separate length, a ConjuntoImagem,
 * and a conjunto with its grupos and images.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.facade;

import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagem;
import com.dorrotec.sim3g.entity.api.model.GrupoConjunto;
import com.dorrotec.sim3g.modulo.catalogo.api.to.ConjuntoTO;

import java.util.List;

public interface IConjuntoListener {

    public void retriveGrupoContext(List<GrupoConjunto> list);

    public void retrieveGrupoJSON(GrupoConjunto grupo);

    public void retrieveIdConjuntoContexto(long id);

    public void retrieveItensContext(List<ConjuntoTO> list);

    public void retrieveItensJSON(List<ConjuntoTO> list);

    public void retrieveImageJSON(byte[] image, long length);

    public void retrieveConjuntoImagemJSON(ConjuntoImagem imagem);

    public void retrieveConjuntoContext(Conjunto conjunto, List<GrupoConjunto> listGrupo, List<ConjuntoImagem> listImagem);

}
