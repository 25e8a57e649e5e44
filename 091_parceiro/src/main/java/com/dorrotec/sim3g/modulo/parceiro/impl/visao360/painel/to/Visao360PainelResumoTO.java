/*
 * Holds one titled block of the 360 panel: a list of link items, a list of pie charts and a
 * constant string. The single-pie constructors create a new list and put the pie at index 0.
 * getPizza and setPizza both work on that first position.
 */
package com.dorrotec.sim3g.modulo.parceiro.impl.visao360.painel.to;

import java.util.ArrayList;
import java.util.List;

public class Visao360PainelResumoTO {

	private String titulo;
	
	private List<Visao360PainelResumoItemTO> itemList;

	private List<Visao360PainelResumoPizzaTO> pizzaList;
	
	private String constante;
	
	/**
	 * The list is created with capacity 1 and then receives the one pie through setPizza.
	 */
	public Visao360PainelResumoTO(String titulo,List<Visao360PainelResumoItemTO> itemList,Visao360PainelResumoPizzaTO pizza){
		this(titulo,itemList,new ArrayList<Visao360PainelResumoPizzaTO>(1));
		this.setPizza(pizza);
	}
	
	public Visao360PainelResumoTO(String titulo,List<Visao360PainelResumoItemTO> itemList,List<Visao360PainelResumoPizzaTO> pizzaList){
		this(titulo, itemList, pizzaList,"");
	}
	
	/**
	 * The other constructors all end here, and the three-list form passes "" as the constant.
	 */
	public Visao360PainelResumoTO(String titulo,List<Visao360PainelResumoItemTO> itemList,List<Visao360PainelResumoPizzaTO> pizzaList,String constante){
		this.titulo = titulo;
		this.itemList = itemList;
		this.pizzaList = pizzaList;
		this.constante = constante;
	}
	
	/**
	 * The constant is set after delegation because the delegated call has already stored "".
	 */
	public Visao360PainelResumoTO(String titulo,List<Visao360PainelResumoItemTO> itemList,Visao360PainelResumoPizzaTO pizza,String constante){
		this(titulo,itemList,new ArrayList<Visao360PainelResumoPizzaTO>(1));
		this.constante = constante;
		this.setPizza(pizza);
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public List<Visao360PainelResumoItemTO> getItemList() {
		return itemList;
	}

	public void setItemList(List<Visao360PainelResumoItemTO> itemList) {
		this.itemList = itemList;
	}

	public Visao360PainelResumoPizzaTO getPizza() {
		// Reads only the first pie and throws if the list is empty.
		return this.pizzaList.get(0);
	}

	public void setPizza(Visao360PainelResumoPizzaTO pizza) {
		// Inserts at index 0 and shifts any existing pies right, so the newest pie is the one
		// getPizza returns.
		this.pizzaList.add(0, pizza);
	}

	public List<Visao360PainelResumoPizzaTO> getPizzaList() {
		return pizzaList;
	}

	public void setPizzaList(List<Visao360PainelResumoPizzaTO> pizzaList) {
		this.pizzaList = pizzaList;
	}

	public String getConstante() {
		return constante;
	}

	public void setConstante(String constante) {
		this.constante = constante;
	}	
}
