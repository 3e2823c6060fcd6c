/*
 * Immutable set of movie detail strings, attached to a Movie through setVodInfo. It implements
 * Serializable and has only String fields, so standard Java serialization can write it. The
 * constructor takes ten Strings by position, so swapping two arguments compiles and silently
 * mismatches the fields.
 */
package com.garvevo.iptvplayer.xtream;

import java.io.Serializable;

public class MovieInfo implements Serializable {
    private final String name, releaseDate, youtubeTrailer,
            director, cast, plot, genre, country, backdrop, duration;

    public MovieInfo(String name, String releaseDate, String youtubeTrailer, String director, String cast,
                     String plot, String genre, String country, String backdrop, String duration) {
        this.name = name;
        this.releaseDate = releaseDate;
        this.youtubeTrailer = youtubeTrailer;
        this.director = director;
        this.cast = cast;
        this.plot = plot;
        this.genre = genre;
        this.country = country;
        this.backdrop = backdrop;
        this.duration = duration;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public String getCast() {
        return cast;
    }

    public String getCountry() {
        return country;
    }

    public String getDirector() {
        return director;
    }

    public String getDuration() {
        return duration;
    }

    public String getGenre() {
        return genre;
    }

    public String getName() {
        return name;
    }

    public String getPlot() {
        return plot;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }
}
