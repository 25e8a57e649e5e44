/*
 * Describes one input parameter by id, tipo, label and expected value class, with flags for
 * multiple selection and obrigatorio and a list of ComboTO options. Each longer constructor calls
 * the next shorter one and then sets one extra field, so any flag left out stays false.
 */
package com.dorrotec.sim3g.modulo.relatorio.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.LinkedList;
import java.util.List;

public class RelatorioPentahoTO{
	
	/**
	 * Created eagerly, so getList returns an empty list rather than null until setList replaces
	 * it.
	 */
	private List<ComboTO> list=new LinkedList<ComboTO>();
	private String id;
	private String tipo;
	private String label;
	/**
	 * Raw Class reference for the value type; the constructors store it as given without checking
	 * it against tipo.
	 */
	private Class valueType;
	private boolean isAllowMultiSelection;
	private boolean obrigatorio;
	
	public RelatorioPentahoTO(){}
	
	public RelatorioPentahoTO(String id,String tipo,String label,Class valueType){
		this();
		this.id=id;
		this.tipo=tipo;
		this.label=label;
		this.valueType=valueType;
	}
	
	public RelatorioPentahoTO(String id,String tipo,String label,Class valueType, boolean isAllowMultiSelection){
		this(id,tipo,label,valueType);
		this.isAllowMultiSelection=isAllowMultiSelection;
	}
	
	public RelatorioPentahoTO(String id,String tipo,String label,Class valueType,boolean isAllowMultiSelection, boolean obrigatorio){
		this(id,tipo,label,valueType,isAllowMultiSelection);
		this.obrigatorio=obrigatorio;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
	
	public Class getValueType() {
		return valueType;
	}

	public void setValueType(Class valueType) {
		this.valueType = valueType;
	}
	
	public List<ComboTO> getList() {
		return list;
	}

	public void setList(List<ComboTO> list) {
		this.list = list;
	}

	public boolean isAllowMultiSelection() {
		return isAllowMultiSelection;
	}

	/**
	 * Together with isAllowMultiSelection() this forms the bean property allowMultiSelection,
	 * although the field keeps the is prefix.
	 */
	public void setAllowMultiSelection(boolean isAllowMultiSelection) {
		this.isAllowMultiSelection = isAllowMultiSelection;
	}

	public boolean isObrigatorio() {
		return obrigatorio;
	}

	public void setObrigatorio(boolean obrigatorio) {
		this.obrigatorio = obrigatorio;
	}
}
