package com.garvevo.iptvplayer.xtream;

import parcel.ParcelField;

public class ServerInfo
{
	@ParcelField("url")
	private String url;
	@ParcelField("port")
	private String port;
	@ParcelField("https_port")
	private String portHttps;
	@ParcelField("server_protocol")
	private String protocol;
	@ParcelField("rtmp_port")
	private String portRtmp;
	@ParcelField("timezone")
	private String timeZone;

	public String getPort()
	{
		return port;
	}

	/**
	 * Uses the plain port only when protocol is exactly "http". Any other value, including null or
	 * "HTTP", gives the HTTPS port.
	 */
	public String getPortCalculated()
	{
		if ("http".equals(protocol))
			return port;
		return portHttps;
	}

	public String getPortHttps()
	{
		return portHttps;
	}

	public String getPortRtmp()
	{
		return portRtmp;
	}

	public String getProtocol()
	{
		return protocol;
	}

	public String getTimeZone()
	{
		return timeZone;
	}

	public String getUrl()
	{
		return url;
	}
}
