package com.free.fullmovie.network.search;

import com.free.fullmovie.network.PagedResponse;

/**
 * Gson model of a page of TMDB's multi search.
 */
public class SearchResponse extends PagedResponse<SearchResult> {
}
