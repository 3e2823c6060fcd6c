/*
 * Account details and limits read from JSON through JsonName keys; this code never assigns the
 * fields and only reads them back through getters.
 */
package com.garvevo.iptvplayer.xtream;

import json.JsonName;

import java.util.List;

public class UserInfo
{
	@JsonName("username")
	private String username;
	@JsonName("password")
	private String password;
	/**
	 * Kept as the raw long from exp_date; no unit conversion happens here.
	 */
	@JsonName("exp_date")
	private long expirationDate;
	@JsonName("active_cons")
	private int activeConnections;
	@JsonName("created_at")
	private long createdAt;
	@JsonName("max_connections")
	private int maxConnections;
	@JsonName("allowed_output_formats")
	private List<String> allowedFormats;
	@JsonName("auth")
	private int auth;

	public int getActiveConnections()
	{
		return activeConnections;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this object.
	 */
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
