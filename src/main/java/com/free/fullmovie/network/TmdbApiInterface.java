/*
 * Declares the TMDB requests as Retrofit calls. Lists take a page number and come back as
 * PagedResponse or a subclass of it. Details take an id in the path and come back as one object.
 * Each Call runs once, by execute or enqueue.
 */
package com.free.fullmovie.network;

import com.free.fullmovie.network.movies.Movie;
import com.free.fullmovie.network.movies.MovieBrief;
import com.free.fullmovie.network.people.Person;
import com.free.fullmovie.network.search.SearchResponse;
import com.free.fullmovie.network.tvshows.TVShow;
import com.free.fullmovie.network.tvshows.TVShowBrief;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The TMDB endpoints that the search and the movie, TV, people and animated screens read. The
 * client adds the API key to each request.
 */
public interface TmdbApiInterface {

    @GET("movie/popular")
    Call<PagedResponse<MovieBrief>> getPopularMovies(@Query("page") Integer page);

    @GET("movie/{id}")
    Call<Movie> getMovieDetails(@Path("id") Integer movieId);

    @GET("movie/{id}/similar")
    Call<PagedResponse<MovieBrief>> getSimilarMovies(@Path("id") Integer movieId, @Query("page") Integer page);

    @GET("tv/popular")
    Call<PagedResponse<TVShowBrief>> getPopularTVShows(@Query("page") Integer page);

    @GET("tv/{id}")
    Call<TVShow> getTVShowDetails(@Path("id") Integer tvShowId);

    @GET("tv/{id}/similar")
    Call<PagedResponse<TVShowBrief>> getSimilarTVShows(@Path("id") Integer tvShowId, @Query("page") Integer page);

    /**
     * Returns Celebs, whose items are CelebsResult and not a generic list.
     */
    @GET("person/popular")
    Call<Celebs> getPopularPeople(@Query("page") Integer page);

    @GET("person/{id}")
    Call<Person> getPersonDetails(@Path("id") Integer personId);

    /**
     * TV shows of the animation genre (TMDB genre 16).
     */
    @GET("discover/tv?with_genres=16")
    Call<Anime> getAnimatedTVShows(@Query("page") Integer page);

    /**
     * The page goes as text; the results mix movies, shows and people in SearchResult.
     */
    @GET("search/multi")
    Call<SearchResponse> search(@Query("query") String query, @Query("page") String page);
}
