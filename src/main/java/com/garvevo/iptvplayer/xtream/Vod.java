/*
 * Base for catalog items whose name, rating, category and position come from JSON keys; subclasses
 * supply the id and cover, and favorite has no key, so code sets it.
 */
package com.garvevo.iptvplayer.xtream;

import json.JsonName;

public abstract class Vod
{
	@JsonName(XtreamHelper.FIELD_NAME)
	protected String name;
	@JsonName("rating")
	protected String rating;
	@JsonName("category_id")
	protected String categoryId;
	@JsonName("num")
	protected int position;
	protected boolean favorite;

	public abstract String getCover();

	public String getCategoryId()
	{
		return categoryId;
	}

	public abstract int getId();

	public String getName()
	{
		return name;
	}

	public int getPosition()
	{
		return position;
	}

	public String getRating()
	{
		return rating == null ? "" : rating;
	}

	public float getRatingFloat()
	{
		try
		{
			return rating == null ? 0 : Float.parseFloat(rating);
		}
		catch (Exception ex)
		{
			return 0;
		}
	}

	/**
	 * "7.5" gives true; null, "N/A" or exactly "0" give false, while "0.0" parses and is not equal
	 * to "0", so it gives true.
	 */
	public boolean hasRating()
	{
		try
		{
			if (rating == null)
				return false;
			Float.parseFloat(rating);
		}
		catch (Exception ex)
		{
			return false;
		}

		return !rating.equals("0");
	}

	public boolean isFavorite()
	{
		return favorite;
	}

	public void setFavorite(boolean favorite)
	{
		this.favorite = favorite;
	}
}
