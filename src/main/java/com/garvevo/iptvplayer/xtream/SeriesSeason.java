/*
 * A season with a fixed number and name, plus an episode list that addEpisode appends to in call
 * order.
 */
package com.garvevo.iptvplayer.xtream;

import java.util.ArrayList;
import java.util.List;

public class SeriesSeason
{
	private final int number;
	private final String name;
	private final List<SeriesEpisode> episodes;

	public SeriesSeason(int number, String name)
	{
		this.number = number;
		this.name = name;
		episodes = new ArrayList<>();
	}

	public void addEpisode(SeriesEpisode episode)
	{
		episodes.add(episode);
	}

	public List<SeriesEpisode> getEpisodes()
	{
		// Returns the internal list itself, not a copy.
		return episodes;
	}

	public String getName()
	{
		return name;
	}

	public int getNumber()
	{
		return number;
	}
}
