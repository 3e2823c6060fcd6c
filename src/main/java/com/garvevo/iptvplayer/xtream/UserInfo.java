package com.garvevo.iptvplayer.xtream;

import parcel.ParcelField;

import java.util.List;

/**
 * Each field is bound to the JSON key named in its annotation. Renaming a Java field does not
 * change the key it is read from.
 */
public class UserInfo
{
	@ParcelField("username")
	private String username;
	@ParcelField("password")
	private String password;
	@ParcelField("exp_date")
	private long expirationDate;
	@ParcelField("active_cons")
	private int activeConnections;
	@ParcelField("created_at")
	private long createdAt;
	@ParcelField("max_connections")
	private int maxConnections;
	@ParcelField("allowed_output_formats")
	private List<String> allowedFormats;
	@ParcelField("auth")
	private int auth;

	public int getActiveConnections()
	{
		return activeConnections;
	}

	public List<String> getAllowedFormats()
	{
		return allowedFormats;
	}

	public int getAuth()
	{
		return auth;
	}

	public long getCreatedAt()
	{
		return createdAt;
	}

	public long getExpirationDate()
	{
		return expirationDate;
	}

	public int getMaxConnections()
	{
		return maxConnections;
	}

	public String getPassword()
	{
		return password;
	}

	public String getUsername()
	{
		return username;
	}
}
