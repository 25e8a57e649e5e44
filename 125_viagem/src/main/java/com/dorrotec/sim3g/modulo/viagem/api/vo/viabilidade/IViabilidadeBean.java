/*
 * Read-only view of one row of viability figures. It is implemented per user by AViabilidadeBean
 * subclasses and for totals by ViabilidadeSomatorioBean; getSubtotal tells the two apart and
 * getLabel names the row.
 */
package com.dorrotec.sim3g.modulo.viagem.api.vo.viabilidade;

public interface IViabilidadeBean {
	public int getKmNaoRegistrada();
	
    public Number getQtdAtendimentos();

    public Number getPercentDespesas();    
    public Number getValorTotalDespesas();
    
    public Number getKMLitro();
    public Number getKmPercorrida();
    
    public Number getTotalVendas(); //vendas canceladas e liquidas
    public Number getTotalVendasLiquida();
    public Number getTotalVendasCanceladas();
    
    public Number getCustoUsuario();
    
    public Number getQtdTotalCombustivel();
    
    public String getLabel();

	public Boolean getSubtotal();
}
