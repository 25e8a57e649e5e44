/*
 * Copies the product applications (ProdutoAplicacao) of an area and points the copies at another
 * area. getAll loads the applications of the original area through a business object. clonar
 * builds a fresh entity that copies the scalar fields, the images and the links to recommendations
 * and occurrences. customizeData sets the target area. The occurrence and recommendation maps must
 * be supplied through the three-argument vincular before cloning, so the copied links point at
 * entities already copied for the new area instead of at the originals. gravar and deletar handle
 * dependent rows around the base class calls.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.GravaProdutoAplicacaoBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtoaplicacao.BuscaProdutoAplicacaoPorProjetoAgricolaAreaBO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DivideAplicacoes extends GerenciaDivisaoArea
{
  /**
   * Keyed by the primary key of an original occurrence; clonar casts each value to
   * OcorrenciaIdentificada. While it is null, clonar copies no occurrence links.
   */
  private Map<Long, IPrimaryKey> ocorrenciaMap;
  /**
   * Keyed by the primary key of an original recommendation; clonar casts each value to
   * ProdutoRecomendado. While it is null, clonar copies no recommendation links.
   */
  private Map<Long, IPrimaryKey> recomendacaoMap;

  public DivideAplicacoes(ProjetoAgricolaArea areaOriginal)
    throws Exception
  {
    super(ProdutoAplicacao.class, areaOriginal);
  }

  @Override
  protected Object clonar(Object objetoOrigem) {
    ProdutoAplicacao original = (ProdutoAplicacao)objetoOrigem;

    // A new instance, so no primary key of the original is carried over; the area stays the
    // original's until customizeData replaces it.
    ProdutoAplicacao clone = new ProdutoAplicacao();

    clone.setUsuario(original.getUsuario());
    clone.setProjetoAgricolaArea(original.getProjetoAgricolaArea());

    // Links the clone to the recommendations already cloned for the new area
    if ((this.recomendacaoMap != null) && 
      (original.getProdutoRecProAplicacaoList() != null)) {
      List<ProdutoRecProAplicacao> prpas = original.getProdutoRecProAplicacaoList();
      // The list is created only when the new entity does not already provide one, so links are
      // appended to a single list.
      if (clone.getProdutoRecProAplicacaoList() == null) {
        clone.setProdutoRecProAplicacaoList(new ArrayList());
      }
      ProdutoRecomendado newRecomendacao = null;
      for (ProdutoRecProAplicacao prpa : prpas) {
        // Each join row is rebuilt rather than shared: if the original points at recommendation
        // 42, the entity stored under key 42 in recomendacaoMap becomes the target of a new
        // ProdutoRecProAplicacao whose application is the clone.
        long idRecomendacao = prpa.getProdutoRecomendado().getPK();
        newRecomendacao = (ProdutoRecomendado)this.recomendacaoMap.get(idRecomendacao);
        ProdutoRecProAplicacao newPrpa = new ProdutoRecProAplicacao();
        newPrpa.setProdutoRecomendado(newRecomendacao);
        newPrpa.setProdutoAplicacao(clone);
        clone.getProdutoRecProAplicacaoList().add(newPrpa);
      }
    }

    // Links the clone to the occurrences already cloned for the new area
    if ((this.ocorrenciaMap != null) && 
      (original.getOcorrenciaIPrAplicacaoList() != null)) {
      List<OcorrenciaIPrAplicacao> oipas = original.getOcorrenciaIPrAplicacaoList();
      if (clone.getOcorrenciaIPrAplicacaoList() == null) {
        clone.setOcorrenciaIPrAplicacaoList(new ArrayList());
      }
      OcorrenciaIdentificada newOi = null;
      for (OcorrenciaIPrAplicacao oipa : oipas) {
        // Same lookup as for recommendations, but against ocorrenciaMap, producing new
        // OcorrenciaIPrAplicacao rows owned by the clone.
        long idOcorrencia = oipa.getOcorrenciaIdentificada().getPK();
        newOi = (OcorrenciaIdentificada)this.ocorrenciaMap.get(idOcorrencia);
        OcorrenciaIPrAplicacao newOipa = new OcorrenciaIPrAplicacao();
        newOipa.setOcorrenciaIdentificada(newOi);
        newOipa.setProdutoAplicacao(clone);
        clone.getOcorrenciaIPrAplicacaoList().add(newOipa);
      }
    }

    clone.setAtendimento(original.getAtendimento());
    clone.setProduto(original.getProduto());
    clone.setDescricao(original.getDescricao());
    clone.setTamanhoArea(original.getTamanhoArea());
    clone.setCapacidadePulverizador(original.getCapacidadePulverizador());
    clone.setDoseBomba(original.getDoseBomba());
    clone.setProdutoCompendio(original.getProdutoCompendio());
    clone.setIdnExportadoERP(original.getIdnExportadoERP());
    clone.setVistoria(original.getVistoria());
    clone.setData(original.getData());
    clone.setModoAplicacao(original.getModoAplicacao());
    clone.setDosagem(original.getDosagem());
    clone.setVazao(original.getVazao());
    clone.setPercentualAcertoAplicacao(original.getPercentualAcertoAplicacao());
    clone.setResultadoAplicacao(original.getResultadoAplicacao());
    clone.setUnidadeMedida(original.getUnidadeMedida());
    clone.setDataAplicacao(original.getDataAplicacao());

    // Images become new ProdutoAplicacaoImagem entities that share description, image data and
    // order but belong to the clone; an original with three images yields three new image
    // entities.
    List imgList = new ArrayList(original.getProdutoAplicacaoImagemList().size());
    for (int i = 0; i < original.getProdutoAplicacaoImagemList().size(); i++) {
      ProdutoAplicacaoImagem imgA = (ProdutoAplicacaoImagem)original.getProdutoAplicacaoImagemList().get(i);
      ProdutoAplicacaoImagem imgB = new ProdutoAplicacaoImagem();
      imgB.setDescricao(imgA.getDescricao());
      imgB.setImagem(imgA.getImagem());
      imgB.setOrdem(imgA.getOrdem());
      imgB.setProdutoAplicacao(clone);
      imgList.add(imgB);
    }
    clone.setProdutoAplicacaoImagemList(imgList);

    return clone;
  }

  @Override
  protected Object customizeData(ProjetoAgricolaArea area, Object obj)
  {
    ProdutoAplicacao clone = (ProdutoAplicacao)obj;
    // Only the area changes; tamanhoArea and every other copied value keep the original's values.
    clone.setProjetoAgricolaArea(area);
    return clone;
  }

  @Override
  protected List getAll(ProjetoAgricolaArea areaOriginal)
    throws Exception
  {
    Context ctx = new Context();
    ctx.set(areaOriginal);
    // The business object gets the area from the context and its result is read back under the
    // PRODUTOAPLICACAOLIST key.
    new BuscaProdutoAplicacaoPorProjetoAgricolaAreaBO().execute(ctx);
    return (List)ctx.get("PRODUTOAPLICACAOLIST");
  }

  public Map<Long, IPrimaryKey> vincular(ProjetoAgricolaArea area, Map<Long, IPrimaryKey> ocorrencias, Map<Long, IPrimaryKey> recomendacoes) throws Exception
  {
    this.ocorrenciaMap = ocorrencias;
    this.recomendacaoMap = recomendacoes;

    // The maps are stored before delegating because clonar reads these fields; calling
    // vincular(area) directly keeps whatever an earlier call set, or null, in which case clonar
    // skips the links.
    return vincular(area);
  }

  public void deletar()
    throws Exception
  {
    super.deletar(new ICommand()
    {
      @Override
      public void execute(Context contexto) throws Exception {
        // Reads the application from the ITEM key of the context it receives. It then removes its
        // images, its occurrence links and its recommendation links, each through the DAO of its
        // own type, and skips any list that is null.
        ProdutoAplicacao aplicacao = (ProdutoAplicacao)contexto.get("ITEM");
        List<ProdutoAplicacaoImagem> paiList = aplicacao.getProdutoAplicacaoImagemList();
        IDAO daoPai = DAOFactory.getDao(ProdutoAplicacaoImagem.class);
        if (paiList != null)
          for (ProdutoAplicacaoImagem pri : paiList) {
            daoPai.remove(pri);
          }
        IDAO dao = DAOFactory.getDao(OcorrenciaIPrAplicacao.class);

        List<OcorrenciaIPrAplicacao> oipas = aplicacao.getOcorrenciaIPrAplicacaoList();
        if (oipas != null)
          for (OcorrenciaIPrAplicacao oipa : oipas) {
            dao.remove(oipa);
          }
        dao = DAOFactory.getDao(ProdutoRecProAplicacao.class);

        List<ProdutoRecProAplicacao> pros = aplicacao.getProdutoRecProAplicacaoList();
        if (pros != null)
          for (ProdutoRecProAplicacao pro : pros)
            dao.remove(pro);
      }
    });
  }

  @Override
  public void gravar(IPrimaryKey entidade)
    throws Exception
  {
    // The application goes through GravaProdutoAplicacaoBO first and then through the base gravar,
    // both with the same entity.
    GravaProdutoAplicacaoBO.gravar((ProdutoAplicacao)entidade);
    super.gravar(entidade);
  }
}
