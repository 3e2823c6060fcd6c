/*
 * Three groups of static methods share the constants below: URL builders for player_api.php
 * actions and for live, movie, series and timeshift streams; loaders that fill an XtreamPlaylist
 * from array responses; and parsers for EPG, movie and series detail responses. Action builders
 * take the base that getPlayerApiUrl returns, which already holds a query string, so each adds
 * "&action=...". Stream builders instead take the bare host, port and protocol from ServerInfo.
 * Loaders index one response's objects by id so that saved favorite, watched and history ids can
 * be linked, and they skip ids absent from that response.
 */
package com.garvevo.iptvplayer.xtream;

import text.UrlBuilder;

import parcel.ParcelReader;

import parcelerror.ParcelException;

import parceltree.ParcelElement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.garvevo.iptvplayer.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds Xtream API and stream URLs by string concatenation, with the user name and password
 * URL-encoded, and parses API JSON into model objects. A ParcelException never escapes: getters
 * return null, and loaders stop, keeping whatever was already added.
 */
public class XtreamHelper
{
	/**
	 * JSON key names for the parsers here; Vod also uses FIELD_NAME in its JsonName annotation, so
	 * changing the value affects both.
	 */
	public static final String FIELD_INFO = "info";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_ID = "id";
	public static final String FIELD_RATING = "rating";
	public static final String FIELD_TITLE = "title";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_START = "start";
	public static final String FIELD_EPG_LISTINGS = "epg_listings";
	public static final String FIELD_END = "end";
	public static final String FIELD_EPG_ID = "epg_id";
	public static final String FIELD_HAS_ARCHIVE = "has_archive";
	public static final String FIELD_CHANNEL_ID = "channel_id";
	public static final String FIELD_START_TIMESTAMP = "start_timestamp";
	public static final String FIELD_STOP_TIMESTAMP = "stop_timestamp";
	public static final String FIELD_MOVIE_IMAGE = "movie_image";
	public static final String FIELD_BACKDROP = "backdrop_path";
	public static final String FIELD_COUNTRY = "country";
	public static final String FIELD_TRAILER = "youtube_trailer";
	public static final String FIELD_DIRECTOR = "director";
	public static final String FIELD_CAST = "cast";
	public static final String FIELD_PLOT = "plot";
	public static final String FIELD_DURATION = "duration";
	public static final String FIELD_GENRE = "genre";
	/**
	 * Two spellings of the release date key; the parsers take releaseDate whenever that key
	 * exists, even with an empty value, and fall back to releasedate only when it is absent.
	 */
	public static final String FIELD_RELEASE_DATE = "releaseDate";
	public static final String FIELD_RELEASE_DATE_SECONDARY = "releasedate";
	public static final String FIELD_SEASONS = "seasons";
	public static final String FIELD_SEASON_NUMBER = "season_number";
	public static final String FIELD_SEASON = "season";
	public static final String FIELD_EPISODES = "episodes";
	public static final String FIELD_EPISODE_NUM = "episode_num";
	public static final String FIELD_EXTENSION = "container_extension";

	/**
	 * Returns an empty list when the root or epg_listings is missing, and null on a parse error;
	 * each listing's title and description are Base64-decoded to UTF-8, so a missing one becomes
	 * "" and decodes to empty text.
	 */
	public static List<EpgListing> getEpgListings(String json)
	{
		try
		{
			List<EpgListing> epg = new ArrayList<>();
			ParcelElement result = ParcelReader.reader.parse(json);

			if (result == null)
				return epg;

			ParcelElement listings = result.get(FIELD_EPG_LISTINGS);

			if (listings == null)
				return epg;

			Iterator<?> listingIterator = listings.elements();

			while (listingIterator.hasNext())
			{
				ParcelElement listing = (ParcelElement) listingIterator.next();
				String id = getFieldText(listing.get(FIELD_ID));
				String epgId = getFieldText(listing.get(FIELD_EPG_ID));
				String title = new String(Base64.decode(getFieldText(listing.get(FIELD_TITLE)), Base64.DEFAULT), StandardCharsets.UTF_8);
				String start = getFieldText(listing.get(FIELD_START));
				String end = getFieldText(listing.get(FIELD_END));
				String description = new String(Base64.decode(getFieldText(listing.get(FIELD_DESCRIPTION)), Base64.DEFAULT), StandardCharsets.UTF_8);
				String channelId = getFieldText(listing.get(FIELD_CHANNEL_ID));
				String startTimestampStr = getFieldText(listing.get(FIELD_START_TIMESTAMP));
				// A missing or non-numeric value leaves 0, which stays 0 after scaling; the end
				// timestamp below follows the same rule.
				long startTimestamp = 0;
				try
				{
					startTimestamp = Long.parseLong(startTimestampStr);
				}
				catch (Exception ex)
				{
				}
				// Seconds become milliseconds, for example 3600 turns into 3,600,000.
				startTimestamp *= 1000;
				String endTimestampStr = getFieldText(listing.get(FIELD_STOP_TIMESTAMP));
				long endTimestamp = 0;
				try
				{
					endTimestamp = Long.parseLong(endTimestampStr);
				}
				catch (Exception ex)
				{
				}
				endTimestamp *= 1000;
				// Only a value of exactly 1 means true; an absent key reads as 0 through
				// getFieldInt, so it gives false.
				boolean hasArchive = getFieldInt(listing.get(FIELD_HAS_ARCHIVE)) == 1;

				epg.add(new EpgListing(id, epgId, title, start, end, description, channelId, startTimestamp, endTimestamp, hasArchive));
			}

			return epg;
		}
		catch (ParcelException ex)
		{
			return null;
		}
	}

	/**
	 * Concatenates directly instead of using UrlBuilder.append; with a getPlayerApiUrl base and
	 * stream 42, the result ends in "&action=get_short_epg&stream_id=42".
	 */
	@SuppressLint("DefaultLocale")
	public static String getEpgListingsUrl(String url, int streamId)
	{
		return url + "&action=get_short_epg&stream_id=" + streamId;
	}

	/**
	 * An absent element reads as 0, so optional numeric keys need no null check at call sites.
	 */
	private static int getFieldInt(ParcelElement el)
	{
		return el != null ? el.asInt() : 0;
	}

	/**
	 * An absent element reads as "" rather than null.
	 */
	private static String getFieldText(ParcelElement el)
	{
		return el != null ? el.asString() : "";
	}

	/**
	 * The leading "&" fits after the query string that getPlayerApiUrl builds; this and the other
	 * list builders go through UrlBuilder.append, while the id-based builders concatenate
	 * directly.
	 */
	@SuppressLint("DefaultLocale")
	public static String getLiveCategoriesUrl(String url)
	{
		return UrlBuilder.append(url, "&action=get_live_categories");
	}

	@SuppressLint("DefaultLocale")
	public static String getLiveStreamUrl(String protocol, String url, String port, String username, String password, int streamId, String extension)
	{
		if (extension == null || extension.isEmpty())
			return protocol + "://" + url + ":" + port + "/" + Uri.encode(username) + "/" + Uri.encode(password) + "/" + streamId;
		return protocol + "://" + url + ":" + port + "/live/" + Uri.encode(username) + "/" + Uri.encode(password) + "/" + streamId + "." + extension;
	}

	@SuppressLint("DefaultLocale")
	public static String getLiveStreamsUrl(String url)
	{
		return UrlBuilder.append(url,"&action=get_live_streams");
	}

	/**
	 * Maps the whole response onto LoginInfo; a parse error yields null.
	 */
	public static LoginInfo getLoginInfo(String json)
	{
		try
		{
			return ParcelReader.reader.fromJson(LoginInfo.class, json);
		}
		catch (ParcelException ex)
		{
			return null;
		}
	}

	/**
	 * Returns null when the root or its info object is missing or when parsing fails.
	 * backdrop_path is read as an array and only its first entry is kept, giving "" when it is
	 * absent or empty; every other field falls back to "".
	 */
	public static MovieInfo getMovieInfo(String json)
	{
		try
		{
			ParcelElement result = ParcelReader.reader.parse(json);
			ParcelElement info = result != null ? result.get(FIELD_INFO) : null;

			if (info != null)
			{
				String name = getFieldText(info.get(FIELD_NAME));
				String dateRelease =  info.get(FIELD_RELEASE_DATE) != null ? getFieldText(info.get(FIELD_RELEASE_DATE)) : getFieldText(info.get(FIELD_RELEASE_DATE_SECONDARY));
				String trailer = getFieldText(info.get(FIELD_TRAILER));
				String director = getFieldText(info.get(FIELD_DIRECTOR));
				String cast = getFieldText(info.get(FIELD_CAST));
				String plot = getFieldText(info.get(FIELD_PLOT));
				String genre = getFieldText(info.get(FIELD_GENRE));
				String country = getFieldText(info.get(FIELD_COUNTRY));
				ParcelElement backdropEl = info.get(FIELD_BACKDROP);
				String backdrop = backdropEl != null && !backdropEl.isEmpty() ? backdropEl.first().asString() : "";
				String duration = getFieldText(info.get(FIELD_DURATION));

				return new MovieInfo(name, dateRelease, trailer, director, cast, plot, genre, country, backdrop, duration);
			}
		}
		catch (ParcelException ex)
		{
			return null;
		}

		return null;
	}

	/**
	 * Strips one trailing slash, so "base/" and "base" both give
	 * "base/player_api.php?username=..."; a user name "a b" is encoded as "a%20b". Only one slash
	 * is removed.
	 */
	@SuppressLint("DefaultLocale")
	public static String getPlayerApiUrl(String url, String username, String password)
	{
		if (url.endsWith("/"))
			url = url.substring(0, url.length() - 1);

		return url + "/player_api.php?username=" + Uri.encode(username) + "&password=" + Uri.encode(password);
	}

	@SuppressLint("DefaultLocale")
	public static String getSeriesCategoriesUrl(String url)
	{
		return UrlBuilder.append(url,"&action=get_series_categories");
	}

	/**
	 * Seasons come from the seasons array in order, and then each episode is filed under the
	 * season matching its own season field. Returns an empty list for a missing root and null on a
	 * parse error. The playlist must already hold login info, since every episode stream URL is
	 * built from it; context is read only to name seasons that are absent from the seasons array.
	 */
	public static List<SeriesSeason> getSeriesInfo(XtreamPlaylist playlist, String json, Context context)
	{
		try
		{
			List<SeriesSeason> seasons = new ArrayList<>();
			// Indexed by number for lookup; if the seasons array repeats a number, both seasons
			// stay in the list but the map keeps the later one, so episodes go only there.
			Map<Integer, SeriesSeason> mapSeasons = new HashMap<>();
			ParcelElement result = ParcelReader.reader.parse(json);

			if (result == null)
				return seasons;

			ParcelElement seasonsEl = result.get(FIELD_SEASONS);

			if (seasonsEl != null)
			{
				Iterator<?> seasonIterator = seasonsEl.elements();

				while (seasonIterator.hasNext())
				{
					ParcelElement seasonEl = (ParcelElement) seasonIterator.next();
					// A missing season_number reads as 0, and episodes without a season field also
					// read as 0, so both end up in season 0.
					int seasonNumber = getFieldInt(seasonEl.get(FIELD_SEASON_NUMBER));
					String name = getFieldText(seasonEl.get(FIELD_NAME));
					SeriesSeason season = new SeriesSeason(seasonNumber, name);

					seasons.add(season);
					mapSeasons.put(seasonNumber, season);
				}
			}

			ParcelElement episodesEl = result.get(FIELD_EPISODES);

			if (episodesEl != null)
			{
				Iterator<?> episodesListIterator = episodesEl.elements();

				// Each element of episodes is itself iterated as a list of episode objects; its
				// position plays no part in which season an episode joins.
				while (episodesListIterator.hasNext())
				{
					ParcelElement episodesListEl = (ParcelElement) episodesListIterator.next();

					if (episodesListEl == null)
						continue;

					Iterator<?> episodeIterator = episodesListEl.elements();

					while (episodeIterator.hasNext())
					{
						ParcelElement episodeEl = (ParcelElement) episodeIterator.next();

						if (episodeEl == null)
							continue;

						int episodeId = getFieldInt(episodeEl.get(FIELD_ID));
						int episodeNumber = getFieldInt(episodeEl.get(FIELD_EPISODE_NUM));
						String title = getFieldText(episodeEl.get(FIELD_TITLE));
						String extension = getFieldText(episodeEl.get(FIELD_EXTENSION));
						int seasonNumber = getFieldInt(episodeEl.get(FIELD_SEASON));

						// Fetched for each episode; getPortCalculated gives the https port unless
						// the server protocol is exactly "http".
						ServerInfo serverInfo = playlist.getLoginInfo().getServerInfo();
						UserInfo userInfo = playlist.getLoginInfo().getUserInfo();
						String url = getSeriesUrl(serverInfo.getProtocol(), serverInfo.getUrl(), serverInfo.getPortCalculated(), userInfo.getUsername(), userInfo.getPassword(), episodeId, extension);
						ParcelElement infoEl = episodeEl.get(FIELD_INFO);
						// Detail fields default to "", so an episode without an info object is
						// still built and added.
						String dateRelease = "";
						String plot = "";
						String duration = "";
						String cover = "";
						String rating = "";

						if (infoEl != null)
						{
							dateRelease =  infoEl.get(FIELD_RELEASE_DATE) != null ? getFieldText(infoEl.get(FIELD_RELEASE_DATE)) : getFieldText(infoEl.get(FIELD_RELEASE_DATE_SECONDARY));
							plot = getFieldText(infoEl.get(FIELD_PLOT));
							duration = getFieldText(infoEl.get(FIELD_DURATION));
							cover = getFieldText(infoEl.get(FIELD_MOVIE_IMAGE));
							rating = getFieldText(infoEl.get(FIELD_RATING));
						}

						SeriesSeason season;
						SeriesEpisode episode;

						// Example: with seasons 1 and 2 declared, the first episode of season 3
						// creates a season named from the series_season string resource formatted
						// with 3. That season is appended after season 2 and registered in the
						// map, so later season-3 episodes take the first branch.
						if (mapSeasons.containsKey(seasonNumber))
						{
							season = mapSeasons.get(seasonNumber);
							episode = new SeriesEpisode(episodeId, episodeNumber, title, extension, dateRelease, plot, duration, cover, rating, url);
							season.addEpisode(episode);
						}
						else
						{
							// Season missing from the season list: create it with a generated name
							season = new SeriesSeason(seasonNumber, context.getResources().getString(R.string.series_season, seasonNumber));
							seasons.add(season);
							mapSeasons.put(seasonNumber, season);
							episode = new SeriesEpisode(episodeId, episodeNumber, title, extension, dateRelease, plot, duration, cover, rating, url);
							season.addEpisode(episode);
						}
					}
				}
			}

			return seasons;
		}
		catch (ParcelException ex)
		{
			return null;
		}
	}

	/**
	 * Concatenates directly, like the other id-based builders: series 7 gives
	 * "...&action=get_series_info&series_id=7".
	 */
	@SuppressLint("DefaultLocale")
	public static String getSeriesInfoUrl(String url, int serieId)
	{
		return url + "&action=get_series_info&series_id=" + serieId;
	}

	@SuppressLint("DefaultLocale")
	public static String getSeriesUrl(String protocol, String url, String port, String username, String password, int episodeId, String extension)
	{
		return protocol + "://" + url + ":" + port + "/series/" + Uri.encode(username) + "/" + Uri.encode(password) + "/" + episodeId + "." + extension;
	}

	/**
	 * Uses the same direct concatenation as the EPG builder, with the get_simple_data_table
	 * action.
	 */
	@SuppressLint("DefaultLocale")
	public static String getSimpleDataTableUrl(String url, int streamId)
	{
		return url + "&action=get_simple_data_table&stream_id=" + streamId;
	}

	/**
	 * Unlike the path-based builders, this one sends the credentials as encoded query parameters;
	 * timeStart is inserted as given, without encoding, so it must already be in the form the
	 * server reads.
	 */
	@SuppressLint("DefaultLocale")
	public static String getTimeShiftUrl(String protocol, String url, String port, String username, String password, int streamId, String timeStart, int duration)
	{
		return protocol + "://" + url + ":" + port + "/streaming/timeshift.php?username=" + Uri.encode(username) + "&password=" + Uri.encode(password) + "&stream=" + streamId + "&start=" + timeStart + "&duration=" + duration;
	}

	@SuppressLint("DefaultLocale")
	public static String getVodCategoriesUrl(String url)
	{
		return UrlBuilder.append(url,"&action=get_vod_categories");
	}

	@SuppressLint("DefaultLocale")
	public static String getVodInfoUrl(String url, int vodId)
	{
		return url + "&action=get_vod_info&vod_id=" + vodId;
	}

	@SuppressLint("DefaultLocale")
	public static String getVodUrl(String protocol, String url, String port, String username, String password, int streamId, String extension)
	{
		return protocol + "://" + url + ":" + port + "/movie/" + Uri.encode(username) + "/" + Uri.encode(password) + "/" + streamId + "." + extension;
	}

	@SuppressLint("DefaultLocale")
	public static String getVodsUrl(String url)
	{
		return UrlBuilder.append(url,"&action=get_vod_streams");
	}

	/**
	 * Adds categories in response order; on a parse error nothing is added.
	 */
	public static void loadLiveCategories(XtreamPlaylist playlist, String json)
	{
		try
		{
			LiveCategory[] liveCategories = ParcelReader.reader.fromJson(LiveCategory[].class, json);

			for (LiveCategory liveCategory : liveCategories)
				playlist.addLiveCategory(liveCategory);
		}
		catch (ParcelException ex)
		{
		}
	}

	/**
	 * Streams whose type is exactly "radio_streams" go to radio, and every other type, null
	 * included, goes to live. Saved favorite and history ids are then matched against this
	 * response only: unknown ids are skipped, and the saved order becomes the order of addition. A
	 * repeated stream id keeps the later stream in the map, so links go to that one.
	 */
	public static void loadLiveStreams(XtreamPlaylist playlist, String json, List<Integer> favoritesLive, List<Integer> favoritesRadio, List<Integer> historyLive, List<Integer> historyRadio)
	{
		try
		{
			LiveStream[] liveStreams = ParcelReader.reader.fromJson(LiveStream[].class, json);
			Map<Integer, LiveStream> mapLive = new HashMap<>();
			Map<Integer, LiveStream> mapRadio = new HashMap<>();

			for (LiveStream liveStream : liveStreams)
			{
				if (!"radio_streams".equals(liveStream.getType()))
				{
					playlist.addLiveStream(liveStream, liveStream.getCategoryId());
					mapLive.put(liveStream.getStreamId(), liveStream);
				}
				else
				{
					playlist.addRadioStream(liveStream, liveStream.getCategoryId());
					mapRadio.put(liveStream.getStreamId(), liveStream);
				}
			}

			// Runs after every stream has been placed and before favorites and history are linked.
			playlist.removeEmptyLiveCategories();

			for (int favoriteId : favoritesLive)
				if (mapLive.containsKey(favoriteId))
					playlist.addFavoriteLiveStream(mapLive.get(favoriteId));

			for (int favoriteId : favoritesRadio)
				if (mapRadio.containsKey(favoriteId))
					playlist.addFavoriteRadioStream(mapRadio.get(favoriteId));

			for (int streamId : historyLive)
				if (mapLive.containsKey(streamId))
					playlist.addHistoryLiveStream(mapLive.get(streamId));

			for (int streamId : historyRadio)
				if (mapRadio.containsKey(streamId))
					playlist.addHistoryRadioStream(mapRadio.get(streamId));
		}
		catch (ParcelException ex)
		{
		}
	}

	public static void loadMovieCategories(XtreamPlaylist playlist, String json)
	{
		try
		{
			VodCategory[] movieCategories = ParcelReader.reader.fromJson(VodCategory[].class, json);

			for (VodCategory movieCategory : movieCategories)
				playlist.addMovieCategory(movieCategory);
		}
		catch (ParcelException ex)
		{
		}
	}

	/**
	 * Each movie goes into its own category, then into the "added", "watched" and "favorites"
	 * categories where it qualifies, so one Movie object can sit in several categories; only
	 * favorites also set the favorite flag.
	 */
	public static void loadMovies(XtreamPlaylist playlist, String json, List<Integer> favorites, List<Integer> watched)
	{
		try
		{
			Movie[] movies = ParcelReader.reader.fromJson(Movie[].class, json);
			Map<Integer, Movie> mapMovies = new HashMap<>();

			// The window is 604,800,000 ms = 7 × 24 × 3600 × 1000 before System.currentTimeMillis,
			// so getAdded must be in milliseconds. A movie 3 days old (259,200,000 ms back)
			// qualifies, and one 8 days old does not.
			for (Movie movie : movies)
			{
				playlist.addMovie(movie, movie.getCategoryId());
				mapMovies.put(movie.getId(), movie);

				// added within the last week
				if (movie.getAdded() > System.currentTimeMillis() - 604800000L)
					playlist.addMovie(movie, "added");
			}

			// Watched ids missing from this response are skipped; the saved list's order decides
			// the order in "watched".
			for (int vodId : watched)
				if (mapMovies.containsKey(vodId))
					playlist.addMovie(mapMovies.get(vodId), "watched");

			for (int vodId : favorites)
			{
				if (mapMovies.containsKey(vodId))
				{
					Movie movie = mapMovies.get(vodId);
					movie.setFavorite(true);
					playlist.addMovie(movie, "favorites");
				}
			}
		}
		catch (ParcelException ex)
		{
		}
	}

	/**
	 * Mirrors loadMovies for series: each goes into its own category, then into "updated" for
	 * changes in the last 604,800,000 ms, then "watched" and "favorites", and only favorites also
	 * set the favorite flag.
	 */
	public static void loadSeries(XtreamPlaylist playlist, String json, List<Integer> favorites, List<Integer> watched)
	{
		try
		{
			Series[] seriesList = ParcelReader.reader.fromJson(Series[].class, json);
			Map<Integer, Series> mapSeries = new HashMap<>();

			for (Series series : seriesList)
			{
				playlist.addSeries(series, series.getCategoryId());
				mapSeries.put(series.getId(), series);

				// modified within the last week
				if (series.getLastModified() > System.currentTimeMillis() - 604800000L)
					playlist.addSeries(series, "updated");
			}

			for (int seriesId : watched)
				if (mapSeries.containsKey(seriesId))
					playlist.addSeries(mapSeries.get(seriesId), "watched");

			for (int seriesId : favorites)
			{
				if (mapSeries.containsKey(seriesId))
				{
					Series series = mapSeries.get(seriesId);
					series.setFavorite(true);
					playlist.addSeries(series, "favorites");
				}
			}
		}
		catch (ParcelException ex)
		{
		}
	}

	/**
	 * Series categories use the same VodCategory model as movie categories and are added in
	 * response order.
	 */
	public static void loadSeriesCategories(XtreamPlaylist playlist, String json)
	{
		try
		{
			VodCategory[] seriesCategories = ParcelReader.reader.fromJson(VodCategory[].class, json);

			for (VodCategory seriesCategory : seriesCategories)
				playlist.addSeriesCategory(seriesCategory);
		}
		catch (ParcelException ex)
		{
		}
	}

	/**
	 * This one-argument overload of getSeriesUrl gives the get_series list action URL, not an
	 * episode stream URL.
	 */
	@SuppressLint("DefaultLocale")
	public static String getSeriesUrl(String url)
	{
		return UrlBuilder.append(url,"&action=get_series");
	}
}
