package com.free.fullmovie.enums;

/**
 * The rows of the full-movies tab.
 */
public enum MovieCategory {
    Action, Comedy, Drama, Science, Horror, Old
}
