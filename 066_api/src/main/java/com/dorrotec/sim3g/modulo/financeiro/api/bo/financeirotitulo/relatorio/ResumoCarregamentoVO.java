/*
 * Accumulates the net and gross weight for one date. Both totals start at zero in the constructor.
 * Each acumulaValores call adds one order item to them, so passing the same item twice counts it
 * twice.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo.relatorio;

import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;

public class ResumoCarregamentoVO  {

   private Date data;
   private BigDecimal pesoBruto;
   private BigDecimal pesoLiq;

   public ResumoCarregamentoVO(Date data) {
      this.data = data;
      this.pesoBruto = DecimalUtils.zero();
      this.pesoLiq = DecimalUtils.zero();
   }

   public Date getData() {
      return data;
   }

   public void setData(Date data) {
      this.data = data;
   }

   public BigDecimal getPesoLiq() {
      return pesoLiq;
   }

   public void setPesoLiq(BigDecimal pesoLiq) {
      this.pesoLiq = pesoLiq;
   }

   public BigDecimal getPesoBruto() {
      return pesoBruto;
   }

   public void setPesoBruto(BigDecimal pesoBruto) {
      this.pesoBruto = pesoBruto;
   }

   /**
    * Net weight uses the product's minimum weight and gross weight uses its average weight. Each
    * is multiplied by the presentation quantity and the item quantity. For example, presentation
    * 2, minimum 5, average 6 and quantity 3 add 30 to pesoLiq and 36 to pesoBruto.
    */
   public void acumulaValores(PedidoProduto pp) {
      BigDecimal qtdeApresentacao = pp.getProduto().getQuantidadeApresentacao();

      BigDecimal peso = DecimalUtils.multiplicar(qtdeApresentacao, pp.getProduto().getPesoMinimo());
      peso = DecimalUtils.multiplicar(peso, pp.getQuantidade());
      pesoLiq = DecimalUtils.somar(pesoLiq, peso);

      peso = DecimalUtils.multiplicar(qtdeApresentacao, pp.getProduto().getPesoMedio());
      peso = DecimalUtils.multiplicar(peso, pp.getQuantidade());
      pesoBruto = DecimalUtils.somar(pesoBruto, peso);
   }
}
