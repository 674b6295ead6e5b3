/*
 * Pairs a POI search query with its search bound so both travel as one value.
 */
package app.report;

import com.amap.api.services.poisearch.PoiSearch;

public final class PoiSearchRequest {
	/**
	 * 查询请求
	 */
	public PoiSearch.Query query;
	/**
	 * 查询边界范围
	 */
	public PoiSearch.SearchBound bound;

	public PoiSearchRequest(PoiSearch.Query query, PoiSearch.SearchBound bound) {
		this.query = query;
		this.bound = bound;
	}
}
