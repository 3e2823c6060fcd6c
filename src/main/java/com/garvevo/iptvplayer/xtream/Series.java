/*
 * A series entry read from JSON, with seasons attached later. The release date is read from either
 * "releaseDate" or "releasedate". getBackdrop returns the first backdrop path, or "" when there is
 * none. The class never creates the seasons list, so setSeasons must run before addSeason or
 * getSeasons is used.
 */
package com.garvevo.iptvplayer.xtream;

import json.JsonAlternateName;
import json.JsonName;

import java.util.List;

public class Series extends Vod {

    @JsonName("series_id")
    private int seriesId;
    @JsonName("cover")
    protected String cover;
    @JsonName("backdrop_path")
    private List<String> backdrop;
    @JsonName("youtube_trailer")
    private String youtubeTrailer;

    @JsonName("director")
    private String director;

    @JsonName("releaseDate")
    @JsonAlternateName("releasedate")
    private String releaseDate;

    @JsonName("last_modified")
    private long lastModified;

    @JsonName("cast")
    private String cast;

    @JsonName("plot")
    private String plot;

    @JsonName("genre")
    private String genre;

    private List<SeriesSeason> seasons;

    public void addSeason(SeriesSeason season) {
        seasons.add(season);
    }

    public String getBackdrop() {
        if (backdrop != null && !backdrop.isEmpty()) {
            return backdrop.get(0);
        }
        return "";
    }

    public String getCast() {
        return cast;
    }

    @Override
    public String getCover() {
        return cover;
    }

    public String getDirector() {
        return director;
    }

    public String getGenre() {
        return genre;
    }

    @Override
    public int getId() {
        return seriesId;
    }

    public long getLastModified() {
        // Scales the stored value by 1000, as Movie does for its added value.
        return lastModified * 1000;
    }

    public String getPlot() {
        return plot;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public List<SeriesSeason> getSeasons() {
        return seasons;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setSeasons(List<SeriesSeason> seasons) {
        this.seasons = seasons;
    }
}
