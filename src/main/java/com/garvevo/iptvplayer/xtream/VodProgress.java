/*
 * Immutable pair of a playback position and a progress value, both fixed at construction.
 */
package com.garvevo.iptvplayer.xtream;

public class VodProgress
{
	private final long position;
	private final int progress;

	public VodProgress(long position, int progress)
	{
		this.position = position;
		this.progress = progress;
	}

	public long getPosition()
	{
		return position;
	}

	public int getProgress()
	{
		return progress;
	}
}
