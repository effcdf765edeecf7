package com.free.fullmovie.enums;

/**
 * The kinds of full movies, in the index order of ExtraBottomDialog's choices.
 */
public enum MovieType {
    Bollywood, Hollywood, Animated, Tollywood
}
