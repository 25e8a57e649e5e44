package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura.BuscaEstagioProducaoPorCulturaBO;
import com.dorrotec.sim3g.modulo.gps.api.bo.GravaPontoGpsAreaComPontosGpsBO;
import com.dorrotec.sim3g.validation.api.entity.ProjetoAgricolaValidacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.List;

public class GravarAreaProjetoAgricolaBO implements ICommand {

  /**
   * <p>
   * Contextos de acesso:
   * </p>
   * <blockquote>PROJETOAGRICOLA [ProjetoAgricola]</blockquote>
   * <blockquote>AREATOTAL [BigDecimal]</blockquote>
   * <blockquote>USUARIO [Usuario]</blockquote>
   * <blockquote>ATENDIMENTO [Atendimento]</blockquote>
   * <blockquote>LOCALAREASUBAREA [LocalAreaSubArea]</blockquote>
   * <blockquote>NIVELTECNOLOGICO [NivelTecnologico]</blockquote>
   * <blockquote>VARIEDADE [Variedade]</blockquote>
   * <p>
   * Este método valida o projeto agrícola e cria ou atualiza o projeto agrícola
   * area.
   * </p>
   * <p>
   * IMPORTANTE: esta versão trata o projeto agricola APENAS COM UMA ÁREA, e essa área pode ou não
   * ser um talhão. Com mais de uma área nada é gravado.
   * </p>
   * <p>
   * Se o parâmetro AREATOTAL estiver preenchido, esse método inclui ou atualiza a area do projeto
   * agrícola. Se for nulo, nada é gravado.
   * </p>
   * 
   * @param contexto Contexto.
   * @throws Exception Causada por: 1-Validação; 2-Interação com a camada de dados.
   */
  @Override
  public void execute(Context contexto) throws Exception {

    ProjetoAgricola prj = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
    Cultura cultura = prj.getCultura();
    Variedade variedade = (Variedade) contexto.get("VARIEDADE");
    NivelTecnologico nivelTecnologico = (NivelTecnologico) contexto.get("NIVELTECNOLOGICO");

    // Verifica se o prj está correto
    ProjetoAgricolaValidacao validacao = new ProjetoAgricolaValidacao();
    validacao.isValid(prj);

    // Verifica se existe uma área
    List areas = prj.getProjetoAgricolaAreaList();
    LocalAreaSubArea subArea = (LocalAreaSubArea) contexto.getUnsafe("LOCALAREASUBAREA");

    // Ignora caso existam várias áreas
    if (areas == null || areas.size() <= 1) {

      // Pega a área total enviada
      BigDecimal tamanhoArea = (BigDecimal) contexto.getUnsafe("AREATOTAL");

      // Se o tamanho da area não for nulo
      if (tamanhoArea != null) {

        // Se o projeto agrícola foi recuperado e a area também...
        if (areas != null && areas.size() != 0) {

          // Pega a area 0
          ProjetoAgricolaArea area = (ProjetoAgricolaArea) areas.get(0);

          // Grava a area total
          area.setTamanhoArea(tamanhoArea);

          Context ctx = new Context();

          ctx.set("PROJETOAGRICOLAAREA", area);
          ctx.set("PROJETOAGRICOLA", prj);

          new GravarProjetoAgricolaAreaBOChain().execute(ctx);
        }

        // Não existia, então cria ela...
        else {

          // Cria a área...
          ProjetoAgricolaArea area = new ProjetoAgricolaArea();

          // The description comes from the subarea when given, else from the default message.
          if (subArea != null) {
            area.setDescricao(subArea.getDescricao());
          }
          else {
            area.setDescricao(AppMessages.getString("projetoagricola.area.nomedefault"));
          }
          area.setTamanhoArea(tamanhoArea);
          area.setDataInicioEstagio(DateUtil.newDate());
          area.setData(DateUtil.newDate());

          // Only culture classification "CF" looks up a production stage. If none is found, the
          // stage stays null.
          if (cultura.getSglClassificacaoCultura() != null && cultura.getSglClassificacaoCultura().equals("CF")) {
            Context ctxBusca = new Context().set("CULTURA", cultura);
            new BuscaEstagioProducaoPorCulturaBO().execute(ctxBusca);
            Estagio estagio = (Estagio) ctxBusca.getUnsafe("ESTAGIO");
            area.setEstagio(estagio);
          }
          area.setUsuario((Usuario) contexto.get("USUARIO"));
          area.setAtendimento((Atendimento) contexto.getUnsafe("ATENDIMENTO"));
          area.setVariedade(variedade);
          area.setNivelTecnologico(nivelTecnologico);

          Context ctx = new Context();
          ctx.set("PROJETOAGRICOLAAREA", area);
          ctx.set("PROJETOAGRICOLA", prj);
          // The subarea may be null here.
          ctx.set("LOCALAREASUBAREA", subArea);

          // The subarea is linked before the chain runs, so the link is saved with the area.
          new VinculaLocalAreaSubAreaAProjetoAgricolaAreaBO().execute(ctx);

          new GravarProjetoAgricolaAreaBOChain().execute(ctx);

          // Grava o ponto gps da area
          contexto.set("ENTIDADEASSOCIADAGPS", area);
          new GravaPontoGpsAreaComPontosGpsBO().execute(contexto);
        }

      }
    }

  }
}
