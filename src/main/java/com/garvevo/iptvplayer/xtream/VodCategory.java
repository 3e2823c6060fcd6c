/*
 * Category record holding the same items in two lists, vods and sortedVods, which every add and
 * remove method here changes together; lastSort is only stored and returned.
 */
package com.garvevo.iptvplayer.xtream;

import json.JsonName;

import java.util.ArrayList;
import java.util.List;

public class VodCategory
{
	@JsonName("category_id")
	private String categoryId;
	@JsonName("category_name")
	private String name;
	private final List<Vod> vods;
	private final List<Vod> sortedVods;
	private int lastSort;

	public VodCategory(String categoryId, String categoryName)
	{
		this.categoryId = categoryId;
		this.name = categoryName;
		vods = new ArrayList<>();
		sortedVods = new ArrayList<>();
		lastSort = 0;
	}

	public VodCategory()
	{
		vods = new ArrayList<>();
		sortedVods = new ArrayList<>();
		lastSort = 0;
	}

	public void addVod(Vod vod)
	{
		vods.add(vod);
		sortedVods.add(vod);
	}

	/**
	 * Removing before inserting moves an item that is already present to the front of both lists
	 * instead of duplicating it; a new item is simply prepended.
	 */
	public void addVodFirst(Vod vod)
	{
		vods.remove(vod);
		sortedVods.remove(vod);
		vods.add(0, vod);
		sortedVods.add(0, vod);
	}

	public String getCategoryId()
	{
		return categoryId;
	}

	public int getLastSort()
	{
		return lastSort;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Returns the list itself, so reordering it leaves vods untouched.
	 */
	public List<Vod> getSortedVods()
	{
		return sortedVods;
	}

	public List<Vod> getVods()
	{
		return vods;
	}

	public void removeVod(Vod vod)
	{
		vods.remove(vod);
		sortedVods.remove(vod);
	}

	public void setLastSort(int lastSort)
	{
		this.lastSort = lastSort;
	}
}
