/*
 * Copies the identified occurrences (OcorrenciaIdentificada) of an area, with their images, to
 * another area. getAll loads them through a business object, clonar builds a new occurrence with
 * new image entities, and customizeData sets the target area. gravar saves the occurrence through
 * the base class and then each image through GravarOcorrenciaIdentImagemBO. deletar passes a
 * command that clears each occurrence's images, application links and recommendation rows. Links
 * to applications are not copied here; DivideAplicacoes rebuilds them from a map of copied
 * occurrences.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IProdutoReOIdentificadaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada.BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada.GravarOcorrenciaIdentImagemBO;

import java.util.ArrayList;
import java.util.List;

public class DivideOcorrencias extends GerenciaDivisaoArea
{
  public DivideOcorrencias(ProjetoAgricolaArea areaOriginal)
    throws Exception
  {
    super(OcorrenciaIdentificada.class, areaOriginal);
  }

  @Override
  protected Object clonar(Object objetoOrigem) {
    OcorrenciaIdentificada original = (OcorrenciaIdentificada)objetoOrigem;

    OcorrenciaIdentificada clone = new OcorrenciaIdentificada();

    clone.setData(original.getData());
    clone.setIdnNecessitaControle(original.getIdnNecessitaControle());
    clone.setIdnExportadoERP(original.getIdnExportadoERP());
    clone.setPercentualPerda(original.getPercentualPerda());
    clone.setObservacao(original.getObservacao());
    clone.setNivelComprometimento(original.getNivelComprometimento());
    clone.setEstagio(original.getEstagio());
    clone.setProjetoAgrAreaPlanta(original.getProjetoAgrAreaPlanta());
    clone.setProjetoAgricolaArea(original.getProjetoAgricolaArea());
    clone.setAtendimento(original.getAtendimento());
    clone.setVistoria(original.getVistoria());
    clone.setUsuario(original.getUsuario());
    clone.setOcorrenciaDegenerativa(original.getOcorrenciaDegenerativa());
    clone.setTamanhoArea(original.getTamanhoArea());

    // Every image becomes a new OcorrenciaIdentImagem with the same description, image data and
    // order, attached to the clone instead of the original.
    List imgList = new ArrayList(original.getOcorrenciaIdentImagemList().size());
    for (int i = 0; i < original.getOcorrenciaIdentImagemList().size(); i++) {
      OcorrenciaIdentImagem imgA = original.getOcorrenciaIdentImagemList().get(i);
      OcorrenciaIdentImagem imgB = new OcorrenciaIdentImagem();
      imgB.setDescricao(imgA.getDescricao());
      imgB.setImagem(imgA.getImagem());
      imgB.setOrdem(imgA.getOrdem());
      imgB.setOcorrenciaIdentificada(clone);
      imgList.add(imgB);
    }

    clone.setOcorrenciaIdentImagemList(imgList);

    return clone;
  }

  @Override
  protected Object customizeData(ProjetoAgricolaArea area, Object obj)
  {
    OcorrenciaIdentificada clone = (OcorrenciaIdentificada)obj;
    clone.setProjetoAgricolaArea(area);
    return clone;
  }

  @Override
  protected List getAll(ProjetoAgricolaArea areaOriginal)
    throws Exception
  {
    Context ctx = new Context();
    ctx.set(areaOriginal);
    new BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaBO().execute(ctx);
    return (List)ctx.get("OCORRENCIAIDENTIFICADALIST");
  }

  public void deletar()
    throws Exception
  {
    super.deletar(new ICommand()
    {
      @Override
      public void execute(Context contexto) throws Exception {
        // The command receives the occurrence under ITEM. It removes the occurrence's images, then
        // its links to applications, then its recommendation rows, which it deletes by occurrence
        // id through removeByOcorrenciaIdentificada.
        OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada)contexto.get("ITEM");
        List<OcorrenciaIdentImagem> oiiList = ocorrencia.getOcorrenciaIdentImagemList();
        IDAO daoOii = DAOFactory.getDao(OcorrenciaIdentImagem.class);
        if (oiiList != null)
          for (OcorrenciaIdentImagem oii : oiiList) {
            daoOii.remove(oii);
          }
        IDAO dao = DAOFactory.getDao(OcorrenciaIPrAplicacao.class);

        List<OcorrenciaIPrAplicacao> oipas = ocorrencia.getOcorrenciaIPrAplicacaoList();
        for (OcorrenciaIPrAplicacao oipa : oipas) {
          dao.remove(oipa);
        }
        IProdutoReOIdentificadaDAO dao2 = (IProdutoReOIdentificadaDAO)DAOFactory.getDao(ProdutoReOIdentificada.class);
        dao2.removeByOcorrenciaIdentificada(ocorrencia.getIdOcorrenciaIdentificada());
      }
    });
  }

  @Override
  public void gravar(IPrimaryKey entidade)
    throws Exception
  {
    // The occurrence is saved first so that each image can point at it before
    // GravarOcorrenciaIdentImagemBO saves the image. The back-reference is set again on every
    // image, whatever it held before.
    super.gravar(entidade);

    OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada)entidade;

    for (int i = 0; i < ocorrencia.getOcorrenciaIdentImagemList().size(); i++) {
      OcorrenciaIdentImagem img = ocorrencia.getOcorrenciaIdentImagemList().get(i);
      img.setOcorrenciaIdentificada(ocorrencia);
      GravarOcorrenciaIdentImagemBO.gravarImagem(img);
    }
  }
}
