/*
 * Immutable data for one series episode, read through getters. VodPlayerActivity.hasNextEpisode
 * reads getId to choose the next episode.
 */
package com.garvevo.iptvplayer.xtream;

public class SeriesEpisode {

    private final int id, number;

    private final String
            title,
            extension,
            releaseDate,
            plot,
            duration,
            image,
            rating,
            url;

    public SeriesEpisode(int id, int number, String title, String extension, String releaseDate, String plot, String duration, String image, String rating, String url) {
        this.id = id;
        this.number = number;
        this.title = title;
        this.extension = extension;
        this.releaseDate = releaseDate;
        this.plot = plot;
        this.duration = duration;
        this.image = image;
        this.rating = rating;
        this.url = url;
    }

    public String getDuration() {
        return duration;
    }

    public String getExtension() {
        return extension;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getNumber() {
        return number;
    }

    public String getPlot() {
        return plot;
    }

    public String getRating() {
        return rating;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * True only when the rating parses as a float and is not exactly the text "0". For example,
     * "7.5" gives true, "0" gives false, "0.0" gives true because the check compares strings, and
     * "N/A" or null gives false.
     */
    public boolean hasRating() {
        if (rating == null)
            return false;
        try {
            Float.parseFloat(rating);
        } catch (Exception e) {
            return false;
        }
        return !rating.equals("0");
    }
}
