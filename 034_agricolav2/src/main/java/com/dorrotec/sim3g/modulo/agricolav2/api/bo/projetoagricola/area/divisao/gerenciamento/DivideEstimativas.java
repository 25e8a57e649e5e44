/*
 * Copies the production estimates (ProjetoAgrAreaProducao) of an area to another area and
 * recalculates production for the new size. getAll loads the estimates through a business object
 * keyed on the original area. clonar copies every field into a new entity. customizeData moves the
 * copy to the target area, takes that area's size and multiplies productivity by it.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.producao.BuscaProducaoPorProjetoAgricolaAreaBO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class DivideEstimativas extends GerenciaDivisaoArea
{
  public DivideEstimativas(ProjetoAgricolaArea areaOriginal)
    throws Exception
  {
    super(ProjetoAgrAreaProducao.class, areaOriginal);
  }

  @Override
  protected Object clonar(Object objetoOrigem) {
    ProjetoAgrAreaProducao original = (ProjetoAgrAreaProducao)objetoOrigem;

    ProjetoAgrAreaProducao clone = new ProjetoAgrAreaProducao();

    clone.setProjetoAgricolaArea(original.getProjetoAgricolaArea());
    clone.setProdutividade(original.getProdutividade());
    clone.setProducao(original.getProducao());
    clone.setTamanhoArea(original.getTamanhoArea());
    clone.setData(original.getData());
    clone.setTipoProducaoAgricola(original.getTipoProducaoAgricola());
    clone.setUsuario(original.getUsuario());
    clone.setVistoria(original.getVistoria());
    clone.setAtendimento(original.getAtendimento());
    clone.setEstagio(original.getEstagio());
    clone.setObservacao(original.getObservacao());

    return clone;
  }

  @Override
  protected Object customizeData(ProjetoAgricolaArea area, Object obj) {
    ProjetoAgrAreaProducao clone = (ProjetoAgrAreaProducao)obj;
    clone.setProjetoAgricolaArea(area);
    // The size must be set before the multiplication below, which reads it back from the clone.
    // With productivity 3.5 and a target area of 10, production becomes 35, whatever value was
    // copied from the original.
    clone.setTamanhoArea(area.getTamanhoArea());

    // Production is recalculated for the size of the new area
    BigDecimal producao = DecimalUtils.multiplicar(clone.getProdutividade(), clone.getTamanhoArea());
    clone.setProducao(producao);

    return clone;
  }

  @Override
  protected List getAll(ProjetoAgricolaArea areaOriginal)
    throws Exception
  {
    Context ctx = new Context();
    ctx.set(areaOriginal);
    new BuscaProducaoPorProjetoAgricolaAreaBO().execute(ctx);
    // The estimates are read back from the context under the PROJETOAGRAREAPRODUCAOLIST key, which
    // the business object fills.
    return (List)ctx.get("PROJETOAGRAREAPRODUCAOLIST");
  }
}
