package com.dorrotec.sim3g.dao;

import java.util.List;

/**
 * One page of a search: the items found and the total number of matches of the search, which may
 * be larger than the page.
 */
public class SearchReturn<T> {

	private List<T> list;
	private Long count;

	public SearchReturn(List<T> list, Long count) {
		this.list = list;
		this.count = count;
	}

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public Long getCount() {
		return count;
	}
}
