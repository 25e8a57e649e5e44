/*
 * Mutable paging and search-term parameters, starting at offset 0 with 25 rows per page; because
 * the paging fields are ints, setPageInfoNull sets both to -1 in place of null.
 */
package com.dorrotec.util.api.to;

public class SearchParams implements ISearchParams {
	public String termo;
	public int first = 0;
	public int rowsPg = 25;
	public String getTermo() {
		return this.termo;
	}
	public void setTermo(String termo) {
		this.termo = termo;
	}
	public int getFirst() {
		return this.first;
	}
	public void setFirst(int first) {
		this.first = first;
	}
	public int getRowsPg() {
		return this.rowsPg;
	}
	public void setRowsPg(int rowsPg) {
		this.rowsPg = rowsPg;
	}
	@Override
	public void setPageInfoNull() {
		setFirst(-1);
		setRowsPg(-1);
	}
}
