/*
 * Server connection details read from JSON through JsonName keys, with every value, the ports
 * included, kept as a string.
 */
package com.garvevo.iptvplayer.xtream;

import json.JsonName;

public class ServerInfo
{
	@JsonName("url")
	private String url;
	@JsonName("port")
	private String port;
	@JsonName("https_port")
	private String portHttps;
	@JsonName("server_protocol")
	private String protocol;
	@JsonName("rtmp_port")
	private String portRtmp;
	@JsonName("timezone")
	private String timeZone;

	public String getPort()
	{
		return port;
	}

	/**
	 * Only an exact "http" protocol selects port; "https", any other value or null selects
	 * https_port.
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
